/*
 * Pairs a status id with an amount and minutes, Serializable.
 */
package acar.app.driver.domain.model

import java.io.Serializable

data class Penalty(
        val statusId: Int,
        val amount: Double,
        val timeInMinutes: Int
) : Serializable
