/*
 * Reactive local order store that reads one order by id or saves one order.
 */
package acar.app.driver.data.database

import acar.app.driver.domain.model.Order

import io.reactivex.Completable
import io.reactivex.Maybe

interface OrderLocalStorage {

    fun getOrder(id: Long): Maybe<Order>

    fun saveOrder(order: Order): Completable
}
