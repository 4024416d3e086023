/*
 * Reports to the user endpoint with a GET carrying action applicationInstalled, and returns the
 * server's integer status through the callback. Both outcomes check for a null callback first, so
 * the request can be sent without listening for the result.
 */
package acar.app.driver.network.requests.user;

import acar.app.driver.network.callbacks.ResponseCallback;
import acar.app.driver.network.requests.BaseHttpRequest;
import acar.app.driver.network.utils.URLBuilder;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;

import cz.msebera.android.httpclient.HttpStatus;

import org.json.JSONObject;

public class ApplicationInstalledRequest extends BaseHttpRequest {
    /**
     * The URL has no per-call arguments, so it is built in the field initializer.
     */
    private String requestUrl = new URLBuilder(BASE_URL)
            .method("api/user")
            .put("action", "applicationInstalled")
            .build();
    private ResponseCallback<Integer> responseCallback;

    public ApplicationInstalledRequest(Context context, ResponseCallback<Integer> responseCallback) {
        super(context);
        this.responseCallback = responseCallback;
    }

    @Override
    public void execute(Context context, AsyncHttpClient asyncHttpClient) {
        super.execute(context, asyncHttpClient);
        asyncHttpClient.get(context, requestUrl, headers, null, responseHandler);
    }

    @Override
    public void onCompleted(JSONObject response) {
        if (responseCallback == null) return;

        if (response != null) {
            // optInt gives 0 when "status" is missing, and that 0 still counts as success.
            int status = response.optInt("status");
            responseCallback.onSuccess(status);
        } else {
            // A null body after a successful call is a failure with status 200 and the base
            // class's generic message.
            responseCallback.onFailure(HttpStatus.SC_OK, unknownErrorMessage);
        }
    }

    @Override
    public void onError(int statusCode, Throwable throwable, JSONObject errorResponse) {
        if (responseCallback == null) return;

        // The server's own error text, read by getErrorMessages, is preferred over the generic
        // one.
        if (errorResponse != null) {
            String message = getErrorMessages(errorResponse);
            responseCallback.onFailure(statusCode, message);
        } else {
            responseCallback.onFailure(statusCode, unknownErrorMessage);
        }
    }
}
