/*
 * Uploads a recorded track file for one order as a multipart POST and reports the response
 * "status". The constructor builds the URL with action saveTrack and the order_id, then attaches
 * the file as the "track" parameter. execute posts those parameters with the inherited headers and
 * handler. onCompleted reports the status. onError reports the messages taken from the error body.
 */
package acar.app.driver.network.requests.orders;

import acar.app.driver.network.callbacks.ResponseCallback;
import acar.app.driver.network.requests.BaseHttpRequest;
import acar.app.driver.network.utils.URLBuilder;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;

import org.json.JSONObject;

public class UploadTrackRequest extends BaseHttpRequest {

    private RequestParams requestParams;

    private String requestUrl;

    private ResponseCallback<Integer> responseCallback;

    /**
     * The FileNotFoundException comes from attaching the file to RequestParams. A missing file
     * therefore fails when the request is built, before anything is sent.
     */
    public UploadTrackRequest(Context context, int orderId, File track, ResponseCallback<Integer> callback) throws FileNotFoundException {
        super(context);
        requestUrl = new URLBuilder(BASE_URL)
                .method("api/order/driver")
                .put("action", "saveTrack")
                .put("order_id", orderId)
                .build();

        requestParams = new RequestParams();
        requestParams.put("track", track);

        responseCallback = callback;
    }

    @Override
    public void execute(Context context, AsyncHttpClient client) {
        super.execute(context, client);
        // Because the params hold a File, the client sends them as a multipart form body.
        client.post(context, requestUrl, headers, requestParams, null, responseHandler);
    }

    @Override
    public void onCompleted(JSONObject result) {
        // A null response is reported as a failure with status 200 and a fixed upload error text.
        if (result != null) {
            // optInt returns 0 if "status" is absent, and that 0 is reported as success.
            int status = result.optInt("status");
            responseCallback.onSuccess(status);
        } else responseCallback.onFailure(200, "Error occurs on track file uploading");
    }

    @Override
    public void onError(int code, Throwable error, JSONObject result) {
        String errorMessage = getErrorMessages(result);
        responseCallback.onFailure(code, errorMessage);
    }
}
