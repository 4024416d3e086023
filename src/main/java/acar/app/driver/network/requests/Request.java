package acar.app.driver.network.requests;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;

import org.json.JSONObject;

/**
 * Contract for server calls. execute sends the request, and the base response handler reports each
 * response through onCompleted or onError.
 */
public interface Request {

    /**
     * Request executor that uses given httpClient to process a request.
     */
    void execute(Context context, AsyncHttpClient httpClient);

    /**
     * Triggered when a successful response has been received.
     *
     * @param response Response object.
     */
    void onCompleted(JSONObject response);

    /**
     * Triggered if error response has been received.
     *
     * @param statusCode HTTP status code.
     * @param throwable Throwable.
     */
    void onError(int statusCode, Throwable throwable, JSONObject errorResponse);

}
