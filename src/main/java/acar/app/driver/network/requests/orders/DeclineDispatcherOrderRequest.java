package acar.app.driver.network.requests.orders;

import acar.app.driver.network.callbacks.ResponseCallback;

import android.content.Context;

/**
 * Declines an order offered by the dispatcher and reports the server's integer "status" to the
 * callback.
 */
public class DeclineDispatcherOrderRequest extends OrderActionRequest {

    public DeclineDispatcherOrderRequest(Context context, long orderId, ResponseCallback<Integer> callback) {
        super(context, "declineOrder", orderId, null, 0, callback);
    }
}
