/*
 * Stored client: id defaults to 0, and name and phone may be null.
 */
package acar.app.driver.framework.database.model

data class ClientLocal(
    val id: Int = 0,
    val name: String? = null,
    val phone: String? = null
)
