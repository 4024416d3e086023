package acar.app.driver.network.models;

import com.google.gson.annotations.SerializedName;

/**
 * A day with duty periods. date is the raw value the periods request takes; dateString is the
 * text shown to the driver.
 */
public class DutyDay {

    @SerializedName("date")
    private String date;
    @SerializedName("date_string")
    private String dateString;
    @SerializedName("day_of_week")
    private String dayOfWeek;

    public String getDate() {
        return date;
    }

    public String getDateString() {
        return dateString;
    }

    public String getDayOfWeek() {
        return dayOfWeek;
    }
}
