/*
 * Serializable client record: id is required, while name and phone may be null.
 */
package acar.app.driver.domain.model

import java.io.Serializable

data class Client(
    val id: Int,
    val name: String?,
    val phone: String?
): Serializable
