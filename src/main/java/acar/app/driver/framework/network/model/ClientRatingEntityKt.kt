/*
 * Copies each of the six server rating counts one-to-one into the domain ClientRating, with no
 * checks or changes to the values.
 */
@file:JvmName("ClientRatingEntityKt")

package acar.app.driver.framework.network.model

import acar.app.driver.domain.model.ClientRating

fun ClientRatingEntity.toClientRating(): ClientRating {
    return ClientRating(
        canceledOrdersCount = canceledOrdersCount,
        notEnteredCount = notEnteredCount,
        spoiledSalonCount = spoiledSalonCount,
        abuseCount = abuseCount,
        crimeCount = crimeCount,
        goodClientCount = goodClientCount
    )
}
