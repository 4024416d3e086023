/*
 * Carries the message text Gson reads from a "text" JSON key, left null when the key is absent.
 */
package acar.app.driver.framework.network.model

import com.google.gson.annotations.SerializedName

data class FinishRegistrationResponse(
    @SerializedName("text") val text: String? = null
)
