/*
 * Loads the current driver's profile with a GET on the driver endpoint, which has no action
 * parameter. The "result" object of the reply is converted into a UserDriver through
 * UserDriver.createFromJson. HTTP errors go to onFailure with the server's message when the error
 * body carries one, otherwise with the base class's generic message.
 */
package acar.app.driver.network.requests.user;

import acar.app.driver.network.callbacks.ResponseCallback;
import acar.app.driver.network.models.UserDriver;
import acar.app.driver.network.requests.BaseHttpRequest;
import acar.app.driver.network.utils.URLBuilder;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;

import org.json.JSONObject;

public class DriverProfileRequest extends BaseHttpRequest {
    private String requestUrl;
    private ResponseCallback<UserDriver> responseCallback;

    public DriverProfileRequest(Context context, ResponseCallback<UserDriver> responseCallback) {
        super(context);
        this.responseCallback = responseCallback;
        // Only the method path is set, with no action and no id.
        requestUrl = new URLBuilder(BASE_URL)
                .method("api/driver")
                .build();
    }

    @Override
    public void execute(Context context, AsyncHttpClient asyncHttpClient) {
        super.execute(context, asyncHttpClient);
        asyncHttpClient.get(context, requestUrl, headers, null, responseHandler);
    }

    @Override
    public void onCompleted(JSONObject response) {
        // A null body and a body without an object under "result" both end up in the same failure
        // branch.
        JSONObject result = response != null ? response.optJSONObject("result") : null;
        // A missing "result" is reported as a failure with status 200.
        if(result != null)
            responseCallback.onSuccess(UserDriver.createFromJson(result));
        else responseCallback.onFailure(200, unknownErrorMessage);
    }

    @Override
    public void onError(int statusCode, Throwable throwable, JSONObject errorResponse) {
        if (responseCallback == null) return;

        // getErrorMessages from the base class turns the error body into text; without a body the
        // generic message is used.
        if (errorResponse != null) {
            String message = getErrorMessages(errorResponse);
            responseCallback.onFailure(statusCode, message);
        } else {
            responseCallback.onFailure(statusCode, unknownErrorMessage);
        }
    }
}
