/*
 * Holds confirmation-step fields read from JSON. Each @SerializedName binds a property to its
 * snake_case key, and every property is a nullable String, so a missing key yields null.
 */
package acar.app.driver.framework.network.model

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin also generates a no-argument constructor that Gson
 * can use.
 */
data class ConfirmTypeEntity(
    @SerializedName("confirm_process_type")
    val confirmProcessType: String? = null,
    @SerializedName("confirm_process_text")
    val confirmProcessText: String? = null,
    @SerializedName("confirm_process_button")
    val confirmProcessButton: String? = null,
    @SerializedName("confirm_complete_type")
    val confirmCompleteType: String? = null,
    @SerializedName("confirm_complete_text")
    val confirmCompleteText: String? = null,
    @SerializedName("confirm_complete_button")
    val confirmCompleteButton: String? = null,
    @SerializedName("confirm_complete_cancel_type")
    val confirmCompleteCancelType: String? = null,
    @SerializedName("confirm_complete_cancel_text")
    val confirmCompleteCancelText: String? = null,
    @SerializedName("confirm_complete_cancel_button")
    val confirmCompleteCancelButton: String? = null
)
