/*
 * Sends an order confirmation code as a POST JSON body with order_id, code and type. It reports
 * the result's change_order_status to the callback as an integer. A null response and a body
 * without a "result" object both fail with status 200 and the no-result text. An error with a body
 * reports its parsed messages; an error without one reports the unknown-error text.
 */
package acar.app.driver.network.requests.commons;

import acar.app.driver.network.callbacks.ResponseCallback;
import acar.app.driver.network.models.OrderLong;
import acar.app.driver.network.requests.BaseHttpRequest;
import acar.app.driver.network.utils.URLBuilder;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;

import cz.msebera.android.httpclient.HttpEntity;
import cz.msebera.android.httpclient.entity.StringEntity;

import java.net.HttpURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfirmCodeRequest extends BaseHttpRequest {

    private String requestUrl = new URLBuilder(BASE_URL)
            .method("api/order/driver")
            .put("action", "enterConfirmationCode")
            .build();
    private HttpEntity httpEntity;
    private ResponseCallback<Integer> responseCallback;

    /**
     * Creates a POST request that enters the confirmation code for the order.
     *
     * @param confirmationCode PIN code confirming the order.
     */
    public ConfirmCodeRequest(Context context, OrderLong order, String type, String confirmationCode, ResponseCallback<Integer> responseCallback) {
        super(context);
        // The body is built once here, so executing the same object again sends the same code.
        JSONObject jo = new JSONObject();
        try {
            jo.put("order_id", order.getId());
            jo.put("code", confirmationCode);
            jo.put("type", type);
        } catch (JSONException e) {
        }
        // Encoded as UTF-8 so non-ASCII codes or types survive the transfer.
        httpEntity = new StringEntity(jo.toString(), "UTF-8");
        this.responseCallback = responseCallback;
    }

    @Override
    public void execute(Context context, AsyncHttpClient httpClient) {
        super.execute(context, httpClient);
        httpClient.post(context, requestUrl, headers, httpEntity, null, responseHandler);
    }

    @Override
    public void onCompleted(JSONObject response) {
        if (response !=  null) {
            int status = response.optInt("status");
            try {
                JSONObject result = response.getJSONObject("result");
                // optInt gives 0 when the key is absent or not numeric, and that 0 is still
                // reported as success.
                int change_order_status = result.optInt("change_order_status");
                responseCallback.onSuccess(change_order_status);
            } catch (JSONException je) {
                // Status 200 is used because the HTTP call succeeded and only the body lacked the
                // expected result.
                responseCallback.onFailure(HttpURLConnection.HTTP_OK, ERROR_MESSAGE_NO_RESULT);
            }
        } else {
            responseCallback.onFailure(HttpURLConnection.HTTP_OK, ERROR_MESSAGE_NO_RESULT);
        }
    }

    @Override
    public void onError(int statusCode, Throwable throwable, JSONObject errorResponse) {
        if (errorResponse != null) {
            String message = getErrorMessages(errorResponse);
            responseCallback.onFailure(statusCode, message);
        } else {
            responseCallback.onFailure(statusCode, unknownErrorMessage);
        }
    }
}
