/*
 * Describes one taximeter tariff: ids, a name, a set of prices and the minutes and kilometres
 * included. Gson can map it through the @SerializedName names, or through TaximeterDeserializer
 * and TaximeterSerializer, which use the string constants; Parceler's @Parcel ties it to
 * Taximeter$$Parcelable. Float getters turn NaN into 0. The deserializer reads every key and turns
 * missing or bad values into 0 or "", while the serializer writes only part of the fields and
 * truncates prices to whole numbers.
 */
package acar.app.driver.network.models;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;

import org.parceler.Parcel;

@Parcel
public class Taximeter {

    public final static String ID = "id";
    public final static String INCLUDED_KM = "included_km";
    public final static String INCLUDED_KM_RENT = "included_km_rent";
    public final static String MINIMAL_PRICE = "minimal_price";
    public final static String CITY_ID = "city_id";
    public final static String DRIVER_ID = "driver_id";
    public final static String NAME = "name";
    public final static String LANDING_PRICE = "landing_price";
    public final static String INCLUDED_MIN = "included_min";
    public final static String PRICE_ADD_KM = "price_add_km";
    public final static String PRICE_ADD_KM_OUTCITY = "price_add_km_outcity";
    public final static String PRICE_ADD_MIN = "price_add_min";
    public final static String PRICE_ADD_RUNTIME_MIN = "price_add_runtime_min";
    public final static String PRICE_RENT_HOUR = "price_rent_hour";

    /**
     * Fields stay package-private so Taximeter$$Parcelable can read and assign them without
     * accessors.
     */
    @SerializedName(value = "id")
    int taximeterId;
    @SerializedName(value = "city_id")
    int cityId;
    @SerializedName(value = "driver_id")
    int driverId;

    /**
     * No annotation needed: Gson's default name for this field is "name", the same as NAME.
     */
    String name;

    @SerializedName(value = "landing_price")
    float landingPrice; // посадка
    @SerializedName(value = "included_min")
    int includedMinutes; //минуты, включенные в базовую цену

    @SerializedName(value = "price_add_km")
    float extraKilometersPrice;
    @SerializedName(value = "price_add_min")
    float extraMinutesPrice; // минуты, послы превышения включенных

    @SerializedName(value = "price_add_runtime_min")
    float extraRuntimeMinutesPrice; //дополнительные минуты(рантайм)
    @SerializedName(value = "minimal_price")
    float minimalPrice; // минимальная цена поездки


    @SerializedName(value = "price_rent_hour")
    float hourRentPrice; //почасовая аренда

    @SerializedName(value = "price_add_km_outcity")
    float extraKmOutCityPrice; //кроме городских км

    @SerializedName(value = "included_km")
    int includedKm;

    @SerializedName(value = "included_km_rent")
    float includedKmInRent;

    public int getTaximeterId() {
        return taximeterId;
    }

    public int getCityId() {
        return cityId;
    }

    public int getDriverId() {
        return driverId;
    }

    public String getName() {
        return name;
    }

    /**
     * NaN is reported as 0 so price arithmetic done with this value never turns into NaN; the same
     * guard repeats for every float getter below.
     */
    public float getLandingPrice() {
        if (Float.isNaN(landingPrice))
            return 0;
        else
            return landingPrice;
    }

    /**
     * int fields cannot be NaN, so their getters return the value unchanged.
     */
    public int getIncludedMinutes() {
        return includedMinutes;
    }

    public float getExtraKilometersPrice() {
        if (Float.isNaN(extraKilometersPrice))
            return 0;
        else
            return extraKilometersPrice;
    }

    public float getExtraMinutesPrice() {
        if (Float.isNaN(extraMinutesPrice))
            return 0;
        else
            return extraMinutesPrice;
    }

    public float getExtraRuntimeMinutesPrice() {
        if (Float.isNaN(extraRuntimeMinutesPrice))
            return 0;
        else
            return extraRuntimeMinutesPrice;
    }

    public float getMinimalPrice() {
        if (Float.isNaN(minimalPrice))
            return 0;
        else
            return minimalPrice;
    }

    public float getHourRentPrice() {
        if (Float.isNaN(hourRentPrice))
            return 0;
        else
            return hourRentPrice;
    }

    public float getExtraKmOutCityPrice() {
        if (Float.isNaN(extraKmOutCityPrice))
            return 0;
        else
            return extraKmOutCityPrice;
    }

    public float getIncludedKmInRent() {
        if (Float.isNaN(includedKmInRent))
            return 0;
        else
            return includedKmInRent;
    }

    public int getIncludedKm() {
        return includedKm;
    }

    public void setIncludedKm(int includedKm) {
        this.includedKm = includedKm;
    }

    /**
     * The no-argument constructor is what the deserializer, Taximeter$$Parcelable.read and Gson
     * use before filling fields.
     */
    public Taximeter() {

    }

    public void setTaximeterId(int taximeterId) {
        this.taximeterId = taximeterId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setDriverId(int driverId) {
        this.driverId = driverId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLandingPrice(float landingPrice) {
        this.landingPrice = landingPrice;
    }

    public void setIncludedMinutes(int includedMinutes) {
        this.includedMinutes = includedMinutes;
    }

    public void setExtraKilometersPrice(float extraKilometersPrice) {
        this.extraKilometersPrice = extraKilometersPrice;
    }

    public void setExtraMinutesPrice(float extraMinutesPrice) {
        this.extraMinutesPrice = extraMinutesPrice;
    }

    public void setExtraRuntimeMinutesPrice(float extraRuntimeMinutesPrice) {
        this.extraRuntimeMinutesPrice = extraRuntimeMinutesPrice;
    }

    public void setMinimalPrice(float minimalPrice) {
        this.minimalPrice = minimalPrice;
    }

    public void setHourRentPrice(float hourRentPrice) {
        this.hourRentPrice = hourRentPrice;
    }

    public void setExtraKmOutCityPrice(float extraKmOutCityPrice) {
        this.extraKmOutCityPrice = extraKmOutCityPrice;
    }

    public void setIncludedKmInRent(float includedKmInRent) {
        this.includedKmInRent = includedKmInRent;
    }


    /**
     * Builds a Taximeter key by key through the helpers, so an absent, null or wrongly typed value
     * becomes 0 or "" for that field instead of failing the whole object.
     */
    public static class TaximeterDeserializer implements JsonDeserializer<Taximeter> {

        @Override
        public Taximeter deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // This call sits outside the helpers' try blocks: a JSON element that is not an object
            // makes getAsJsonObject throw and deserialize fail.
            JsonObject jsonObject = json.getAsJsonObject();

            Taximeter taximeter = new Taximeter();

            taximeter.setTaximeterId(getIntFromJson(jsonObject, Taximeter.ID));
            taximeter.setCityId(getIntFromJson(jsonObject, Taximeter.CITY_ID));
            taximeter.setDriverId(getIntFromJson(jsonObject, Taximeter.DRIVER_ID));
            taximeter.setName(getStringFromJson(jsonObject, Taximeter.NAME));
            taximeter.setLandingPrice(getFloatFromJson(jsonObject, Taximeter.LANDING_PRICE));
            taximeter.setIncludedMinutes(getIntFromJson(jsonObject, Taximeter.INCLUDED_MIN));
            taximeter.setExtraKilometersPrice(getFloatFromJson(jsonObject, Taximeter.PRICE_ADD_KM));
            taximeter.setExtraKmOutCityPrice(getFloatFromJson(jsonObject, Taximeter.PRICE_ADD_KM_OUTCITY));
            taximeter.setExtraMinutesPrice(getFloatFromJson(jsonObject, Taximeter.PRICE_ADD_MIN));
            taximeter.setExtraRuntimeMinutesPrice(getFloatFromJson(jsonObject, Taximeter.PRICE_ADD_RUNTIME_MIN));
            taximeter.setMinimalPrice(getFloatFromJson(jsonObject, Taximeter.MINIMAL_PRICE));
            taximeter.setHourRentPrice(getFloatFromJson(jsonObject, Taximeter.PRICE_RENT_HOUR));
            taximeter.setIncludedKmInRent(getFloatFromJson(jsonObject, Taximeter.INCLUDED_KM_RENT));
            taximeter.setIncludedKm(getIntFromJson(jsonObject, Taximeter.INCLUDED_KM));


            return taximeter;
        }

        /**
         * An absent key gives null from get, so getAsFloat throws NullPointerException; JSON null
         * or a non-numeric string throws too. All are caught and give 0, e.g.
         * {"landing_price":"abc"} yields 0 while {"landing_price":12.5} yields 12.5.
         */
        protected float getFloatFromJson(JsonObject jsonObject, String key) {
            try {
                return jsonObject.get(key).getAsFloat();
            } catch (Exception e) {
                return 0;
            }
        }

        /**
         * Same fallback as getFloatFromJson: a missing key, JSON null or text that is not a number
         * gives 0, which cannot be told apart from a real 0 id or count.
         */
        protected int getIntFromJson(JsonObject jsonObject, String key) {
            try {
                return jsonObject.get(key).getAsInt();
            } catch (Exception e) {
                return 0;
            }
        }

        /**
         * Falls back to "" rather than null, so a Taximeter built here never has a null name.
         */
        protected String getStringFromJson(JsonObject jsonObject, String key) {
            try {
                return jsonObject.get(key).getAsString();
            } catch (Exception e) {
                return "";
            }
        }
    }

    /**
     * Writes only name, landing price, included minutes, the three extra-distance and extra-minute
     * prices, hour rent price and included rent kilometres; reading this JSON back through the
     * deserializer leaves every other field at 0.
     */
    public static class TaximeterSerializer implements JsonSerializer<Taximeter> {
        @Override
        public JsonElement serialize(Taximeter src, Type typeOfSrc, JsonSerializationContext context) {

            JsonObject jsonObject = new JsonObject();

            jsonObject.addProperty(NAME, src.getName());
            // The (int) cast drops the fraction toward zero: a landing price of 99.9 is written as
            // 99.
            jsonObject.addProperty(LANDING_PRICE, (int) src.getLandingPrice());
            // includedMinutes is already an int, so it is written unchanged.
            jsonObject.addProperty(INCLUDED_MIN, src.getIncludedMinutes());
            jsonObject.addProperty(PRICE_ADD_KM, (int) src.getExtraKilometersPrice());
            jsonObject.addProperty(PRICE_ADD_KM_OUTCITY, (int) src.getExtraKmOutCityPrice());
            jsonObject.addProperty(PRICE_ADD_MIN, (int) src.getExtraMinutesPrice());
            jsonObject.addProperty(PRICE_RENT_HOUR, (int) src.getHourRentPrice());
            // Truncated like the prices: 2.5 included rent kilometres are written as 2.
            jsonObject.addProperty(INCLUDED_KM_RENT, (int) src.getIncludedKmInRent());

            return jsonObject;
        }
    }

}
