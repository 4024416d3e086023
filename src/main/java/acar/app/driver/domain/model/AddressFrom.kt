/*
 * Immutable, Serializable location record: coordinates, city id and name, and address text are
 * required, while body, building, entrance and comment may be null.
 */
package acar.app.driver.domain.model

import java.io.Serializable

data class AddressFrom(
    val latitude: Double,
    val longitude: Double,
    val cityId: Int,
    val cityName: String,
    val address: String,
    val body: String?,
    val building: String?,
    val entrance: String?,
    val comment: String?
): Serializable
