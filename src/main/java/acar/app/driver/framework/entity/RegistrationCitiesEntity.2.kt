package acar.app.driver.framework.entity

import acar.app.driver.domain.model.registration.RegistrationCities
import acar.app.driver.domain.model.registration.RegistrationCity

fun RegistrationCityEntity.toRegistrationCity() = RegistrationCity(
    id = id,
    name = name,
    minimalAutoYear = minimalAutoYear,
    agreementUrl = agreementUrl,
    cityAgreementUrl = cityAgreementUrl
)

/**
 * Maps every city in order; closestCityId is copied unchanged and not checked against the list.
 */
fun RegistrationCitiesEntity.toRegistrationCities() = RegistrationCities(
    cities = cities.map { it.toRegistrationCity() },
    closestCityId = closestCityId
)
