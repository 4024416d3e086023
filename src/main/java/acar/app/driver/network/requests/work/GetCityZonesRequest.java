/*
 * Fetches the driver's city zones and vehicle-class list with an authenticated GET and hands them
 * to the caller as one CityZonesResult. The base class issues the call through execute, and the
 * reply arrives in onCompleted or onError. onCompleted pulls the "zones" and "class_auto" arrays
 * out of the "result" object and maps them with Gson. Any parse gap becomes an empty list, so a
 * successful HTTP reply always reaches onSuccess and never reaches onFailure.
 */
package acar.app.driver.network.requests.work;

import acar.app.driver.models.CityZonesClassAuto;
import acar.app.driver.models.CityZonesResult;
import acar.app.driver.network.callbacks.ResponseCallback;
import acar.app.driver.network.models.CityZone;
import acar.app.driver.network.requests.BaseHttpRequest;
import acar.app.driver.network.utils.URLBuilder;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpClient;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetCityZonesRequest extends BaseHttpRequest {

    private ResponseCallback<CityZonesResult> responseCallback;
    /**
     * Built once per instance, giving BASE_URL + "/api/driver/zones" with no query string.
     */
    private String requestUrl = new URLBuilder(BASE_URL)
            .method("api/driver/zones")
            .build();

    public GetCityZonesRequest(final Context context, final ResponseCallback<CityZonesResult> responseCallback) {
        super(context);
        this.responseCallback = responseCallback;
    }

    @Override
    public void execute(final Context context, AsyncHttpClient httpClient) {
        super.execute(context, httpClient);
        // The null argument means no request params, so the URL is sent exactly as built.
        httpClient.get(context, requestUrl, headers, null, responseHandler);
    }

    @Override
    public void onCompleted(final JSONObject response) {
        // A null callback is checked first, so the reply is dropped with nothing parsed.
        if (responseCallback == null || response == null) {
            return;
        }
        JSONObject resultJson = null;
        try {
            // getJSONObject throws when "result" is missing or isn't an object; the catch leaves
            // resultJson null, which sends control to the empty-result branch.
            resultJson = response.getJSONObject("result");
        } catch (Exception e) {}

        if (resultJson != null) {
            JSONArray zones = resultJson.optJSONArray("zones");
            JSONArray classAuto = resultJson.optJSONArray("class_auto");
            Gson gson = new Gson();
            Type listType = new TypeToken<List<CityZone>>(){}.getType();
            // A missing array is parsed as "[]", so Gson returns an empty list instead of null.
            // For example, {"result":{"zones":[...]}} yields the parsed zones and an empty
            // classAuto.
            List<CityZone> typeList = gson.fromJson(zones != null ? zones.toString() : "[]", listType);

            listType = new TypeToken<List<CityZonesClassAuto>>(){}.getType();
            List<CityZonesClassAuto> classAutos = gson.fromJson(classAuto != null ? classAuto.toString() : "[]", listType);

            CityZonesResult result = new CityZonesResult();
            result.zones = typeList;
            result.classAuto = classAutos;

            responseCallback.onSuccess(result);
        } else {
            // Without a "result" object the caller still gets onSuccess, with both lists empty and
            // immutable.
            CityZonesResult result = new CityZonesResult();
            result.zones = Collections.<CityZone>emptyList();
            result.classAuto = Collections.<CityZonesClassAuto>emptyList();
            responseCallback.onSuccess(result);
        }
    }

    @Override
    public void onError(final int statusCode, final Throwable throwable, final JSONObject errorResponse) {
        if (responseCallback == null) {
            return;
        }
        if (errorResponse != null) {
            // getErrorMessages builds the text from the error body; with no body, the shared
            // unknownErrorMessage is used.
            final String message = getErrorMessages(errorResponse);
            responseCallback.onFailure(statusCode, message);
        } else {
            responseCallback.onFailure(statusCode, unknownErrorMessage);
        }
    }
}
