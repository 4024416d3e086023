/*
 * Loads the driver's options with a GET on the driver options endpoint and gives the caller a
 * DriverSettings object. The URL is fixed per instance and has no action parameter. execute sends
 * it with the inherited headers and an empty parameter set. onCompleted logs the response and then
 * maps the "result" object through DriverSettings' own deserializer. onError reports either the
 * body's messages or the unknown error message.
 */
package acar.app.driver.network.requests.settings;

import acar.app.driver.network.callbacks.ResponseCallback;
import acar.app.driver.network.models.DriverSettings;
import acar.app.driver.network.requests.BaseHttpRequest;
import acar.app.driver.network.utils.URLBuilder;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import org.json.JSONObject;

public class GetDriverSettingsRequest extends BaseHttpRequest {

    private String requestUrl = new URLBuilder(BASE_URL)
            .method("api/driver/options")
            .build();

    private ResponseCallback<DriverSettings> responseCallback;

    public GetDriverSettingsRequest(Context context, ResponseCallback<DriverSettings> callback) {
        super(context);
        responseCallback = callback;
    }

    @Override
    public void execute(Context context, AsyncHttpClient client) {
        super.execute(context, client);
        // The empty RequestParams adds no query parameters, so the URL is requested as built.
        client.get(context, requestUrl, headers, new RequestParams(), responseHandler);
    }

    @Override
    public void onCompleted(JSONObject result) {
        // The whole response is logged under the TaxiDriver tag before it is parsed.
        Log.d("TaxiDriver", "get driver settings: " + result);
        if (result != null) {
            // Success is only reported when the response exists and its "result" is a JSON object.
            JSONObject resultJson = result.optJSONObject("result");
            if (resultJson != null) {
                // The registered deserializer controls how the "result" object maps onto
                // DriverSettings.
                Gson gson = new GsonBuilder()
                        .registerTypeAdapter(DriverSettings.class, new DriverSettings.DriverSettingsDeserializer())
                        .create();

                DriverSettings options = gson.fromJson(resultJson.toString(), DriverSettings.class);
                responseCallback.onSuccess(options);
            }
        }
    }

    @Override
    public void onError(int code, Throwable error, JSONObject result) {
        // Errors with a JSON body report its messages; other errors report the unknown error message.
        if (result != null) {
            String errorMessage = getErrorMessages(result);
            responseCallback.onFailure(code, errorMessage);
        } else {
            responseCallback.onFailure(code, unknownErrorMessage);
        }
    }
}
