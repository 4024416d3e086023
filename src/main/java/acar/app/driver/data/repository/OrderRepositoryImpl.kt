/*
 * Serves an order either from local storage or from the backend. A forced refresh fetches the
 * order from the server, saves it locally and returns the copy read back from storage. Otherwise
 * local storage is read first, and the server is asked only when no order is stored there. Any
 * server answer other than status 200 with a non-null result becomes an error on the returned
 * Single.
 */
package acar.app.driver.data.repository

import acar.app.driver.data.database.OrderLocalStorage
import acar.app.driver.domain.model.Order
import acar.app.driver.domain.network.Backend
import acar.app.driver.domain.network.HttpResponse
import acar.app.driver.domain.repository.OrderRepository

import io.reactivex.Single

import javax.inject.Inject

class OrderRepositoryImpl @Inject constructor(private val backend: Backend,
                                              private val localStorage: OrderLocalStorage) : OrderRepository {

    override fun getOrder(orderId: Long,
                          latitude: Double, longitude: Double,
                          forceRefreshOrderFromServer: Boolean): Single<Order> {
        return if (forceRefreshOrderFromServer) {
            getOrderDetailsFromServer(orderId, latitude, longitude, true)
        } else {
            // Single.defer keeps the server request from being built until the local lookup
            // completes empty, so a stored order skips the network entirely; an order fetched by
            // this fallback is returned without being saved.
            localStorage.getOrder(orderId)
                    .switchIfEmpty(Single.defer({ getOrderDetailsFromServer(orderId, latitude, longitude) }))
        }
    }

    private fun getOrderDetailsFromServer(orderId: Long, latitude: Double, longitude: Double,
                                          forceRefreshRequired: Boolean = false): Single<Order> {
        return backend.getOrderDetails(orderId, latitude, longitude)
                .flatMap({ response -> processOrderDetailsResponse(response, forceRefreshRequired) })
    }

    private fun processOrderDetailsResponse(response: HttpResponse<Order>,
                                            forceRefreshRequired: Boolean): Single<Order> {
        return if (response.status == 200) {
            if (response.result != null) {
                val order = response.result!!
                if (forceRefreshRequired) {
                    localStorage.saveOrder(order)
                            .andThen(Single.defer { localStorage.getOrder(order.id).toSingle() })
                } else {
                    Single.just(order)
                }
            } else {
                Single.error(IllegalStateException("OrderDetails request completed successfully, but order not found"))
            }
        } else {
            Single.error(IllegalStateException(response.error))
        }
    }
}
