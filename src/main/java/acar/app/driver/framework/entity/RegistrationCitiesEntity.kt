package acar.app.driver.framework.entity

import com.google.gson.annotations.SerializedName

/**
 * With no defaults there is no no-arg constructor. A missing JSON key leaves the field at 0 or
 * null.
 */
data class RegistrationCitiesEntity(

    @SerializedName("cities")
    val cities: List<RegistrationCityEntity>,

    @SerializedName("closest_city_id")
    val closestCityId: Int

)
