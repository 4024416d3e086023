package acar.app.driver.framework.database.model

import acar.app.driver.domain.model.OrderStatus
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

/**
 * orderId is the primary key, so the table holds at most one status row per order.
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
 * orderLocal is always null here; callers needing the order must load and attach it themselves.
 */
fun OrderStatusLocal.toOrderStatus(): OrderStatus {
    return OrderStatus(
        orderId = orderId,
        timestampOrderStarted = timestampOrderStarted,
        timestampDriverArrived = timestampDriverArrived,
        timestampOrderProgress = timestampOrderProgress,
        timestampOrderCompleted = timestampOrderCompleted,
        timestampOrderPaid = timestampOrderPaid,
        isSynced = isSynced,
        orderLocal = null,
    )
}
