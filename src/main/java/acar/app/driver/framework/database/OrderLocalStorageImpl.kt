/*
 * Implements OrderLocalStorage over OrderDao, converting between the domain Order and the stored
 * OrderLocal on each read and write.
 */
package acar.app.driver.framework.database

import acar.app.driver.data.database.OrderLocalStorage
import acar.app.driver.domain.model.Order
import acar.app.driver.framework.database.dao.OrderDao
import acar.app.driver.framework.database.model.toOrder
import acar.app.driver.framework.database.model.toOrderLocal

import io.reactivex.Completable
import io.reactivex.Maybe

import javax.inject.Inject

class OrderLocalStorageImpl @Inject constructor(private val dao: OrderDao) : OrderLocalStorage {

    /**
     * Completes empty, without emitting, when no row has this id.
     */
    override fun getOrder(id: Long): Maybe<Order> =
        dao.getOrderById(id).map { it.toOrder() }

    /**
     * The insert replaces any conflicting row; ignoreElement drops the row id and keeps only
     * success or error.
     */
    override fun saveOrder(order: Order): Completable =
        dao.insertOrder(order.toOrderLocal()).ignoreElement()
}
