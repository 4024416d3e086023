/*
 * Raises a driver alert. The constructor builds the alert endpoint URL with action addAlert and a
 * body whose "data" field holds the driver's position, and execute POSTs that body with the base
 * class headers and handler. The reply's integer status goes to onSuccess. A missing body or an
 * HTTP error goes to onFailure with a status and message.
 */
package acar.app.driver.network.requests.sos;

import acar.app.driver.R;
import acar.app.driver.network.callbacks.ResponseCallback;
import acar.app.driver.network.requests.BaseHttpRequest;
import acar.app.driver.network.utils.EntityBuilder;
import acar.app.driver.network.utils.URLBuilder;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;
import com.loopj.android.http.AsyncHttpClient;

import cz.msebera.android.httpclient.HttpEntity;
import cz.msebera.android.httpclient.HttpStatus;

import org.json.JSONException;
import org.json.JSONObject;

public class SendSOSRequest extends BaseHttpRequest {
    private Context context;
    private String requestUrl;
    private ResponseCallback<Integer> responseCallback;
    /**
     * Request body built once in the constructor and reused by every execute call on this
     * instance.
     */
    private HttpEntity entityParams;

    public SendSOSRequest(Context context, LatLng latLng, ResponseCallback<Integer> responseCallback) {
        super(context);
        this.context = context;
        requestUrl = new URLBuilder(BASE_URL)
                .method("api/driver/alert")
                .put("action", "addAlert")
                .build();
        try {
            JSONObject data = new JSONObject();
            // With a null position, "data" stays an empty JSON object, so the alert is still sent,
            // only without coordinates.
            if(latLng != null) {
                data.put("latitude", latLng.latitude);
                data.put("longitude", latLng.longitude);
            }
            // The position object is nested under the single key "data" rather than spread into
            // top-level fields.
            entityParams = new EntityBuilder().put("data", data).build();
        } catch (JSONException ignored) { }

        this.responseCallback = responseCallback;
    }

    @Override
    public void execute(Context context, AsyncHttpClient asyncHttpClient) {
        super.execute(context, asyncHttpClient);
        // Same endpoint as the cancel request; only the action in the URL and the body differ.
        asyncHttpClient.post(context, requestUrl, headers, entityParams, null, responseHandler);
    }

    @Override
    public void onCompleted(JSONObject response) {
        if (response != null) {
            // A reply without a numeric "status" yields 0 from optInt, which is still reported as
            // success.
            int status = response.optInt("status");

            responseCallback.onSuccess(status);
        } else {
            responseCallback.onFailure(HttpStatus.SC_OK, context.getString(R.string.unknown_error));
        }
    }

    @Override
    public void onError(int statusCode, Throwable throwable, JSONObject errorResponse) {
        // The server's error text, read by getErrorMessages, is preferred; the localized
        // unknown-error string is the fallback.
        if (errorResponse != null) {
            String message = getErrorMessages(errorResponse);
            responseCallback.onFailure(statusCode, message);
        } else {
            responseCallback.onFailure(statusCode, context.getString(R.string.unknown_error));
        }
    }
}
