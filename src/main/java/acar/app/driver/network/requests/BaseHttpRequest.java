/*
 * Base for JSON HTTP requests, in which a subclass's execute calls super.execute first and then
 * issues its call with the shared responseHandler. super.execute refreshes the headers and shows a
 * blocking loading dialog. The constructor wraps the handler in LoggedResponseHandler. The handler
 * dismisses the dialog, then passes success to onCompleted and failure to onError, but only while
 * a context is held. On a 401 it first opens the login screen for a result, unless the app state
 * machine already marks login as active. getErrorMessages turns an error body into display text
 * for subclasses.
 */
package acar.app.driver.network.requests;

import acar.app.driver.BuildConfig;
import acar.app.driver.R;
import acar.app.driver.activities.BaseActivity;
import acar.app.driver.feature.login.LoginActivity;
import acar.app.driver.managers.AppStateMachine;
import acar.app.driver.network.TaxiNadoHeaders;
import acar.app.driver.network.callbacks.LoggedResponseHandler;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseHttpRequest implements Request {

    /**
     * Trailing slashes are stripped so paths can be appended after a single separator; a value
     * ending in "//" loses both slashes.
     */
    public static final String BASE_URL = BuildConfig.BACKEND_URL.replaceAll("/+$", "");
    protected static final String CONTENT_TYPE_TEXT = "text/html;charset=utf-8";
    protected static final int STATUS_AUTHORIZATION_REQUIRED = 401;
    /**
     * Static and shared by every request, and overwritten by each constructor with the localized
     * text, so it stays null until the first request is built.
     */
    public static String unknownErrorMessage;
    protected static final String ERROR_MESSAGE_NO_RESULT = ": result object not found at the response.";
    /**
     * Read when the object is built, then read again in execute so the call carries the headers
     * current at send time.
     */
    protected Header[] headers = TaxiNadoHeaders.getInstance().getHeaders();
    private Context context;
    private ProgressDialog progressDialog;
    private boolean usingProgressDialog;
    /**
     * The constructor replaces this with a logging wrapper, so subclasses must pass the field
     * itself, read after construction, to the client.
     */
    protected JsonHttpResponseHandler responseHandler = new JsonHttpResponseHandler() {

        @Override
        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
            super.onSuccess(statusCode, headers, response);
            if (usingProgressDialog) {
                try {
                    // Dismissing can throw IllegalArgumentException once the dialog's window is
                    // gone, for example after the activity closed; the response is still
                    // delivered.
                    progressDialog.dismiss();
                } catch (IllegalArgumentException ignored) {
                }
            }
            if (context != null) {
                onCompleted(response);
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
            super.onFailure(statusCode, headers, throwable, errorResponse);

            if (usingProgressDialog) {
                try {
                    progressDialog.dismiss();
                } catch (IllegalArgumentException ignored) {
                }
            }
            // Unauthorized: open the login screen once
            if (statusCode == STATUS_AUTHORIZATION_REQUIRED) {
                // The shared loginActive flag keeps several requests that fail with 401 from
                // opening more than one login screen.
                if (!AppStateMachine.INSTANCE.getLoginActive()) {
                    String contextClassName = AppStateMachine.INSTANCE.getContextClassName();
                    Log.d("My","Failed request contextClassName: " + contextClassName);
                    Intent loginIntent = new Intent(context, LoginActivity.class);
                    loginIntent.putExtra(LoginActivity.EXTRA_REQUEST_ID, BaseActivity.REQUEST_AUTHORIZATION);
                    // startActivityForResult needs an Activity; if the cast fails the flag stays
                    // false, so a later 401 tries again.
                    try {
                        ((Activity) context).startActivityForResult(loginIntent, BaseActivity.REQUEST_AUTHORIZATION);
                        Log.d("My", "Start LoginActivity " + contextClassName);
                        AppStateMachine.INSTANCE.setLoginActive(true);
                    } catch (ClassCastException e) {
                        Log.e("DriverApp", BaseHttpRequest.class.getSimpleName() + ": context to activity cast exception.", e);
                    } catch (Exception e) {

                    }
                }
            }
            // onError runs for a 401 too, after the login screen has been launched.
            if (context != null) {
                onError(statusCode, throwable, errorResponse);
            }
        }
    };
    private JsonHttpResponseHandler handler = new JsonHttpResponseHandler() {

        @Override
        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
            super.onSuccess(statusCode, headers, response);
        }
    };

    public BaseHttpRequest(Context context) {
        this.context = context;
        unknownErrorMessage = context.getString(R.string.unknown_error);
        // The logging wrapper goes around the field initializer's handler, so every response is
        // logged before the dialog and dispatch logic runs.
        responseHandler = new LoggedResponseHandler(responseHandler, "DriverApp", this.getClass().getSimpleName());
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getString(R.string.dialog_loading));
        // Not cancelable, so the user cannot dismiss it while a request is in flight; only the
        // response callbacks close it.
        progressDialog.setCancelable(false);
        usingProgressDialog = true;
    }

    /**
     * Takes effect only if called before execute, which is where the dialog is shown.
     */
    public void setUseProgressDialog(boolean value) {
        this.usingProgressDialog = value;
    }

    @Override
    public void execute(Context context, AsyncHttpClient httpClient) {
        headers = TaxiNadoHeaders.getInstance().getHeaders();
        if (usingProgressDialog) {
            try {
                // Showing can fail if the context's window is no longer valid; the request is
                // still sent.
                progressDialog.show();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Returns the "message" value, or else all "messages" joined with newlines.
     *
     * @return Error messages. An empty string for null input, the unknown-error text if no messages found.
     */
    protected static String getErrorMessages(JSONObject errors) {
        if (errors == null) {
            return "";
        }

        // "message" takes priority over "messages". If both are missing, the unknown-error text is
        // returned, unlike the "" returned for null input.
        try {
            return errors.getString("message");
        } catch (JSONException e) {
            try {
                JSONArray array = errors.getJSONArray("messages");
                StringBuilder builder = new StringBuilder();
                // Joins with "\n" between entries only: ["a","b"] gives "a\nb", and an empty array
                // gives "".
                for (int i = 0; i != array.length(); ++i) {
                    if (i != array.length() - 1) {
                        builder.append(array.getString(i));
                        builder.append("\n");
                    } else {
                        builder.append(array.getString(i));
                    }
                }
                return builder.toString();
            } catch (JSONException ignored) {
                return unknownErrorMessage;
            }
        }
    }

}
