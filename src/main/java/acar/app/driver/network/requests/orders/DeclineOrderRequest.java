package acar.app.driver.network.requests.orders;

import acar.app.driver.network.callbacks.ResponseCallback;

import android.content.Context;

/**
 * Declines the driver's current order with a reason code and reports the server's integer
 * "status" to the callback.
 */
public class DeclineOrderRequest extends OrderActionRequest {

    public DeclineOrderRequest(Context context, long orderId, int declineReason, ResponseCallback<Integer> callback) {
        super(context, "declineOrder", orderId, "reason", declineReason, callback);
    }
}
