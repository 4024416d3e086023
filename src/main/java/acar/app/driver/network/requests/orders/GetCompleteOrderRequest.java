package acar.app.driver.network.requests.orders;

import acar.app.driver.network.callbacks.ResponseCallback;
import acar.app.driver.network.models.CompleteOrderData;
import acar.app.driver.network.requests.BaseHttpRequest;
import acar.app.driver.network.utils.URLBuilder;

import android.content.Context;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;

import org.json.JSONObject;

/**
 * Loads the completion page of a finished order. Every error, a missing "result" included, goes
 * to onFailure, so the caller can fall back to the data it already holds.
 */
public class GetCompleteOrderRequest extends BaseHttpRequest {

    private ResponseCallback<CompleteOrderData> responseCallback;
    private String requestUrl;

    public GetCompleteOrderRequest(Context context, long orderId, ResponseCallback<CompleteOrderData> callback) {
        super(context);
        requestUrl = new URLBuilder(BASE_URL)
                .method("api/order/driver")
                .put("action", "getCompleteOrder")
                .put("order_id", orderId)
                .build();
        responseCallback = callback;
    }

    @Override
    public void execute(Context context, AsyncHttpClient client) {
        super.execute(context, client);
        client.get(context, requestUrl, headers, null, responseHandler);
    }

    @Override
    public void onCompleted(JSONObject result) {
        if (responseCallback == null) return;

        JSONObject resultData = result != null ? result.optJSONObject("result") : null;
        if (resultData != null) {
            CompleteOrderData data = new Gson().fromJson(resultData.toString(), CompleteOrderData.class);
            responseCallback.onSuccess(data);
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
