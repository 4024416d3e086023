/*
 * Fetches the driver's promo information with a GET on the promocodes endpoint using action
 * getPromoInfo, and passes the raw "result" JSON object to the callback. Errors carry the server's
 * message when the error body has one, otherwise the generic message.
 */
package acar.app.driver.network.requests.user;

import acar.app.driver.network.callbacks.ResponseCallback;
import acar.app.driver.network.requests.BaseHttpRequest;
import acar.app.driver.network.utils.URLBuilder;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;

import cz.msebera.android.httpclient.HttpEntity;

import org.json.JSONObject;

public class GetPromoInfoRequest extends BaseHttpRequest {
    private String requestUrl;
    private ResponseCallback<JSONObject> responseCallback;
    private HttpEntity httpEntity;

    public GetPromoInfoRequest(Context context, ResponseCallback<JSONObject> responseCallback) {
        super(context);
        this.responseCallback = responseCallback;
        requestUrl = new URLBuilder(BASE_URL)
                .method("api/driver/promocodes")
                .put("action", "getPromoInfo")
                .build();
    }

    @Override
    public void execute(Context context, AsyncHttpClient asyncHttpClient) {
        super.execute(context, asyncHttpClient);
        // No body is sent; the null argument before the handler is the request parameters.
        asyncHttpClient.get(context, requestUrl, headers, null, responseHandler);
    }

    @Override
    public void onCompleted(JSONObject response) {
        // A null body leads to the same failure as a missing "result".
        JSONObject result = response != null ? response.optJSONObject("result") : null;
        // The JSON is not parsed here, so callers read its fields. A missing "result" is a failure.
        if(result != null)
            responseCallback.onSuccess(result);
        else responseCallback.onFailure(200, unknownErrorMessage);
    }

    @Override
    public void onError(int statusCode, Throwable throwable, JSONObject errorResponse) {
        if (responseCallback == null) return;

        // getErrorMessages extracts the server's text; the generic message covers a missing error
        // body.
        if (errorResponse != null) {
            String message = getErrorMessages(errorResponse);
            responseCallback.onFailure(statusCode, message);
        } else {
            responseCallback.onFailure(statusCode, unknownErrorMessage);
        }
    }
}
