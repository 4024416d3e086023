/*
 * Fetches the driver's own delayed orders with a GET and gives the caller a list of OrderShortNew
 * summaries. The URL uses the driver order endpoint with action getMyDelayedOrders and is fixed
 * per instance. execute sends it with the inherited headers and handler. onCompleted logs the raw
 * response and maps the "result" array through OrderShortNew's deserializer. onError logs the body
 * and sends a code and message to the callback when one is set.
 */
package acar.app.driver.network.requests.orders;

import acar.app.driver.network.callbacks.ResponseCallback;
import acar.app.driver.network.models.OrderShortNew;
import acar.app.driver.network.requests.BaseHttpRequest;
import acar.app.driver.network.utils.URLBuilder;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpClient;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetMyDelayedOrdersRequest extends BaseHttpRequest {

    private String requestUrl = new URLBuilder(BASE_URL)
            .method("api/order/driver")
            .put("action", "getMyDelayedOrders")
            .build();

    private ResponseCallback<List<OrderShortNew>> callback;

    public GetMyDelayedOrdersRequest(Context context, ResponseCallback<List<OrderShortNew>> callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    public void execute(Context context, AsyncHttpClient client) {
        super.execute(context, client);
        client.get(context, requestUrl, headers, null, responseHandler);
    }

    @Override
    public void onCompleted(JSONObject result) {
        Log.d("My", "get my delayed orders: " + result);
        // A null response and a missing or non-array "result" both fall through to an empty list
        // reported as success.
        JSONArray resultArray = result != null ? result.optJSONArray("result") : null;
        if (resultArray != null) {
            // The custom deserializer is registered for the element type, so it builds every
            // OrderShortNew in the array.
            Gson gson = new GsonBuilder()
                    .registerTypeAdapter(OrderShortNew.class, new OrderShortNew.OrderShortNewJsonDeserializer())
                    .create();

            // The TypeToken keeps the List<OrderShortNew> generic type, which Gson needs in order
            // to deserialize a list.
            Type type = new TypeToken<List<OrderShortNew>>(){}.getType();

            List<OrderShortNew> myOrders = gson.fromJson(resultArray.toString(), type);
            callback.onSuccess(myOrders);
        } else callback.onSuccess(Collections.<OrderShortNew>emptyList());
    }

    @Override
    public void onError(int code, Throwable error, JSONObject result) {
        Log.e("My", "get my delayed orders: " + result);
        // Callbacks are optional on the error path. Here a null callback makes the error silent
        // after logging.
        if (callback == null) return;
        callback.onFailure(code, result != null ? getErrorMessages(result) : unknownErrorMessage);
    }
}
