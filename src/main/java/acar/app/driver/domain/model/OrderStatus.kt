/*
 * Records an order id, the time of each order stage (0 when not set), optional taximeter data and
 * a sync flag, with status codes kept as constants.
 */
package acar.app.driver.domain.model

import java.io.Serializable

data class OrderStatus(
        val orderId: Long,
        val orderStartedTime: Long = 0,
        val driverArrivedTime: Long = 0,
        val orderProgressTime: Long = 0,
        val orderCompletedTime: Long = 0,
        val orderPaidTime: Long = 0,
        val taximeterData: TaximeterData? = null,
        val isSynced: Boolean = false
) : Serializable {

    /**
     * Status codes are plain Int constants with non-consecutive values, and no field of this class
     * uses them.
     */
    companion object {
        const val DRIVER_IN_CLIENT_LIST = 1
        const val DRIVER_CHOOSED_WAITING = 3
        const val DRIVER_ARRIVED_WAITING_CLIENT = 4
        const val BLOCKED = 20
        const val CLIENT_IN_CAR_ORDER_PROCESSING = 5
        const val COMPLETED = 6
        const val PAID_NO_FEEDBACK = 7
        const val DELAYED_ORDER = 11
        const val  TERMINAL_ZONE_ORDER = 16
        const val  DISPATCHER_ORDER = 14
        const val  DIRECT_ORDER = 13
    }

    /**
     * A paid, completed order still returns false while taximeterData is null.
     */
    fun isOrderEnded(): Boolean {
        return orderCompletedTime != 0L && orderPaidTime != 0L && taximeterData != null
    }
}
