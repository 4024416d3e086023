/*
 * Holds five yes/no extras of an order: baggage, child seat, pets, air conditioning and smoking.
 * Gson fills each field from the JSON key in its @SerializedName. The fields are package-private,
 * which lets OrderOptions$$Parcelable in the same package read and write them directly. Each flag
 * has a matching getter and setter.
 */
package acar.app.driver.network.models;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * Доп.опции заказа
 */
@Parcel
public class OrderOptions {
    /**
     * A key absent from the JSON leaves its field at the Java default, false.
     */
    @SerializedName("baggage")
    boolean isBaggageAvailable;
    @SerializedName("smoke")
    boolean isSmokeAllowed;
    @SerializedName("child_seat")
    boolean isChildSeatAvailable;
    @SerializedName("condition")
    boolean isConditionAvailable;
    @SerializedName("pets_allowed")
    boolean isPetsAllowed;

    public boolean isBaggageAvailable() {
        return isBaggageAvailable;
    }

    public boolean isSmokeAllowed() {
        return isSmokeAllowed;
    }

    public boolean isChildSeatAvailable() {
        return isChildSeatAvailable;
    }

    public boolean isConditionAvailable() {
        return isConditionAvailable;
    }

    public boolean isPetsAllowed() {
        return isPetsAllowed;
    }

    public void setIsBaggageAvailable(boolean isAvailable) {
        isBaggageAvailable = isAvailable;
    }

    public void setIsSmokeAllowed(boolean isAllowed) {
        isSmokeAllowed = isAllowed;
    }

    public void setIsChildSeatAvailable(boolean isAvailable) {
        isChildSeatAvailable = isAvailable;
    }

    public void setIsConditionAvailable(boolean isAvailable) {
        isConditionAvailable = isAvailable;
    }

    public void setIsPetsAllowed(boolean isAllowed) {
        isPetsAllowed = isAllowed;
    }
}
