/*
 * Holds one registration city as Gson reads it; the JSON keys agreement_link and terms_link fill
 * agreementUrl and cityAgreementUrl.
 */
package acar.app.driver.framework.entity

import com.google.gson.annotations.SerializedName

data class RegistrationCityEntity(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("minimal_auto_year")
    val minimalAutoYear: Int,
    @SerializedName("agreement_link")
    val agreementUrl: String,
    @SerializedName("terms_link")
    val cityAgreementUrl: String
)
