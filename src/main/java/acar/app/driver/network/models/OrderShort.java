/*
 * Short form of an order as shown to a driver, built from JSON by OrderShortDeserializer, which
 * reads each key explicitly through JsonObtainer. The fields hold the order's id, type, time, trip
 * lengths, pickup and destination addresses, distance to the pickup point and price. The flags
 * isNewOrder and isOffered are not in the JSON and are set locally after parsing. getAddressTo
 * replaces an empty or map-point destination with a localized label at read time. The DISTANCE
 * comparator sorts orders nearest first.
 */
package acar.app.driver.network.models;

import acar.app.driver.R;
import acar.app.driver.network.utils.DateFactory;
import acar.app.driver.network.utils.JsonObtainer;

import android.content.Context;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;
import java.util.Comparator;

import org.joda.time.DateTime;

/**
 * Короткая версия модели заказа.
 * Некоторые свойства не сериализуются, см описание переменных
 */
public class OrderShort {

    private static final String ID = "id";
    private static final String TYPE = "type";
    private static final String TIME_WHEN = "time_when";
    private static final String DURATION = "duration";
    private static final String TOTAL_DISTANCE_KM = "km";
    private static final String KM_IN_CITY = "km_in";
    private static final String KM_OUT_CITY = "km_out";
    private static final String ADDRESS_FROM = "from_address";
    private static final String ADDRESS_TO = "to_address";
    private static final String ADDRESSES_TO_COUNT = "to_address_count";
    private static final String DISTANCE_TO_ADDRESS_FROM_METERS = "distance_meters";
    private static final String IS_ADDRESS_TO_A_MAP_POINT = "to_address_map_point";
    private static final String PRICE = "price";

    /** ИД заказа */
    private
    @SerializedName(ID)
    int id;

    /** Тип заказа */
    private
    @SerializedName(TYPE)
    int type;

    /**
     * Built by the deserializer from the "time_when" long through DateFactory.getFromUnixTime.
     */
    private
    @SerializedName(TIME_WHEN)
    DateTime timeWhen;

    private
    @SerializedName(DURATION)
    float duration;
    /**
     * Общее расстояние между двумя адресами.
     */
    private
    @SerializedName(TOTAL_DISTANCE_KM)
    float totalDistanceInKm;

    /** Общее расстояние заказа по городу */
    private
    @SerializedName(KM_IN_CITY)
    float inCityDistanceKm;

    /** Общее расстояние заказа за городом */
    private
    @SerializedName(KM_OUT_CITY)
    float outCityDistanceKm;

    /** Адрес, откуда назначается машина на заказ */
    private
    @SerializedName(ADDRESS_FROM)
    String addressFrom;

    /**
     * Адрес, куда назначается машина, может быть пустым, см. addressesToCount и isAddressToAMapPoint.
     */
    private
    @SerializedName(ADDRESS_TO)
    String addressTo;

    /**
     * Число адресов назначения.
     */
    private
    @SerializedName(ADDRESSES_TO_COUNT)
    int addressesToCount;

    /**
     * Filled from "distance_meters" and returned by getDistanceToClientInMeters; the DISTANCE
     * comparator sorts on this value.
     */
    private
    @SerializedName(DISTANCE_TO_ADDRESS_FROM_METERS)
    float distanceToAddressFromInMeters;

    /**
     * Показывает, что адрес address_to является точкой на карте.
     */
    private
    @SerializedName(IS_ADDRESS_TO_A_MAP_POINT)
    boolean isAddressToAMapPoint;

    /**
     * The price is kept as a float exactly as parsed; no rounding or currency handling happens
     * here.
     */
    private
    @SerializedName(PRICE)
    float price;

    /*
    * Временные параметры, которых нет в JSON
    *
    * */
    private boolean isNewOrder;

    /**
     * Like isNewOrder, this flag is never read from JSON, so a freshly deserialized order has it
     * false until setOffered is called.
     */
    private boolean isOffered;

    /**
     * @return ИД заказа
     */
    public int getId(){
        return id;
    }

    /**
     * @return Тип заказа
     */
    public int getType(){
        return type;
    }

    /**
     * Время поездки по заказу
     */
    public float getDuration() {
        return duration;
    }

    public DateTime getTimeWhen(){
        return timeWhen;
    }

    public float getTotalDistanceInKm() {
        return totalDistanceInKm;
    }

    public float getInCityDistanceKm(){
        return inCityDistanceKm;
    }

    public float getOutCityDistanceKm() {
        return outCityDistanceKm;
    }

    public String getAddressFrom() {
        return addressFrom;
    }

    /**
     * Цена заказа
     */
    public float getPrice(){
        return price;
    }

    /**
     * An empty addressTo on a map point becomes R.string.dot_on_map. An empty one otherwise, or a
     * map point with text, becomes R.string.by_taximeter. Anything else is returned as received.
     * The substitute is not stored, so every call starts from the received text.
     * addressTo must be non-null.
     */
    public String getAddressTo(Context context) {
        if (addressTo.length() == 0 || isAddressToAMapPoint) {
            // The outer test admits three cases, and only an empty text on a map point gets
            // dot_on_map; for example "" with the map-point flag gives dot_on_map, while "Lenina
            // 5" with the flag gives by_taximeter.
            if (addressTo.length() == 0 && isAddressToAMapPoint)
                return context.getString(R.string.dot_on_map);
            else
                return context.getString(R.string.by_taximeter);
        }

        return addressTo;
    }

    public int getAddressToCount() {
        return addressesToCount;
    }

    /**
     * Returns the value parsed from "distance_meters", the distance to the pickup address.
     */
    public float getDistanceToClientInMeters(){
        return distanceToAddressFromInMeters;
    }

    public boolean isAddressToTheMapPoint(){
        return isAddressToAMapPoint;
    }

    public boolean isNewOrder(){
        return isNewOrder;
    }

    public boolean isOffered(){
        return isOffered;
    }

    public void setNewOrder(boolean isNew){
        isNewOrder = isNew;
    }

    public void setOffered(boolean offered){
        isOffered = offered;
    }

    /**
     * DISTANCE sorts in ascending order of distance with NaN values placed last. For example,
     * distances 500, NaN and 120 sort to 120, 500, NaN. Two NaN values count as equal.
     */
    public static class Comparators {
        public static Comparator<OrderShort> DISTANCE = new Comparator<OrderShort>() {
            @Override
            public int compare(OrderShort lhs, OrderShort rhs) {
                float firstDistance = lhs.getDistanceToClientInMeters();
                float secondDistance = rhs.getDistanceToClientInMeters();

                if (Float.isNaN(firstDistance) && Float.isNaN(secondDistance))
                    return 0;

                if (Float.isNaN(firstDistance) && !Float.isNaN(secondDistance))
                    return 1;

                if (!Float.isNaN(firstDistance) && Float.isNaN(secondDistance))
                    return -1;

                // Float.compare gives a total order, so -0.0 sorts before 0.0.
                return Float.compare(firstDistance, secondDistance);
            }
        };
    }

    /**
     * Reads each field by its key constant through JsonObtainer instead of Gson reflection, which
     * lets timeWhen be built from a unix time. isNewOrder and isOffered stay false.
     */
    public static class OrderShortDeserializer implements JsonDeserializer<OrderShort>{

        @Override
        public OrderShort deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                throws JsonParseException {
            // getAsJsonObject throws IllegalStateException if the element is not a JSON object,
            // for example an array or null.
            final JsonObject jsonObject = json.getAsJsonObject();

            final OrderShort os = new OrderShort();

            os.id = JsonObtainer.getInt(jsonObject.get(ID));
            os.type = JsonObtainer.getInt(jsonObject.get(TYPE));
            os.timeWhen = DateFactory.getFromUnixTime(JsonObtainer.getLong(jsonObject.get(TIME_WHEN)));
            os.duration = JsonObtainer.getFloat(jsonObject.get(DURATION));
            os.totalDistanceInKm = JsonObtainer.getFloat(jsonObject.get(TOTAL_DISTANCE_KM));
            os.inCityDistanceKm = JsonObtainer.getFloat(jsonObject.get(KM_IN_CITY));
            os.outCityDistanceKm = JsonObtainer.getFloat(jsonObject.get(KM_OUT_CITY));
            os.addressFrom = JsonObtainer.getString(jsonObject.get(ADDRESS_FROM));
            // getAddressTo calls length() on this value, so the rest of the class relies on
            // getString returning non-null here.
            os.addressTo = JsonObtainer.getString(jsonObject.get(ADDRESS_TO));
            os.addressesToCount = JsonObtainer.getInt(jsonObject.get(ADDRESSES_TO_COUNT));
            os.distanceToAddressFromInMeters = JsonObtainer.getFloat(jsonObject.get(DISTANCE_TO_ADDRESS_FROM_METERS));
            os.isAddressToAMapPoint = JsonObtainer.getBoolean(jsonObject.get(IS_ADDRESS_TO_A_MAP_POINT));
            os.price = JsonObtainer.getFloat(jsonObject.get(PRICE));

            return os;
        }
    }
}
