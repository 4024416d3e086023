/*
 * Holds a delivery address mapped by Gson, which the extension below converts to the domain
 * AddressTo.
 */
package acar.app.driver.framework.network.model

import acar.app.driver.domain.model.AddressTo

import com.google.gson.annotations.SerializedName

/**
 * The defaults give a no-arg constructor, so JSON fields that are missing stay null or 0.0.
 */
data class AddressToEntity(
    @SerializedName("address")
    val address: String? = null,
    @SerializedName("latitude")
    val latitude: Double = 0.0,
    @SerializedName("longitude")
    val longitude: Double = 0.0,
    @SerializedName("recipient_name")
    val recipientName: String? = null,
    @SerializedName("recipient_phone")
    val recipientPhone: String? = null,
    @SerializedName("delivery_comment")
    val deliveryComment: String? = null
)

/**
 * Only address is forced to an empty string, and the recipient and comment fields stay nullable.
 */
fun AddressToEntity.toAddressTo(): AddressTo =
    AddressTo(address.orEmpty(), latitude, longitude, recipientName, recipientPhone, deliveryComment)
