/*
 * Sends taximeter data for an order to the server as a POST and reports the response "status" as
 * an Integer. The constructor serializes the TaximeterData with its own serializer and wraps the
 * JSON in a request entity under the key "data". execute posts that entity to the driver order
 * endpoint with action saveOrderTaximeterData. onCompleted and onError then report to the
 * callback, and each returns early if the callback is null.
 */
package acar.app.driver.network.requests.orders;

import acar.app.driver.network.callbacks.ResponseCallback;
import acar.app.driver.network.models.TaximeterData;
import acar.app.driver.network.requests.BaseHttpRequest;
import acar.app.driver.network.utils.EntityBuilder;
import acar.app.driver.network.utils.URLBuilder;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.loopj.android.http.AsyncHttpClient;

import cz.msebera.android.httpclient.HttpEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class SaveTaximeterValuesRequest extends BaseHttpRequest {

    private String requestUrl = new URLBuilder(BASE_URL)
            .method("api/order/driver")
            .put("action", "saveOrderTaximeterData")
            .build();

    private HttpEntity entityParams;

    private ResponseCallback<Integer> responseCallback;

    public SaveTaximeterValuesRequest(Context context, TaximeterData values, ResponseCallback<Integer> callback) {
        super(context);

        try {
            // The registered serializer decides which TaximeterData fields go into the JSON, and
            // under what names.
            Gson gson = new GsonBuilder()
                    .registerTypeAdapter(TaximeterData.class, new TaximeterData.SaveTaximeterValuesSerializer())
                    .create();

            // Gson's output string is parsed again into an org.json JSONObject. This is the form
            // handed to EntityBuilder as the "data" value.
            JSONObject json = new JSONObject(gson.toJson(values, TaximeterData.class));
            entityParams = new EntityBuilder()
                    .put("data", json)
                    .build();
        } catch (JSONException ignore) {}

        responseCallback = callback;
    }

    @Override
    public void execute(Context context, AsyncHttpClient client) {
        super.execute(context, client);
        // The null argument is the content type given to AsyncHttpClient.post, so no explicit type
        // is passed along with the entity.
        client.post(context, requestUrl, headers, entityParams, null, responseHandler);
    }

    @Override
    public void onCompleted(JSONObject result) {
        if (responseCallback == null) return;

        if (result != null) {
            // optInt gives 0 when "status" is missing or not numeric. A body without a status
            // still counts as success, with a value of 0.
            int status = result.optInt("status");
            responseCallback.onSuccess(status);
        } else responseCallback.onFailure(200, unknownErrorMessage);
    }

    @Override
    public void onError(int code, Throwable error, JSONObject result) {
        if (responseCallback == null) return;

        // A JSON error body is turned into a message by the inherited getErrorMessages; without a
        // body, the unknown error message is used.
        if (result != null) {
            String errorMessage = getErrorMessages(result);
            responseCallback.onFailure(code, errorMessage);
        } else responseCallback.onFailure(code, unknownErrorMessage);
    }
}
