/*
 * Carries one order's distance, time and price totals in serializable form.
 */
package acar.app.driver.domain.model

import java.io.Serializable

/**
 * Only orderId is required; every other field defaults to zero, so a fresh instance starts from
 * empty totals.
 */
data class TaximeterData(
    val orderId: Long,
    val totalDistanceKm: Float = 0f,
    val inCityDistanceKm: Float = 0f,
    val outCityDistanceKm: Float = 0f,
    val appendedDistanceKm: Float = 0f,
    val waitingTimeSeconds: Int = 0,
    val orderTimeSeconds: Int = 0,
    val price: Float = 0f,
    val lastModified: Long = 0
) : Serializable
