/*
 * Penalty record read from JSON, with block_min held as blockedTimeMinutes and absent numbers
 * defaulting to zero.
 */
package acar.app.driver.framework.network.model

import com.google.gson.annotations.SerializedName

data class PenaltyEntity(
    @SerializedName("status_id")
    val statusId: Int = 0,
    @SerializedName("amount")
    val amount: Double = 0.0,
    @SerializedName("block_min")
    val blockedTimeMinutes: Int = 0
)
