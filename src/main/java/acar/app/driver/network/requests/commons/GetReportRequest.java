/*
 * Requests driver statistics between two dates by GET and maps the "result" object to a Report
 * with plain Gson. The dates are fixed into the URL at construction. A missing callback makes both
 * handlers return at once. A body without a result object fails with the body's status, while a
 * null response reaches no callback. Errors report parsed messages or the unknown-error text.
 */
package acar.app.driver.network.requests.commons;

import acar.app.driver.network.callbacks.ResponseCallback;
import acar.app.driver.network.models.Report;
import acar.app.driver.network.requests.BaseHttpRequest;
import acar.app.driver.network.utils.URLBuilder;

import android.content.Context;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;

import org.joda.time.DateTime;
import org.json.JSONObject;

public class GetReportRequest extends BaseHttpRequest {

    private String requestUrl;
    private ResponseCallback<Report> responseCallback;

    /**
     * Creates a GET request for the report between the given dates.
     *
     */
    public GetReportRequest(Context context, DateTime startDate, DateTime endDate, ResponseCallback<Report> responseCallback) {
        super(context);
        // Milliseconds become whole seconds by integer division, so 1500999 ms is sent as 1500 and
        // the sub-second part is dropped.
        this.requestUrl = new URLBuilder(BASE_URL)
                .method("api/driver")
                .put("action", "getStat")
                .put("date_start", startDate.getMillis() / 1000)
                .put("date_end", endDate.getMillis() / 1000)
                .build();
        this.responseCallback = responseCallback;
    }

    @Override
    public void execute(Context context, AsyncHttpClient httpClient) {
        super.execute(context, httpClient);
        httpClient.get(context, requestUrl, headers, null, responseHandler);
    }

    @Override
    public void onCompleted(JSONObject response) {
        if (responseCallback == null) {
            return;
        }

        // With a null response neither onSuccess nor onFailure is called, so callers waiting on
        // the callback get no answer.
        if (response != null) {
            JSONObject resultJson = response.optJSONObject("result");
            if (resultJson != null) {
                Report report = new Gson().fromJson(resultJson.toString(), Report.class);
                responseCallback.onSuccess(report);
            } else {
                // The failure code is the body's "status" field, 0 if absent, and the message is
                // prefixed with the class name.
                responseCallback.onFailure(response.optInt("status"), GetReportRequest.class.getSimpleName() + ERROR_MESSAGE_NO_RESULT);
            }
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
