package acar.app.driver.network.requests.orders;

import acar.app.driver.network.callbacks.ResponseCallback;
import acar.app.driver.network.requests.BaseHttpRequest;
import acar.app.driver.network.utils.EntityBuilder;
import acar.app.driver.network.utils.URLBuilder;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;

import cz.msebera.android.httpclient.HttpEntity;

import org.json.JSONObject;

/**
 * Declines the second order offered during a trip and reports the server's integer "status" to
 * the callback.
 */
public class DeclineSecondOrderRequest extends BaseHttpRequest {

    private String requestUrl = new URLBuilder(BASE_URL)
            .method("api/order/driver")
            .put("action", "declineSecondOrder")
            .build();

    private HttpEntity entityParams;

    private ResponseCallback<Integer> responseCallback;

    public DeclineSecondOrderRequest(Context context, long orderId, ResponseCallback<Integer> callback) {
        super(context);
        // Boxed, so the id is written as a JSON integer rather than through the double overload.
        entityParams = new EntityBuilder()
                .put("order_id", Long.valueOf(orderId))
                .build();
        responseCallback = callback;
    }

    @Override
    public void execute(Context context, AsyncHttpClient client) {
        super.execute(context, client);
        client.post(context, requestUrl, headers, entityParams, null, responseHandler);
    }

    @Override
    public void onCompleted(JSONObject result) {
        if (responseCallback == null) return;

        // A null body on the success path is reported as a failure with code 200.
        if (result != null) {
            int status = result.optInt("status");
            responseCallback.onSuccess(status);
        } else responseCallback.onFailure(200, unknownErrorMessage);
    }

    @Override
    public void onError(int code, Throwable error, JSONObject result) {
        if (responseCallback == null) return;

        if (result != null) {
            String errorMessage = getErrorMessages(result);
            responseCallback.onFailure(code, errorMessage);
        } else responseCallback.onFailure(code, unknownErrorMessage);
    }
}
