/*
 * Holds the strings the server sends for a completed order; Gson fills the public fields by their
 * snake_case keys, and CompleteOrderData$$Parcelable copies them through a Parcel.
 */
package acar.app.driver.network.models;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class CompleteOrderData {
    @SerializedName("calculation")
    public String calculation;
    @SerializedName("button_text")
    public String buttonText;
    @SerializedName("driver_comment")
    public String driverComment;
    @SerializedName("driver_title")
    public String driverTitle;
    @SerializedName("price")
    public String price;
    @SerializedName("title")
    public String title;
}
