/*
 * Holds one chat message as received from the server, with each property bound to its JSON key by
 * Gson.
 */
package acar.app.driver.framework.network.model

import com.google.gson.annotations.SerializedName

data class ChatMessageResponse(
        @SerializedName("id") val id: Int,
        @SerializedName("order_id") val orderId: Long,
        @SerializedName("type") val type: Int,
        @SerializedName("date_created") val dateCreated: String,
        @SerializedName("date") val date: String,
        @SerializedName("message") val message: String
)
