/*
 * Copies an AddressTo into an Android Parcel and back, one field per call in a fixed order:
 * address, latitude, longitude, recipient name, recipient phone, delivery comment. write and read
 * each start from an identity key, so an instance that appears twice under one shared map is
 * stored once and comes back as a single object. The CREATOR runs read with a fresh map for each
 * unparcel.
 */
package acar.app.driver.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parceler wrapper that flattens an AddressTo into an Android Parcel and rebuilds it. The raw
 * fields travel, so null recipient values stay null.
 */
@SuppressWarnings("unchecked")
public class AddressTo$$Parcelable
    implements Parcelable, ParcelWrapper<acar.app.driver.network.models.AddressTo>
{

  private acar.app.driver.network.models.AddressTo addressTo$$0;

  public AddressTo$$Parcelable(acar.app.driver.network.models.AddressTo addressTo$$2) {
    addressTo$$0 = addressTo$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    write(addressTo$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(acar.app.driver.network.models.AddressTo addressTo$$1, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(addressTo$$1);
    // A key other than -1 means this instance was already flattened through the same map, so only
    // the key is written and the fields are skipped.
    if (identity$$0 != -1) {
      parcel$$1 .writeInt(identity$$0);
    } else {
      parcel$$1 .writeInt(identityMap$$0.put(addressTo$$1));
      // Here the address string comes before the coordinates, unlike AddressFrom. read mirrors
      // this order, and moving one write without its read would shift every later value into the
      // wrong field.
      parcel$$1 .writeString(addressTo$$1 .address);
      parcel$$1 .writeDouble(addressTo$$1 .latitude);
      parcel$$1 .writeDouble(addressTo$$1 .longitude);
      parcel$$1 .writeString(addressTo$$1 .recipientName);
      parcel$$1 .writeString(addressTo$$1 .recipientPhone);
      parcel$$1 .writeString(addressTo$$1 .deliveryComment);
    }
  }

  @Override
  public acar.app.driver.network.models.AddressTo getParcel() {
    return addressTo$$0;
  }

  public static final android.os.Parcelable.Creator<AddressTo$$Parcelable> CREATOR = new Creator$$0();

  @Override
  public int describeContents() {
    return 0;
  }

  public static acar.app.driver.network.models.AddressTo read(android.os.Parcel parcel$$4, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$4 .readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      // A reserved key signals a reference back to an object still being built, and read throws
      // instead of handing out a partial AddressTo.
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((acar.app.driver.network.models.AddressTo) identityMap$$1.get(identity$$1));
    }
    int key$$2 = identityMap$$1 .reserve();
    acar.app.driver.network.models.AddressTo addressTo$$3;
    addressTo$$3 = new acar.app.driver.network.models.AddressTo();
    identityMap$$1 .put(key$$2, addressTo$$3);
    addressTo$$3 .address = parcel$$4 .readString();
    addressTo$$3 .latitude = parcel$$4 .readDouble();
    addressTo$$3 .longitude = parcel$$4 .readDouble();
    addressTo$$3 .recipientName = parcel$$4 .readString();
    addressTo$$3 .recipientPhone = parcel$$4 .readString();
    addressTo$$3 .deliveryComment = parcel$$4 .readString();
    // Recording the object under the parcel's key is what lets a repeated key resolve to this
    // instance.
    identityMap$$1 .put(identity$$1, addressTo$$3);
    return addressTo$$3;
  }

  private static class Creator$$0
      implements Parcelable.Creator<AddressTo$$Parcelable>
  {


    public AddressTo$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
      return new AddressTo$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    public AddressTo$$Parcelable[] newArray(int size) {
      // Java fills the new array with nulls; the caller sets the entries.
      return new AddressTo$$Parcelable[size];
    }

  }

}
