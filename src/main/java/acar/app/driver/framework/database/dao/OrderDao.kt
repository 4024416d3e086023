/*
 * Room DAO for order_table. Each call returns an RxJava type, so the database work runs only when
 * it is subscribed.
 */
package acar.app.driver.framework.database.dao

import acar.app.driver.framework.database.model.OrderLocal

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import io.reactivex.Maybe
import io.reactivex.Single

@Dao
interface OrderDao {

    @Query("SELECT * FROM order_table WHERE id = :orderId")
    fun getOrderById(orderId: Long): Maybe<OrderLocal>

    /**
     * REPLACE removes a conflicting row before inserting; the Single emits the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrder(order: OrderLocal): Single<Long>

    /**
     * Emits the number of rows changed, which is 0 when no row matches the entity's key.
     */
    @Update
    fun updateOrder(order: OrderLocal): Single<Int>

    @Delete
    fun deleteOrder(order: OrderLocal): Single<Int>
}
