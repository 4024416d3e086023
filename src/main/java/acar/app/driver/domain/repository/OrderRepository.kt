/*
 * Loads one order by id. Callers that omit arguments pass 0.0 coordinates and
 * forceRefreshOrderFromServer set to false.
 */
package acar.app.driver.domain.repository

import acar.app.driver.domain.model.Order

import io.reactivex.Single

interface OrderRepository {
    fun getOrder(
        orderId: Long,
        latitude: Double = 0.0,
        longitude: Double = 0.0,
        forceRefreshOrderFromServer: Boolean = false
    ): Single<Order>
}
