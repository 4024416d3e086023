package acar.app.driver.framework.database.model

import acar.app.driver.domain.model.WaitingType

/**
 * Every property has a default, so an instance can be built from partial data. An unset field
 * reads as 0, false, null or an empty list, and waitingType as STANDARD, which cannot be told
 * apart from a real zero or empty value.
 */
data class OrderLocal(
    val orderId: Long = 0L,
    val type: Int = 0,
    val timeWhen: Long = 0L,
    val timeWhenString: String? = null,
    val duration: Float = 0f,
    val totalDistanceKm: Float = 0f,
    val passengersCount: Int = 0,
    val distanceToClientInMeters: Float = 0f,
    val paymentMethod: String? = null,
    val paymentMethodId: Int = 0,
    val addressFrom: AddressFromLocal? = null,
    val addressesTo: List<AddressToLocal> = emptyList(),
    val confirmType: ConfirmTypeLocal? = null,
    val inCityDistanceKm: Float = 0f,
    val outCityDistanceKm: Float = 0f,
    val penalties: List<PenaltyLocal> = emptyList(),
    val distanceMetersForWaitingClient: Float = 0f,
    val distanceToClient: Float = 0f,
    val client: ClientLocal? = null,
    val serverTime: Long = 0L,
    val statusId: Int = 0,
    val isDelayed: Boolean = false,
    val isAddressToVisible: Boolean = false,
    val arrivalTimeVariants: List<Int> = emptyList(),
    val optionsComment: String? = null,
    val recommendedArrivalTime: Int = 0,
    val additionalInfo: String? = null,
    val needToShowCompletePage: Boolean = false,
    val completedOrderData: CompleteOrderDataLocal? = null,
    val waitingType: WaitingType = WaitingType.STANDARD,
    val maxSpeedToDisableManualWaitingKmH: Int = 0,
    val maxTimeToDisableManualWaitingInSeconds: Int = 0
)
