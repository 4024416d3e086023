package acar.app.driver.network.requests.orders;

import acar.app.driver.network.callbacks.ResponseCallback;
import acar.app.driver.network.models.District;
import acar.app.driver.network.requests.BaseHttpRequest;
import acar.app.driver.network.utils.URLBuilder;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpClient;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Requests the free pre-orders, grouped by district, and hands them to the callback. Each order
 * carries its day ("today" or "tomorrow") and its district.
 */
public class GetFreeDelayedOrdersRequest extends BaseHttpRequest {

    private String requestUrl = new URLBuilder(BASE_URL)
            .method("api/order/driver")
            .put("action", "getFreeDelayedOrders")
            .build();

    private ResponseCallback<List<District>> callback;

    public GetFreeDelayedOrdersRequest(Context context, ResponseCallback<List<District>> callback) {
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
        // A missing "result" gives an empty list.
        JSONArray resultArray = result != null ? result.optJSONArray("result") : null;
        if (resultArray != null) {
            Gson gson = new GsonBuilder()
                    .registerTypeAdapter(District.class, new District.DistrictJsonDeserializer())
                    .create();

            Type type = new TypeToken<List<District>>(){}.getType();
            List<District> districts = gson.fromJson(resultArray.toString(), type);

            callback.onSuccess(districts);
        } else
            callback.onSuccess(Collections.<District>emptyList());
    }

    @Override
    public void onError(int code, Throwable error, JSONObject result) {
        if (callback == null) return;
        callback.onFailure(code, result != null ? getErrorMessages(result) : unknownErrorMessage);
    }
}
