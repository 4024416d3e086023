/*
 * Fetches the instruction text for one duty period and passes it to a string callback. The
 * constructor puts period_id into the query string with action getDutyInstructions. execute runs
 * the base-class execute and then issues a GET with the inherited headers and handler. Replies
 * reach onCompleted, which never reports failure, or onError, which picks an error text.
 */
package acar.app.driver.network.requests.duty;

import acar.app.driver.network.callbacks.ResponseCallback;
import acar.app.driver.network.requests.BaseHttpRequest;
import acar.app.driver.network.utils.URLBuilder;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;

import org.json.JSONObject;

public class GetDutyInstructionRequest extends BaseHttpRequest {

    private String requestUrl;

    private ResponseCallback<String> responseCallback;

    public GetDutyInstructionRequest(Context context,
                                     int periodId,
                                     ResponseCallback<String> responseCallback) {
        super(context);
        this.requestUrl = new URLBuilder(BASE_URL)
                .method("api/driver/duty")
                .put("action", "getDutyInstructions")
                .put("period_id", periodId)
                .build();
        this.responseCallback = responseCallback;
    }

    @Override
    public void execute(Context context, AsyncHttpClient asyncHttpClient) {
        super.execute(context, asyncHttpClient);
        // Params are null, so period_id reaches the server only through requestUrl.
        asyncHttpClient.get(context, requestUrl, headers, null, responseHandler);
    }

    @Override
    public void onCompleted(JSONObject response) {
        if (responseCallback != null) {
            // With a null response an empty string reaches onSuccess.
            if (response != null) {
                // Two cases give "": result missing, and result present with no instructions
                // (optString returns ""). For example, {"result":{}} produces "", and
                // {"result":{"instructions":"Call first"}} produces "Call first".
                JSONObject result = response.optJSONObject("result");
                String instruction = result != null ? result.optString("instructions") : "";
                responseCallback.onSuccess(instruction);
            } else {
                responseCallback.onSuccess("");
            }
        }
    }

    /**
     * A null body falls back to the inherited unknownErrorMessage. Otherwise the error text comes
     * from getErrorMessages.
     */
    @Override
    public void onError(int statusCode, Throwable throwable, JSONObject response) {
        if (responseCallback == null)
            return;
        if (response != null) {
            String errorMessage = getErrorMessages(response);
            responseCallback.onFailure(statusCode, errorMessage);
        } else {
            responseCallback.onFailure(statusCode, unknownErrorMessage);
        }
    }

}
