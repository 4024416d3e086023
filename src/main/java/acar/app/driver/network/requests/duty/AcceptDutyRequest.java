/*
 * Asks the server to add a duty for one period and passes the numeric status from the reply to an
 * integer callback. The constructor fixes the URL (action addDuty) and a body holding period_id.
 * execute runs the base-class execute first, then posts that body using the inherited headers and
 * response handler. Replies reach onCompleted or onError, which translate them into callback
 * calls. The stored context is used only to look up the unknown-error string.
 */
package acar.app.driver.network.requests.duty;

import acar.app.driver.R;
import acar.app.driver.network.callbacks.ResponseCallback;
import acar.app.driver.network.requests.BaseHttpRequest;
import acar.app.driver.network.utils.EntityBuilder;
import acar.app.driver.network.utils.URLBuilder;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;

import cz.msebera.android.httpclient.HttpEntity;

import org.json.JSONObject;

public class AcceptDutyRequest extends BaseHttpRequest {

    private Context context;

    private String requestUrl;

    private HttpEntity httpEntity;

    private ResponseCallback<Integer> responseCallback;

    public AcceptDutyRequest(Context context,
                             int periodId,
                             ResponseCallback<Integer> responseCallback) {
        super(context);
        this.context = context;
        this.requestUrl = new URLBuilder(BASE_URL)
                .method("api/driver/duty")
                .put("action", "addDuty")
                .build();
        this.httpEntity = new EntityBuilder()
                .put("period_id", periodId)
                .build();
        this.responseCallback = responseCallback;
    }

    @Override
    public void execute(Context context, AsyncHttpClient asyncHttpClient) {
        super.execute(context, asyncHttpClient);
        // The body is sent labelled text/html in UTF-8, whatever format EntityBuilder produced.
        asyncHttpClient.post(context, requestUrl, headers, httpEntity, "text/html;charset=utf-8", responseHandler);
    }

    /**
     * optInt returns 0 when status is absent or not numeric, and onSuccess is still called with
     * that 0. Only a null response is treated as a failure.
     */
    @Override
    public void onCompleted(JSONObject response) {
        if (responseCallback != null) {
            if (response != null) {
                int status = response.optInt("status");
                responseCallback.onSuccess(status);
            } else {
                responseCallback.onFailure(200, context.getString(R.string.unknown_error));
            }
        }
    }

    /**
     * The error text comes from the inherited getErrorMessages, which is passed the body even when
     * it is null.
     */
    @Override
    public void onError(int statusCode, Throwable throwable, JSONObject response) {
        if (responseCallback != null) {
            String errorMessage = getErrorMessages(response);
            responseCallback.onFailure(statusCode, errorMessage);
        }
    }

}
