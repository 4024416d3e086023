/*
 * Fetches the driver's active taximeters with a GET on the taximeter endpoint and hands them to
 * the callback as a list of Taximeter objects. The reply's "result" array is turned back into text
 * and parsed by Gson using the model's own deserializer. A reply without that array yields an
 * empty list instead of a failure. A null callback makes both success and error silent.
 */
package acar.app.driver.network.requests.taximeters;

import acar.app.driver.network.callbacks.ResponseCallback;
import acar.app.driver.network.models.Taximeter;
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

public class GetActiveTaximetersListRequest extends BaseHttpRequest {
    private ResponseCallback<List<Taximeter>> responseCallback;
    /**
     * The URL takes no arguments, so each instance builds the same one in the field initializer
     * instead of the constructor.
     */
    private String requestUrl = new URLBuilder(BASE_URL)
            .method("api/driver/taximeter")
            .put("action", "getActiveTaximeters")
            .build();

    public GetActiveTaximetersListRequest(Context context, ResponseCallback<List<Taximeter>> responseCallback) {
        super(context);
        this.responseCallback = responseCallback;
    }

    @Override
    public void execute(Context context, AsyncHttpClient asyncHttpClient) {
        super.execute(context, asyncHttpClient);
        asyncHttpClient.get(context, requestUrl, headers, null, responseHandler);
    }

    @Override
    public void onCompleted(JSONObject response) {
        // Both the callback and the body must be present; with a null body nothing is reported.
        if (responseCallback != null && response != null) {
            JSONArray result = response.optJSONArray("result");
            if (result != null) {
                // The registered TaximeterDeserializer decides how each array element maps to a
                // Taximeter. A new Gson instance is built for every reply.
                Gson gson = new GsonBuilder()
                        .registerTypeAdapter(Taximeter.class, new Taximeter.TaximeterDeserializer())
                        .create();

                // The anonymous TypeToken subclass captures List<Taximeter> as a full generic
                // type, which Gson needs because the element type is erased at runtime.
                Type listType = new TypeToken<List<Taximeter>>() {
                }.getType();

                // toString converts the org.json array to text that Gson can read. For example, a
                // "result" holding two objects becomes a two-element list.
                List<Taximeter> taximeters = gson.fromJson(result.toString(), listType);
                responseCallback.onSuccess(taximeters);
            } else {
                // A missing or non-array "result" is treated as no active taximeters, not as an
                // error.
                responseCallback.onSuccess(Collections.emptyList());
            }
        }
    }

    @Override
    public void onError(int statusCode, Throwable throwable, JSONObject errorResponse) {
        if (responseCallback == null) return;

        if (errorResponse != null) {
            String message = getErrorMessages(errorResponse);

            responseCallback.onFailure(statusCode, message);
        } else {
            // unknownErrorMessage comes from the base class, unlike the SOS requests, which read
            // the string resource themselves.
            responseCallback.onFailure(statusCode, unknownErrorMessage);
        }
    }
}
