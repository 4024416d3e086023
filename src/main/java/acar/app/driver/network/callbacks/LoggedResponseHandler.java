/*
 * Wraps a loopj JSON response handler so each outcome of a request is written to the Android log
 * before the wrapped handler sees it. Each of the six callbacks logs one line prefixed with the
 * request name and status, then forwards. Success lines go out at debug level, and failure lines
 * at error level together with the throwable.
 */
package acar.app.driver.network.callbacks;

import android.util.Log;

import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Logs every response with the request name, then hands it to the wrapped handler. Array and
 * plain-text bodies reach the wrapped handler's JSONObject callbacks with a null object, so a
 * non-JSON answer still ends the request the same way as an empty one.
 */
public class LoggedResponseHandler extends JsonHttpResponseHandler {

    private final JsonHttpResponseHandler delegate;
    private final String tag;
    private final String requestName;

    public LoggedResponseHandler(JsonHttpResponseHandler delegate, String tag, String requestName) {
        this.delegate = delegate;
        this.tag = tag;
        this.requestName = requestName;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        // With requestName "login" and a 200 reply, the line reads "login: 200" followed by the
        // body, and a null body prints as "null".
        Log.d(tag, requestName + ": " + statusCode + " " + response);
        delegate.onSuccess(statusCode, headers, response);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
        Log.d(tag, requestName + ": " + statusCode + " " + response);
        // The cast picks the JSONObject overload, because a bare null would match the JSONObject,
        // JSONArray and String overloads alike and not compile.
        delegate.onSuccess(statusCode, headers, (JSONObject) null);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        Log.d(tag, requestName + ": " + statusCode + " " + responseString);
        delegate.onSuccess(statusCode, headers, (JSONObject) null);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        Log.e(tag, requestName + ": " + statusCode + " " + errorResponse, throwable);
        delegate.onFailure(statusCode, headers, throwable, errorResponse);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
        Log.e(tag, requestName + ": " + statusCode + " " + errorResponse, throwable);
        delegate.onFailure(statusCode, headers, throwable, (JSONObject) null);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        // Here the library passes the body before the throwable, while the forwarded call takes
        // the throwable first.
        Log.e(tag, requestName + ": " + statusCode + " " + responseString, throwable);
        delegate.onFailure(statusCode, headers, throwable, (JSONObject) null);
    }
}
