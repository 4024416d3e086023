/*
 * Gson model of a city list with the closest city's id, plus mappers into domain models.
 */
package acar.app.driver.framework.entity

import acar.app.driver.domain.model.registration.RegistrationCities
import acar.app.driver.domain.model.registration.RegistrationCity

import com.google.gson.annotations.SerializedName

data class RegistrationCitiesEntity(

    @SerializedName("cities")
    val cities: List<RegistrationCityEntity>,

    @SerializedName("closest_city_id")
    val closestCityId: Int

)

/**
 * Named arguments keep this mapping correct even if RegistrationCity's parameter order changes.
 */
fun RegistrationCityEntity.toRegistrationCity() = RegistrationCity(
    id = id,
    name = name,
    minimalAutoYear = minimalAutoYear,
    agreementUrl = agreementUrl,
    cityAgreementUrl = cityAgreementUrl
)

/**
 * An empty cities list maps to an empty list, and closestCityId is copied unchanged.
 */
fun RegistrationCitiesEntity.toRegistrationCities() = RegistrationCities(
    cities = cities.map { it.toRegistrationCity() },
    closestCityId = closestCityId
)
