package acar.app.driver.framework.network.model

import acar.app.driver.domain.model.registration.RegistrationData
import acar.app.driver.domain.model.registration.RegistrationPhotoType
import acar.app.driver.domain.model.registration.RegistrationStatus
import acar.app.driver.framework.entity.toRegistrationCity

/**
 * Null text fields become empty strings and a null autoYear becomes 0. City, brand and model stay
 * null when absent.
 */
fun RegistrationDataResponse.toRegistrationData(): RegistrationData {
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
        photos = buildList {
            // A null photo list becomes an empty list. Each unrecognized string still adds
            // UNKNOWN, so the result keeps the input's length, order and duplicates.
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
            // A null or unrecognized status falls back to PENDING, so it cannot be told apart from
            // a real pending status after mapping.
            RegistrationStatus.PENDING.value -> RegistrationStatus.PENDING
            RegistrationStatus.MODERATION.value -> RegistrationStatus.MODERATION
            RegistrationStatus.DECLINED.value -> RegistrationStatus.DECLINED
            RegistrationStatus.REGISTERED.value -> RegistrationStatus.REGISTERED
            else -> RegistrationStatus.PENDING
        },
        message = message
    )
}
