/*
 * Holds one order as a single value: its timing, distances, payment, addresses, client, status and
 * waiting settings, and it can be Java-serialized.
 */
package acar.app.driver.domain.model

import java.io.Serializable

/**
 * As a data class, equals, hashCode and copy() use every constructor field, so two orders with the
 * same id but a different statusId are unequal. Java serialization succeeds only if each non-null
 * nested value is itself Serializable. Lists left out of the call default to empty, waitingType
 * defaults to STANDARD, and both manual-waiting limits default to 0.
 */
data class Order(
    val id: Long,
    val type: Int,
    val timeWhen: Long,
    val timeWhenString: String?,
    val duration: Float,
    val totalDistanceKm: Float,
    val passengersCount: Int,
    val distanceToClientInMeters: Float,
    val paymentMethod: String?,
    val paymentMethodId: Int,
    val addressFrom: AddressFrom?,
    val addressesTo: List<AddressTo> = listOf(),
    val confirmType: ConfirmType?,
    val inCityDistanceKm: Float,
    val outCityDistanceKm: Float,
    val penalties: List<Penalty> = listOf(),
    val distanceMetersForWaitingClient: Float,
    val distanceToClient: Float,
    val client: Client?,
    val serverTime: Long,
    val statusId: Int,
    val isDelayed: Boolean,
    val isAddressToVisible: Boolean,
    val arrivalTimeVariants: List<Int?> = listOf(),
    val optionsComment: String?,
    val recommendedArrivalTime: Int,
    val additionalInfo: String?,
    val needToShowCompletePage: Boolean,
    val completedOrderData: CompletedOrderData?,
    val waitingType: WaitingType = WaitingType.STANDARD,
    val maxSpeedToDisableManualWaitingKmH: Int = 0,
    val maxTimeToDisableManualWaitingInSeconds: Int = 0,
): Serializable
