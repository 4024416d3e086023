/*
 * Holds one penalty's status id, amount and block time in minutes, filled from JSON by Gson and
 * passed through its Parcel wrapper.
 */
package acar.app.driver.network.models;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class Penalty {

    @SerializedName("status_id")
    int statusId;

    /**
     * Размер штрафа
     */
    float amount;

    /**
     * Время блокировки в минутах
     */
    @SerializedName("block_min")
    int blockedTimeMinutes;

    public int getStatusId() {
        return statusId;
    }

    public float getAmount() {
        return amount;
    }

    public int getBlockedTimeMinutes() {
        return blockedTimeMinutes;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public void setBlockedTimeMinutes(int blockedTimeMinutes) {
        this.blockedTimeMinutes = blockedTimeMinutes;
    }
}
