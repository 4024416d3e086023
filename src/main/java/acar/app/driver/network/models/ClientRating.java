/*
 * Holds six counters describing a client's past behavior. Gson fills them from JSON through the
 * mapped key names, and Parceler carries them between components.
 */
package acar.app.driver.network.models;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class ClientRating {

    /**
     * The counters are package-private rather than private, which lets the parcel wrapper in the
     * same package read and set them directly. Code outside the package reaches them through the
     * getters and setters.
     */
    @SerializedName("spoiled_salon")
    int spoiledSalonCount;

    @SerializedName("abuse")
    int abuseCount;

    @SerializedName("not_entered")
    int notEnteredCount;

    @SerializedName("order_canceled")
    int canceledOrdersCount;

    @SerializedName("crime")
    int crimeCount;

    @SerializedName("good_client")
    int goodClientCount;

    /**
     * The parcel reader calls this no-argument constructor before it fills the fields.
     */
    public ClientRating() {
    }

    public int getCanceledOrdersCount() {
        return canceledOrdersCount;
    }

    public int getNotEnteredCount() {
        return notEnteredCount;
    }

    public int getSpoiledSalonCount() {
        return spoiledSalonCount;
    }

    public int getAbuseCount() {
        return abuseCount;
    }

    public int getCrimeCount() {
        return crimeCount;
    }

    public int getGoodClientCount() {
        return goodClientCount;
    }

    public void setCanceledOrdersCount(int canceledOrdersCount) {
        this.canceledOrdersCount = canceledOrdersCount;
    }

    public void setNotEnteredCount(int notEnteredCount) {
        this.notEnteredCount = notEnteredCount;
    }

    public void setSpoiledSalonCount(int spoiledSalonCount) {
        this.spoiledSalonCount = spoiledSalonCount;
    }

    public void setAbuseCount(int abuseCount) {
        this.abuseCount = abuseCount;
    }

    public void setCrimeCount(int crimeCount) {
        this.crimeCount = crimeCount;
    }

    public void setGoodClientCount(int goodClientCount) {
        this.goodClientCount = goodClientCount;
    }
}
