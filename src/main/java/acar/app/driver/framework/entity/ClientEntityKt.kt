/*
 * Maps ClientEntity to the domain Client, copying id, name and phone positionally.
 */
package acar.app.driver.framework.entity

import acar.app.driver.domain.model.Client

fun ClientEntity.toClient(): Client {
    return Client(
        id,
        name,
        phone
    )
}
