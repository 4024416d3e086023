/*
 * City record, parcelable and filled by Gson, with a name, a centre point, a time zone, country
 * and region ids, an availability flag and a boundary polygon stored as text. The polygon string
 * is a comma-separated list of latitude and longitude numbers. getLocationBounds and
 * getLatLngBounds parse it into Android Location points or map LatLng points, and close the ring
 * by appending the first point again. The Parcel constructor and writeToParcel must process the
 * fields in the same order.
 */
package acar.app.driver.network.models;

import android.location.Location;
import android.location.LocationManager;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class City implements Parcelable {

	/**
	 * Six numbers, that is three coordinate pairs, the fewest that describe a polygon.
	 */
	private static final int MIN_COUPLES_OF_COORDS = 6;

	private int id;
	private String name;
	@SerializedName("active")
	private boolean isTaxiNadoServiceAvailable;
	private double latitude;
	private double longitude;
	@SerializedName("time_zone")
	private String timeZone;
	@SerializedName("country_id")
	private int countryId;
	@SerializedName("region_id")
	private int regionId;
	private String bounds;

	private City(Parcel in) {
		id = in.readInt();
		name = in.readString();
		// The flag travels as an int: writeToParcel writes 1 or 0, and any non-zero value reads
		// back as true.
		isTaxiNadoServiceAvailable = !(in.readInt() == 0);
		latitude = in.readDouble();
		longitude = in.readDouble();
		timeZone = in.readString();
		countryId = in.readInt();
		regionId = in.readInt();
		bounds = in.readString();
	}

	public City() {

	}

	public void setCityId(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public boolean isTaxiNadoServiceAvailable() {
		return isTaxiNadoServiceAvailable;
	}

	public LatLng getPosition() {
		return new LatLng(latitude, longitude);
	}

	/**
	 * Returns the text before the first space, so "UTC+3 Moscow" gives "UTC+3". Null or empty
	 * input gives an empty string, and a leading space makes the first token empty.
	 */
	public String getTimeZone() {
		if (timeZone == null || timeZone.length() == 0) {
			return "";
		}

		String[] values = timeZone.split(" ");
		if (values.length == 0) {
			return "";
		}
		return values[0];
	}

	public int getCountryId() {
		return countryId;
	}

	public int getRegionId() {
		return regionId;
	}

	public String getBoundsAsString() {
		return bounds;
	}

	public List<Location> getBounds() {
		return getLocationBounds(bounds);
	}

	/**
	 * Returns an empty list for null or empty text, for an odd count of numbers, or for fewer than
	 * six numbers. For example, "1,2,3,4,5,6" yields the points (1,2), (3,4) and (5,6) and then
	 * (1,2) again, four in all. A pair with unparseable text is skipped without stopping the loop.
	 */
	public static List<Location> getLocationBounds(String bounds) {
		if (bounds == null || bounds.length() == 0) {
			return Collections.emptyList();
		}

		String[] coords = bounds.split(",");
		if (coords.length == 0) {
			return Collections.emptyList();
		}

		if (coords.length % 2 != 0 || coords.length < MIN_COUPLES_OF_COORDS) {
			return Collections.emptyList();
		}

		List<Location> locations = new ArrayList<>();
		double latitude;
		double longitude;

		Location location;

		// With an even count, i lands exactly on coords.length, so the second test ends the loop
		// and i + 1 always stays in range.
		for (int i = 0; i != coords.length - 1 && i != coords.length; i += 2) {
			try {
				latitude = Double.parseDouble(coords[i]);
				longitude = Double.parseDouble(coords[i + 1]);

				location = new Location(LocationManager.GPS_PROVIDER);
				location.setLatitude(latitude);
				location.setLongitude(longitude);
				locations.add(location);
			} catch (NumberFormatException e) {
				continue;
			}
		}
		// last coords is equals to the first coords
		try {
			// The closing copy of the first pair is added even if that pair was skipped above; if
			// it cannot be parsed, no closing point is added.
			latitude = Double.parseDouble(coords[0]);
			longitude = Double.parseDouble(coords[1]);

			location = new Location(LocationManager.GPS_PROVIDER);
			location.setLatitude(latitude);
			location.setLongitude(longitude);
			locations.add(location);
		} catch (NumberFormatException e) {

		}

		return locations;
	}
    
    /**
     * Same parsing and validation as getLocationBounds, producing LatLng points for the map.
     */
    public static List<LatLng> getLatLngBounds(String bounds) {
        if (bounds == null || bounds.length() == 0) {
            return Collections.emptyList();
        }

        String[] coords = bounds.split(",");
        if (coords.length == 0) {
            return Collections.emptyList();
        }

        if (coords.length % 2 != 0 || coords.length < MIN_COUPLES_OF_COORDS) {
            return Collections.emptyList();
        }

        List<LatLng> locations = new ArrayList<>();
        double latitude;
        double longitude;

        for (int i = 0; i != coords.length - 1 && i != coords.length; i += 2) {
            try {
                latitude = Double.parseDouble(coords[i]);
                longitude = Double.parseDouble(coords[i + 1]);
                
                locations.add(new LatLng(latitude, longitude));
            } catch (NumberFormatException e) {
                continue;
            }
        }
        // last coords is equals to the first coords
        try {
            latitude = Double.parseDouble(coords[0]);
            longitude = Double.parseDouble(coords[1]);
            
            locations.add(new LatLng(latitude, longitude));
        } catch (NumberFormatException e) {
            
        }

        return locations;
    }

	@Override
	public String toString() {
		return name;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(id);
		dest.writeString(name);
		// Encodes the flag as 1 or 0 for the Parcel constructor.
		if (isTaxiNadoServiceAvailable) {
			dest.writeInt(1);
		} else {
			dest.writeInt(0);
		}
		dest.writeDouble(latitude);
		dest.writeDouble(longitude);
		dest.writeString(timeZone);
		dest.writeInt(countryId);
		dest.writeInt(regionId);
		dest.writeString(bounds);
	}

	public static final Creator<City> CREATOR = new Creator<City>() {
		@Override
		public City[] newArray(int size) {
			return new City[size];
		}

		@Override
		public City createFromParcel(Parcel in) {
			return new City(in);
		}
	};
}
