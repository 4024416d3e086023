/*
 * Lists the photo kinds a registration can hold, each tied to a string value; for example, SELFIE
 * has the value "selfy".
 */
package acar.app.driver.domain.model.registration

enum class RegistrationPhotoType(val value: String) {
    DRIVER_LICENSE_FRONT("driver_license1"),
    DRIVER_LICENSE_BACK("driver_license2"),
    CERTIFICATE_FRONT("spts1"),
    CERTIFICATE_BACK("spts2"),
    PASSPORT1("passport1"),
    PASSPORT2("passport2"),
    SELFIE("selfy"),
    AVATAR("avatar"),
    /**
     * UNKNOWN is a kind of its own with the value "unknown".
     */
    UNKNOWN("unknown")
}
