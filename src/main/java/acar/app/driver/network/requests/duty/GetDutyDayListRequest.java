/*
 * Loads the list of duty days with a GET and passes it to a list callback as DutyDay objects
 * decoded by Gson. The constructor fixes the URL with action getDutyDays. execute runs the
 * base-class execute, then issues the GET with the inherited headers and handler, which lead to
 * onCompleted or onError. A missing or empty result is reported as success with an empty list, so
 * callers cannot tell it apart from a genuinely empty schedule.
 */
package acar.app.driver.network.requests.duty;

import acar.app.driver.network.callbacks.ResponseCallback;
import acar.app.driver.network.models.DutyDay;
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

public class GetDutyDayListRequest extends BaseHttpRequest {

    private String requestUrl;

    private ResponseCallback<List<DutyDay>> responseCallback;

    public GetDutyDayListRequest(Context context,
                                 ResponseCallback<List<DutyDay>> responseCallback) {
        super(context);
        this.requestUrl = new URLBuilder(BASE_URL)
                .method("api/driver/duty")
                .put("action", "getDutyDays")
                .build();
        this.responseCallback = responseCallback;
    }

    @Override
    public void execute(Context context, AsyncHttpClient asyncHttpClient) {
        super.execute(context, asyncHttpClient);
        // A null is passed where request params go, so the query string in requestUrl is all that
        // is sent.
        asyncHttpClient.get(context, requestUrl, headers, null, responseHandler);
    }

    @Override
    public void onCompleted(JSONObject response) {
        if (responseCallback != null) {
            // A null response counts as success with an empty list, like a missing result array.
            if (response != null) {
                // optJSONArray gives null when result is absent or is not an array (for example an
                // object), and that case ends in an empty list.
                JSONArray dutyListJsonArray = response.optJSONArray("result");
                if (dutyListJsonArray != null) {
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<DutyDay>>(){}.getType();
                    // The array is re-serialised and decoded by Gson into DutyDay fields by name.
                    // Any Gson parse error is not caught here and propagates out of onCompleted.
                    List<DutyDay> dutyList = gson.fromJson(dutyListJsonArray.toString(), type);
                    responseCallback.onSuccess(dutyList);
                } else {
                    // Collections.emptyList is immutable, so a callback that adds to the list it
                    // receives would throw UnsupportedOperationException.
                    responseCallback.onSuccess(Collections.<DutyDay>emptyList());
                }
            } else {
                responseCallback.onSuccess(Collections.<DutyDay>emptyList());
            }
        }
    }

    /**
     * A null body skips getErrorMessages and uses the inherited unknownErrorMessage instead.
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
