package acar.app.driver.network.models;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * The passenger of an order. Name and phone may be null.
 */
@Parcel
public class Client {

    @SerializedName("id")
    int id;
    @SerializedName("name")
    String name;
    @SerializedName("phone")
    String phone;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }
}
