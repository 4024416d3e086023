package acar.app.driver.network.models;

import com.google.gson.annotations.SerializedName;

/**
 * One balance transaction. A negative amount is a charge; orderId is 0 when the transaction
 * belongs to no order.
 */
public class Transaction {

    @SerializedName("order_id")
    private long orderId;
    /**
     * Unix time in seconds.
     */
    @SerializedName("date_created")
    private long dateCreated;
    @SerializedName("type_string")
    private String typeString;
    @SerializedName("amount")
    private float amount;

    public long getOrderId() {
        return orderId;
    }

    public long getDateCreated() {
        return dateCreated;
    }

    public String getTypeString() {
        return typeString;
    }

    public float getAmount() {
        return amount;
    }
}
