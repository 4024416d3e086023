/*
 * Holds a named terminal zone and its position in the order. Gson fills it, with the JSON key
 * "position" mapped to orderPosition, and Android components pass it between them as a Parcelable.
 */
package acar.app.driver.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TerminalZone implements Parcelable {

	public final static Parcelable.Creator<TerminalZone> CREATOR = new Parcelable.Creator<TerminalZone>() {

		@Override
		public TerminalZone createFromParcel(Parcel source) {
			return new TerminalZone(source);
		}


		@Override
		public TerminalZone[] newArray(int size) {
			return new TerminalZone[size];
		}
	};
	private String name;
	@SerializedName("position")
	private int orderPosition;


	/**
	 * Reads in the same order writeToParcel writes, the string first and then the int, so changing
	 * one side alone would misread the parcel. Within this class, only CREATOR calls this
	 * constructor.
	 */
	private TerminalZone(Parcel source) {
		this.name = source.readString();
		this.orderPosition = source.readInt();
	}


	public String getName() {
		return name;
	}


	public void setName(String name) {
		this.name = name;
	}


	public int getOrderPosition() {
		return orderPosition;
	}


	public void setOrderPosition(int orderPosition) {
		this.orderPosition = orderPosition;
	}


	@Override
	public int describeContents() {
		return 0;
	}


	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.name);
		dest.writeInt(this.orderPosition);
	}
}
