/*
 * Loads the driver's shift with a GET on the driver shift endpoint and gives the caller a
 * DriverShift. The URL is fixed per instance and has no query parameters. execute sends it with
 * the inherited headers and an empty RequestParams. onCompleted logs the response and builds the
 * shift from the "result" object using DriverShift's own deserializer. onError reports the error
 * body's messages or the unknown error message to the callback.
 */
package acar.app.driver.network.requests.settings;

import acar.app.driver.network.callbacks.ResponseCallback;
import acar.app.driver.network.models.DriverShift;
import acar.app.driver.network.requests.BaseHttpRequest;
import acar.app.driver.network.utils.URLBuilder;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import org.json.JSONObject;

public class GetDriverShiftRequest extends BaseHttpRequest {

    private String requestUrl = new URLBuilder(BASE_URL)
            .method("api/driver/shift")
            .build();

    private ResponseCallback<DriverShift> responseCallback;

    public GetDriverShiftRequest(Context context, ResponseCallback<DriverShift> callback) {
        super(context);
        responseCallback = callback;
    }

    @Override
    public void execute(Context context, AsyncHttpClient client) {
        super.execute(context, client);
        // Passing an empty RequestParams means nothing is appended to the already built URL.
        client.get(context, requestUrl, headers, new RequestParams(), responseHandler);
    }

    @Override
    public void onCompleted(JSONObject result) {
        // Logs the raw response under the TaxiDriver tag at debug level.
        Log.d("TaxiDriver", "get driver shift type: " + result);
        if (result != null) {
            // Two checks must pass before success is reported: the response must not be null, and
            // "result" must be a JSON object.
            JSONObject resultJson = result.optJSONObject("result");
            if (resultJson != null) {
                // The custom deserializer decides how the "result" fields become a DriverShift.
                Gson gson = new GsonBuilder()
                        .registerTypeAdapter(DriverShift.class, new DriverShift.DriverShiftDeserializer())
                        .create();

                DriverShift shift = gson.fromJson(resultJson.toString(), DriverShift.class);
                responseCallback.onSuccess(shift);
            }
        }
    }

    @Override
    public void onError(int code, Throwable error, JSONObject result) {
        // Errors with a JSON body report its messages. Errors without a body report the
        // unknown error message.
        if (result != null) {
            String errorMessage = getErrorMessages(result);
            responseCallback.onFailure(code, errorMessage);
        } else {
            responseCallback.onFailure(code, unknownErrorMessage);
        }
    }
}
