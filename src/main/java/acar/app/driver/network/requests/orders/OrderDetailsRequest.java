/*
 * Requests full details of one order with a GET and gives the caller an OrderLong. The constructor
 * builds the whole URL up front from the order id and, when given, the driver's position. execute
 * then only sends it with the inherited headers and handler. onCompleted maps the "result" object
 * with default Gson field mapping. onError reports the body's messages or the unknown error
 * message.
 */
package acar.app.driver.network.requests.orders;

import acar.app.driver.network.callbacks.ResponseCallback;
import acar.app.driver.network.models.OrderLong;
import acar.app.driver.network.requests.BaseHttpRequest;
import acar.app.driver.network.utils.URLBuilder;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;

import org.json.JSONObject;

public class OrderDetailsRequest extends BaseHttpRequest {

    private ResponseCallback<OrderLong> responseCallback;
    private String requestUrl;

    public OrderDetailsRequest(Context context, long orderId, LatLng driverLatLng, ResponseCallback<OrderLong> callback) {
        super(context);
        // The query always carries action getOrderInfo and the order_id. For example, an orderId
        // of 42 adds order_id=42.
        URLBuilder builder = new URLBuilder(BASE_URL)
                .method("api/order/driver")
                .put("action", "getOrderInfo")
                .put("order_id", orderId);

        // The position is optional. With a null LatLng the URL has neither latitude nor longitude;
        // with one, both parameters are added together.
        if (driverLatLng != null)
            builder.put("latitude", driverLatLng.latitude)
                    .put("longitude", driverLatLng.longitude);

        requestUrl = builder.build();

        responseCallback = callback;
    }

    @Override
    public void execute(Context context, AsyncHttpClient client) {
        super.execute(context, client);
        client.get(context, requestUrl, headers, null, responseHandler);
    }

    @Override
    public void onCompleted(JSONObject result) {
        // If "result" is missing or not an object, the failure carries status 200.
        JSONObject resultData = result != null ? result.optJSONObject("result") : null;

        if (resultData != null) {
            // A plain Gson instance is used here, with no custom adapter, so fields are matched by
            // the default mapping.
            OrderLong order = new Gson().fromJson(resultData.toString(), OrderLong.class);
            // Logs the parsed delayed flag before the order is handed on.
            Log.d("My", "is delayed: " + order.isDelayed());
            responseCallback.onSuccess(order);
        } else responseCallback.onFailure(200, unknownErrorMessage);
    }

    @Override
    public void onError(int code, Throwable error, JSONObject result) {
        // With a null callback, the error is dropped.
        if (responseCallback == null) return;

        if (result != null) {
            String errorMessage = getErrorMessages(result);
            responseCallback.onFailure(code, errorMessage);
        } else responseCallback.onFailure(code, unknownErrorMessage);
    }
}
