/*
 * Gson model of a client, where absent JSON keys leave id zero and name or phone null.
 */
package acar.app.driver.framework.entity

import com.google.gson.annotations.SerializedName

data class ClientEntity(

    @SerializedName("id")
    val id: Int = 0,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("phone")
    val phone: String? = null

)
