/*
 * Describes one registration city, including its minimum vehicle year and two agreement URLs.
 */
package acar.app.driver.domain.model.registration

import java.io.Serializable

data class RegistrationCity(
    val id: Int,
    val name: String,
    val minimalAutoYear: Int,
    val agreementUrl: String,
    val cityAgreementUrl: String
) : Serializable
