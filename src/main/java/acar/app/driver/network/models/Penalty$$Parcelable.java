/*
 * Wraps a Penalty for Android Parcel transfer. Each instance is written as an identity number from
 * a Parcelable IdentityCollection, followed on first sight by amount, statusId and
 * blockedTimeMinutes. The read method consumes the same values in the same order and reuses
 * instances already rebuilt in the same parcel.
 */
package acar.app.driver.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class Penalty$$Parcelable
    implements Parcelable, ParcelWrapper<acar.app.driver.network.models.Penalty>
{

  /**
   * The wrapped Penalty; getParcel hands back this same reference.
   */
  private acar.app.driver.network.models.Penalty penalty$$0;

  public Penalty$$Parcelable(acar.app.driver.network.models.Penalty penalty$$2) {
    penalty$$0 = penalty$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    // A new identity map per top-level write keeps the numbers local to this parcel.
    write(penalty$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(acar.app.driver.network.models.Penalty penalty$$1, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    // A result other than -1 means the penalty was already written, so only its number is sent.
    int identity$$0 = identityMap$$0.getKey(penalty$$1);
    if (identity$$0 != -1) {
      parcel$$1 .writeInt(identity$$0);
    } else {
      parcel$$1 .writeInt(identityMap$$0.put(penalty$$1));
      // The order amount, statusId, blockedTimeMinutes must match the reads in read, because
      // Parcel values are positional.
      parcel$$1 .writeFloat(penalty$$1.amount);
      parcel$$1 .writeInt(penalty$$1.statusId);
      parcel$$1 .writeInt(penalty$$1.blockedTimeMinutes);
    }
  }

  @Override
  public acar.app.driver.network.models.Penalty getParcel() {
    return penalty$$0;
  }

  /**
   * Android looks up this static CREATOR field to rebuild the wrapper from a parcel.
   */
  public static final android.os.Parcelable.Creator<Penalty$$Parcelable> CREATOR = new Creator$$0();

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Returns the instance already built when the identity number was seen before in this parcel.
   */
  public static acar.app.driver.network.models.Penalty read(android.os.Parcel parcel$$4, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$4 .readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      // A number that is reserved but still unfilled means an object loop that cannot be
      // completed, so reading stops with an exception.
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((acar.app.driver.network.models.Penalty) identityMap$$1.get(identity$$1));
    }
    // The new instance is mapped before its fields are read, so a back-reference to it can
    // resolve.
    int key$$2 = identityMap$$1 .reserve();
    acar.app.driver.network.models.Penalty penalty$$3;
    penalty$$3 = new acar.app.driver.network.models.Penalty();
    identityMap$$1 .put(key$$2, penalty$$3);
    penalty$$3 .amount = parcel$$4 .readFloat();
    penalty$$3 .statusId = parcel$$4 .readInt();
    penalty$$3 .blockedTimeMinutes = parcel$$4 .readInt();
    identityMap$$1 .put(identity$$1, penalty$$3);
    return penalty$$3;
  }

  private static class Creator$$0
      implements Parcelable.Creator<Penalty$$Parcelable>
  {


    public Penalty$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
      // Every parcel is read with its own fresh identity map.
      return new Penalty$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    public Penalty$$Parcelable[] newArray(int size) {
      return new Penalty$$Parcelable[size];
    }

  }

}
