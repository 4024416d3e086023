/*
 * Copies id, name and phone between Client and ClientLocal; Java sees these functions as
 * ClientLocalKt.
 */
@file:JvmName("ClientLocalKt")

package acar.app.driver.framework.database.model

import acar.app.driver.domain.model.Client

fun ClientLocal.toClient() =
    Client(
        id,
        name,
        phone
    )

fun Client.toClientLocal() =
    ClientLocal(
        id,
        name,
        phone
    )
