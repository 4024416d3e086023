/*
 * Pairs a registration page with navigation direction, forward by default.
 */
package acar.app.driver.feature.registration.viewmodel

import acar.app.driver.feature.registration.RegistrationPage

data class PageEvent(
    val page: RegistrationPage,
    val isForward: Boolean = true
)
