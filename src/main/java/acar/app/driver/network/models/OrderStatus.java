/*
 * Holds the timestamps, sync flag and taximeter data of one order. It is stored as an ORMLite
 * table row keyed by orderId and passed between Android components through its Parcel wrapper.
 * OrderStatusSerializer turns it into JSON whose s4 to s7 entries are whole-second offsets from
 * timestampOrderStarted. Those entries use the same names as the @SerializedName fields, but they
 * carry offsets where the fields hold raw timestamps. isOrderEnded and the serializer both treat a
 * timestamp of 0 as not yet set.
 */
package acar.app.driver.network.models;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.lang.reflect.Type;

import org.parceler.Parcel;

@DatabaseTable
@Parcel
public class OrderStatus {

    public static final int DRIVER_IN_CLIENT_LIST = 1;
    public static final int DRIVER_CHOOSED_WAITING = 3;
    public static final int DRIVER_ARRIVED_WAITING_CLIENT = 4;
    public static final int CLIENT_IN_CAR_ORDER_PROCESSING = 5;
    public static final int COMPLETED = 6;
    public static final int PAID_NO_FEEDBACK = 7;
    public static final int DELAYED_ORDER = 11;
    public static final int DIRECT_ORDER = 13;
    public static final int DISPATCHER_ORDER = 14;
    public static final int TERMINAL_ZONE_ORDER = 16;
    public static final int BLOCKED = 20;

    /**
     * Matches the columnName on isSynced, so code outside this class can query that column by this
     * constant.
     */
    public final static String COLUMN_IS_SYNCED = "isSynced";

    /**
     * The primary key of the table, so saving a status with an existing orderId targets that
     * order's row.
     */
    @SerializedName("order_id")
    @DatabaseField(id = true)
    long orderId;

    @DatabaseField
    long timestampOrderStarted;

    @SerializedName("s4")
    @DatabaseField
    long timestampDriverArrived;

    @SerializedName("s5")
    @DatabaseField
    long timestampOrderProgress;

    @SerializedName("s6")
    @DatabaseField
    long timestampOrderCompleted;

    @SerializedName("s7")
    @DatabaseField
    long timestampOrderPaid;

    @SerializedName("taximeter_data")
    TaximeterData taximeterData;

    @DatabaseField(columnName = COLUMN_IS_SYNCED)
    boolean isSynced;

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public long getTimestampOrderStarted() {
        return timestampOrderStarted;
    }

    public void setTimestampOrderStarted(long timestampOrderStarted) {
        this.timestampOrderStarted = timestampOrderStarted;
    }

    public long getTimestampDriverArrived() {
        return timestampDriverArrived;
    }

    public void setTimestampDriverArrived(long timestampDriverArrived) {
        this.timestampDriverArrived = timestampDriverArrived;
    }

    public long getTimestampOrderProgress() {
        return timestampOrderProgress;
    }

    public void setTimestampOrderProgress(long timestampOrderProgress) {
        this.timestampOrderProgress = timestampOrderProgress;
    }

    public long getTimestampOrderCompleted() {
        return timestampOrderCompleted;
    }

    public void setTimestampOrderCompleted(long timestampOrderCompleted) {
        this.timestampOrderCompleted = timestampOrderCompleted;
    }

    public long getTimestampOrderPaid() {
        return timestampOrderPaid;
    }

    public void setTimestampOrderPaid(long timestampOrderPaid) {
        this.timestampOrderPaid = timestampOrderPaid;
    }

    public TaximeterData getTaximeterData() {
        return taximeterData;
    }

    public void setTaximeterData(TaximeterData taximeterData) {
        this.taximeterData = taximeterData;
    }

    public boolean isSynced() {
        return isSynced;
    }

    public void setSynced(boolean sync) {
        isSynced = sync;
    }

    /**
     * True only when the completed and paid timestamps are both non-zero and taximeter data is
     * attached; any one of them unset gives false.
     */
    public boolean isOrderEnded() {
        return timestampOrderCompleted != 0 && timestampOrderPaid != 0 && taximeterData != null;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("orderId: " + orderId);
        sb.append(", timeStart: " + timestampOrderStarted);
        sb.append(", timeArrived: " + timestampDriverArrived);
        sb.append(", timeProgress: " + timestampOrderProgress);
        sb.append(", timeCompleted: " + timestampOrderCompleted);
        sb.append(", timePaid: " + timestampOrderPaid);
        sb.append(", isSynced: " + isSynced);
        // Taximeter data is left out of the text when null, so toString is usable before the order
        // completes.
        if (taximeterData != null)
            sb.append(", taximeter: " + taximeterData.toString());
        return sb.toString();
    }

    /**
     * Builds the outgoing JSON by hand rather than from the annotations, so only orderId, the
     * timestamp offsets and, after completion, taximeter values are sent, while isSynced and the
     * raw start time are not.
     */
    public static class OrderStatusSerializer implements JsonSerializer<OrderStatus> {

        @Override
        public JsonElement serialize(OrderStatus orderStatus, Type type, JsonSerializationContext context) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("order_id", orderStatus.orderId);
            // s4, s5 and s6 are always present and hold 0 when their timestamp is unset.
            jsonObject.addProperty("s4", getTimeOffsetInSec(orderStatus, orderStatus.getTimestampDriverArrived()));
            jsonObject.addProperty("s5", getTimeOffsetInSec(orderStatus, orderStatus.getTimestampOrderProgress()));
            jsonObject.addProperty("s6", getTimeOffsetInSec(orderStatus, orderStatus.getTimestampOrderCompleted()));
            // s7 is left out entirely while the paid timestamp is 0 or negative, unlike s4 to s6.
            if (orderStatus.getTimestampOrderPaid() > 0)
                jsonObject.addProperty("s7", getTimeOffsetInSec(orderStatus, orderStatus.getTimestampOrderPaid()));
            if (orderStatus.getTimestampOrderCompleted() > 0) { //If order ended - add taximeter to json
                // A separate Gson with a taximeter-specific serializer limits which taximeter
                // fields are sent; the gson passed in through context is not used for this.
                Gson gson = new GsonBuilder().registerTypeAdapter(TaximeterData.class, new TaximeterData.OrderStatusSyncTaximeterValuesSerializer()).create();
                jsonObject.add("taximeter_data", gson.toJsonTree(orderStatus.getTaximeterData())); //own serialization for only taximeter_data needed fields
            }
            return jsonObject;
        }

        /**
         * Returns time offset from start order timestamp
         *
         * @param orderStatus order status
         * @param timestamp   timestamp value
         * @return time offset
         */
        private int getTimeOffsetInSec(OrderStatus orderStatus, long timestamp) {
            // For example, a start of 1,000,000 ms and a timestamp of 1,065,900 ms give 65,900 /
            // 1000 = 65, with the fraction dropped by integer division. An unset timestamp returns
            // 0 instead of a negative offset from the start.
            if (timestamp != 0)
                return (int) ((timestamp - orderStatus.timestampOrderStarted) / 1000);
            return 0;
        }

    }
}
