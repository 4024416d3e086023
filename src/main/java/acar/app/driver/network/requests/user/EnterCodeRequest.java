/*
 * Submits a promo code for the driver. The code goes into a request body under "code", and that
 * body is POSTed to the promocodes endpoint with action enterCode. On success the callback gets
 * the "message" string from the reply's "result" object. Otherwise it gets a status and error
 * text.
 */
package acar.app.driver.network.requests.user;

import acar.app.driver.network.callbacks.ResponseCallback;
import acar.app.driver.network.requests.BaseHttpRequest;
import acar.app.driver.network.utils.EntityBuilder;
import acar.app.driver.network.utils.URLBuilder;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;

import cz.msebera.android.httpclient.HttpEntity;

import org.json.JSONObject;

public class EnterCodeRequest extends BaseHttpRequest {
    private String requestUrl;
    private ResponseCallback<String> responseCallback;
    private HttpEntity httpEntity;

    public EnterCodeRequest(Context context, String code, ResponseCallback<String> responseCallback) {
        super(context);
        this.responseCallback = responseCallback;
        // The body is built once here, so each code entered needs a new request object.
        httpEntity = new EntityBuilder()
                .put("code", code)
                .build();
        requestUrl = new URLBuilder(BASE_URL)
                .method("api/driver/promocodes")
                .put("action", "enterCode")
                .build();
    }


    @Override
    public void execute(Context context, AsyncHttpClient asyncHttpClient) {
        super.execute(context, asyncHttpClient);
        // The body is sent with an explicit text/html;charset=utf-8 content type, as in the
        // registration request.
        asyncHttpClient.post(context, requestUrl, headers, httpEntity, "text/html;charset=utf-8", responseHandler);
    }

    @Override
    public void onCompleted(JSONObject response) {
        JSONObject result = response != null ? response.optJSONObject("result") : null;
        // A missing "result" is a failure with status 200, and a "result" without "message" gives
        // an empty string from optString.
        if(result != null)
            responseCallback.onSuccess(result.optString("message"));
        else responseCallback.onFailure(200, unknownErrorMessage);
    }

    @Override
    public void onError(int statusCode, Throwable throwable, JSONObject errorResponse) {
        // With no callback, errors are dropped without any call.
        if (responseCallback == null) return;

        if (errorResponse != null) {
            String message = getErrorMessages(errorResponse);
            responseCallback.onFailure(statusCode, message);
        } else {
            responseCallback.onFailure(statusCode, unknownErrorMessage);
        }
    }
}
