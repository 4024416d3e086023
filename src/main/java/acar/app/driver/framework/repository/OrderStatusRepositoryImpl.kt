/*
 * Saves and reads order statuses in a local database table, wrapping each blocking table call in a
 * lazy RxJava source, so the work runs only on subscription. save converts the domain model to its
 * local form and emits the resulting id, while get converts a stored row back to the domain model.
 */
package acar.app.driver.framework.repository

import acar.app.driver.domain.model.OrderStatus
import acar.app.driver.domain.repository.OrderStatusRepository
import acar.app.driver.framework.database.mapper.toOrderStatusLocal
import acar.app.driver.framework.database.model.OrderStatusLocal
import acar.app.driver.framework.database.model.toOrderStatus
import acar.app.driver.framework.database.table.BaseTable
import io.reactivex.Maybe
import io.reactivex.Single
import java.sql.SQLException
import javax.inject.Inject

class OrderStatusRepositoryImpl @Inject constructor(
    private val orderStatusTable: BaseTable<OrderStatusLocal>
) : OrderStatusRepository {

    override fun save(orderStatus: OrderStatus): Single<Int> =
        Single.create<Int> {
            val id: Int = orderStatusTable.createOrUpdate(orderStatus.toOrderStatusLocal())
            // A non-positive id from createOrUpdate counts as a failed write and is emitted as an
            // error instead of a value.
            if (id > 0) {
                println("ORDER STATUS SAVED IN LOCAL DB")
                it.onSuccess(id)
            } else it.onError(IllegalStateException("Something wrong with creating OrderStatus in local DB"))
        }

    override fun get(orderId: Long): Maybe<OrderStatus> =
        Maybe.create<OrderStatus>() {
            try {
                val localStatus: OrderStatusLocal? =
                    orderStatusTable.get(orderId)
                // A missing row completes the Maybe empty rather than failing, which keeps "no
                // status stored" apart from a SQLException, which goes to onError.
                if (localStatus == null) it.onComplete()
                else it.onSuccess(localStatus.toOrderStatus())
            } catch (e: SQLException) {
                it.onError(e)
            }
        }
}
