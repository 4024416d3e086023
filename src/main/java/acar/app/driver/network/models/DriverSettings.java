/*
 * Carries a driver's settings: the selectable car classes, the chosen class ids, and int flags for
 * trip acceptance, child seats and special-needs options. The nested deserializer builds it from
 * the server's JSON object field by field. The nested serializer writes back the chosen ids and
 * flags but leaves out the list of available classes. Both adapters touch the private fields
 * directly, so renaming a field or its JSON key means editing the annotation and the matching
 * adapter line.
 */
package acar.app.driver.network.models;

import acar.app.driver.network.utils.JsonUtil;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class DriverSettings {
    /**
     * Read from available_class_auto but never written by DriverSettingsSerializer.
     */
    @SerializedName("available_class_auto")
    private List<AutoClass> autoClasses;
    /**
     * Ids of the chosen classes; serialize iterates this list, so it must be non-null before
     * serializing.
     */
    @SerializedName("class_auto")
    private List<Integer> autoClassesIds;
    @SerializedName("accept_trips")
    private int readyToTrips;
    @SerializedName("child_seat")
    private int childSeat1Id;
    @SerializedName("child_seat_2")
    private int childSeat2Id;
    @SerializedName("disabled_help")
    private int disabledHelp;
    @SerializedName("disabled_dog")
    private int disabledDog;
    @SerializedName("disabled_wheelchair")
    private int disabledWheelchair;
    @SerializedName("show_special_options")
    private int showSpecialOptions;


    public List<AutoClass> getAutoClasses() {
        return autoClasses;
    }

    public void setAutoClasses(List<AutoClass> autoClasses) {
        this.autoClasses = autoClasses;
    }

    public List<Integer> getAutoClassesIds() {
        return autoClassesIds;
    }

    public void setAutoClassesIds(List<Integer> autoClassesIds) {
        this.autoClassesIds = autoClassesIds;
    }

    public int getReadyToTrips() {
        return readyToTrips;
    }

    public void setReadyToTrips(int readyToTrips) {
        this.readyToTrips = readyToTrips;
    }

    public int getChildSeat1Id() {
        return childSeat1Id;
    }

    public void setChildSeat1Id(int childSeat1Id) {
        this.childSeat1Id = childSeat1Id;
    }

    public int getChildSeat2Id() {
        return childSeat2Id;
    }

    public void setDisabledHelp(int disabledHelp) { this.disabledHelp = disabledHelp; }

    public int getDisabledHelp() {
        return disabledHelp;
    }

    public void setDisabledDog(int disabledDog) {
        this.disabledDog = disabledDog;
    }

    public int getDisabledDog() {
        return disabledDog;
    }

    public void setDisabledWheelchair(int disabledWheelchair) {
        this.disabledWheelchair = disabledWheelchair;
    }

    public int getShowSpecialOptions() { return showSpecialOptions; }

    public void setShowSpecialOptions(int showSpesialOptions) { this.showSpecialOptions = showSpesialOptions; }

    public int getDisabledWheelchair() {
        return disabledWheelchair;
    }

    public void setChildSeat2Id(int childSeat2Id) {
        this.childSeat2Id = childSeat2Id;
    }


    public static class DriverSettingsSerializer implements JsonSerializer<DriverSettings> {


        @Override
        public JsonElement serialize(DriverSettings settings, Type typeOfSrc, JsonSerializationContext context) {
            JsonObject object = new JsonObject();
            JsonArray array = new JsonArray();
            // Each id is added as a JSON number in list order, e.g. ids [2, 5] become
            // "class_auto": [2, 5].
            for (Integer id:settings.autoClassesIds) {
                    array.add(id);
            }
            object.add("class_auto", array);
            object.addProperty("accept_trips", settings.readyToTrips);
            object.addProperty("child_seat", settings.childSeat1Id);
            object.addProperty("child_seat_2", settings.childSeat2Id);
            object.addProperty("disabled_help", settings.disabledHelp);
            object.addProperty("disabled_dog", settings.disabledDog);
            object.addProperty("disabled_wheelchair", settings.disabledWheelchair);
            object.addProperty("show_special_options", settings.showSpecialOptions);
            return object;
        }
    }

    public static class DriverSettingsDeserializer implements JsonDeserializer<DriverSettings> {

        @Override
        public DriverSettings deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            JsonObject jsonObject = json.getAsJsonObject();
            DriverSettings settings = new DriverSettings();
            // A separate default Gson decodes the two lists, so adapters registered on the
            // caller's Gson are not used for their elements.
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps List<AutoClass> at runtime, which a plain
            // List.class would lose to erasure.
            Type listType =  new TypeToken<List<AutoClass>>(){}.getType();
            // getAsJsonArray yields null for a missing key, and Gson.fromJson then returns null,
            // so autoClasses is null rather than empty when the key is absent.
            settings.autoClasses = gson.fromJson(jsonObject.getAsJsonArray("available_class_auto"), listType);

            Type listTypeIds = new TypeToken<List<Integer>>(){}.getType();
            settings.autoClassesIds = gson.fromJson(jsonObject.getAsJsonArray("class_auto"), listTypeIds);

            // The int fields go through JsonUtil.getInt rather than Gson, one call per key, with
            // the same key names the serializer writes.
            settings.readyToTrips = JsonUtil.getInt(jsonObject, "accept_trips");
            settings.childSeat1Id = JsonUtil.getInt(jsonObject, "child_seat");
            settings.childSeat2Id = JsonUtil.getInt(jsonObject, "child_seat_2");
            settings.disabledHelp = JsonUtil.getInt(jsonObject, "disabled_help");
            settings.disabledDog = JsonUtil.getInt(jsonObject, "disabled_dog");
            settings.disabledWheelchair = JsonUtil.getInt(jsonObject, "disabled_wheelchair");
            settings.showSpecialOptions = JsonUtil.getInt(jsonObject, "show_special_options");
            return settings;
        }
    }
}
