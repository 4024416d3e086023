/*
 * Gson wrapper whose "ask_photo" JSON object holds the photo request.
 */
package acar.app.driver.framework.entity

import com.google.gson.annotations.SerializedName

data class AutoPhotoResponse(

    @SerializedName("ask_photo")

    val photoRequest: AutoPhotoRequestEntity

)
