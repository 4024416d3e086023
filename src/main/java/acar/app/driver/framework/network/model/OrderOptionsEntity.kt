/*
 * Holds the five yes/no options of an order, read from JSON keys such as baggage, smoke and
 * child_seat.
 */
package acar.app.driver.framework.network.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a flag the source does not supply is false.
 */
class OrderOptionsEntity(
    @SerializedName("baggage")
    val isBaggageAvailable: Boolean = false,
    @SerializedName("smoke")
    val isSmokeAllowed: Boolean = false,
    @SerializedName("child_seat")
    val isChildSeatAvailable: Boolean = false,
    @SerializedName("condition")
    val isConditionAvailable: Boolean = false,
    @SerializedName("pets_allowed")
    val isPetsAllowed: Boolean = false
)
