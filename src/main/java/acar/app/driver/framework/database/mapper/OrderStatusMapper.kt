package acar.app.driver.framework.database.mapper

import acar.app.driver.domain.model.OrderStatus
import acar.app.driver.framework.database.model.OrderStatusLocal

/**
 * Arguments are positional, so they must follow OrderStatusLocal's constructor order.
 */
fun OrderStatus.toOrderStatusLocal() =
    OrderStatusLocal(
        orderId,
        orderStartedTime,
        driverArrivedTime,
        orderProgressTime,
        orderCompletedTime,
        orderPaidTime,
        isSynced
    )
