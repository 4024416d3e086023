/*
 * Copies penalty data field by field between the domain Penalty and PenaltyLocal, which has no
 * ORMLite annotations, so it is not mapped to its own table.
 */
package acar.app.driver.framework.database.model

import acar.app.driver.domain.model.Penalty

/**
 * With zero defaults, an instance can be built without arguments.
 */
data class PenaltyLocal(
    val statusId: Int = 0,
    val amount: Double = 0.0,
    val timeInMinutes: Int = 0,
)

fun Penalty.toPenaltyLocal(): PenaltyLocal {
    return PenaltyLocal(
        statusId = this.statusId,
        amount = this.amount,
        timeInMinutes = this.timeInMinutes,
    )
}

fun PenaltyLocal.toPenalty(): Penalty {
    return Penalty(
        statusId = this.statusId,
        amount = this.amount,
        timeInMinutes = this.timeInMinutes,
    )
}
