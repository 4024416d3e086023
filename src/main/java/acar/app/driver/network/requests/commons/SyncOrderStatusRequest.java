/*
 * Sends a delayed order status update as a POST JSON body of the form {"data": ...}, serialized
 * with OrderStatus's own serializer. On success the callback receives the body's integer "status"
 * field. A null response fails with 200 and an empty message. Error responses report parsed
 * messages, or the unknown-error text when they have no body.
 */
package acar.app.driver.network.requests.commons;

import acar.app.driver.network.callbacks.ResponseCallback;
import acar.app.driver.network.models.OrderStatus;
import acar.app.driver.network.requests.BaseHttpRequest;
import acar.app.driver.network.utils.URLBuilder;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.loopj.android.http.AsyncHttpClient;

import cz.msebera.android.httpclient.HttpEntity;
import cz.msebera.android.httpclient.entity.StringEntity;

import java.net.HttpURLConnection;

import org.json.JSONObject;

public class SyncOrderStatusRequest extends BaseHttpRequest {

    private String requestUrl = new URLBuilder(BASE_URL)
            .method("api/order/driver")
            .put("action", "updateStatusDelayed")
            .build();
    private HttpEntity httpEntity;
    private ResponseCallback<Integer> responseCallback;

    /**
     * Creates a POST request that sends a delayed order status update.
     *
     * @param orderStatus the order status to be sent.
     */
    public SyncOrderStatusRequest(Context context, OrderStatus orderStatus, ResponseCallback<Integer> responseCallback) {
        super(context);
        // A Gson instance with the custom serializer is built per request, so the wire format of
        // OrderStatus is decided by OrderStatusSerializer.
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(OrderStatus.class, new OrderStatus.OrderStatusSerializer())
                .create();
        JsonObject jsonOrderStatus = new JsonObject();
        // getAsJsonObject throws IllegalStateException if the serializer yields anything but an
        // object, and construction then fails before any request is sent.
        jsonOrderStatus.add("data", gson.toJsonTree(orderStatus, OrderStatus.class).getAsJsonObject());
        this.httpEntity = new StringEntity(jsonOrderStatus.toString(), "UTF-8");
        this.responseCallback = responseCallback;
    }

    @Override
    public void execute(Context context, AsyncHttpClient httpClient) {
        super.execute(context, httpClient);
        httpClient.post(context, requestUrl, headers, httpEntity, null, responseHandler);
    }

    @Override
    public void onCompleted(JSONObject response) {
        if (response != null) {
            // optInt gives 0 when "status" is absent or not numeric, and that 0 is still passed to
            // onSuccess.
            int status = response.optInt("status");
            responseCallback.onSuccess(status);
        } else {
            // A null response fails with status 200 and an empty message, while body-less errors
            // below pass the unknown-error text.
            responseCallback.onFailure(HttpURLConnection.HTTP_OK, "");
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
