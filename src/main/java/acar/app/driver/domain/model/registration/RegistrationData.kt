/*
 * Collects one driver's registration: contact details, city, full name, vehicle details, photo
 * kinds, status and an optional message.
 */
package acar.app.driver.domain.model.registration

data class RegistrationData(
    val phone: String,
    val email: String,
    val city: RegistrationCity? = null,
    val firstName: String,
    val lastName: String,
    val middleName: String,
    val autoBrand: AutoData.Brand? = null,
    val autoModel: AutoData.Model? = null,
    val autoNumber: String,
    val autoColor: String,
    val autoYear: Int,
    val photos: ArrayList<RegistrationPhotoType> = ArrayList(),
    val status: RegistrationStatus,
    val message: String? = null
)
