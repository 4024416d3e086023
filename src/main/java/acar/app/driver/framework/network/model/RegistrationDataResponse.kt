/*
 * Holds the driver registration data read from JSON and turns it into the domain RegistrationData.
 * Every response field is nullable. toRegistrationData replaces missing strings with empty strings
 * and a missing year with 0. It converts city, brand and model only when they are present. It also
 * turns the loaded photo names and the numeric status into enum values, with unmatched photo names
 * becoming UNKNOWN and unmatched status codes falling back to PENDING.
 */
package acar.app.driver.framework.network.model

import acar.app.driver.domain.model.registration.RegistrationData
import acar.app.driver.domain.model.registration.RegistrationPhotoType
import acar.app.driver.domain.model.registration.RegistrationStatus
import acar.app.driver.framework.entity.RegistrationCityEntity
import acar.app.driver.framework.entity.toRegistrationCity

/**
 * photos_loaded arrives as a list of photo type strings, and status arrives as a numeric code.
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

fun RegistrationDataResponse.toRegistrationData(): RegistrationData {
    /**
     * message is passed through unchanged, so it can stay null, unlike the string fields that
     * default to empty.
     */
    return RegistrationData(
        phone = phone ?: "",
        email = email ?: "",
        city = city?.toRegistrationCity(),
        firstName = firstName ?: "",
        lastName = lastName ?: "",
        middleName = middleName ?: "",
        autoBrand = autoBrand?.toAutoBrand(),
        autoModel = autoModel?.toAutoModel(),
        autoNumber = autoNumber ?: "",
        autoColor = autoColor ?: "",
        autoYear = autoYear ?: 0,
        photos = ArrayList<RegistrationPhotoType>().apply {
            // A null photo list gives an empty list. Each entry is compared with the value of each
            // photo type in the order listed. An entry that matches none of them is still added,
            // as UNKNOWN, so the result has exactly one element per input entry, with duplicates
            // kept.
            photos?.forEach {
                add(
                    when (it) {
                        RegistrationPhotoType.DRIVER_LICENSE_FRONT.value -> RegistrationPhotoType.DRIVER_LICENSE_FRONT
                        RegistrationPhotoType.DRIVER_LICENSE_BACK.value -> RegistrationPhotoType.DRIVER_LICENSE_BACK
                        RegistrationPhotoType.CERTIFICATE_FRONT.value -> RegistrationPhotoType.CERTIFICATE_FRONT
                        RegistrationPhotoType.CERTIFICATE_BACK.value -> RegistrationPhotoType.CERTIFICATE_BACK
                        RegistrationPhotoType.PASSPORT1.value -> RegistrationPhotoType.PASSPORT1
                        RegistrationPhotoType.PASSPORT2.value -> RegistrationPhotoType.PASSPORT2
                        RegistrationPhotoType.SELFIE.value -> RegistrationPhotoType.SELFIE
                        RegistrationPhotoType.AVATAR.value -> RegistrationPhotoType.AVATAR
                        else -> RegistrationPhotoType.UNKNOWN
                    }
                )
            }
        },
        status = when (status) {
            // A null status, or any code other than the four listed values, falls back to PENDING,
            // so a missing status cannot be told apart from a pending one.
            RegistrationStatus.PENDING.value -> RegistrationStatus.PENDING
            RegistrationStatus.MODERATION.value -> RegistrationStatus.MODERATION
            RegistrationStatus.DECLINED.value -> RegistrationStatus.DECLINED
            RegistrationStatus.REGISTERED.value -> RegistrationStatus.REGISTERED
            else -> RegistrationStatus.PENDING
        },
        message = message
    )
}
