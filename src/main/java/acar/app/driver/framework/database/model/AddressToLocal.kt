/*
 * Stored destination address with recipient details. Converters stores lists of it as JSON.
 */
package acar.app.driver.framework.database.model

data class AddressToLocal(
    val address: String = "",
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val recipientName: String? = null,
    val recipientPhone: String? = null,
    val deliveryComment: String? = null
)
