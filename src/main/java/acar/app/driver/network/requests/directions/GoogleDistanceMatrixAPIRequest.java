/*
 * Asks the Distance Matrix JSON endpoint for one origin–destination pair and passes one
 * human-readable text, either a duration or a distance, to a string callback. The constructor
 * fixes the URL and the chosen ResultType. execute issues a GET whose replies the handler sends to
 * onCompleted or onError. onCompleted reads only the first row's first element, so any further
 * pairs in a reply are ignored. Every outcome is skipped when the callback is null.
 */
package acar.app.driver.network.requests.directions;

import acar.app.driver.network.callbacks.ResponseCallback;
import acar.app.driver.network.requests.BaseHttpRequest;
import acar.app.driver.network.requests.Request;
import acar.app.driver.network.utils.URLBuilder;

import android.content.Context;
import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GoogleDistanceMatrixAPIRequest implements Request {

    /**
     * Selects which field of the matched element onCompleted reads: DURATION reads the duration
     * text, and any other value reads the distance text.
     */
    public static enum ResultType {
        DURATION,
        DISTANCE
    }

    private static final String BASE_URL = BaseHttpRequest.BASE_URL + "/maps/api/distancematrix/json";

    private String requestUrl;

    private ResultType resultType;

    private ResponseCallback<String> responseCallback;

    public GoogleDistanceMatrixAPIRequest(String origin,
                                          String destination,
                                          ResultType resultType,
                                          ResponseCallback<String> responseCallback) {
        // With language set to ru-RU, the returned text fields arrive in that locale's wording and
        // units. No travel mode is sent.
        this.requestUrl = new URLBuilder(BASE_URL)
                .put("origins", origin)
                .put("destinations", destination)
                .put("language", "ru-RU")
                .put("sensor", "true")
                .build();
        this.responseCallback = responseCallback;
        this.resultType = resultType;
    }

    @Override
    public void execute(Context context, AsyncHttpClient asyncHttpClient) {
        asyncHttpClient.get(requestUrl, responseHandler);
    }

    /**
     * In this class, onError is reached only through the JSON-bodied failure override below.
     */
    private JsonHttpResponseHandler responseHandler = new JsonHttpResponseHandler() {

        @Override
        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
            super.onSuccess(statusCode, headers, response);
            Log.d("DriverApp", GoogleDistanceMatrixAPIRequest.class.getSimpleName() + ": onSuccess - " + response);
            onCompleted(response);
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
            super.onFailure(statusCode, headers, throwable, errorResponse);
            Log.e("DriverApp", GoogleDistanceMatrixAPIRequest.class.getSimpleName() + ": onFailure - " + errorResponse);
            onError(statusCode, throwable, errorResponse);
        }
    };

    /**
     * The result path is rows[0].elements[0].duration.text or .distance.text. For example,
     * {"rows":[{"elements":[{"distance":{"text":"5 km"}}]}]} with DISTANCE yields "5 km". An empty
     * array or a missing key (which raises JSONException) reports failure with code 200. A null
     * response calls neither callback method.
     */
    @Override
    public void onCompleted(JSONObject response) {
        if (responseCallback == null)
            return;
        if (response != null) {
            try {
                JSONArray rows = response.getJSONArray("rows");
                if (rows.length() > 0) {
                    JSONObject tempObject = rows.getJSONObject(0);
                    JSONArray elements = tempObject.getJSONArray("elements");
                    if (elements.length() > 0) {
                        tempObject = elements.getJSONObject(0);
                        String result;
                        // A null resultType is not equal to DURATION, so it falls through to
                        // reading the distance.
                        if (resultType == ResultType.DURATION) {
                            tempObject = tempObject.getJSONObject("duration");
                            result = tempObject.getString("text");
                        } else {
                            tempObject = tempObject.getJSONObject("distance");
                            result = tempObject.getString("text");
                        }
                        responseCallback.onSuccess(result);
                    } else {
                        responseCallback.onFailure(200, "GoogleDistanceMatrix API Error");
                    }
                } else {
                    responseCallback.onFailure(200, "GoogleDistanceMatrix API Error");
                }
            } catch (JSONException e) {
                responseCallback.onFailure(200, "GoogleDistanceMatrix API Error");
            }
        }
    }

    /**
     * A non-null error body is forwarded as its JSON string. Otherwise the callback gets a fixed
     * message with the HTTP status.
     */
    @Override
    public void onError(int statusCode, Throwable throwable, JSONObject response) {
        if (responseCallback != null) {
            if (response != null)
                responseCallback.onFailure(statusCode, response.toString());
            else
                responseCallback.onFailure(statusCode, "GoogleDistanceMatrix API Error");
        }
    }

}
