/*
 * Holds one order as it arrives over the network, with Gson's SerializedName annotations mapping
 * JSON keys to Kotlin properties. Several property names differ from their keys: "calculation"
 * fills paymentMethod, "distance" fills distanceToClientInMeters and "km" fills totalDistanceKm,
 * so code that matches JSON keys must use the annotation strings. Nested address, confirmation,
 * penalty, client and completion data are held by other entity types.
 */
package acar.app.driver.framework.network.model

import acar.app.driver.framework.entity.ClientEntity
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a parameterless constructor; keys
 * missing from the JSON keep their defaults, such as 0, false, null or an empty list. Only
 * penalties and completePageData are var, so only they can be reassigned after parsing.
 */
data class OrderEntity(
    @SerializedName("id") val id: Long = 0L,
    @SerializedName("type") val type: Int = 0,
    @SerializedName("time_when") val timeWhen: Long = 0L,
    @SerializedName("time_when_string") val timeWhenString: String? = null,
    @SerializedName("duration") val duration: Float = 0f,
    @SerializedName("km") val totalDistanceKm: Float = 0f,
    @SerializedName("passengers_count") val passengersCount: Int = 0,
    @SerializedName("distance") val distanceToClientInMeters: Float = 0f,
    @SerializedName("calculation") val paymentMethod: String? = null,
    @SerializedName("calculation_id") val paymentMethodId: Int = 0,
    @SerializedName("address_from") val addressFrom: AddressFromEntity? = null,
    @SerializedName("address_to") val addressesTo: List<AddressToEntity> = emptyList(),
    @SerializedName("confirm_type") val confirmType: ConfirmTypeEntity? = null,
    @SerializedName("km_in") val inCityDistanceKm: Float = 0f,
    @SerializedName("km_out") val outCityDistanceKm: Float = 0f,
    @SerializedName("penalty") var penalties: List<PenaltyEntity> = emptyList(),
    @SerializedName("wait_client_distance_meters") val distanceMetersForWaitingClient: Float = 0f,
    @SerializedName("distance_by_route") val distanceToClient: Float = 0f,
    @SerializedName("client") val client: ClientEntity? = null,
    @SerializedName("server_time") val serverTime: Long = 0L,
    @SerializedName("status_id") val statusId: Int = 0,
    @SerializedName("delayed") val isDelayed: Boolean = false,
    @SerializedName("show_address_to") val isAddressToVisible: Boolean = false,
    @SerializedName("arrival_time_variants") val arrivalTimeVariants: List<Int> = emptyList(),
    @SerializedName("options_comment") val optionsComment: String? = null,
    @SerializedName("recommended_arrival_time") val recommendedArrivalTime: Int = 0,
    @SerializedName("add_info") val addInfo: String? = null,
    @SerializedName("show_complete_page") val showCompletePage: Boolean = false,
    @SerializedName("complete_page_data") var completePageData: CompletedOrderDataEntity? = null
)
