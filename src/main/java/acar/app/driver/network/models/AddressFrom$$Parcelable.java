/*
 * Moves an AddressFrom through an Android Parcel. write emits an identity key and, on an
 * instance's first appearance under the given map, its two coordinates, city id and seven strings;
 * read consumes them in the same order into a new object. writeToParcel and the CREATOR each start
 * with an empty IdentityCollection, while a caller passing its own map gets an instance met twice
 * written once and read back as one object.
 */
package acar.app.driver.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parceler wrapper that flattens an AddressFrom into an Android Parcel and rebuilds it. read()
 * consumes the fields in the order write() emits them.
 */
@SuppressWarnings("unchecked")
public class AddressFrom$$Parcelable
    implements Parcelable, ParcelWrapper<acar.app.driver.network.models.AddressFrom>
{

  private acar.app.driver.network.models.AddressFrom addressFrom$$0;

  public AddressFrom$$Parcelable(acar.app.driver.network.models.AddressFrom addressFrom$$2) {
    addressFrom$$0 = addressFrom$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    write(addressFrom$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(acar.app.driver.network.models.AddressFrom addressFrom$$1, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(addressFrom$$1);
    // getKey gives -1 for an instance not yet in the map; any other key means it was already
    // written, so only that key goes out.
    if (identity$$0 != -1) {
      parcel$$1 .writeInt(identity$$0);
    } else {
      parcel$$1 .writeInt(identityMap$$0.put(addressFrom$$1));
      // read must take these in exactly this order: if latitude 55.7 and then longitude 37.6 are
      // written, swapping the two readDouble calls would rebuild the point at 37.6, 55.7 with no
      // error.
      parcel$$1 .writeDouble(addressFrom$$1 .latitude);
      parcel$$1 .writeDouble(addressFrom$$1 .longitude);
      parcel$$1 .writeInt(addressFrom$$1 .cityId);
      parcel$$1 .writeString(addressFrom$$1 .cityName);
      parcel$$1 .writeString(addressFrom$$1 .address);
      parcel$$1 .writeString(addressFrom$$1 .body);
      parcel$$1 .writeString(addressFrom$$1 .building);
      parcel$$1 .writeString(addressFrom$$1 .entrance);
      parcel$$1 .writeString(addressFrom$$1 .comment);
    }
  }

  @Override
  public acar.app.driver.network.models.AddressFrom getParcel() {
    return addressFrom$$0;
  }

  public static final android.os.Parcelable.Creator<AddressFrom$$Parcelable> CREATOR = new Creator$$0();

  @Override
  public int describeContents() {
    // 0 declares that the flattened fields hold no file descriptors.
    return 0;
  }

  public static acar.app.driver.network.models.AddressFrom read(android.os.Parcel parcel$$4, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$4 .readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      // A key that is known but still reserved belongs to an object whose fields are still being
      // read, so read stops here rather than return it half built.
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((acar.app.driver.network.models.AddressFrom) identityMap$$1.get(identity$$1));
    }
    int key$$2 = identityMap$$1 .reserve();
    acar.app.driver.network.models.AddressFrom addressFrom$$3;
    addressFrom$$3 = new acar.app.driver.network.models.AddressFrom();
    identityMap$$1 .put(key$$2, addressFrom$$3);
    addressFrom$$3 .latitude = parcel$$4 .readDouble();
    addressFrom$$3 .longitude = parcel$$4 .readDouble();
    addressFrom$$3 .cityId = parcel$$4 .readInt();
    addressFrom$$3 .cityName = parcel$$4 .readString();
    addressFrom$$3 .address = parcel$$4 .readString();
    addressFrom$$3 .body = parcel$$4 .readString();
    addressFrom$$3 .building = parcel$$4 .readString();
    addressFrom$$3 .entrance = parcel$$4 .readString();
    addressFrom$$3 .comment = parcel$$4 .readString();
    // Registering under the key read from the parcel lets a later repeat of that key return this
    // same object.
    identityMap$$1 .put(identity$$1, addressFrom$$3);
    return addressFrom$$3;
  }

  private static class Creator$$0
      implements Parcelable.Creator<AddressFrom$$Parcelable>
  {


    public AddressFrom$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
      return new AddressFrom$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    public AddressFrom$$Parcelable[] newArray(int size) {
      return new AddressFrom$$Parcelable[size];
    }

  }

}
