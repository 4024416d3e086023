/*
 * Serializable location record: address and coordinates are required, while recipient name, phone
 * and delivery comment may be null.
 */
package acar.app.driver.domain.model

import java.io.Serializable

data class AddressTo(
    val address: String,
    val latitude: Double,
    val longitude: Double,
    val recipientName: String?,
    val recipientPhone: String?,
    val deliveryComment: String?
): Serializable
