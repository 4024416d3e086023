/*
 * Saves the driver's shift with a POST to the driver shift endpoint and reports the response
 * "status". The constructor serializes the DriverShift with its own serializer, logs the JSON, and
 * wraps it in an entity under the key "data". execute posts the entity, labeled text/html with
 * UTF-8, using the inherited headers and handler. onCompleted reports the status or a status-200
 * failure when there is no response. onError reports the body's messages or the unknown error
 * message.
 */
package acar.app.driver.network.requests.settings;

import acar.app.driver.network.callbacks.ResponseCallback;
import acar.app.driver.network.models.DriverShift;
import acar.app.driver.network.requests.BaseHttpRequest;
import acar.app.driver.network.utils.EntityBuilder;
import acar.app.driver.network.utils.URLBuilder;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.loopj.android.http.AsyncHttpClient;

import cz.msebera.android.httpclient.HttpEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class PostDriverShiftRequest extends BaseHttpRequest {

    private String requestUrl = new URLBuilder(BASE_URL)
            .method("api/driver/shift")
            .build();

    private HttpEntity entityParams;

    private ResponseCallback<Integer> responseCallback;

    public PostDriverShiftRequest(Context context, DriverShift params, ResponseCallback<Integer> callback) {
        super(context);

        // The DriverShift serializer decides which shift fields go into the posted JSON.
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(DriverShift.class, new DriverShift.DriverShiftSerializer())
                .create();

        try {
            // Gson's output is parsed again into an org.json object so EntityBuilder can put it
            // under the key "data".
            JSONObject paramsJson = new JSONObject(gson.toJson(params));
            Log.d("TaxiDriver", "POST driver settings params: " + paramsJson);
            entityParams = new EntityBuilder()
                    .put("data", paramsJson)
                    .build();
        } catch (JSONException e) {
            // If that parse throws a JSONException, only its stack trace is printed. The request
            // object is still created with its callback.
            e.printStackTrace();
        }

        responseCallback = callback;
    }

    @Override
    public void execute(Context context, AsyncHttpClient client) {
        super.execute(context, client);
        // The body is labeled text/html;charset=utf-8 rather than being given no explicit content
        // type.
        client.post(context, requestUrl, headers, entityParams, "text/html;charset=utf-8", responseHandler);
    }

    @Override
    public void onCompleted(JSONObject result) {
        // A present response always counts as success. A missing "status" turns into 0 through
        // optInt.
        if (result != null)
            responseCallback.onSuccess(result.optInt("status"));
        else responseCallback.onFailure(200, unknownErrorMessage);
    }

    @Override
    public void onError(int code, Throwable error, JSONObject result) {
        // Error callbacks are optional, so with a null callback nothing is reported.
        if (responseCallback == null) return;

        if (result != null) {
            String errorMessage = getErrorMessages(result);
            responseCallback.onFailure(code, errorMessage);
        } else responseCallback.onFailure(code, unknownErrorMessage);
    }
}
