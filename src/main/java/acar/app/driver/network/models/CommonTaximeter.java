/*
 * Extends the base Taximeter tariff with auto class, type and subscription pricing fields. It also
 * supplies a custom Gson deserializer that builds one from a JSON object. The JSON key names are
 * kept as constants, so the @SerializedName annotations and the deserializer read the same keys.
 * The object is carried between components via Parceler, which relies on the no-argument
 * constructor and the package-visible fields.
 */
package acar.app.driver.network.models;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;

import org.parceler.Parcel;

@Parcel
public class CommonTaximeter extends Taximeter {

    /**
     * These keys are shared by the field annotations and CommonTaximeterDeserializer, so changing
     * one changes both paths.
     */
    public static final String AUTO_CLASS = "class_auto";
    public static final String TYPE = "type";
    public static final String CLIENT_INCLUDED_MINUTES = "client_included_min";
    public static final String SUBSCRIPTION_MINUTE_PRICE = "price_add_min_km";
    public static final String SUBSCRIPTION_OUT_CITY_KILOMETERS_CALCULATION_RATE = "price_add_km_outcity_km";
    public static final String SUBSCRIPTION_MIN_KM_PER_ORDER = "minimal_km";

    public CommonTaximeter() {
        super();
    }

    /**
     * The fields are package-private, so the parcel wrapper and the deserializer in this package
     * can set them directly.
     */
    @SerializedName(AUTO_CLASS)
    int autoClass;

    @SerializedName(TYPE)
    int type;

    @SerializedName(CLIENT_INCLUDED_MINUTES)
    int clientIncludedMinutes;

    @SerializedName(SUBSCRIPTION_MINUTE_PRICE)
    float subscriptionMinutePrice;

    @SerializedName(SUBSCRIPTION_OUT_CITY_KILOMETERS_CALCULATION_RATE)
    float subscriptionOutCityKmCalculationRate;

    @SerializedName(SUBSCRIPTION_MIN_KM_PER_ORDER)
    float subscriptionMinKilometersPerOrder;

    public int getAutoClass() {
        return autoClass;
    }

    public void setAutoClass(int autoClass) {
        this.autoClass = autoClass;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getClientIncludedMinutes() {
        return clientIncludedMinutes;
    }

    public void setClientIncludedMinutes(int clientIncludedMinutes) {
        this.clientIncludedMinutes = clientIncludedMinutes;
    }

    /**
     * Returns the same field as getSubscriptionMinutePrice, so the two getters give the same
     * value.
     */
    public float getSubscriptionMinutePriceInKm() {
        return subscriptionMinutePrice;
    }

    public void setSubscriptionMinutePrice(float subscriptionMinutePrice) {
        this.subscriptionMinutePrice = subscriptionMinutePrice;
    }

    public float getSubscriptionOutCityKmCalculationRate() {
        return subscriptionOutCityKmCalculationRate;
    }

    public float getSubscriptionMinKilometersPerOrder() {
        return subscriptionMinKilometersPerOrder;
    }

    public float getSubscriptionMinutePrice() {
        return subscriptionMinutePrice;
    }

    public void setSubscriptionOutCityKmCalculationRate(float subscriptionOutCityKmCalculationRate) {
        this.subscriptionOutCityKmCalculationRate = subscriptionOutCityKmCalculationRate;
    }

    public void setSubscriptionMinKilometersPerOrder(float subscriptionMinKilometersPerOrder) {
        this.subscriptionMinKilometersPerOrder = subscriptionMinKilometersPerOrder;
    }

    /**
     * Builds a CommonTaximeter by hand, taking each value from a fixed JSON key through the
     * helpers inherited from TaximeterDeserializer.
     */
    public static class CommonTaximeterDeserializer extends TaximeterDeserializer {
        @Override
        public Taximeter deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            JsonObject jsonObject = json.getAsJsonObject();

            CommonTaximeter taximeter = new CommonTaximeter();
            // Base tariff fields go through the setters inherited from Taximeter. Their keys are
            // spelled inline here, unlike the subclass keys, which reuse the constants above.
            taximeter.setTaximeterId(getIntFromJson(jsonObject, "id"));
            taximeter.setDriverId(getIntFromJson(jsonObject, "driver_id"));
            taximeter.setName(getStringFromJson(jsonObject, "name"));
            taximeter.setLandingPrice(getFloatFromJson(jsonObject, "landing_price"));
            taximeter.setIncludedMinutes(getIntFromJson(jsonObject, "included_min"));
            taximeter.setExtraKilometersPrice(getFloatFromJson(jsonObject, "price_add_km"));
            taximeter.setExtraKmOutCityPrice(getFloatFromJson(jsonObject, "price_add_km_outcity"));
            taximeter.setExtraMinutesPrice(getFloatFromJson(jsonObject, "price_add_min"));
            taximeter.setHourRentPrice(getFloatFromJson(jsonObject, "price_rent_hour"));
            taximeter.setIncludedKmInRent(getFloatFromJson(jsonObject, "included_km_rent"));
            taximeter.setAutoClass(getIntFromJson(jsonObject, AUTO_CLASS));
            taximeter.setType(getIntFromJson(jsonObject, TYPE));
            // These four are assigned straight to the fields rather than through their setters,
            // which the nested class is allowed to do.
            taximeter.clientIncludedMinutes = getIntFromJson(jsonObject, CLIENT_INCLUDED_MINUTES);
            taximeter.subscriptionMinutePrice = getFloatFromJson(jsonObject, SUBSCRIPTION_MINUTE_PRICE);
            taximeter.subscriptionOutCityKmCalculationRate = getFloatFromJson(jsonObject, SUBSCRIPTION_OUT_CITY_KILOMETERS_CALCULATION_RATE);
            taximeter.subscriptionMinKilometersPerOrder = getFloatFromJson(jsonObject, SUBSCRIPTION_MIN_KM_PER_ORDER);
            // includedKm is an inherited field set directly. It is the only base value here that
            // is not passed through a setter.
            taximeter.includedKm = getIntFromJson(jsonObject, "included_km");

            return taximeter;
        }
    }
}
