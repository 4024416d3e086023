/*
 * Serializable record of six Int counters; none is nullable or has a default, so every one must be
 * supplied.
 */
package acar.app.driver.domain.model

import java.io.Serializable

data class ClientRating(
    val canceledOrdersCount: Int,
    val notEnteredCount: Int,
    val spoiledSalonCount: Int,
    val abuseCount: Int,
    val crimeCount: Int,
    val goodClientCount: Int
): Serializable
