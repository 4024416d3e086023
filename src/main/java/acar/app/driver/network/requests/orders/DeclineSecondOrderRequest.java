package acar.app.driver.network.requests.orders;

import acar.app.driver.network.callbacks.ResponseCallback;

import android.content.Context;

/**
 * Declines the second order offered during a trip and reports the server's integer "status" to
 * the callback.
 */
public class DeclineSecondOrderRequest extends OrderActionRequest {

    public DeclineSecondOrderRequest(Context context, long orderId, ResponseCallback<Integer> callback) {
        super(context, "declineSecondOrder", orderId, null, 0, callback);
    }
}
