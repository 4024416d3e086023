package acar.app.driver.network.models;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * One destination of an order. The recipient and comment getters give "" for an absent value, so
 * callers can test isEmpty directly.
 */
@Parcel
public class AddressTo {

    @SerializedName("address")
    String address;
    @SerializedName("latitude")
    double latitude;
    @SerializedName("longitude")
    double longitude;
    @SerializedName("recipient_name")
    String recipientName;
    @SerializedName("recipient_phone")
    String recipientPhone;
    @SerializedName("delivery_comment")
    String deliveryComment;

    public String getAddress() {
        return address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getRecipientName() {
        return recipientName != null ? recipientName : "";
    }

    public String getRecipientPhone() {
        return recipientPhone != null ? recipientPhone : "";
    }

    public String getDeliveryComment() {
        return deliveryComment != null ? deliveryComment : "";
    }

    public LatLng getLocation() {
        return new LatLng(latitude, longitude);
    }

    /**
     * "latitude,longitude", as the directions request takes a destination or waypoint.
     */
    public String getLocationString() {
        return latitude + "," + longitude;
    }
}
