/*
 * Asks the server to reset the driver's photos by POSTing an empty parameter set to the driver
 * endpoint with action resetPhotos. The reply's integer status is handed to the callback, and
 * errors are reported with the server's message or a generic one.
 */
package acar.app.driver.network.requests.user;

import acar.app.driver.network.callbacks.ResponseCallback;
import acar.app.driver.network.requests.BaseHttpRequest;
import acar.app.driver.network.utils.URLBuilder;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import org.json.JSONObject;

public class PostResetPhotosRequest extends BaseHttpRequest {
    /**
     * The action is carried by the URL alone; the POST body is empty.
     */
    private String requestUrl = new URLBuilder(BASE_URL)
            .method("api/driver")
            .put("action", "resetPhotos")
            .build();
    private ResponseCallback<Integer> responseCallback;

    public PostResetPhotosRequest(Context context, ResponseCallback<Integer> responseCallback) {
        super(context);
        this.responseCallback = responseCallback;
    }

    @Override
    public void execute(Context context, AsyncHttpClient asyncHttpClient) {
        super.execute(context, asyncHttpClient);
        asyncHttpClient.post(context, requestUrl, headers, new RequestParams(), null, responseHandler);
    }

    @Override
    public void onCompleted(JSONObject response) {
        // A status is reported only when both a callback and a reply body exist; a null body leads
        // to no callback call.
        if (responseCallback != null && response != null) {
            // A reply without "status" gives 0, which is still reported through onSuccess.
            int status = response.optInt("status");
            responseCallback.onSuccess(status);
        }
    }

    @Override
    public void onError(int statusCode, Throwable throwable, JSONObject errorResponse) {
        if (responseCallback == null) return;

        // The server's error text is preferred; the generic base class message is used when there
        // is no error body.
        if (errorResponse != null) {
            String message = getErrorMessages(errorResponse);
            responseCallback.onFailure(statusCode, message);
        } else {
            responseCallback.onFailure(statusCode, unknownErrorMessage);
        }
    }
}
