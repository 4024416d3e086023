/*
 * Holds the server's texts shown for a completed order, each bound to its JSON key by Gson.
 */
package acar.app.driver.framework.network.model

import com.google.gson.annotations.SerializedName

/**
 * Each field is nullable and defaults to null.
 */
data class CompletedOrderDataEntity(
        @SerializedName("title") val title: String? = null,
        @SerializedName("calculation") val calculation: String? = null,
        @SerializedName("price") val price: String? = null,
        @SerializedName("driver_title") val driverTitle: String? = null,
        @SerializedName("driver_comment") val driverComment: String? = null,
        @SerializedName("button_text") val buttonText: String? = null
)
