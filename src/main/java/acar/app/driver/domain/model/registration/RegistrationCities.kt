/*
 * Holds the cities offered at registration, plus the id of the closest one.
 */
package acar.app.driver.domain.model.registration

data class RegistrationCities(
    val cities: List<RegistrationCity>,
    val closestCityId: Int
)
