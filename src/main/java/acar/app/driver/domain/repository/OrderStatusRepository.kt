/*
 * Looks up an order's status, which may be absent, and saves one, returning an Int.
 */
package acar.app.driver.domain.repository

import acar.app.driver.domain.model.OrderStatus

import io.reactivex.Maybe
import io.reactivex.Single

interface OrderStatusRepository {
    fun get(orderId: Long): Maybe<OrderStatus>
    fun save(orderStatus: OrderStatus): Single<Int>
}
