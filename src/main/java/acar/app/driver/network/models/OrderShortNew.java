/*
 * Short record of a newly offered order, built from JSON by OrderShortNewJsonDeserializer and
 * passed between Android components as a Parcelable. The deserializer converts time_when to
 * milliseconds, and the TIME comparator orders records by that value, earliest first.
 * writeToParcel and the private Parcel constructor must handle the same fields in the same order.
 * isOrderNew is neither parsed nor parceled, so it only lives on the instance where it was set.
 */
package acar.app.driver.network.models;

import acar.app.driver.network.utils.JsonUtil;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.Comparator;

import org.joda.time.DateTime;

/**
 * Класс нового заказа...
 */
public class OrderShortNew
        implements Parcelable {

    /** Сегодняшний день */
    public static final String TODAY = "today";

    /** Завтрашний день */
    public static final String TOMORROW = "tomorrow";

    private long id;
    /**
     * Milliseconds since the epoch after deserialization, the unit that the DateTime constructor
     * in the TIME comparator expects.
     */
    private long timeWhen;
    /**
     * Stored as the server sent it; it is not derived from timeWhen, so the two can disagree.
     */
    private String timeWhenString;
    private String address;
    private String addressTo;
    private double latitude;
    private double longitude;
    private int districtId;
    private String districtName;
    private int distanceMeters;
    private float km;
    private String clientName;
    private String day;
    private String addInfo;

    /*
    * Временные параметры, которых нет в JSON
    *
    * */
    private boolean isOrderNew;

    public long getId() {
        return id;
    }

    public long getTimeWhen() {
        return timeWhen;
    }

    public String getTimeWhenString() {
        return timeWhenString;
    }

    public String getAddInfo() {
        return addInfo;
    }

    public String getAddress() {
        return address;
    }

    public String getAddressTo() {
        return addressTo;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getDistrictId() {
        return districtId;
    }

    public String getDistrictName() {
        return districtName;
    }

    public int getDistanceMeters() {
        return distanceMeters;
    }

    public float getKm() {
        return km;
    }

    public String getClientName() {
        return clientName;
    }

    /**
     * Set only through setOrderAsNew. A copy rebuilt from a Parcel reports false, because this
     * flag is not written to the parcel.
     */
    public boolean isOrderNew() {
        return isOrderNew;
    }

    /**
     * The argument is stored unchanged, so passing true makes isOrderNew return true, whatever the
     * parameter name suggests.
     */
    public void setOrderAsNew(boolean isOrderBrowsed) {
        isOrderNew = isOrderBrowsed;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; inserting or removing a field
     * on one side only shifts every later value into the wrong field.
     */
    private OrderShortNew(Parcel parcel) {
        id = parcel.readLong();
        timeWhen = parcel.readLong();
        timeWhenString = parcel.readString();
        address = parcel.readString();
        addressTo = parcel.readString();
        latitude = parcel.readDouble();
        longitude = parcel.readDouble();
        districtId = parcel.readInt();
        districtName = parcel.readString();
        distanceMeters = parcel.readInt();
        km = parcel.readFloat();
        clientName = parcel.readString();
        day = parcel.readString();
        addInfo = parcel.readString();
    }

    /**
     * Used by the deserializer, which then fills every field; numeric fields start at 0 and
     * strings at null.
     */
    public OrderShortNew(){
    }

    public static final Creator<OrderShortNew> CREATOR = new Creator<OrderShortNew>() {
        @Override
        public OrderShortNew createFromParcel(Parcel source) {
            return new OrderShortNew(source);
        }

        @Override
        public OrderShortNew[] newArray(int size) {
            return new OrderShortNew[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Parcel.writeString accepts null and readString gives null back, so absent strings
        // survive the round trip.
        dest.writeLong (id);
        dest.writeLong(timeWhen);
        dest.writeString(timeWhenString);
        dest.writeString(address);
        dest.writeString(addressTo);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeInt(districtId);
        dest.writeString(districtName);
        dest.writeInt(distanceMeters);
        dest.writeFloat(km);
        dest.writeString(clientName);
        dest.writeString(day);
        dest.writeString(addInfo);
    }

    public static class Comparators {
        public static Comparator<OrderShortNew> TIME = new Comparator<OrderShortNew>() {
            @Override
            public int compare(OrderShortNew lhs, OrderShortNew rhs) {
                // Wrapping both times in DateTime compares their instants, so earlier times sort
                // first; for example, 1000 against 2000 returns a negative value.
                DateTime timeLhs = new DateTime(lhs.getTimeWhen());
                DateTime timeRhs = new DateTime(rhs.getTimeWhen());
                return timeLhs.compareTo(timeRhs);
            }
        };
    }

    public static class OrderShortNewJsonDeserializer implements JsonDeserializer<OrderShortNew> {

        @Override
        public OrderShortNew deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                throws JsonParseException {
            final JsonObject jsonObject = json.getAsJsonObject();

            final OrderShortNew osn = new OrderShortNew();

            // Each field is read by its JSON key through JsonUtil.
            osn.id = JsonUtil.getLong(jsonObject, "id");
            // time_when приводим к миллисекундам
            osn.timeWhen = JsonUtil.getLong(jsonObject, "time_when") * 1000;
            // Strings such as address and districtName are copied as JsonUtil returns them, with
            // no fallback text, unlike OrderShort.getAddressTo.
            osn.timeWhenString = JsonUtil.getString(jsonObject, "time_when_string");
            osn.address = JsonUtil.getString(jsonObject, "address");
            osn.addressTo = JsonUtil.getString(jsonObject, "address_to");
            osn.latitude = JsonUtil.getDouble(jsonObject, "latitude");
            osn.longitude = JsonUtil.getDouble(jsonObject, "longitude");
            osn.districtId = JsonUtil.getInt(jsonObject, "district_id");
            osn.districtName = JsonUtil.getString(jsonObject, "district_name");
            osn.distanceMeters = JsonUtil.getInt(jsonObject, "distance_meters");
            osn.km = JsonUtil.getFloat(jsonObject, "km");
            osn.clientName = JsonUtil.getString(jsonObject, "client_name");
            // day is read from JSON here and can be replaced later through setDay.
            osn.day = JsonUtil.getString(jsonObject, "day");
            osn.addInfo = JsonUtil.getString(jsonObject, "add_info");

            return osn;
        }
    }
}
