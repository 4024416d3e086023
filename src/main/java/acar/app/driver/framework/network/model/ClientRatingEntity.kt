/*
 * Carries a client's rating as counts per category, as sent by the server, each bound to its JSON
 * key.
 */
package acar.app.driver.framework.network.model

import com.google.gson.annotations.SerializedName

/**
 * Every count defaults to zero.
 */
data class ClientRatingEntity(
    @SerializedName("order_canceled") val canceledOrdersCount: Int = 0,
    @SerializedName("not_entered") val notEnteredCount: Int = 0,
    @SerializedName("spoiled_salon") val spoiledSalonCount: Int = 0,
    @SerializedName("abuse") val abuseCount: Int = 0,
    @SerializedName("crime") val crimeCount: Int = 0,
    @SerializedName("good_client") val goodClientCount: Int = 0
)
