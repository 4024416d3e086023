package acar.app.driver.network.models;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * Pickup address of an order. The location is computed from the coordinates, so it is neither
 * serialized nor parcelled.
 */
@Parcel
public class AddressFrom {

    @SerializedName("latitude")
    double latitude;
    @SerializedName("longitude")
    double longitude;
    @SerializedName("city_id")
    int cityId;
    @SerializedName("city_name")
    String cityName;
    @SerializedName("address")
    String address;
    @SerializedName("body")
    String body;
    @SerializedName("building")
    String building;
    @SerializedName("entrance")
    String entrance;
    @SerializedName("comment")
    String comment;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAddress() {
        return address;
    }

    /**
     * Null when the order has no comment.
     */
    public String getComment() {
        return comment;
    }

    public LatLng getLocation() {
        return new LatLng(latitude, longitude);
    }

    /**
     * "latitude,longitude", as the directions request takes an origin.
     */
    public String getLocationString() {
        return latitude + "," + longitude;
    }
}
