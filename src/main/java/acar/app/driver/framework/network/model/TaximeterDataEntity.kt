/*
 * Carries one order's taximeter readings to and from JSON, with each property bound by Gson to its
 * snake_case key.
 */
package acar.app.driver.framework.network.model

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so Kotlin also emits a no-argument constructor, and Gson can then
 * leave any key absent from the JSON at zero.
 */
data class TaximeterDataEntity(

    @SerializedName("order_id")
    val orderId: Long = 0L,

    @SerializedName("km")
    val totalDistanceKm: Float = 0f,

    @SerializedName("time_wait")
    val waitingTimeMinutes: Float = 0f,

    @SerializedName("runtime")
    val orderTimeMinutes: Float = 0f,

    @SerializedName("last_modified")
    val lastModified: Long = 0L,

    @SerializedName("km_in")
    val inCityDistanceKm: Float = 0f,

    @SerializedName("km_out")
    val outCityDistanceKm: Float = 0f,

    @SerializedName("time_wait_in")
    val inCityWaitingTimeMinutes: Float = 0f,

    @SerializedName("time_wait_out")
    val outCityWaitingTimeMinutes: Float = 0f
)
