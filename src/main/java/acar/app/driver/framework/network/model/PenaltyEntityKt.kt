/*
 * Maps a network penalty to the domain Penalty, passing blockedTimeMinutes on as timeInMinutes.
 */
package acar.app.driver.framework.network.model

import acar.app.driver.domain.model.Penalty

fun PenaltyEntity.toPenalty(): Penalty {
    return Penalty(
        statusId = statusId,
        amount = amount,
        timeInMinutes = blockedTimeMinutes
    )
}
