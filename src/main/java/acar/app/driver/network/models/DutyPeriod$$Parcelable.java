/*
 * Carries a DutyPeriod through an Android Parcel: write lays down an identity key and then eight
 * fields in a fixed sequence, and read takes them back in that same sequence into a new
 * DutyPeriod. Both static methods work against an IdentityCollection, so within one map an
 * instance already seen is encoded as its key alone and decoded to the object built earlier. The
 * wrapper's writeToParcel and the CREATOR each begin with an empty map.
 */
package acar.app.driver.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parceler wrapper that flattens a DutyPeriod into an Android Parcel and rebuilds it. Parcels.wrap
 * finds this class by name.
 */
@SuppressWarnings("unchecked")
public class DutyPeriod$$Parcelable
    implements Parcelable, ParcelWrapper<acar.app.driver.network.models.DutyPeriod>
{

  private acar.app.driver.network.models.DutyPeriod dutyPeriod$$0;

  public DutyPeriod$$Parcelable(acar.app.driver.network.models.DutyPeriod dutyPeriod$$2) {
    dutyPeriod$$0 = dutyPeriod$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    write(dutyPeriod$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(acar.app.driver.network.models.DutyPeriod dutyPeriod$$1, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(dutyPeriod$$1);
    if (identity$$0 != -1) {
      parcel$$1 .writeInt(identity$$0);
    } else {
      parcel$$1 .writeInt(identityMap$$0.put(dutyPeriod$$1));
      // The sequence is int, five strings, int, int. For a period with 3 places and a cancel
      // penalty of 100, read puts 3 into placesCount and 100 into penaltyToCancelDuty only because
      // its two final readInt calls follow the same order as these writes.
      parcel$$1 .writeInt(dutyPeriod$$1 .id);
      parcel$$1 .writeString(dutyPeriod$$1 .dayOfWeek);
      parcel$$1 .writeString(dutyPeriod$$1 .date);
      parcel$$1 .writeString(dutyPeriod$$1 .dateString);
      parcel$$1 .writeString(dutyPeriod$$1 .timeStart);
      parcel$$1 .writeString(dutyPeriod$$1 .timeEnd);
      parcel$$1 .writeInt(dutyPeriod$$1 .placesCount);
      parcel$$1 .writeInt(dutyPeriod$$1 .penaltyToCancelDuty);
    }
  }

  @Override
  public acar.app.driver.network.models.DutyPeriod getParcel() {
    return dutyPeriod$$0;
  }

  public static final android.os.Parcelable.Creator<DutyPeriod$$Parcelable> CREATOR = new Creator$$0();

  @Override
  public int describeContents() {
    return 0;
  }

  public static acar.app.driver.network.models.DutyPeriod read(android.os.Parcel parcel$$4, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$4 .readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        // A reserved key seen again means the period refers back to itself mid-rebuild, so read
        // throws this exception rather than return it unfinished.
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((acar.app.driver.network.models.DutyPeriod) identityMap$$1.get(identity$$1));
    }
    int key$$2 = identityMap$$1 .reserve();
    acar.app.driver.network.models.DutyPeriod dutyPeriod$$3;
    dutyPeriod$$3 = new acar.app.driver.network.models.DutyPeriod();
    // Registering before the fields are read is what lets the reserved-key check above notice such
    // a loop.
    identityMap$$1 .put(key$$2, dutyPeriod$$3);
    dutyPeriod$$3 .id = parcel$$4 .readInt();
    dutyPeriod$$3 .dayOfWeek = parcel$$4 .readString();
    dutyPeriod$$3 .date = parcel$$4 .readString();
    dutyPeriod$$3 .dateString = parcel$$4 .readString();
    dutyPeriod$$3 .timeStart = parcel$$4 .readString();
    dutyPeriod$$3 .timeEnd = parcel$$4 .readString();
    dutyPeriod$$3 .placesCount = parcel$$4 .readInt();
    dutyPeriod$$3 .penaltyToCancelDuty = parcel$$4 .readInt();
    identityMap$$1 .put(identity$$1, dutyPeriod$$3);
    return dutyPeriod$$3;
  }

  private static class Creator$$0
      implements Parcelable.Creator<DutyPeriod$$Parcelable>
  {


    public DutyPeriod$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
      // createFromParcel unparcels with a new map each time and returns the result wrapped, so the
      // DutyPeriod itself is reached through getParcel.
      return new DutyPeriod$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    public DutyPeriod$$Parcelable[] newArray(int size) {
      return new DutyPeriod$$Parcelable[size];
    }

  }

}
