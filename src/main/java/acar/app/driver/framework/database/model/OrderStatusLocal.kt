/*
 * Keeps one ORMLite row per order in the orderstatus table with the time each status step was
 * reached, and turns that row into the domain OrderStatus. Every timestamp defaults to 0L, so a
 * step not yet recorded reads as zero. The timestamps are mutable, while orderId and isSynced are
 * fixed once built.
 */
package acar.app.driver.framework.database.model

import acar.app.driver.domain.model.OrderStatus
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

/**
 * orderId is the id column, so the table holds at most one row per order.
 */
@DatabaseTable(tableName = "orderstatus")
data class OrderStatusLocal(
    @DatabaseField(id = true)
    val orderId: Long = 0L,
    @DatabaseField
    var timestampOrderStarted: Long = 0L,
    @DatabaseField
    var timestampDriverArrived: Long = 0L,
    @DatabaseField
    var timestampOrderProgress: Long = 0L,
    @DatabaseField
    var timestampOrderCompleted: Long = 0L,
    @DatabaseField
    var timestampOrderPaid: Long = 0L,
    @DatabaseField(
        columnName = "isSynced",
    )
    val isSynced: Boolean = false,
)

/**
 * taximeterData is always null here; the local row does not store it.
 */
fun OrderStatusLocal.toOrderStatus(): OrderStatus {
    return OrderStatus(
        orderId = orderId,
        orderStartedTime = timestampOrderStarted,
        driverArrivedTime = timestampDriverArrived,
        orderProgressTime = timestampOrderProgress,
        orderCompletedTime = timestampOrderCompleted,
        orderPaidTime = timestampOrderPaid,
        isSynced = isSynced,
    )
}
