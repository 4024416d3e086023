/*
 * Tells the server the driver is ending work, using a PUT to BASE_URL/api/driver?action=stopWork
 * with no body. It reports the numeric "status" from the JSON reply to the callback. Network and
 * HTTP errors go to onFailure with the server's error text when a body exists.
 */
package acar.app.driver.network.requests.work;

import acar.app.driver.network.callbacks.ResponseCallback;
import acar.app.driver.network.requests.BaseHttpRequest;
import acar.app.driver.network.utils.URLBuilder;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;

import org.json.JSONObject;

public class StopWorkRequest extends BaseHttpRequest {

    private ResponseCallback<Integer> responseCallback;
    private String requestUrl = new URLBuilder(BASE_URL)
            .method("api/driver")
            .put("action", "stopWork")
            .build();

    public StopWorkRequest(final Context context, final ResponseCallback<Integer> responseCallback) {
        super(context);
        this.responseCallback = responseCallback;
    }

    @Override
    public void execute(final Context context, AsyncHttpClient httpClient) {
        super.execute(context, httpClient);
        // The entity is null, so only the text/html content type and the inherited headers go with
        // the action in the query string.
        httpClient.put(context, requestUrl, headers, null, "text/html;charset=utf-8", responseHandler);
    }

    @Override
    public void onCompleted(final JSONObject response) {
        if (response == null) {
            // A null body after a completed call is reported as failure code 200, because the HTTP
            // exchange itself succeeded.
            responseCallback.onFailure(200, unknownErrorMessage);
            return;
        }
        // optInt returns 0 when "status" is absent or not numeric, so 0 is passed to onSuccess and
        // can't be told apart from a real 0.
        int status = response.optInt("status");
        responseCallback.onSuccess(status);
    }

    @Override
    public void onError(final int statusCode, final Throwable throwable, final JSONObject errorResponse) {
        if (responseCallback == null) {
            return;
        }
        if (errorResponse != null) {
            final String message = getErrorMessages(errorResponse);
            responseCallback.onFailure(statusCode, message);
        } else {
            responseCallback.onFailure(statusCode, unknownErrorMessage);
        }
    }
}
