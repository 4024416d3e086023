/*
 * Fetches a driving route between two addresses from the Directions JSON endpoint and passes
 * either the parsed route or an error text to a callback. The constructor builds the whole query
 * URL once. execute sends it as a GET through the supplied AsyncHttpClient. The anonymous JSON
 * handler passes each reply to onCompleted or onError, and those methods call the callback. Route
 * parsing is done entirely by GoogleDirectionsUtil.parseRoute, and a null callback makes both
 * outcome methods do nothing.
 */
package acar.app.driver.network.requests.directions;

import acar.app.driver.network.callbacks.ResponseCallback;
import acar.app.driver.network.requests.BaseHttpRequest;
import acar.app.driver.network.requests.Request;
import acar.app.driver.network.utils.URLBuilder;
import acar.app.driver.utils.GoogleDirectionsUtil;

import android.content.Context;
import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

public class GoogleDirectionsAPIRequest implements Request {

    /**
     * The endpoint path is appended to the shared BaseHttpRequest host, so this request goes to
     * whatever host that constant holds.
     */
    private static final String BASE_URL = BaseHttpRequest.BASE_URL + "/maps/api/directions/json";

    private String requestUrl;

    private ResponseCallback<GoogleDirectionsUtil.Route> responseCallback;

    public GoogleDirectionsAPIRequest(String addressFrom,
                                      String addressTo,
                                      String additionalWaypoints,
                                      ResponseCallback<GoogleDirectionsUtil.Route> responseCallback) {
        // Driving mode and sensor=true are fixed; origin and destination go in exactly as the
        // caller gives them, so any encoding is left to URLBuilder.
        URLBuilder urlBuilder = new URLBuilder(BASE_URL)
                .put("origin",      addressFrom)
                .put("destination", addressTo)
                .put("sensor",      "true")
                .put("mode",        "driving");
        // The waypoints parameter is added only for a non-null, non-empty string, so both null and
        // "" give a plain two-point route.
        if (additionalWaypoints != null && !additionalWaypoints.isEmpty())
            urlBuilder.put("waypoints", additionalWaypoints);
        this.requestUrl = urlBuilder.build();
        this.responseCallback = responseCallback;
    }

    @Override
    public void execute(Context context, AsyncHttpClient asyncHttpClient) {
        // The logged URL includes both addresses in full.
        Log.d("DriverApp", getClass().getSimpleName() + ": url - " + requestUrl);
        asyncHttpClient.get(requestUrl, responseHandler);
    }

    /**
     * The handler is set up by a field initializer, so it already exists when execute is called on
     * any constructed instance.
     */
    private JsonHttpResponseHandler responseHandler = new JsonHttpResponseHandler() {

        @Override
        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
            super.onSuccess(statusCode, headers, response);
            Log.d("DriverApp", GoogleDirectionsAPIRequest.class.getSimpleName() + ": " + response);
            onCompleted(response);
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
            super.onFailure(statusCode, headers, throwable, errorResponse);
            // A failure that has a JSON body goes straight to onError with that body, which the
            // callback then receives as text.
            Log.e("DriverApp", GoogleDirectionsAPIRequest.class.getSimpleName() + ": " + errorResponse);
            onError(statusCode, throwable, errorResponse);
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            super.onFailure(statusCode, headers, responseString, throwable);
            Log.e("DriverApp", GoogleDirectionsAPIRequest.class.getSimpleName() + ": " + responseString);
            try {
                JSONObject errorResponse = new JSONObject(responseString);
                onError(statusCode, throwable, errorResponse);
            } catch (JSONException e) {
                e.printStackTrace();
                onError(statusCode, throwable, null);
            }
        }
    };

    /**
     * Both failures here use code 200 because the HTTP exchange succeeded and only the body was
     * unusable. A route that parseRoute cannot build and a null body report different messages.
     */
    @Override
    public void onCompleted(JSONObject response) {
        if (responseCallback != null) {
            if (response != null) {
                GoogleDirectionsUtil.Route route = GoogleDirectionsUtil.parseRoute(response);
                if (route == null)
                    responseCallback.onFailure(200, "Google Directions API error");
                else
                    responseCallback.onSuccess(route);
            } else
                responseCallback.onFailure(200, "Directions API Error");
        }
    }

    /**
     * A non-null error body is forwarded as its JSON string. Otherwise the callback gets a fixed
     * message with the HTTP status code.
     */
    @Override
    public void onError(int statusCode, Throwable throwable, JSONObject response) {
        if (responseCallback != null) {
            if (response != null)
                responseCallback.onFailure(statusCode, response.toString());
            else
                responseCallback.onFailure(statusCode, "Directions API Error");
        }
    }

}
