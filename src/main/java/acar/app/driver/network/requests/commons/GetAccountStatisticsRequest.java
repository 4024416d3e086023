/*
 * Fetches the driver's account statistics by GET and maps the "result" object to AccountStatistics
 * with plain Gson. With a null callback both handlers return at once, so the request can run
 * without a listener. A missing result fails with the body's "status", and a null response fails
 * with 200. Errors go through getErrorMessages, or the unknown-error text when they have no body.
 */
package acar.app.driver.network.requests.commons;

import acar.app.driver.network.callbacks.ResponseCallback;
import acar.app.driver.network.models.AccountStatistics;
import acar.app.driver.network.requests.BaseHttpRequest;
import acar.app.driver.network.utils.URLBuilder;

import android.content.Context;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;

import java.net.HttpURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

public class GetAccountStatisticsRequest extends BaseHttpRequest {

    private String requestUrl = new URLBuilder(BASE_URL)
            .method("api/driver")
            .put("action", "getAccountStat")
            .build();
    private ResponseCallback<AccountStatistics> responseCallback;

    /**
     * Creates a GET request for the account statistics.
     *
     */
    public GetAccountStatisticsRequest(Context context, ResponseCallback<AccountStatistics> responseCallback) {
        super(context);
        this.responseCallback = responseCallback;
    }

    @Override
    public void execute(Context context, AsyncHttpClient httpClient) {
        super.execute(context, httpClient);
        httpClient.get(context, requestUrl, headers, null, responseHandler);
    }

    @Override
    public void onCompleted(JSONObject response) {
        // The only listener check, so a request built without a callback ends silently instead of
        // failing.
        if (responseCallback == null) {
            return;
        }
        if (response != null) {
            try {
                JSONObject result = response.getJSONObject("result");
                AccountStatistics accountStatistics = new Gson().fromJson(result.toString(), AccountStatistics.class);
                responseCallback.onSuccess(accountStatistics);
            } catch (JSONException je) {
                // The failure code comes from the body's "status" field and is 0 if absent; the
                // message reads "GetAccountStatisticsRequest: result object not found at the
                // response."
                responseCallback.onFailure(response.optInt("status"), GetAccountStatisticsRequest.class.getSimpleName() + ERROR_MESSAGE_NO_RESULT);
            }
        } else {
            // A null body uses 200 with the generic text, unlike the class-named message used for
            // a missing result.
            responseCallback.onFailure(HttpURLConnection.HTTP_OK, unknownErrorMessage);
        }
    }

    @Override
    public void onError(int statusCode, Throwable throwable, JSONObject errorResponse) {
        if (responseCallback == null) {
            return;
        }
        if (errorResponse != null) {
            String message = getErrorMessages(errorResponse);
            responseCallback.onFailure(statusCode, message);
        } else {
            responseCallback.onFailure(statusCode, unknownErrorMessage);
        }
    }
}
