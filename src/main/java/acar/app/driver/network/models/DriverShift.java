/*
 * Describes a driver's shift state: the current shift type, payment status and elapsed time, the
 * balance, five numbered shift options and some description texts. DriverShiftDeserializer fills
 * every field from a JSON object through JsonUtil, one key at a time. DriverShiftSerializer writes
 * back only the six base fields. As a result, the balance, options and descriptions never reach
 * the JSON that the serializer produces.
 */
package acar.app.driver.network.models;

import acar.app.driver.network.utils.JsonUtil;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;

/**
 * Only the base fields are private with accessors; the balance, option and description fields are
 * public and used directly.
 */
public class DriverShift {
    /**
     * Boxed Integer, so it can hold null; the serializer then writes JSON null for it.
     */
    @SerializedName("type")
    private Integer type;
    @SerializedName("type_string")
    private String typeString;
    @SerializedName("paid")
    private int paid;
    @SerializedName("paid_till")
    private String paidTill;
    @SerializedName("time_elapsed")
    private int timeElapsed;
    @SerializedName("time_elapsed_string")
    private String timeElapsedString;
    /**
     * Public, unlike the fields above, and read from the balance key as a float.
     */
    @SerializedName("balance")
    public float balance;

    /**
     * Slots 0 to 4 repeat one pattern: type id, label, description, confirmation text and minimum
     * balance, each key ending in the slot number. Adding a slot needs five fields here and five
     * matching lines in the deserializer.
     */
    @SerializedName("type0")
    public Integer type0;
    @SerializedName("type_string0")
    public String typeString0;
    @SerializedName("type_description0")
    public String typeDescription0;
    @SerializedName("type_confirm0")
    public String typeConfirm0;
    @SerializedName("type_min_balance0")
    public int typeMinBalance0;

    @SerializedName("type1")
    public Integer type1;
    @SerializedName("type_string1")
    public String typeString1;
    @SerializedName("type_description1")
    public String typeDescription1;
    @SerializedName("type_confirm1")
    public String typeConfirm1;
    @SerializedName("type_min_balance1")
    public int typeMinBalance1;

    @SerializedName("type2")
    public Integer type2;
    @SerializedName("type_string2")
    public String typeString2;
    @SerializedName("type_description2")
    public String typeDescription2;
    @SerializedName("type_confirm2")
    public String typeConfirm2;
    @SerializedName("type_min_balance2")
    public int typeMinBalance2;

    @SerializedName("type3")
    public Integer type3;
    @SerializedName("type_string3")
    public String typeString3;
    @SerializedName("type_description3")
    public String typeDescription3;
    @SerializedName("type_confirm3")
    public String typeConfirm3;
    @SerializedName("type_min_balance3")
    public int typeMinBalance3;

    @SerializedName("type4")
    public Integer type4;
    @SerializedName("type_string4")
    public String typeString4;
    @SerializedName("type_description4")
    public String typeDescription4;
    @SerializedName("type_confirm4")
    public String typeConfirm4;
    @SerializedName("type_min_balance4")
    public int typeMinBalance4;

    /**
     * Text fields set only by the deserializer within this class.
     */
    @SerializedName("select_description")
    public String selectDescription;
    @SerializedName("selected_description")
    public String selectedDescription;
    @SerializedName("bottom_description")
    public String bottomDescription;

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getTypeString() {
        return typeString;
    }

    public void setTypeString(String typeString) {
        this.typeString = typeString;
    }

    public int getPaid() {
        return paid;
    }

    public void setPaid(int paid) {
        this.paid = paid;
    }

    public int getTimeElapsed() {
        return timeElapsed;
    }

    public void setTimeElapsed(int timeElapsed) {
        this.timeElapsed = timeElapsed;
    }

    public void setTimeElapsedString(String timeElapsedString) {this.timeElapsedString = timeElapsedString; }

    public String getTimeElapsedString() { return timeElapsedString;}

    public String getPaidTill() {
        return paidTill;
    }

    public void setPaidTill(String paidTill) {
        this.paidTill = paidTill;
    }

    public static class DriverShiftSerializer implements JsonSerializer<DriverShift> {


        @Override
        public JsonElement serialize(DriverShift settings, Type typeOfSrc, JsonSerializationContext context) {
            JsonObject object = new JsonObject();
            // addProperty stores a null Integer or String as JSON null instead of dropping the
            // key, so all six keys are always present.
            object.addProperty("type", settings.type);
            object.addProperty("type_string", settings.typeString);
            // paid and time_elapsed are primitive ints, so they are written as numbers even when
            // never set, e.g. 0.
            object.addProperty("paid", settings.paid);
            object.addProperty("paid_till", settings.paidTill );
            object.addProperty("time_elapsed", settings.timeElapsed);
            object.addProperty("time_elapsed_string", settings.timeElapsedString);
            return object;
        }
    }

    public static class DriverShiftDeserializer implements JsonDeserializer<DriverShift> {

        @Override
        public DriverShift deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // getAsJsonObject throws IllegalStateException if the element is not a JSON object, so
            // an array or primitive here fails the whole parse.
            JsonObject jsonObject = json.getAsJsonObject();
            DriverShift shift = new DriverShift();
            new Gson();
            // The base fields use the same keys the serializer writes, so these six survive a
            // round trip through the two adapters.
            shift.type = JsonUtil.getInt(jsonObject, "type");
            shift.typeString = JsonUtil.getString(jsonObject, "type_string");
            shift.paid = JsonUtil.getInt(jsonObject, "paid");
            shift.paidTill = JsonUtil.getString(jsonObject, "paid_till");
            shift.timeElapsed = JsonUtil.getInt(jsonObject, "time_elapsed");
            shift.timeElapsedString = JsonUtil.getString(jsonObject, "time_elapsed_string");
            shift.balance = JsonUtil.getFloat(jsonObject, "balance");

            // The slot blocks follow one pattern; each line must use the key of its own slot,
            // since a copied line with the wrong digit would fill one slot from another's key.
            shift.type0 = JsonUtil.getInt(jsonObject, "type0");
            shift.typeString0 = JsonUtil.getString(jsonObject, "type_string0");
            shift.typeDescription0 = JsonUtil.getString(jsonObject, "type_description0");
            shift.typeConfirm0 = JsonUtil.getString(jsonObject, "type_confirm0");
            shift.typeMinBalance0 = JsonUtil.getInt(jsonObject, "type_min_balance0");

            shift.type1 = JsonUtil.getInt(jsonObject, "type1");
            shift.typeString1 = JsonUtil.getString(jsonObject, "type_string1");
            shift.typeDescription1 = JsonUtil.getString(jsonObject, "type_description1");
            shift.typeConfirm1 = JsonUtil.getString(jsonObject, "type_confirm1");
            shift.typeMinBalance1 = JsonUtil.getInt(jsonObject, "type_min_balance1");

            shift.type2 = JsonUtil.getInt(jsonObject, "type2");
            shift.typeString2 = JsonUtil.getString(jsonObject, "type_string2");
            shift.typeDescription2 = JsonUtil.getString(jsonObject, "type_description2");
            shift.typeConfirm2 = JsonUtil.getString(jsonObject, "type_confirm2");
            shift.typeMinBalance2 = JsonUtil.getInt(jsonObject, "type_min_balance2");

            shift.type3 = JsonUtil.getInt(jsonObject, "type3");
            shift.typeString3 = JsonUtil.getString(jsonObject, "type_string3");
            shift.typeDescription3 = JsonUtil.getString(jsonObject, "type_description3");
            shift.typeConfirm3 = JsonUtil.getString(jsonObject, "type_confirm3");
            shift.typeMinBalance3 = JsonUtil.getInt(jsonObject, "type_min_balance3");

            shift.type4 = JsonUtil.getInt(jsonObject, "type4");
            shift.typeString4 = JsonUtil.getString(jsonObject, "type_string4");
            shift.typeDescription4 = JsonUtil.getString(jsonObject, "type_description4");
            shift.typeConfirm4 = JsonUtil.getString(jsonObject, "type_confirm4");
            shift.typeMinBalance4 = JsonUtil.getInt(jsonObject, "type_min_balance4");

            // Texts not tied to a slot number.
            shift.selectDescription = JsonUtil.getString(jsonObject, "select_description");
            shift.selectedDescription = JsonUtil.getString(jsonObject, "selected_description");
            shift.bottomDescription = JsonUtil.getString(jsonObject, "bottom_description");

            // Nothing is checked before returning; each field holds whatever JsonUtil produced for
            // its key.
            return shift;
        }
    }
}
