/*
 * Copies each of the five option flags into the domain OrderOptions, keeping the same names and
 * values.
 */
package acar.app.driver.framework.network.model

import acar.app.driver.domain.model.OrderOptions

fun OrderOptionsEntity.toOrderOptions(): OrderOptions {
    return OrderOptions(
        isBaggageAvailable = isBaggageAvailable,
        isSmokeAllowed = isSmokeAllowed,
        isChildSeatAvailable = isChildSeatAvailable,
        isConditionAvailable = isConditionAvailable,
        isPetsAllowed = isPetsAllowed
    )
}
