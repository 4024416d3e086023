/*
 * Holds an order in the local storage model and converts it to and from the domain Order. Each
 * conversion copies every scalar field by name and renames only orderId to id. Each nested value
 * goes to its own mapper, a null nested value stays null, and lists are converted element by
 * element. The two mappers mirror each other except for arrivalTimeVariants, where nulls are
 * dropped on the way into the local model.
 */
package acar.app.driver.framework.database.model

import acar.app.driver.domain.model.Order
import acar.app.driver.domain.model.WaitingType

/**
 * Every property has a default, so OrderLocal() with no arguments is valid: numbers start at zero,
 * flags at false, nested objects at null, lists empty and waitingType at STANDARD. A defaulted
 * zero cannot be told apart from a stored zero.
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

/**
 * Builds the domain Order from this record. Nullable nested fields use ?., so a null addressFrom,
 * confirmType, client or completedOrderData stays null and its mapper is never called. Empty
 * addressesTo or penalties lists map to empty lists.
 */
fun OrderLocal.toOrder(): Order {
    /**
     * arrivalTimeVariants is passed through unchanged, because the local list already holds no
     * nulls.
     */
    return Order(
        id = this.orderId,
        type = this.type,
        timeWhen = this.timeWhen,
        timeWhenString = this.timeWhenString,
        duration = this.duration,
        totalDistanceKm = this.totalDistanceKm,
        passengersCount = this.passengersCount,
        distanceToClientInMeters = this.distanceToClientInMeters,
        paymentMethod = this.paymentMethod,
        paymentMethodId = this.paymentMethodId,
        addressFrom = this.addressFrom?.toAddressFrom(),
        addressesTo = this.addressesTo.map { it.toAddressTo() },
        confirmType = this.confirmType?.toConfirmType(),
        inCityDistanceKm = this.inCityDistanceKm,
        outCityDistanceKm = this.outCityDistanceKm,
        penalties = this.penalties.map { it.toPenalty() },
        distanceMetersForWaitingClient = this.distanceMetersForWaitingClient,
        distanceToClient = this.distanceToClient,
        client = this.client?.toClient(),
        serverTime = this.serverTime,
        statusId = this.statusId,
        isDelayed = this.isDelayed,
        isAddressToVisible = this.isAddressToVisible,
        arrivalTimeVariants = this.arrivalTimeVariants,
        optionsComment = this.optionsComment,
        recommendedArrivalTime = this.recommendedArrivalTime,
        additionalInfo = this.additionalInfo,
        needToShowCompletePage = this.needToShowCompletePage,
        completedOrderData = this.completedOrderData?.toCompleteOrderData(),
        waitingType = this.waitingType,
        maxSpeedToDisableManualWaitingKmH = this.maxSpeedToDisableManualWaitingKmH,
        maxTimeToDisableManualWaitingInSeconds = this.maxTimeToDisableManualWaitingInSeconds,
    )
}

/**
 * Stores a domain Order as an OrderLocal, the reverse of toOrder. filterNotNull drops null entries
 * from arrivalTimeVariants: [5, null, 15] is stored as [5, 15], so toOrder on the result returns
 * [5, 15] and later entries shift position.
 */
fun Order.toOrderLocal(): OrderLocal {
    // orderId takes Order.id and every other field keeps its name. A field added to both classes
    // must be added to both mappers, or OrderLocal silently keeps that field's default.
    return OrderLocal(
        orderId = this.id,
        type = this.type,
        timeWhen = this.timeWhen,
        timeWhenString = this.timeWhenString,
        duration = this.duration,
        totalDistanceKm = this.totalDistanceKm,
        passengersCount = this.passengersCount,
        distanceToClientInMeters = this.distanceToClientInMeters,
        paymentMethod = this.paymentMethod,
        paymentMethodId = this.paymentMethodId,
        addressFrom = this.addressFrom?.toAddressFromLocal(),
        addressesTo = this.addressesTo.map { it.toAddressToLocal() },
        confirmType = this.confirmType?.toConfirmTypeLocal(),
        inCityDistanceKm = this.inCityDistanceKm,
        outCityDistanceKm = this.outCityDistanceKm,
        penalties = this.penalties.map { it.toPenaltyLocal() },
        distanceMetersForWaitingClient = this.distanceMetersForWaitingClient,
        distanceToClient = this.distanceToClient,
        client = this.client?.toClientLocal(),
        serverTime = this.serverTime,
        statusId = this.statusId,
        isDelayed = this.isDelayed,
        isAddressToVisible = this.isAddressToVisible,
        arrivalTimeVariants = this.arrivalTimeVariants.filterNotNull(),
        optionsComment = this.optionsComment,
        recommendedArrivalTime = this.recommendedArrivalTime,
        additionalInfo = this.additionalInfo,
        needToShowCompletePage = this.needToShowCompletePage,
        completedOrderData = this.completedOrderData?.toCompleteOrderDataLocal(),
        waitingType = this.waitingType,
        maxSpeedToDisableManualWaitingKmH = this.maxSpeedToDisableManualWaitingKmH,
        maxTimeToDisableManualWaitingInSeconds = this.maxTimeToDisableManualWaitingInSeconds,
    )
}
