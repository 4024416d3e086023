/*
 * Holds one map zone as read from JSON by Gson and carried between Android components via
 * Parceler. Its helpers turn the raw float grid and the color text into values ready for a map.
 */
package acar.app.driver.network.models;

import android.graphics.Color;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class CityZone {
    @SerializedName("class_auto")
    public int classAuto;
    @SerializedName("polygon")
    public float[][] polygon;
    @SerializedName("color")
    public String color;
    @SerializedName("multiplier")
    public float multiplier;
    @SerializedName("latitude")
    public double latitude;
    @SerializedName("column")
    public int column;
    @SerializedName("id")
    public int id;
    @SerializedName("row")
    public int row;
    @SerializedName("opacity")
    public float opacity;
    @SerializedName("longitude")
    public double longitude;

    public CityZone() {
    }

    /**
     * Each row supplies latitude at index 0 and longitude at index 1, and any extra entries are
     * ignored. polygon must be non-null and every row needs at least two values.
     */
    public List<LatLng> getPolygon() {
        List<LatLng> latLng = new ArrayList<>();
        for (int i = 0; i < polygon.length; i++) {
            latLng.add(new LatLng(polygon[i][0], polygon[i][1]));
        }
        return latLng;
    }

    /**
     * The floored opacity, capped at 255, replaces the alpha byte of the parsed color. For
     * example, opacity 0.5 gives 128, which is 0x80 << 24.
     */
    public int getColor() {
        int alpha = Math.min(255, (int) Math.floor(opacity * 256));
        // Masking with 0xFFFFFF drops any alpha the color string carried before the opacity-based
        // alpha is applied.
        return (Color.parseColor(this.color) & 0xFFFFFF) | (alpha << 24);
    }
}
