package acar.app.driver.feature.registration

/**
 * What a confirmation code was sent to: the mobile number by SMS, or the email address.
 */
enum class CodeType {
    SMS,
    EMAIL
}
