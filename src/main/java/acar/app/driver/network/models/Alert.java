/*
 * Parcelable alert record filled by Gson from JSON and passed between Android components through a
 * Parcel. writeToParcel and the Parcel constructor handle the eight fields in one fixed order, and
 * CREATOR rebuilds instances from that stream.
 */
package acar.app.driver.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Alert implements Parcelable {

	/**
	 * Alert state codes; ON_MY_WAY and CANT_DRIVE share the values 1 and 2 that status takes.
	 */
	public static final int NEW_ALERT = 0;
	public static final int ON_MY_WAY = 1;
	public static final int CANT_DRIVE = 2;
    public static final int CREATED_BY_CURRENT_DRIVER = 3;

	private int id;

	@SerializedName("driver_id")
	private int driverId;

	private double latitude;
	private double longitude;

	@SerializedName("name")
	private String driverName;

	@SerializedName("auto_name")
	private String autoName;

	@SerializedName("auto_number")
	private String autoNumber;

	// 1 - едет, 2 - не может
	@SerializedName("driver_status")
	private int status;

	public int getId() {
		return id;
	}

	public int getDriverId() {
		return driverId;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public String getDriverName() {
		return driverName;
	}

	public String getAutoName() {
		return autoName;
	}

	public String getAutoNumber() {
		return autoNumber;
	}

	public int getStatus() {
		return status;
	}

	/**
	 * Reads the fields in exactly the order writeToParcel writes them; changing either side alone
	 * misaligns every later value.
	 */
	public Alert(Parcel source) {
		id = source.readInt();
		driverId = source.readInt();

		latitude = source.readDouble();
		longitude = source.readDouble();

		driverName = source.readString();
		autoName = source.readString();
		autoNumber = source.readString();

		status = source.readInt();
	}

	/**
	 * No file descriptors are written, so no special content flags are reported.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(id);
		dest.writeInt(driverId);

		dest.writeDouble(latitude);
		dest.writeDouble(longitude);

		dest.writeString(driverName);
		dest.writeString(autoName);
		dest.writeString(autoNumber);

		dest.writeInt(status);
	}

	/**
	 * Parcelable requires this field; createFromParcel delegates to the Parcel constructor.
	 */
	public static final Creator<Alert> CREATOR = new Creator<Alert>() {

		@Override
		public Alert[] newArray(int size) {
			return new Alert[size];
		}

		@Override
		public Alert createFromParcel(Parcel source) {
			return new Alert(source);
		}
	};
}
