/*
 * Fetches the driver's transactions between two millisecond instants by GET, asking for them
 * newest first by creation date. The "result" array is parsed into a list of Transaction through a
 * TypeToken. onCompleted never reports failure: a null response or a missing or non-array result
 * yields an empty list. Only error responses reach onFailure, and this class has no null-callback
 * guard.
 */
package acar.app.driver.network.requests.commons;

import acar.app.driver.network.callbacks.ResponseCallback;
import acar.app.driver.network.models.Transaction;
import acar.app.driver.network.requests.BaseHttpRequest;
import acar.app.driver.network.utils.DateFactory;
import acar.app.driver.network.utils.URLBuilder;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpClient;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;
import org.json.JSONArray;
import org.json.JSONObject;

public class GetTransactionsRequest extends BaseHttpRequest {

    private String requestUrl;
    private ResponseCallback<List<Transaction>> responseCallback;

    /**
     * Creates a GET request for the transactions between the given dates, newest first.
     *
     */
    public GetTransactionsRequest(Context context, long startDate, long endDate, ResponseCallback<List<Transaction>> responseCallback) {
        super(context);
        // The longs are read as epoch milliseconds by DateTime and passed through
        // DateFactory.toUnixTime; the order and by parameters fix the server-side sort.
        this.requestUrl = new URLBuilder(BASE_URL)
                .method("api/driver")
                .put("action", "getTransactions")
                .put("date_start", DateFactory.toUnixTime(new DateTime(startDate)))
                .put("date_end", DateFactory.toUnixTime(new DateTime(endDate)))
                .put("order", "desc")
                .put("by", "date_created")
                .build();
        // Logs the range as DateTime values in the default zone, which makes the millisecond
        // inputs readable in the log.
        Log.d("My","TRANSACTIONS PARAMS: start " + new DateTime(startDate) + ", end " + new DateTime(endDate));
        this.responseCallback = responseCallback;
    }

    @Override
    public void execute(Context context, AsyncHttpClient httpClient) {
        super.execute(context, httpClient);
        httpClient.get(context, requestUrl, headers, null, responseHandler);
    }

    @Override
    public void onCompleted(JSONObject response) {
        if (response != null) {
            // optJSONArray gives null when "result" is absent or is not an array, and that case
            // falls through to the empty list.
            JSONArray resultJson = response.optJSONArray("result");
            if (resultJson != null) {
                Gson gson = new Gson();
                // A TypeToken is needed because erasure would otherwise leave Gson without the
                // element type, and it could not build Transaction objects.
                Type type = new TypeToken<List<Transaction>>(){}.getType();
                List<Transaction> transactions = gson.fromJson(resultJson.toString(), type);
                responseCallback.onSuccess(transactions);
            } else {
                // The empty list from Collections is immutable, so callbacks must copy it before
                // adding entries.
                responseCallback.onSuccess(Collections.<Transaction>emptyList());
            }
        } else {
            responseCallback.onSuccess(Collections.<Transaction>emptyList());
        }
    }

    @Override
    public void onError(int statusCode, Throwable throwable, JSONObject errorResponse) {
        // Errors with a body report their parsed messages; body-less errors report the
        // unknown error message.
        if (errorResponse != null) {
            String message = getErrorMessages(errorResponse);
            responseCallback.onFailure(statusCode, message);
        } else {
            responseCallback.onFailure(statusCode, unknownErrorMessage);
        }
    }
}
