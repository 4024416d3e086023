/*
 * Loads one order through OrderRepository, subscribing on the io() scheduler and observing on the
 * ui() scheduler.
 */
package acar.app.driver.domain.interactor

import acar.app.driver.domain.model.Order
import acar.app.driver.domain.repository.OrderRepository
import acar.app.driver.domain.scheduler.SchedulerProvider

import io.reactivex.Single

import javax.inject.Inject

class OrderInteractor @Inject constructor(private val orderRepository: OrderRepository,
                                          schedulerProvider: SchedulerProvider) : Interactor(schedulerProvider) {

    /**
     * With all defaults, getOrderDetails(5) passes (5, 0.0, 0.0, false) to the repository
     * unchanged.
     */
    fun getOrderDetails(
        orderId: Long, latitude: Double = .0, longitude: Double = .0,
        forceRefreshRequired: Boolean = false
    ): Single<Order> {
        return orderRepository.getOrder(orderId, latitude, longitude, forceRefreshRequired)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
    }
}
