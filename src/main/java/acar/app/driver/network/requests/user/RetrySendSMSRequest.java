/*
 * Asks the server to send the SMS confirmation code again for a phone number, using a GET on the
 * user endpoint with the phone as the id and action retrySendSms. The reply's integer status goes
 * to onSuccess, and a null reply body is reported as a failure with status 200.
 */
package acar.app.driver.network.requests.user;

import acar.app.driver.network.callbacks.ResponseCallback;
import acar.app.driver.network.requests.BaseHttpRequest;
import acar.app.driver.network.utils.URLBuilder;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;

import org.json.JSONObject;

public class RetrySendSMSRequest extends BaseHttpRequest {
    private String requestUrl;
    private ResponseCallback<Integer> responseCallback;

    public RetrySendSMSRequest(Context context, String phone, ResponseCallback<Integer> responseCallback) {
        super(context);
        requestUrl = new URLBuilder(BASE_URL)
                .method("api/user")
                .id(phone)
                .put("action", "retrySendSms")
                .build();
        this.responseCallback = responseCallback;
    }

    @Override
    public void execute(Context context, AsyncHttpClient asyncHttpClient) {
        super.execute(context, asyncHttpClient);
        asyncHttpClient.get(context, requestUrl, headers, null, responseHandler);
    }

    @Override
    public void onCompleted(JSONObject response) {
        // The early return keeps the status read below from running on a null body.
        if (response == null) {
            responseCallback.onFailure(200, unknownErrorMessage);
            return;
        }
        // A missing "status" gives 0, which is still passed to onSuccess.
        int status = response.optInt("status");
        responseCallback.onSuccess(status);
    }

    @Override
    public void onError(int statusCode, Throwable throwable, JSONObject errorResponse) {
        if (responseCallback == null) return;

        // Errors use the server's message if one came back, else the generic text.
        if (errorResponse != null) {
            String message = getErrorMessages(errorResponse);
            responseCallback.onFailure(statusCode, message);
        } else {
            responseCallback.onFailure(statusCode, unknownErrorMessage);
        }
    }
}
