/*
 * Names the registration screens, from CITY through PERSONAL_DOCUMENTS to FINISH.
 */
package acar.app.driver.feature.registration

enum class RegistrationPage {
    CITY,
    CITY_AGREEMENT,
    MOBILE_PHONE,
    MOBILE_PHONE_CONFIRMATION,
    EMAIL,
    EMAIL_CONFIRMATION,
    NAME,
    AUTO,
    AUTO_DOCUMENTS,
    PERSONAL_DOCUMENTS,
    FINISH
}
