/*
 * Builds a driver summary from a JSON object; createFromJSON is the only way to get an instance.
 * It copies the flat keys into fields, gathers the auto_* keys into a nested Auto, and parses the
 * nested geopoint object into a LatLng. The getters then return those values, and getFullName
 * joins the two name parts.
 */
package acar.app.driver.network.models;

import com.google.android.gms.maps.model.LatLng;

import org.json.JSONException;
import org.json.JSONObject;

public class DriverShort {
    private int id;
    private String firstName;
    private String lastName;
    private float rating;
    private String personalPhotoUrl;
    private int status;
    private LatLng geoPoint;
    private boolean isFavorite;
    private Auto auto;

    /**
     * Private, so instances come only from createFromJSON.
     */
    private DriverShort() {
    }

    /**
     * Returns null for null input. Missing keys fall back to the org.json defaults instead of
     * failing: 0 for ints, an empty string for strings, false for is_favorite, and NaN for rating,
     * which the float cast keeps as NaN.
     */
    public static DriverShort createFromJSON(JSONObject jsonObject) {
        if (jsonObject == null) return null;
        DriverShort driver = new DriverShort();
        driver.id = jsonObject.optInt("driver_id");
        driver.firstName = jsonObject.optString("name");
        driver.lastName = jsonObject.optString("last_name");
        driver.rating = (float) jsonObject.optDouble("rating");
        driver.personalPhotoUrl = jsonObject.optString("personal_photo");
        Auto auto = new Auto();
        auto.setName(jsonObject.optString("auto_name"));
        auto.setNumber(jsonObject.optString("auto_number"));
        auto.setYear(jsonObject.optInt("auto_year"));
        driver.auto = auto;
        driver.status = jsonObject.optInt("status");
        driver.geoPoint = retrieveLatLng(jsonObject);
        driver.isFavorite = jsonObject.optBoolean("is_favorite");
        return driver;
    }


    /**
     * getJSONObject throws when geopoint is absent or not an object, so the catch turns that case
     * into a null point. A missing latitude or longitude inside the object is read as NaN before
     * LatLng is built.
     */
    private static LatLng retrieveLatLng(JSONObject json) {
        try {
            JSONObject object = json.getJSONObject("geopoint");
            double latitude = object.optDouble("latitude");
            double longitude = object.optDouble("longitude");
            return new LatLng(latitude, longitude);
        } catch (JSONException e) {
            return null;
        }

    }

    public int getId() {
        return id;

    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public float getRating() {
        return rating;
    }

    public String getPersonalPhotoUrl() {
        return personalPhotoUrl;
    }

    public int getStatus() {
        return status;
    }

    public LatLng getGeoPoint() {
        return geoPoint;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public Auto getAuto() {
        return auto;
    }

    /**
     * Trimming drops the joining space when one part is empty: first "Ann" and last "" give "Ann"
     * instead of "Ann ".
     */
    public String getFullName() {
        return (firstName + " " + lastName).trim();
    }
}
