/*
 * Read-only summary of a driver's figures for a period, filled by Gson from the keys named in
 * @SerializedName. The class has no setters, so its values come only from deserialization; a key
 * missing from the JSON leaves its field at 0. None of the totals are computed here: each getter
 * returns the value received as is.
 */
package acar.app.driver.network.models;

import com.google.gson.annotations.SerializedName;

/**
 * Модель отчета за период
 */
public class Report {

    /**
     * Всего предложено заказов
     */
    @SerializedName("offered")
    private int offeredOrdersCount;

    /**
     * The simple, rush and skipped counts arrive as separate JSON values; nothing in this class
     * adds them up or checks them against offered.
     */
    @SerializedName("simple")
    private int simpleOrdersCount;

    @SerializedName("rush")
    private int rushOrdersCount;

    @SerializedName("skipped")
    private int skippedOrdersCount;

    /**
     * Read from the JSON key count, and returned by getCompletedOrdersCount.
     */
    @SerializedName("count")
    private int completedOrdersCount;

    /**
     * Всего км проехал
     */
    @SerializedName("km")
    private float totalDistanceKm;

    /**
     * Всего времени потрачено на поездки
     */
    @SerializedName("runtime")
    private float totalTimeInMinutes;

    /**
     * Сумма заказов
     */
    @SerializedName("price")
    private float totalPrice;

    /**
     * Всего наличными
     */
    @SerializedName("cash_amount")
    private float earnedByCash;

    /**
     * Всего безналичными
     */
    @SerializedName("account_amount")
    private float earnedByCashlessPayments;

    /**
     * Всего с уличных
     */
    @SerializedName("private_amount")
    private float earnedByStreetOrders;

    /**
     * Всего от друзей
     */
    @SerializedName("friends_amount")
    private float earnedFromFriends;

    /**
     * Taken directly from total_amount; it is not summed from the cash, cashless, street or
     * friends amounts, so it can disagree with them if the server sends different numbers.
     */
    @SerializedName("total_amount")
    private float totalEarned;

    /**
     * Процент готовности отчета
     */
    @SerializedName("complete_percent")
    private int completePercent;

    public int getOfferedOrdersCount() {
        return offeredOrdersCount;
    }

    public int getCompletedOrdersCount() {
        return completedOrdersCount;
    }

    public float getTotalDistanceKm() {
        return totalDistanceKm;
    }

    public float getTotalTimeInMinutes() {
        return totalTimeInMinutes;
    }

    public float getTotalPrice() {
        return totalPrice;
    }

    public float getEarnedByCash() {
        return earnedByCash;
    }

    public float getEarnedByCashlessPayments() {
        return earnedByCashlessPayments;
    }

    public float getEarnedByStreetOrders() {
        return earnedByStreetOrders;
    }

    public float getEarnedFromFriends() {
        return earnedFromFriends;
    }

    public float getTotalEarned() {
        return totalEarned;
    }

    public int getRushOrdersCount() {
        return rushOrdersCount;
    }

    public int getSimpleOrdersCount() {
        return simpleOrdersCount;
    }

    /**
     * The fields are private and have no setters, so only Gson reflection writes them after
     * construction.
     */
    public int getCompletePercent() {
        return completePercent;
    }

    public int getSkippedOrdersCount() {
        return skippedOrdersCount;
    }
}
