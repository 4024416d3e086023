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
 * An order action posted to api/order/driver with the order id (and the subclass's extra key): the
 * server's integer "status" goes to the callback.
 */
abstract class OrderActionRequest extends BaseHttpRequest {

    private final String requestUrl;

    private final HttpEntity entityParams;

    private final ResponseCallback<Integer> responseCallback;

    OrderActionRequest(Context context, String action, long orderId, String extraKey, int extraValue,
                       ResponseCallback<Integer> callback) {
        super(context);
        requestUrl = new URLBuilder(BASE_URL)
                .method("api/order/driver")
                .put("action", action)
                .build();
        // Boxed, so the id is written as a JSON integer rather than through the double overload.
        EntityBuilder builder = new EntityBuilder().put("order_id", Long.valueOf(orderId));
        if (extraKey != null) builder.put(extraKey, extraValue);
        entityParams = builder.build();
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
            responseCallback.onSuccess(result.optInt("status"));
        } else responseCallback.onFailure(200, unknownErrorMessage);
    }

    @Override
    public void onError(int code, Throwable error, JSONObject result) {
        if (responseCallback == null) return;

        if (result != null) {
            responseCallback.onFailure(code, getErrorMessages(result));
        } else responseCallback.onFailure(code, unknownErrorMessage);
    }
}
