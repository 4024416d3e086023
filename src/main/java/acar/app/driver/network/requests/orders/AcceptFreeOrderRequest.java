package acar.app.driver.network.requests.orders;

import acar.app.driver.network.callbacks.ResponseCallback;

import android.content.Context;

/**
 * Takes a free order with the driver's arrival time in minutes and reports the server's integer
 * "status" to the callback.
 */
public class AcceptFreeOrderRequest extends OrderActionRequest {

    public AcceptFreeOrderRequest(Context context, long orderId, int arrivalTimeInMinutes, ResponseCallback<Integer> callback) {
        super(context, "acceptFreeOrder", orderId, "arrival_time", arrivalTimeInMinutes, callback);
    }
}
