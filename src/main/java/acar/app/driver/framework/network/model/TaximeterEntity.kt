/*
 * Holds taximeter tariff data read from JSON, with each snake_case key bound to a field by its
 * SerializedName annotation, and converts it into the domain Taximeter. Gson fills a
 * TaximeterEntity from a response, and toTaximeter then copies every field, in declaration order,
 * into the domain model.
 */
package acar.app.driver.framework.network.model

import acar.app.driver.domain.model.Taximeter
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor; keys missing
 * from the JSON then read as zero, or as null for name.
 */
data class TaximeterEntity(
    @SerializedName("id") val taximeterId: Int = 0,
    @SerializedName("city_id") val cityId: Int = 0,
    @SerializedName("driver_id") val driverId: Int = 0,
    @SerializedName("name") val name: String? = null,
    @SerializedName("landing_price") val landingPrice: Float = 0f,
    @SerializedName("included_min") val includedMinutes: Int = 0,
    @SerializedName("included_km") val includedKm: Int = 0,
    @SerializedName("price_add_km") val extraKilometersPrice: Float = 0f,
    @SerializedName("price_add_min") val extraMinutesPrice: Float = 0f,
    @SerializedName("price_add_runtime_min") val extraRuntimeMinutesPrice: Float = 0f,
    @SerializedName("minimal_price") val minimalPrice: Float = 0f,
    @SerializedName("price_rent_hour") val hourRentPrice: Float = 0f,
    @SerializedName("price_add_km_outcity") val extraKmOutCityPrice: Float = 0f,
    @SerializedName("included_km_rent") val includedKmInRent: Float = 0f,
    @SerializedName("class_auto") val autoClass: Int = 0,
    @SerializedName("type") val type: Int = 0,
    @SerializedName("client_included_min") val clientIncludedMinutes: Int = 0,
    @SerializedName("price_add_min_km") val subscriptionMinutePrice: Float = 0f,
    @SerializedName("price_add_km_outcity_km") val subscriptionOutCityKmCalculationRate: Float = 0f,
    @SerializedName("minimal_km") val subscriptionMinKilometersPerOrder: Float = 0f
)

/**
 * Arguments are passed by position, so their order must match Taximeter's constructor exactly;
 * swapping two neighbouring Float or Int fields still compiles and silently exchanges those
 * values.
 */
fun TaximeterEntity.toTaximeter(): Taximeter =
    Taximeter(
        taximeterId, cityId, driverId, name, landingPrice, includedMinutes, includedKm,
        extraKilometersPrice, extraMinutesPrice, extraRuntimeMinutesPrice, minimalPrice,
        hourRentPrice, extraKmOutCityPrice, includedKmInRent, autoClass, type,
        clientIncludedMinutes, subscriptionMinutePrice, subscriptionOutCityKmCalculationRate, subscriptionMinKilometersPerOrder
    )
