/*
 * Fetches the free orders with a GET and gives the caller a list of District objects. The URL is
 * built once per instance from BASE_URL and the driver order endpoint with action getFreeOrders.
 * execute sends it with the inherited headers and response handler. onCompleted turns the JSON
 * "result" array into districts with District's own deserializer. onError passes failures to the
 * same callback as a code and a message.
 */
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

public class GetFreeOrdersRequest extends BaseHttpRequest {

    private String requestUrl = new URLBuilder(BASE_URL)
            .method("api/order/driver")
            .put("action", "getFreeOrders")
            .build();

    private ResponseCallback<List<District>> callback;

    public GetFreeOrdersRequest(Context context, ResponseCallback<List<District>> callback) {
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
        // A null response and a "result" that is missing or not an array both take the empty-list
        // branch. The caller then gets a success with no districts, not a failure.
        JSONArray resultArray = result != null ? result.optJSONArray("result") : null;
        if (resultArray != null) {
            // Registering District's deserializer makes Gson build each element of the array
            // through it.
            Gson gson = new GsonBuilder()
                    .registerTypeAdapter(District.class, new District.DistrictJsonDeserializer())
                    .create();

            // The anonymous TypeToken subclass keeps the generic List<District> type at runtime,
            // so Gson knows the element type to create.
            Type type = new TypeToken<List<District>>(){}.getType();
            List<District> districts = gson.fromJson(resultArray.toString(), type);

            callback.onSuccess(districts);
        } else
            callback.onSuccess(Collections.<District>emptyList());
    }

    @Override
    public void onError(int code, Throwable error, JSONObject result) {
        // With a null callback, an error ends here and nothing is reported.
        if (callback == null) return;
        // If the error came with a JSON body, its messages are reported; otherwise the inherited
        // unknownErrorMessage is used.
        callback.onFailure(code, result != null ? getErrorMessages(result) : unknownErrorMessage);
    }
}
