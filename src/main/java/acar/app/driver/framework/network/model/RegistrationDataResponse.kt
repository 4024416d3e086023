package acar.app.driver.framework.network.model

import acar.app.driver.framework.entity.RegistrationCityEntity

/**
 * Every field is nullable and defaults to null, so a missing key and an explicit JSON null both
 * read as null. Callers must expect partial data. auto_name fills autoBrandModel as one string,
 * separate from the auto_brand and auto_model objects.
 */
data class RegistrationDataResponse(
    @com.google.gson.annotations.SerializedName("phone") val phone: String? = null,
    @com.google.gson.annotations.SerializedName("email") val email: String? = null,
    @com.google.gson.annotations.SerializedName("city") val city: RegistrationCityEntity? = null,
    @com.google.gson.annotations.SerializedName("first_name") val firstName: String? = null,
    @com.google.gson.annotations.SerializedName("last_name") val lastName: String? = null,
    @com.google.gson.annotations.SerializedName("middle_name") val middleName: String? = null,
    @com.google.gson.annotations.SerializedName("auto_name") val autoBrandModel: String? = null,
    @com.google.gson.annotations.SerializedName("auto_number") val autoNumber: String? = null,
    @com.google.gson.annotations.SerializedName("auto_color") val autoColor: String? = null,
    @com.google.gson.annotations.SerializedName("auto_year") val autoYear: Int? = null,
    @com.google.gson.annotations.SerializedName("auto_brand") val autoBrand: AutoBrandResponse? = null,
    @com.google.gson.annotations.SerializedName("auto_model") val autoModel: AutoModelResponse? = null,
    @com.google.gson.annotations.SerializedName("photos_loaded") val photos: List<String>? = null,
    @com.google.gson.annotations.SerializedName("status") val status: Int? = null,
    @com.google.gson.annotations.SerializedName("message") val message: String? = null
)
