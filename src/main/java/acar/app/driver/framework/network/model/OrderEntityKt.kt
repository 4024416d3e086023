package acar.app.driver.framework.network.model

import acar.app.driver.domain.model.Order
import acar.app.driver.framework.entity.toClient

/**
 * Converts the network entity to the domain Order. Nullable nested objects (addressFrom,
 * confirmType, client, completePageData) stay null rather than being defaulted. Lists are mapped
 * element by element, so an empty list stays empty.
 */
fun OrderEntity.toOrder(): Order {
    return Order(
        id = id,
        type = type,
        timeWhen = timeWhen,
        timeWhenString = timeWhenString,
        duration = duration,
        totalDistanceKm = totalDistanceKm,
        passengersCount = passengersCount,
        distanceToClientInMeters = distanceToClientInMeters,
        paymentMethod = paymentMethod,
        paymentMethodId = paymentMethodId,
        addressFrom = addressFrom?.toAddressFrom(),
        addressesTo = addressesTo.orEmpty().map { it.toAddressTo() },
        confirmType = confirmType?.toConfirmType(),
        inCityDistanceKm = inCityDistanceKm,
        outCityDistanceKm = outCityDistanceKm,
        penalties = penalties.orEmpty().map { it.toPenalty() },
        distanceMetersForWaitingClient = distanceMetersForWaitingClient,
        distanceToClient = distanceToClient,
        client = client?.toClient(),
        serverTime = serverTime,
        statusId = statusId,
        isDelayed = isDelayed,
        isAddressToVisible = isAddressToVisible,
        arrivalTimeVariants = arrivalTimeVariants,
        optionsComment = optionsComment,
        recommendedArrivalTime = recommendedArrivalTime,
        additionalInfo = addInfo,
        needToShowCompletePage = showCompletePage,
        completedOrderData = completePageData?.toCompletedOrderData()
    )
}
