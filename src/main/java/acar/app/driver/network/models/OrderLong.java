/*
 * Holds the details of one order as plain fields. Gson fills them from the keys in
 * @SerializedName, and OrderLong$$Parcelable copies them directly when the order passes through a
 * Parcel. The fields are package-visible and the class keeps its implicit no-argument constructor
 * because the parcel reader creates an empty instance and assigns each field itself. Accessors
 * mostly return or store fields unchanged. The exceptions are the two time getters, which scale by
 * 1000, and getAddressesTo, which replaces a null list with an empty one.
 */
package acar.app.driver.network.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

/**
 * Any field added here must also be written and read at the same position in
 * OrderLong$$Parcelable, or every later value in the parcel shifts.
 */
@Parcel
public class OrderLong {

    /**
     * Named values for waitingType. The field itself is a plain String, so any other value
     * received is stored as is.
     */
    public static final String WAITING_TYPE_MANUAL = "manual";
    public static final String WAITING_TYPE_STANDARD = "standard";
    @SerializedName("status_id")
    int statusId;

    @SerializedName("server_time")
    long serverTime;
    long id;
    int type;
    @SerializedName("time_when")
    long timeWhen;
    @SerializedName("km")
    float totalDistanceInKm;
    /**
     * Java names and JSON keys differ here: distanceToClientInMeters reads "distance" and
     * distanceToClient reads "distance_by_route". Go by the annotation, not the field name, when
     * mapping server data.
     */
    @SerializedName("distance")
    float distanceToClientInMeters;
    @SerializedName("distance_by_route")
    float distanceToClient;
    @SerializedName("km_out")
    float outCityDistanceKm;
    @SerializedName("km_in")
    float inCityDistanceKm;
    @SerializedName("calculation")
    String paymentMethod;
    @SerializedName("calculation_id")
    int paymentMethodId;
    @SerializedName("address_from")
    AddressFrom addressFrom;
    /**
     * This field can stay null after parsing or unparceling. getAddressesTo substitutes an empty
     * list when it does.
     */
    @SerializedName("address_to")
    List<AddressTo> addressesTo;
    float duration;
    @SerializedName("current_taximeter")
    CommonTaximeter currentTaximeter;
    @SerializedName("passengers_count")
    int passengersCount;
    @SerializedName("stop_waiting_time")
    int maxTimeToDisableManualWaitingInSeconds;
    @SerializedName("stop_waiting_speed")
    int maxSpeedToDisableManualWaitingKmH;
    @SerializedName("recommended_arrival_time")
    int recommendedArrivalTime;
    /**
     * Elements may be null, which is why the parcel code writes a null flag before each element.
     */
    @SerializedName("arrival_time_variants")
    List<Integer> arrivalTimeVariants;
    @SerializedName("show_complete_page")
    boolean showCompletePage;
    @SerializedName("show_address_to")
    boolean isAddressToVisible;
    @SerializedName("confirm_type")
    ConfirmType confirmType;
    @SerializedName("delayed")
    boolean isDelayed;

    @SerializedName("complete_page_data")
    CompleteOrderData completePageData;
    @SerializedName("options_comment")
    String optionsComment;
    @SerializedName("add_info")
    String addInfo;


    @SerializedName("waiting_type")
    String waitingType;
    @SerializedName("wait_client_distance_meters")
    float distanceMetersForWaitingClient;
    @SerializedName("time_when_string")
    String timeWhenString;
    /**
     * Unlike addressesTo, this list is returned as is by getPenalties, so callers get null when
     * the key was absent.
     */
    @SerializedName("penalty")
    List<Penalty> penalties;


    @SerializedName("taximeter_data")
    TaximeterData savedTaximeterData;
    Client client;

    public long getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public float getDuration() {
        return duration;
    }

    /**
     * Scales the stored value by 1000, so a stored 1700 is returned as 1700000. setTimeWhen stores
     * its argument unscaled, so passing a getter result back makes the next read 1000 times larger
     * again.
     */
    public long getTimeWhen() {
        return timeWhen*1000;
    }

    public String getTimeWhenString() {
        return timeWhenString;
    }

    public float getOutCityDistanceKm() {
        return outCityDistanceKm;
    }

    public float getDistanceToClientInMeters() {
        return distanceToClientInMeters;
    }

    public AddressFrom getAddressFrom() {
        return addressFrom;
    }

    /**
     * Never returns null. A missing list is replaced by a new empty ArrayList that is kept in the
     * field, so items added to the result stay on the order.
     */
    public List<AddressTo> getAddressesTo() {
        if (addressesTo == null) {
            addressesTo = new ArrayList<>();
        }
        return addressesTo;
    }

    public ConfirmType getConfirmType() {
        return confirmType;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public int getPaymentMethodId() {
        return paymentMethodId;
    }

    public CommonTaximeter getCurrentTaximeter() {
        return currentTaximeter;
    }

    public Client getClient() {
        return client;
    }

    public List<Penalty> getPenalties() {
        return penalties;
    }

    public float getDistanceToClient() {
        return distanceToClient;
    }

    /**
     * Scaled by 1000 like getTimeWhen, while setServerTime stores the unscaled value.
     */
    public long getServerTime() {
        return serverTime*1000;
    }

    public int getStatusId() {
        return statusId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTimeWhen(long timeWhen) {
        this.timeWhen = timeWhen;
    }

    public void setTimeWhenString(String timeWhenString) {
        this.timeWhenString = timeWhenString;
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }

    public float getTotalDistanceInKm() {
        return totalDistanceInKm;
    }

    @SuppressWarnings("unused")
    public void setPassengersCount(int passengersCount) {
        this.passengersCount = passengersCount;
    }

    public void setDistanceToClientInMeters(float distanceToClientInMeters) {
        this.distanceToClientInMeters = distanceToClientInMeters;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    @SuppressWarnings("unused")
    public void setPaymentMethodId(int paymentMethodId) {
        this.paymentMethodId = paymentMethodId;
    }

    public void setAddressFrom(AddressFrom addressFrom) {
        this.addressFrom = addressFrom;
    }

    public void setAddressesTo(List<AddressTo> addressesTo) {
        this.addressesTo = addressesTo;
    }

    public void setSavedTaximeterData(TaximeterData taximeterData) {
        this.savedTaximeterData = taximeterData;
    }

    public void setPenalties(List<Penalty> penalties) {
        this.penalties = penalties;
    }

    public void setDistanceMetersForWaitingClient(float distanceMetersForWaitingClient) {
        this.distanceMetersForWaitingClient = distanceMetersForWaitingClient;
    }

    public void setDistanceToClient(float distanceToClient) {
        this.distanceToClient = distanceToClient;
    }

    public void setClient(Client client) {
        this.client = client;
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }

    public boolean isDelayed() {
        return isDelayed;
    }

    public void setIsDelayed(boolean isDelayed) {
        this.isDelayed = isDelayed;
    }

    public boolean showCompletePage() {
        return showCompletePage;
    }

    public void setShowCompletePage(boolean showCompletePage) {
        this.showCompletePage = showCompletePage;
    }

    public CompleteOrderData completePageData() {
        return completePageData;
    }

    public void setCompletePageData(CompleteOrderData completePageData) {
        this.completePageData = completePageData;
    }

    public boolean isAddressToVisible() {
        return isAddressToVisible;
    }

    public void setIsAddressToVisible(boolean isAddressToVisible) {
        this.isAddressToVisible = isAddressToVisible;
    }

    /**
     * Returns the list itself, which may be null and may hold null elements.
     */
    public List<Integer> getArrivalTimeVariants() {
        return arrivalTimeVariants;
    }

    public void setArrivalTimeVariants(List<Integer> arrivalTimeVariants) {
        this.arrivalTimeVariants = arrivalTimeVariants;
    }

    public String getOptionsComment() {
        return optionsComment;
    }

    public void setOptionsComment(String optionsComment) {
        this.optionsComment = optionsComment;
    }

    public int getRecommendedArrivalTime() {
        return recommendedArrivalTime;
    }

    public void setRecommendedArrivalTime(int recommendedArrivalTime) {
        this.recommendedArrivalTime = recommendedArrivalTime;
    }

    public String getAddInfo() {
        return addInfo;
    }

    /**
     * May be null or any string received under "waiting_type", not only one of the two constants.
     */
    public String getWaitingType() {
        return waitingType;
    }

    public void setWaitingType(String waitingType) {
        this.waitingType = waitingType;
    }

    /**
     * Returned exactly as received under "stop_waiting_speed"; no conversion is applied here.
     */
    public int getMaxSpeedToDisableManualWaitingKmH() {
        return maxSpeedToDisableManualWaitingKmH;
    }

    public void setMaxSpeedToDisableManualWaitingKmH(int maxSpeedToDisableManualWaitingKmH) {
        this.maxSpeedToDisableManualWaitingKmH = maxSpeedToDisableManualWaitingKmH;
    }

    public int getMaxTimeToDisableManualWaitingInSeconds() {
        return maxTimeToDisableManualWaitingInSeconds;
    }

    public void setMaxTimeToDisableManualWaitingInSeconds(int maxTimeToDisableManualWaitingInSeconds) {
        this.maxTimeToDisableManualWaitingInSeconds = maxTimeToDisableManualWaitingInSeconds;
    }
}
