/*
 * Copies all six fields between AddressTo and AddressToLocal in both directions, under the JVM
 * name AddressToLocalKt. Positional arguments tie these functions to both constructors' parameter
 * order.
 */
@file:JvmName("AddressToLocalKt")

package acar.app.driver.framework.database.model

import acar.app.driver.domain.model.AddressTo

fun AddressToLocal.toAddressTo() =
    AddressTo(
        address,
        latitude,
        longitude,
        recipientName,
        recipientPhone,
        deliveryComment
    )

fun AddressTo.toAddressToLocal() =
    AddressToLocal(
        address,
        latitude,
        longitude,
        recipientName,
        recipientPhone,
        deliveryComment
    )
