/*
 * Lists registration states, each with an integer value running from PENDING (1) to REGISTERED
 * (4).
 */
package acar.app.driver.domain.model.registration

enum class RegistrationStatus(val value: Int) {
    PENDING(1),
    MODERATION(2),
    DECLINED(3),
    REGISTERED(4);
}
