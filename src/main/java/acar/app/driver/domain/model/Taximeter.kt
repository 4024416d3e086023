/*
 * Holds one tariff's prices and included allowances as immutable values. It implements
 * Serializable so instances can go through Java serialization.
 */
package acar.app.driver.domain.model

import java.io.Serializable

/**
 * name and the last six properties are nullable, so callers must handle them being absent; every
 * other property is a required Int or Float.
 */
data class Taximeter(
    val id: Int,
    val cityId: Int,
    val driverId: Int,
    val name: String?,
    val landingPrice: Float,
    val includedMinutes: Int,
    val includedKm: Int,
    val extraKmPrice: Float,
    val extraMinutePrice: Float,
    val extraRuntimeMinutesPrice: Float,
    val minimalPrice: Float,
    val hourRentPrice: Float,
    val extraKmOutCityPrice: Float,
    val includedKmInRent: Float,
    val autoClass: Int?,
    val type: Int?,
    val clientIncludedMinutes: Int?,
    val subscriptionMinutePrice: Float?,
    val subscriptionOutCityKmCalculationRate: Float?,
    val subscriptionMinKilometersPerOrder: Float?
) : Serializable
