/*
 * Holds the token string Gson reads from a "token" JSON key, and stays null when the key is
 * absent.
 */
package acar.app.driver.framework.entity

import com.google.gson.annotations.SerializedName

data class TokenResponse(
    @SerializedName("token") val token: String? = null
)
