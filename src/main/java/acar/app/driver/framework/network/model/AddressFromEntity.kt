/*
 * Holds a pickup address mapped by Gson from the server, and an extension function turns it into
 * the domain AddressFrom.
 */
package acar.app.driver.framework.network.model

import acar.app.driver.domain.model.AddressFrom

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor and fields absent from the
 * JSON keep 0.0, 0 or null.
 */
data class AddressFromEntity(
    @SerializedName("latitude")
    val latitude: Double = 0.0,
    @SerializedName("longitude")
    val longitude: Double = 0.0,
    @SerializedName("city_id")
    val cityId: Int = 0,
    @SerializedName("city_name")
    val cityName: String? = null,
    @SerializedName("address")
    val address: String? = null,
    @SerializedName("body")
    val body: String? = null,
    @SerializedName("building")
    val building: String? = null,
    @SerializedName("entrance")
    val entrance: String? = null,
    @SerializedName("comment")
    val comment: String? = null
)

/**
 * A null cityName or address becomes an empty string, while the other optional fields pass through
 * as nullable.
 */
fun AddressFromEntity.toAddressFrom(): AddressFrom =
    AddressFrom(latitude, longitude, cityId, cityName.orEmpty(), address.orEmpty(), body, building, entrance, comment)
