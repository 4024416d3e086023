/*
 * Fetches one order's details through the interactor, using the driver's coordinates, and exposes
 * the result as an Event. The Event is Loading when the request is subscribed, then Success with
 * the order or Failure with the error.
 */
package acar.app.driver.feature.orderprocessing.viewmodel

import acar.app.driver.domain.interactor.OrderInteractor
import acar.app.driver.domain.model.Order
import acar.app.driver.feature.common.BaseViewModel
import acar.app.driver.feature.common.Event

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import javax.inject.Inject

class OrderDetailsViewModel : BaseViewModel() {

    @Inject
    lateinit var orderInteractor: OrderInteractor

    private val _order = MutableLiveData<Event<Order>>()
    val order: LiveData<Event<Order>> get() = _order

    fun loadOrderDetails(orderId: Long, latitude: Double, longitude: Double) {
        // No schedulers are set here, and setting value directly requires emissions to arrive on
        // the main thread. The subscription is kept in disposables.
        disposables.add(orderInteractor.getOrderDetails(orderId, latitude, longitude)
            .doOnSubscribe { _order.value = Event.Loading() }
            .subscribe({ _order.value = Event.Success(it) }, { _order.value = Event.Failure(it) }))
    }

}
