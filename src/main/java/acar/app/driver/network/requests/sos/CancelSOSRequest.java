/*
 * Cancels a driver alert by POSTing an empty parameter set to the alert endpoint with action
 * cancelAlert, then passes the integer status from the JSON reply to the caller's callback. The
 * URL is built once in the constructor. execute sends it with the headers and response handler
 * from the base class, which then leads to onCompleted or onError.
 */
package acar.app.driver.network.requests.sos;

import acar.app.driver.R;
import acar.app.driver.network.callbacks.ResponseCallback;
import acar.app.driver.network.requests.BaseHttpRequest;
import acar.app.driver.network.utils.URLBuilder;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.HttpStatus;

import org.json.JSONObject;

public class CancelSOSRequest extends BaseHttpRequest {
    /**
     * Kept so the unknown-error string resource can be resolved when a reply has no usable body.
     */
    private Context context;
    private String requestUrl;
    private ResponseCallback<Integer> responseCallback;

    public CancelSOSRequest(Context context, ResponseCallback<Integer> responseCallback) {
        super(context);
        this.context = context;
        requestUrl = new URLBuilder(BASE_URL)
                .method("api/driver/alert")
                .put("action", "cancelAlert")
                .build();
        this.responseCallback = responseCallback;
    }

    @Override
    public void execute(Context context, AsyncHttpClient asyncHttpClient) {
        super.execute(context, asyncHttpClient);
        // The empty RequestParams means no form fields are sent, so the action is carried only by
        // the URL.
        asyncHttpClient.post(context, requestUrl, headers, new RequestParams(), null, responseHandler);
    }

    @Override
    public void onCompleted(JSONObject response) {
        // A null body on a successful call still goes to onFailure, with status 200 rather than an
        // HTTP error code.
        if (response != null) {
            // optInt yields 0 when "status" is absent or not numeric, and that 0 is still passed
            // to onSuccess.
            int status = response.optInt("status");

            responseCallback.onSuccess(status);
        } else {
            responseCallback.onFailure(HttpStatus.SC_OK, context.getString(R.string.unknown_error));
        }
    }

    @Override
    public void onError(int statusCode, Throwable throwable, JSONObject errorResponse) {
        // Without an error body, the message falls back to the localized unknown-error text.
        if (errorResponse != null) {
            String message = getErrorMessages(errorResponse);
            responseCallback.onFailure(statusCode, message);
        } else {
            responseCallback.onFailure(statusCode, context.getString(R.string.unknown_error));
        }
    }
}
