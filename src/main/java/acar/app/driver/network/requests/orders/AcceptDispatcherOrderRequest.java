package acar.app.driver.network.requests.orders;

import acar.app.driver.network.callbacks.ResponseCallback;

import android.content.Context;

/**
 * Accepts an order offered by the dispatcher with the driver's arrival time in minutes and
 * reports the server's integer "status" to the callback.
 */
public class AcceptDispatcherOrderRequest extends OrderActionRequest {

    public AcceptDispatcherOrderRequest(Context context, long orderId, int arrivalTimeInMinutes, ResponseCallback<Integer> callback) {
        super(context, "acceptOrder", orderId, "arrival_time", arrivalTimeInMinutes, callback);
    }
}
