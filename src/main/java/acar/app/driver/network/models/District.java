/*
 * Groups free orders under a city district and moves that group in two ways: Gson builds it from
 * server JSON through DistrictJsonDeserializer, and Android parcels it through writeToParcel and
 * the CREATOR. Both paths fill the same orders list, which starts empty in the public constructor
 * and grows through addOrder or addAll. getOrders returns that list itself, so changes made
 * through it show in the district.
 */
package acar.app.driver.network.models;

import acar.app.driver.network.utils.JsonUtil;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Район города с его свободными заказами.
 */
public class District implements Parcelable {

    private int id;
    private String name;
    private List<OrderShortNew> orders;

    public District(int id, String name) {
        this.id = id;
        this.name = name;
        // Starting with an empty list lets addOrder and the deserializer's addAll append without a
        // null check.
        this.orders = new ArrayList<>();
    }

    /**
     * Reads in exactly the order writeToParcel writes: id, name, orders.
     */
    private District(Parcel parcel) {
        id = parcel.readInt();
        name = parcel.readString();
        // Each order is rebuilt through OrderShortNew.CREATOR, matching writeTypedList in
        // writeToParcel.
        orders = parcel.createTypedArrayList(OrderShortNew.CREATOR);
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<OrderShortNew> getOrders() {
        return orders;
    }

    public void addOrder(OrderShortNew order) {
        orders.add(order);
    }

    public static final Creator<District> CREATOR = new Creator<District>() {
        @Override
        public District createFromParcel(Parcel source) {
            return new District(source);
        }

        @Override
        public District[] newArray(int size) {
            return new District[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        // Each element is flattened by OrderShortNew's own Parcelable methods, so the read side
        // must use its CREATOR.
        dest.writeTypedList(orders);
    }

    /**
     * Reads id, name and the orders array; each order goes through OrderShortNew's deserializer.
     * A missing orders array gives an empty list.
     */
    public static class DistrictJsonDeserializer implements JsonDeserializer<District> {

        @Override
        public District deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                throws JsonParseException {
            // getAsJsonObject throws IllegalStateException when the district element is not a JSON
            // object.
            final JsonObject jsonObject = json.getAsJsonObject();

            final District district = new District(
                    JsonUtil.getInt(jsonObject, "id"),
                    JsonUtil.getString(jsonObject, "name"));

            JsonElement ordersJson = jsonObject.get("orders");
            // An explicit JSON null or a non-array value is skipped the same way as a missing key.
            if (ordersJson != null && ordersJson.isJsonArray()) {
                // A separate Gson with OrderShortNew's deserializer registered decodes the list,
                // so the order objects come from that deserializer and not from the context passed
                // in.
                Gson gson = new GsonBuilder()
                        .registerTypeAdapter(OrderShortNew.class, new OrderShortNew.OrderShortNewJsonDeserializer())
                        .create();
                // The anonymous TypeToken subclass keeps the element type List<OrderShortNew>,
                // which a plain List.class would lose.
                Type type = new TypeToken<List<OrderShortNew>>(){}.getType();
                List<OrderShortNew> orders = gson.fromJson((JsonArray) ordersJson, type);
                district.orders.addAll(orders);
            }
            return district;
        }
    }
}
