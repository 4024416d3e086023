/*
 * Maps a car model from the server to the domain AutoData.Model.
 */
package acar.app.driver.framework.network.model

import acar.app.driver.domain.model.registration.AutoData

import com.google.gson.annotations.SerializedName

data class AutoModelResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("popular")
    val isPopular: Boolean
)

/**
 * The arguments are passed positionally in declaration order.
 */
fun AutoModelResponse.toAutoModel() = AutoData.Model(
    id,
    name,
    isPopular
)
