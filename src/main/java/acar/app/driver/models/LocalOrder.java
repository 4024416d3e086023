/*
 * Persists an order as one ORMLite table row keyed by the order id. The whole order is stored as a
 * JSON string, and Gson turns it back into an OrderLong on demand.
 */
package acar.app.driver.models;

import acar.app.driver.network.models.OrderLong;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Класс для локального заказа
 */
@DatabaseTable
public class LocalOrder {

    /**
     * The order id serves as the table's primary key.
     */
    @DatabaseField(id = true)
    long orderId;

    @DatabaseField
    String orderLongJson;

    public LocalOrder(){
        // all persisted classes must define a no-arg constructor with at least package visibility
    }

    public LocalOrder(long orderId, String orderLongJson) {
        this.orderId = orderId;
        this.orderLongJson = orderLongJson;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getOrderLongJson() {
        return orderLongJson;
    }

    public void setOrderLongJson(String orderLongJson) {
        this.orderLongJson = orderLongJson;
    }

    /**
     * Returns null for a null or empty JSON string. Otherwise Gson builds a fresh OrderLong on
     * each call, so edits to the returned object are not written back to the stored text.
     */
    public OrderLong toOrderLong() {
        if (!TextUtils.isEmpty(orderLongJson)) {
            return new Gson().fromJson(orderLongJson, OrderLong.class);
        }
        return null;
    }

}
