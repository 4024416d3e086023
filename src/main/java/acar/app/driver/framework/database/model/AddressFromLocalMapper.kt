/*
 * Copies every field between AddressFrom and AddressFromLocal, in either direction. The file is
 * exposed to Java as AddressFromLocalKt. The arguments are positional, so both constructors must
 * keep the same parameter order.
 */
@file:JvmName("AddressFromLocalKt")

package acar.app.driver.framework.database.model

import acar.app.driver.domain.model.AddressFrom

fun AddressFromLocal.toAddressFrom(): AddressFrom =
    AddressFrom(
        latitude,
        longitude,
        cityId,
        cityName,
        address,
        body,
        building,
        entrance,
        comment
    )

fun AddressFrom.toAddressFromLocal(): AddressFromLocal =
    AddressFromLocal(
        latitude,
        longitude,
        cityId,
        cityName,
        address,
        body,
        building,
        entrance,
        comment
    )
