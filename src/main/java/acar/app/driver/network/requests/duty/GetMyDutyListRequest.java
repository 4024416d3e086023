/*
 * Loads the current driver's own duty periods with a GET and passes them to a list callback as
 * DutyPeriod objects decoded by Gson. The constructor fixes the URL with action getMyDutyPeriods
 * and no other parameters. execute runs the base-class execute and then issues the GET with the
 * inherited headers and handler. Replies reach onCompleted, which turns a missing result into an
 * empty list, or onError.
 */
package acar.app.driver.network.requests.duty;

import acar.app.driver.network.callbacks.ResponseCallback;
import acar.app.driver.network.models.DutyPeriod;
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

public class GetMyDutyListRequest extends BaseHttpRequest {

    private String requestUrl;

    private ResponseCallback<List<DutyPeriod>> responseCallback;

    public GetMyDutyListRequest(Context context,
                                ResponseCallback<List<DutyPeriod>> responseCallback) {
        super(context);
        this.requestUrl = new URLBuilder(BASE_URL)
                .method("api/driver/duty")
                .put("action", "getMyDutyPeriods")
                .build();
        this.responseCallback = responseCallback;
    }

    @Override
    public void execute(Context context, AsyncHttpClient asyncHttpClient) {
        super.execute(context, asyncHttpClient);
        // Params are null; the action in requestUrl is the only query value sent.
        asyncHttpClient.get(context, requestUrl, headers, null, responseHandler);
    }

    @Override
    public void onCompleted(JSONObject response) {
        if (responseCallback != null) {
            // A null response counts as success with an empty list, like a missing result array.
            if (response != null) {
                // A result that is absent or not an array makes optJSONArray return null, so the
                // callback gets an empty list instead of a failure.
                JSONArray dutyListJsonArray = response.optJSONArray("result");
                if (dutyListJsonArray != null) {
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<DutyPeriod>>(){}.getType();
                    // The array is decoded by Gson through a TypeToken so the element type stays
                    // DutyPeriod at runtime. Gson parse errors propagate out of this method
                    // uncaught.
                    List<DutyPeriod> dutyList = gson.fromJson(dutyListJsonArray.toString(), type);
                    responseCallback.onSuccess(dutyList);
                } else {
                    // The empty list is immutable, so the callback cannot add to it directly.
                    responseCallback.onSuccess(Collections.<DutyPeriod>emptyList());
                }
            } else {
                responseCallback.onSuccess(Collections.<DutyPeriod>emptyList());
            }
        }
    }

    /**
     * A null body takes the inherited unknownErrorMessage. Otherwise getErrorMessages builds the
     * text that is passed on with the HTTP status.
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
