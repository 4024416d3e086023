/*
 * Holds a server timestamp that Gson reads from the server_time JSON key.
 */
package acar.app.driver.framework.network.model

import com.google.gson.annotations.SerializedName

data class ServerTime(
    @SerializedName("server_time") val serverTime: Long
)
