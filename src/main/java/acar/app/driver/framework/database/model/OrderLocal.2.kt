package acar.app.driver.framework.database.model

import acar.app.driver.domain.model.Order

/**
 * Copies every field one to one; only orderId is renamed to id. Nullable nested parts
 * (addressFrom, confirmType, client, completedOrderData) stay null rather than getting defaults,
 * and list mapping keeps element order, so an empty list stays empty.
 */
fun OrderLocal.toOrder(): Order {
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
 * Mirror of toOrder: id goes back to orderId. A field added to Order or OrderLocal must be added
 * to both mappers, or it is silently lost on a save and load round trip.
 */
fun Order.toOrderLocal(): OrderLocal {
    // Distances, speeds and durations pass through with no unit conversion, so both sides must use
    // the same units (km, meters, km/h, seconds).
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
        arrivalTimeVariants = this.arrivalTimeVariants,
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
