package acar.app.driver.network.requests.autos;

import acar.app.driver.network.callbacks.ResponseCallback;
import acar.app.driver.network.models.Auto;
import acar.app.driver.network.requests.BaseHttpRequest;
import acar.app.driver.network.utils.URLBuilder;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import org.json.JSONObject;

/**
 * Fetches the driver's current auto. Only a response holding a "result" object reaches the
 * callback. A null response or a missing result calls nothing; every error reaches onFailure.
 */
public class GetCurrentAutoRequest extends BaseHttpRequest {

    private String requestUrl = new URLBuilder(BASE_URL)
            .method("api/driver/auto")
            .put("action", "getCurrentAuto")
            .build();
    private ResponseCallback<Auto> responseCallback;

    /**
     * Creates a GET request for the current auto.
     *
     */
    public GetCurrentAutoRequest(Context context, ResponseCallback<Auto> responseCallback) {
        super(context);
        this.responseCallback = responseCallback;
    }

    @Override
    public void execute(Context context, AsyncHttpClient httpClient) {
        super.execute(context, httpClient);
        httpClient.get(context, requestUrl, headers, new RequestParams(), responseHandler);
    }

    @Override
    public void onCompleted(JSONObject response) {
        if (response != null) {
            JSONObject resultJson = response.optJSONObject("result");
            if (resultJson != null) {
                // Auto is read through its own registered deserializer rather than Gson's default
                // field mapping.
                Gson gson = new GsonBuilder()
                        .registerTypeAdapter(Auto.class, new Auto.AutoDeserializer())
                        .create();
                Auto auto = gson.fromJson(resultJson.toString(), Auto.class);
                responseCallback.onSuccess(auto);
            }
        }
    }

    @Override
    public void onError(int statusCode, Throwable throwable, JSONObject errorResponse) {
        // Errors without a JSON body are reported with the unknown error message.
        if (errorResponse != null) {
            String message = getErrorMessages(errorResponse);
            responseCallback.onFailure(statusCode, message);
        } else {
            responseCallback.onFailure(statusCode, unknownErrorMessage);
        }
    }
}
