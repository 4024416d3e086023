/*
 * Wraps a TaximeterData so it can travel in an Android Parcel, writing and reading its nine fields
 * as raw primitives. The write path first gets an identity number from an IdentityCollection. An
 * object already seen in the same parcel is written as that number alone, and the read path uses
 * the number to return the same instance rather than a copy. Fields are read back by position, so
 * write and read must keep exactly the same field order and types.
 */
package acar.app.driver.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TaximeterData$$Parcelable implements Parcelable, ParcelWrapper<acar.app.driver.network.models.TaximeterData> {

	public static final Parcelable.Creator<TaximeterData$$Parcelable> CREATOR = new Parcelable.Creator<TaximeterData$$Parcelable>() {
		@Override
		public TaximeterData$$Parcelable createFromParcel(Parcel parcel) {
			// Each parcel being unpacked gets a fresh IdentityCollection, so identity numbers only
			// have meaning within one parcel.
			return new TaximeterData$$Parcelable(TaximeterData$$Parcelable.read(parcel, new IdentityCollection()));
		}


		@Override
		public TaximeterData$$Parcelable[] newArray(int size) {
			return new TaximeterData$$Parcelable[size];
		}
	};
	private TaximeterData taximeterData$$0;


	public TaximeterData$$Parcelable(TaximeterData taximeterData$$2) {
		this.taximeterData$$0 = taximeterData$$2;
	}


	@Override
	public int describeContents() {
		return 0;
	}


	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
		// A new IdentityCollection per call means shared references are collapsed only within this
		// one parcel, matching the fresh collection CREATOR uses when reading.
		write(taximeterData$$0, parcel$$0, flags, new IdentityCollection());
	}


	public static void write(TaximeterData taximeterData$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityCollection$$0) {
		// getKey yields -1 for an instance not yet written. Any other value means it was written
		// earlier in this parcel, so only its number goes out.
		int identity = identityCollection$$0.getKey(taximeterData$$1);
		if(identity != -1) {
			parcel$$1.writeInt(identity);
		} else {
			// put assigns a new number and returns it; it is written before the fields so read
			// sees it first. The field order below must match read one for one, since swapping two
			// floats here would silently swap their values on the other side.
			parcel$$1.writeInt(identityCollection$$0.put(taximeterData$$1));
			parcel$$1.writeFloat(taximeterData$$1.appendedDistanceInKm);
			parcel$$1.writeInt(taximeterData$$1.waitingTimeSeconds);
			parcel$$1.writeLong(taximeterData$$1.orderId);
			parcel$$1.writeFloat(taximeterData$$1.inCityDistanceInKm);
			parcel$$1.writeFloat(taximeterData$$1.price);
			parcel$$1.writeFloat(taximeterData$$1.outCityDistanceInKm);
			parcel$$1.writeInt(taximeterData$$1.orderTimeSeconds);
			parcel$$1.writeFloat(taximeterData$$1.totalDistanceKm);
			parcel$$1.writeLong(taximeterData$$1.lastModified);
		}
	}


	@Override
	public TaximeterData getParcel() {
		return taximeterData$$0;
	}


	public static TaximeterData read(Parcel parcel$$2, IdentityCollection identityCollection$$1) {
		int identity$$0 = parcel$$2.readInt();
		if(identityCollection$$1.containsKey(identity$$0)) {
			// A key that is reserved but not yet filled means this object is still being built
			// further up the stack and refers back to itself, which the reader cannot resolve.
			if(identityCollection$$1.isReserved(identity$$0)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (TaximeterData)identityCollection$$1.get(identity$$0);
		} else {
			// The new instance is registered under a reserved key before any field is read, so a
			// reference back to it met during reading is caught by the reserved check above.
			int identity = identityCollection$$1.reserve();
			TaximeterData taximeterData$$3 = new TaximeterData();
			identityCollection$$1.put(identity, taximeterData$$3);
			taximeterData$$3.appendedDistanceInKm = parcel$$2.readFloat();
			taximeterData$$3.waitingTimeSeconds = parcel$$2.readInt();
			taximeterData$$3.orderId = parcel$$2.readLong();
			taximeterData$$3.inCityDistanceInKm = parcel$$2.readFloat();
			taximeterData$$3.price = parcel$$2.readFloat();
			taximeterData$$3.outCityDistanceInKm = parcel$$2.readFloat();
			taximeterData$$3.orderTimeSeconds = parcel$$2.readInt();
			taximeterData$$3.totalDistanceKm = parcel$$2.readFloat();
			taximeterData$$3.lastModified = parcel$$2.readLong();
			// Once filled, the instance is also stored under the number read from the parcel, so
			// later occurrences of that number in the same parcel return this instance.
			identityCollection$$1.put(identity$$0, taximeterData$$3);
			return taximeterData$$3;
		}
	}
}
