/*
 * SyncEntity holds one server snapshot of the driver's state: the current and second order, order
 * counts and id lists, alerts and notifications, rating and stats text, block messages, balance
 * and foreground-notification settings. SyncEntityDeserializer builds it from a JSON object key by
 * key. Android then carries it between components as a Parcelable, through writeToParcel on one
 * side and the Parcel constructor, reached via CREATOR, on the other. Those two methods must read
 * and write the same fields in the same order. Setters let callers change some values after
 * parsing.
 */
package acar.app.driver.network.models;

import acar.app.driver.framework.entity.AutoPhotoRequestEntity;
import acar.app.driver.network.utils.JsonObtainer;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;


/**
 * Объект, содержаший общую информацию о водителе и его заказе.
 */
public class SyncEntity implements Parcelable {
    /**
     * Public codes that callers can compare with getDelayedOrderStatus(); nothing in this class
     * reads them.
     */
    public static final int DELAYED_ORDER_STATUS_ACCEPT_REMINDER = 23;
    public static final int DELAYED_ORDER_STATUS_ACCEPT_PROCESSING = 25;

    /**
     * Each annotation names the same JSON key that SyncEntityDeserializer reads by hand. They only
     * take effect if a Gson instance deserializes this class without that deserializer.
     */
    @SerializedName("order_id")
    private long orderId;
    @SerializedName("order_status")
    private int orderStatus;
    @SerializedName("favorite_driver")
    private boolean isOrderFromFavoriteClient;
    /**
     * No annotation here, so plain Gson uses the field name "notifications", the same key the
     * deserializer reads.
     */
    private ArrayList<TaxiNadoNotification> notifications;
    @SerializedName("support_phone")
    private String supportPhone;
    @SerializedName("alert")
    private ArrayList<Alert> alerts;
    @SerializedName("accept_time")
    private int orderAcceptingTimeSeconds;
    @SerializedName("block_end")
    private long blockedTime;
    @SerializedName("terminal_zone")
    private TerminalZone terminalZone;
    @SerializedName("free_orders_count")
    private int freeOrdersCount;
    @SerializedName("delayed_orders_count")
    private int delayedOrdersCount;
    @SerializedName("my_delayed_orders_count")
    private int myDelayedOrdersCount;
    @SerializedName("delayed_order_id")
    private int delayedOrderId;
    @SerializedName("second_order_id")
    private int secondOrderId;
    @SerializedName("delayed_order_status")
    private int delayedOrderStatus;
    private float rating;
    @SerializedName("rating_status_text")
    private String ratingStatusText;
    @SerializedName("rating_status_description")
    private String ratingStatusDescription;
    @SerializedName("rating_status_color")
    private int ratingStatusColor;
    @SerializedName("stats_html")
    private String statsHtml;
    @SerializedName("stats_html2")
    private String statsHtml2;
    @SerializedName("stats_html2_description")
    private String statsHtml2Description;
    @SerializedName("last_rating_transaction_amount")
    private float lastRatingTransactionAmount;
    @SerializedName("last_rating_transaction_description")
    private String lastRatingTransactionDescription;
    @SerializedName("relax_time_string")
    private String relaxTimeString;
    @SerializedName("stop_work_fine")
    private float stopWorkFine;
    /**
     * These lists are separate from freeOrdersCount and delayedOrdersCount; nothing in this class
     * keeps a count equal to its list's size.
     */
    @SerializedName("free_orders_ids")
    private List<Long> freeOrdersIds;
    @SerializedName("delayed_orders_ids")
    private List<Long> delayedOrdersIds;
    /**
     * Parsed from the "ask_photo" object; when that key is absent the deserializer leaves this
     * null.
     */
    @SerializedName("ask_photo")
    private AutoPhotoRequestEntity autoPhotoRequest;
    @SerializedName("block_message")
    private String blockMessage;
    @SerializedName("block_start_work_message")
    private String blockStartWorkMessage;
    /**
     * These three are public Boolean objects, so direct writers can set null. Both the
     * deserializer and the Parcel constructor always store a non-null value.
     */
    @SerializedName("can_finish_order")
    public Boolean canFinishOrder;
    @SerializedName("has_active_city_zones")
    public Boolean hasActiveCityZones;
    @SerializedName("pay_shift")
    public Boolean payShift;
    @SerializedName("urgent_order_message")
    private String urgentOrderMessage;
    @SerializedName("second_order_message")
    private String secondOrderMessage;
    @SerializedName("delayed_order_message")
    private String delayedOrderMessage;
    @SerializedName("balance")
    private float balance;
    @SerializedName("balance_string")
    private String balanceString;
    @SerializedName("need_update_order")
    private boolean needToUpdateOrderInLocalDb;
    @SerializedName("foreground_notification_title")
    private String foregroundNotificationTitle;
    @SerializedName("foreground_notification_message")
    private String foregroundNotificationMessage;
    @SerializedName("foreground_notification_sound")
    private boolean isForegroundNotificationHasSound;
    @SerializedName("night_mode")
    private boolean isNightModeActive;

    /**
     * Starts all four lists empty. The deserializer appends a single "alert" object to this alerts
     * list, so it must exist before parsing.
     */
    public SyncEntity() {
        notifications = new ArrayList<>();
        alerts = new ArrayList<>();
        freeOrdersIds = new ArrayList<>();
        delayedOrdersIds = new ArrayList<>();
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Inserting, removing or
     * reordering one read without the matching write shifts every later field onto the wrong
     * bytes.
     */
    public SyncEntity(Parcel source) {
        orderId = source.readLong();
        orderStatus = source.readInt();
        // Booleans travel as ints: 1 means true here. The later flags use > 0, which gives the
        // same result for the 1/0 values writeToParcel writes.
        isOrderFromFavoriteClient = source.readInt() == 1;
        // writeToParcel swaps a null notifications list for an empty one before writing, so this
        // list comes back non-null.
        notifications = source.createTypedArrayList(TaxiNadoNotification.CREATOR);
        supportPhone = source.readString();
        alerts = source.createTypedArrayList(Alert.CREATOR);
        orderAcceptingTimeSeconds = source.readInt();
        blockedTime = source.readLong();
        // Needs TerminalZone's class loader so the nested Parcelable can be found and rebuilt.
        terminalZone = source.readParcelable(TerminalZone.class.getClassLoader());
        freeOrdersCount = source.readInt();
        delayedOrdersCount = source.readInt();
        myDelayedOrdersCount = source.readInt();
        delayedOrderId = source.readInt();
        secondOrderId = source.readInt();
        delayedOrderStatus = source.readInt();
        rating = source.readFloat();
        ratingStatusText = source.readString();
        ratingStatusDescription = source.readString();
        ratingStatusColor = source.readInt();
        statsHtml = source.readString();
        statsHtml2 = source.readString();
        statsHtml2Description = source.readString();
        lastRatingTransactionAmount = source.readFloat();
        lastRatingTransactionDescription = source.readString();
        relaxTimeString = source.readString();
        stopWorkFine = source.readFloat();
        // readList fills a list it is given rather than returning one, so fresh lists are created
        // first.
        freeOrdersIds = new ArrayList<>();
        delayedOrdersIds = new ArrayList<>();
        source.readList(freeOrdersIds, Long.class.getClassLoader());
        source.readList(delayedOrdersIds, Long.class.getClassLoader());
        // The photo request travels as a Serializable. This read must pair with
        // writeSerializable in writeToParcel.
        autoPhotoRequest = (AutoPhotoRequestEntity) source.readSerializable();
        blockMessage = source.readString();
        blockStartWorkMessage = source.readString();
        // Because null was written as 0, a null flag on the sending side arrives as false, never
        // null.
        canFinishOrder = source.readInt() > 0;
        hasActiveCityZones = source.readInt() > 0;
        payShift = source.readInt() > 0;
        urgentOrderMessage = source.readString();
        secondOrderMessage = source.readString();
        delayedOrderMessage = source.readString();
        balance = source.readFloat();
        balanceString = source.readString();
        needToUpdateOrderInLocalDb = source.readInt() > 0;
        foregroundNotificationTitle = source.readString();
        foregroundNotificationMessage = source.readString();
        isForegroundNotificationHasSound = source.readInt() > 0;
        isNightModeActive = source.readInt() > 0;
    }

    public long getOrderId() {
        return orderId;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    /**
     * secondOrderId is stored as an int and widened to long on return.
     */
    public long getSecondOrderId() {
        return secondOrderId;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public boolean isOrderFromFavoriteClient() {
        return isOrderFromFavoriteClient;
    }

    /**
     * Returns the internal list itself, so changes made by the caller change this entity.
     */
    public ArrayList<TaxiNadoNotification> getNotifications() {
        return notifications;
    }

    public String getSupportPhone() {
        return supportPhone;
    }

    /**
     * Replaces a null list with an empty one on first access. Unlike getNotifications, callers of
     * this getter never see null.
     */
    public ArrayList<Alert> getAlerts() {
        if (alerts == null)
            alerts = new ArrayList<>();
        return alerts;
    }

    public int getOrderAcceptingTimeSeconds() {
        return orderAcceptingTimeSeconds;
    }

    public long getBlockedTime() {
        return blockedTime;
    }

    public TerminalZone getTerminalZone() {
        return terminalZone;
    }

    public int getFreeOrdersCount() {
        return freeOrdersCount;
    }

    public int getDelayedOrdersCount() {
        return delayedOrdersCount;
    }

    public int getMyDelayedOrdersCount() {
        return myDelayedOrdersCount;
    }

    public int getDelayedOrderId() {
        return delayedOrderId;
    }

    public int getDelayedOrderStatus() {
        return delayedOrderStatus;
    }

    public float getRating() {
        return rating;
    }

    public String getRatingStatusText() {
        return ratingStatusText;
    }

    public String getRatingStatusDescription() {
        return ratingStatusDescription;
    }

    public int getRatingStatusColor() {
        return ratingStatusColor;
    }

    public String getStatsHtml() {
        return statsHtml;
    }

    public String getStatsHtml2() {
        return statsHtml2;
    }

    public String getStatsHtml2Description() {
        return statsHtml2Description;
    }

    public String getRelaxTimeString() {
        return relaxTimeString;
    }

    public void setRelaxTimeString(String relaxTimeString) {
        this.relaxTimeString = relaxTimeString;
    }

    public String getLastRatingTransactionDescription() {
        return lastRatingTransactionDescription;
    }

    public void setLastRatingTransactionDescription(String lastRatingTransactionDescription) {
        this.lastRatingTransactionDescription = lastRatingTransactionDescription;
    }

    public float getLastRatingTransactionAmount() {
        return lastRatingTransactionAmount;
    }

    public void setLastRatingTransactionAmount(float lastRatingTransactionAmount) {
        this.lastRatingTransactionAmount = lastRatingTransactionAmount;
    }

    public float getStopWorkFine() {
        return stopWorkFine;
    }

    public void setStopWorkFine(float stopWorkFine) {
        this.stopWorkFine = stopWorkFine;
    }

    /**
     * Can return null after JSON parsing when "free_orders_ids" was absent. The same holds for
     * getDelayedOrdersIds.
     */
    public List<Long> getFreeOrdersIds() {
        return freeOrdersIds;
    }

    public List<Long> getDelayedOrdersIds() {
        return delayedOrdersIds;
    }

    public AutoPhotoRequestEntity getAutoPhotoRequest() {
        return autoPhotoRequest;
    }

    public String getBlockMessage() {
        return blockMessage;
    }

    public String getBlockStartWorkMessage() {
        return blockStartWorkMessage;
    }

    public Boolean getCanFinishOrder() {
        return canFinishOrder;
    }

    public void setCanFinishOrder(Boolean canFinishOrder) {
        this.canFinishOrder = canFinishOrder;
    }

    public Boolean getHasActiveCityZones() {
        return hasActiveCityZones;
    }

    public void setHasActiveCityZones(Boolean hasActiveCityZones) {
        this.hasActiveCityZones = hasActiveCityZones;
    }

    public Boolean getPayShift() {
        return payShift;
    }

    public void setPayShift(Boolean payShift) {
        this.payShift = payShift;
    }

    public String getUrgentOrderMessage() {
        return urgentOrderMessage;
    }

    public void setUrgentOrderMessage(String urgentOrderMessage) {
        this.urgentOrderMessage = urgentOrderMessage;
    }

    public String getSecondOrderMessage() {
        return secondOrderMessage;
    }

    public void setSecondOrderMessage(String secondOrderMessage) {
        this.secondOrderMessage = secondOrderMessage;
    }

    public String getDelayedOrderMessage() {
        return delayedOrderMessage;
    }

    public void setDelayedOrderMessage(String delayedOrderMessage) {
        this.delayedOrderMessage = delayedOrderMessage;
    }

    public float getBalance() {
        return balance;
    }

    public void setBalance(float balance) {
        this.balance = balance;
    }

    public String getBalanceString() {
        return balanceString;
    }

    public void setBalanceString(String balanceString) {
        this.balanceString = balanceString;
    }

    public boolean isNeedToUpdateOrderInLocalDb() {
        return needToUpdateOrderInLocalDb;
    }

    public void setNeedToUpdateOrderInLocalDb(boolean needToUpdateOrderInLocalDb) {
        this.needToUpdateOrderInLocalDb = needToUpdateOrderInLocalDb;
    }

    public String getForegroundNotificationTitle() {
        return foregroundNotificationTitle;
    }

    public void setForegroundNotificationTitle(String foregroundNotificationTitle) {
        this.foregroundNotificationTitle = foregroundNotificationTitle;
    }

    public String getForegroundNotificationMessage() {
        return foregroundNotificationMessage;
    }

    public void setForegroundNotificationMessage(String foregroundNotificationMessage) {
        this.foregroundNotificationMessage = foregroundNotificationMessage;
    }

    public boolean isForegroundNotificationHasSound() {
        return isForegroundNotificationHasSound;
    }

    public void setForegroundNotificationHasSound(boolean foregroundNotificationHasSound) {
        isForegroundNotificationHasSound = foregroundNotificationHasSound;
    }

    public boolean isNightModeActive() {
        return isNightModeActive;
    }

    public void setNightModeActive(boolean nightModeActive) {
        isNightModeActive = nightModeActive;
    }

    /**
     * Returns 0: no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(orderId);
        dest.writeInt(orderStatus);
        dest.writeInt(isOrderFromFavoriteClient() ? 1 : 0);
        // Mutates this entity as well as the output: a null notifications list is replaced in the
        // field before writing.
        if (notifications == null) notifications = new ArrayList<>();
        dest.writeTypedList(notifications);
        dest.writeString(supportPhone);
        dest.writeTypedList(alerts);
        dest.writeInt(orderAcceptingTimeSeconds);
        dest.writeLong(blockedTime);
        // Flags 0: the terminal zone is written as a plain value.
        dest.writeParcelable(terminalZone, 0);
        dest.writeInt(freeOrdersCount);
        dest.writeInt(delayedOrdersCount);
        dest.writeInt(myDelayedOrdersCount);
        dest.writeInt(delayedOrderId);
        dest.writeInt(secondOrderId);
        dest.writeInt(delayedOrderStatus);
        dest.writeFloat(rating);
        dest.writeString(ratingStatusText);
        dest.writeString(ratingStatusDescription);
        dest.writeInt(ratingStatusColor);
        dest.writeString(statsHtml);
        dest.writeString(statsHtml2);
        dest.writeString(statsHtml2Description);
        dest.writeFloat(lastRatingTransactionAmount);
        dest.writeString(lastRatingTransactionDescription);
        dest.writeString(relaxTimeString);
        dest.writeFloat(stopWorkFine);
        // writeList writes each Long as a tagged generic value; the constructor's readList with
        // Long's class loader reads them back in the same order.
        dest.writeList(freeOrdersIds);
        dest.writeList(delayedOrdersIds);
        // The object must be Serializable for this write to succeed; a null value is written as a
        // null marker.
        dest.writeSerializable(autoPhotoRequest);
        dest.writeString(blockMessage);
        dest.writeString(blockStartWorkMessage);
        // These three are Boolean objects; null is written as false.
        dest.writeInt(Boolean.TRUE.equals(canFinishOrder) ? 1 : 0);
        dest.writeInt(Boolean.TRUE.equals(hasActiveCityZones) ? 1 : 0);
        dest.writeInt(Boolean.TRUE.equals(payShift) ? 1 : 0);
        dest.writeString(urgentOrderMessage);
        dest.writeString(secondOrderMessage);
        dest.writeString(delayedOrderMessage);
        dest.writeFloat(balance);
        dest.writeString(balanceString);
        // From here on the primitive booleans use the same 1/0 scheme as isOrderFromFavoriteClient
        // above.
        dest.writeInt(needToUpdateOrderInLocalDb ? 1 : 0);
        dest.writeString(foregroundNotificationTitle);
        dest.writeString(foregroundNotificationMessage);
        dest.writeInt(isForegroundNotificationHasSound? 1 : 0);
        dest.writeInt(isNightModeActive? 1 : 0);
    }

    /**
     * Android uses this factory to rebuild entities from a Parcel; it hands the Parcel straight to
     * the reading constructor.
     */
    public static final Parcelable.Creator<SyncEntity> CREATOR = new Parcelable.Creator<SyncEntity>() {
        @Override
        public SyncEntity createFromParcel(Parcel source) {
            return new SyncEntity(source);
        }

        @Override
        public SyncEntity[] newArray(int size) {
            return new SyncEntity[size];
        }
    };

    @Override
    public String toString() {
        // Summarises only the main order fields, and reports the sizes of the notification and
        // alert lists rather than their items.
        return "orderId: " + orderId + ", orderStatus: " + orderStatus + ", fromFavoriteClient: " + isOrderFromFavoriteClient + ", notifications size: " + notifications.size() + ", alerts size: " + alerts.size() + ", supportPhone: " + supportPhone;
    }

    /**
     * Builds the entity key by key instead of through the field annotations. This lets it accept
     * the "alert" key in two shapes and read the three Boolean flags from numbers.
     */
    public static class SyncEntityDeserializer implements JsonDeserializer<SyncEntity> {
        @Override
        public SyncEntity deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // Throws IllegalStateException if the top-level JSON value is not an object.
            final JsonObject object = json.getAsJsonObject();

            final SyncEntity entity = new SyncEntity();

            // object.get returns null for an absent key; what that yields depends on JsonObtainer.
            entity.orderId = JsonObtainer.getLong(object.get("order_id"));
            entity.orderStatus = JsonObtainer.getInt(object.get("order_status"));
            entity.isOrderFromFavoriteClient = JsonObtainer.getBoolean(object.get("favorite_driver"));
            // If "notifications" is absent, getAsJsonArray returns null and toString throws. If
            // the value is not an array, the cast throws. Both cases land in the catch and leave
            // an empty list.
            final Gson gson = new Gson();
            try {
                JsonArray jsonArray = object.getAsJsonArray("notifications");
                Type listType = new TypeToken<List<TaxiNadoNotification>>() {
                }.getType();
                // The array is re-serialized to a string and parsed again as a list. For example,
                // "[]" gives an empty list.
                entity.notifications = gson.fromJson(jsonArray.toString(), listType);
            } catch (Exception e) {
                entity.notifications = new ArrayList<>();
            }
            entity.supportPhone = JsonObtainer.getString(object.get("support_phone"));
            // "alert" may come either as an array or as a single object
            try {
                // Throws ClassCastException when "alert" holds an object, which sends control to
                // the catch below. Returns null when the key is absent, which leaves the
                // constructor's empty list unchanged.
                JsonArray jsonArray = object.getAsJsonArray("alert");
                if (jsonArray != null) {
                    Gson gson01 = new Gson();
                    Type listType = new TypeToken<List<Alert>>() {
                    }.getType();
                    // An array replaces the list outright. For example, [{...},{...}] yields two
                    // alerts.
                    entity.alerts = gson01.fromJson(jsonArray.toString(), listType);
                }
            } catch (ClassCastException e) {
                JsonObject jsonObject = object.getAsJsonObject("alert");
                if (jsonObject != null) {
                    Alert alert = gson.fromJson(jsonObject.toString(), Alert.class);
                    // A single object is appended to the empty list from the constructor, giving a
                    // one-element list.
                    entity.alerts.add(alert);
                }
            }
            entity.orderAcceptingTimeSeconds = JsonObtainer.getInt(object.get("accept_time"));
            entity.blockedTime = JsonObtainer.getLong(object.get("block_end"));
            final Gson gson1 = new Gson();
            // getAsJsonObject returns null when "terminal_zone" is absent, and Gson's fromJson
            // returns null for a null element. terminalZone is then null.
            entity.terminalZone = gson1.fromJson(
                    object.getAsJsonObject("terminal_zone"), TerminalZone.class);
            entity.freeOrdersCount = JsonObtainer.getInt(object.get("free_orders_count"));
            entity.delayedOrdersCount = JsonObtainer.getInt(object.get("delayed_orders_count"));
            entity.myDelayedOrdersCount = JsonObtainer.getInt(object.get("my_delayed_orders_count"));
            entity.delayedOrderId = JsonObtainer.getInt(object.get("delayed_order_id"));
            entity.delayedOrderStatus = JsonObtainer.getInt(object.get("delayed_order_status"));
            entity.rating = JsonObtainer.getFloat(object.get("rating"));
            entity.ratingStatusText = JsonObtainer.getString(object.get("rating_status_text"));
            entity.ratingStatusDescription = JsonObtainer.getString(object.get("rating_status_description"));
            entity.ratingStatusColor = JsonObtainer.getInt(object.get("rating_status_color"));
            entity.statsHtml = JsonObtainer.getString(object.get("stats_html"));
            entity.statsHtml2 = JsonObtainer.getString(object.get("stats_html2"));
            entity.statsHtml2Description = JsonObtainer.getString(object.get("stats_html2_description"));
            // Read here rather than in field order. Unlike the Parcel code, the order of reads in
            // this method does not matter.
            entity.secondOrderId = JsonObtainer.getInt(object.get("second_order_id"));
            entity.lastRatingTransactionAmount = JsonObtainer.getFloat(object.get("last_rating_transaction_amount"));
            entity.lastRatingTransactionDescription = JsonObtainer.getString(object.get("last_rating_transaction_description"));
            entity.relaxTimeString = JsonObtainer.getString(object.get("relax_time_string"));
            entity.stopWorkFine = JsonObtainer.getFloat(object.get("stop_work_fine"));
            // When a key is absent, fromJson receives null and returns null. The field then holds
            // null instead of the constructor's empty list.
            Type typeList = new TypeToken<List<Long>>() {}.getType();
            entity.freeOrdersIds = gson1.fromJson(object.getAsJsonArray("free_orders_ids"), typeList);
            entity.delayedOrdersIds = gson1.fromJson(object.getAsJsonArray("delayed_orders_ids"), typeList);
            // Same null-in, null-out rule as the id lists: no "ask_photo" object means no photo
            // request.
            entity.autoPhotoRequest = gson1.fromJson(object.getAsJsonObject("ask_photo"), AutoPhotoRequestEntity.class);
            entity.blockMessage = JsonObtainer.getString(object.get("block_message"));
            entity.blockStartWorkMessage = JsonObtainer.getString(object.get("block_start_work_message"));
            // The server sends these flags as numbers. Any positive value is true, and 0 or a
            // negative value is false; for example, 2 gives true and 0 gives false. The results
            // are boxed into the Boolean fields.
            entity.canFinishOrder = JsonObtainer.getInt(object.get("can_finish_order")) > 0;
            entity.hasActiveCityZones = JsonObtainer.getInt(object.get("has_active_city_zones")) > 0;
            entity.payShift = JsonObtainer.getInt(object.get("pay_shift")) > 0;
            entity.urgentOrderMessage = JsonObtainer.getString(object.get("urgent_order_message"));
            entity.secondOrderMessage = JsonObtainer.getString(object.get("second_order_message"));
            entity.delayedOrderMessage = JsonObtainer.getString(object.get("delayed_order_message"));
            entity.balance = JsonObtainer.getFloat(object.get("balance"));
            entity.balanceString = JsonObtainer.getString(object.get("balance_string"));
            // Unlike the three flags above, these booleans go through JsonObtainer.getBoolean
            // rather than an int comparison.
            entity.needToUpdateOrderInLocalDb = JsonObtainer.getBoolean(object.get("need_update_order"));
            entity.foregroundNotificationTitle = JsonObtainer.getString(object.get("foreground_notification_title"));
            entity.foregroundNotificationMessage = JsonObtainer.getString(object.get("foreground_notification_message"));
            entity.isForegroundNotificationHasSound = JsonObtainer.getBoolean(object.get("foreground_notification_sound"));
            entity.isNightModeActive = JsonObtainer.getBoolean(object.get("night_mode"));
            // The returned entity can hold null for terminalZone, autoPhotoRequest and the two id
            // lists. The alerts and notifications lists are never null on this path.
            return entity;
        }
    }

}
