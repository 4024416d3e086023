/*
 * Copies the six completed-order texts into the domain CompletedOrderData unchanged, so a null
 * from the server stays null.
 */
@file:JvmName("CompletedOrderDataEntityKt")

package acar.app.driver.framework.network.model

import acar.app.driver.domain.model.CompletedOrderData

fun CompletedOrderDataEntity.toCompletedOrderData(): CompletedOrderData {
    return CompletedOrderData(
            title = title,
            calculation = calculation,
            price = price,
            driverTitle = driverTitle,
            driverComment = driverComment,
            buttonText = buttonText
    )
}
