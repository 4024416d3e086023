/*
 * Holds five boolean order option flags, each false by default, in a Serializable data class.
 */
package acar.app.driver.domain.model

import java.io.Serializable

data class OrderOptions(
        val isBaggageAvailable: Boolean = false,
        val isSmokeAllowed: Boolean = false,
        val isChildSeatAvailable: Boolean = false,
        val isConditionAvailable: Boolean = false,
        val isPetsAllowed: Boolean = false
) : Serializable
