/*
 * Gson model of a photo request, with JSON keys mapped to properties by @SerializedName.
 */
package acar.app.driver.framework.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Because every parameter has a default, missing JSON keys leave zero or null values.
 */
data class AutoPhotoRequestEntity(

    @SerializedName("ask_id")
    val id: Int = 0,

    @SerializedName("dialog_id")
    val dialogId : Int = 0,

    @SerializedName("message")
    val message: String? = null,

    @SerializedName("example")
    val examplePhotoUrl: String? = null,

    @SerializedName("photo_thumb")
    val photoThumb: Int = 0

) : Serializable
