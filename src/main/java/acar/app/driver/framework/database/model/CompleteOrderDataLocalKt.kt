/*
 * Converts between CompleteOrderDataLocal and the domain CompletedOrderData by copying the six
 * fields as positional arguments, so both constructors must keep the same parameter order.
 */
@file:JvmName("CompleteOrderDataLocalKt")

package acar.app.driver.framework.database.model

import acar.app.driver.domain.model.CompletedOrderData

fun CompleteOrderDataLocal.toCompleteOrderData(): CompletedOrderData =
    CompletedOrderData(title, calculation, price, driverTitle, driverComment, buttonText)

/**
 * Null fields pass through unchanged; nothing is defaulted or checked here.
 */
fun CompletedOrderData.toCompleteOrderDataLocal(): CompleteOrderDataLocal =
    CompleteOrderDataLocal(title, calculation, price, driverTitle, driverComment, buttonText)
