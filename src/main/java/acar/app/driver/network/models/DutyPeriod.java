package acar.app.driver.network.models;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * One duty period: a time span on a day with a number of free places and the penalty for
 * cancelling it.
 */
@Parcel
public class DutyPeriod {

    @SerializedName("id")
    int id;
    @SerializedName("day_of_week")
    String dayOfWeek;
    /**
     * The raw date value, as sent back to the server.
     */
    @SerializedName("date")
    String date;
    @SerializedName("date_string")
    String dateString;
    @SerializedName("time_start")
    String timeStart;
    @SerializedName("time_end")
    String timeEnd;
    @SerializedName("places_count")
    int placesCount;
    @SerializedName("penalty_to_cancel_duty")
    int penaltyToCancelDuty;

    public int getId() {
        return id;
    }

    public String getDayOfWeek() {
        return dayOfWeek;
    }

    public String getDate() {
        return date;
    }

    public String getDateString() {
        return dateString;
    }

    public String getTimeStart() {
        return timeStart;
    }

    public String getTimeEnd() {
        return timeEnd;
    }

    public int getPlacesCount() {
        return placesCount;
    }

    public int getPenaltyToCancelDuty() {
        return penaltyToCancelDuty;
    }
}
