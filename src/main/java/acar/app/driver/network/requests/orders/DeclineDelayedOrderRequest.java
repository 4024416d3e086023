package acar.app.driver.network.requests.orders;

import acar.app.driver.network.callbacks.ResponseCallback;

import android.content.Context;

/**
 * Gives up a pre-order the driver has taken and reports the server's integer "status" to the
 * callback.
 */
public class DeclineDelayedOrderRequest extends OrderActionRequest {

    public DeclineDelayedOrderRequest(Context context, long orderId, ResponseCallback<Integer> callback) {
        super(context, "declineDelayedOrder", orderId, null, 0, callback);
    }
}
