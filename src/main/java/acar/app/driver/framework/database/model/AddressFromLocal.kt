/*
 * Stored address with coordinates, city and text, plus optional body, building, entrance and
 * comment; the defaults give Kotlin a no-argument constructor.
 */
package acar.app.driver.framework.database.model

data class AddressFromLocal(
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val cityId: Int = 0,
    val cityName: String = "",
    val address: String = "",
    val body: String? = null,
    val building: String? = null,
    val entrance: String? = null,
    val comment: String? = null
)
