package acar.app.driver.network.requests.orders;

import acar.app.driver.network.callbacks.ResponseCallback;

import android.content.Context;

/**
 * Takes a pre-order and reports the server's integer "status" to the callback.
 */
public class AcceptDelayedOrderRequest extends OrderActionRequest {

    public AcceptDelayedOrderRequest(Context context, long orderId, ResponseCallback<Integer> callback) {
        super(context, "acceptDelayedOrder", orderId, null, 0, callback);
    }
}
