/*
 * Turns a Client into a Parcel entry and back. The flattened form is an identity key followed, the
 * first time the instance is written under a given map, by id, name and phone. read consumes the
 * same three values in the same order, and returns the cached object when it meets a key it
 * already holds. Name and phone pass through writeString and readString, so null values stay null.
 */
package acar.app.driver.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parceler wrapper that flattens a Client into an Android Parcel and rebuilds it.
 */
@SuppressWarnings("unchecked")
public class Client$$Parcelable
    implements Parcelable, ParcelWrapper<acar.app.driver.network.models.Client>
{

  private acar.app.driver.network.models.Client client$$0;

  public Client$$Parcelable(acar.app.driver.network.models.Client client$$2) {
    client$$0 = client$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    write(client$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(acar.app.driver.network.models.Client client$$1, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(client$$1);
    if (identity$$0 != -1) {
      // For a repeat of an instance already in the map, only its key is written, so the receiving
      // side reuses the object it built the first time.
      parcel$$1 .writeInt(identity$$0);
    } else {
      parcel$$1 .writeInt(identityMap$$0.put(client$$1));
      // For a client with id 7 and a null phone, the parcel holds the key, then 7, the name and a
      // null string, and read restores the phone as null.
      parcel$$1 .writeInt(client$$1 .id);
      parcel$$1 .writeString(client$$1 .name);
      parcel$$1 .writeString(client$$1 .phone);
    }
  }

  @Override
  public acar.app.driver.network.models.Client getParcel() {
    return client$$0;
  }

  public static final android.os.Parcelable.Creator<Client$$Parcelable> CREATOR = new Creator$$0();

  @Override
  public int describeContents() {
    return 0;
  }

  public static acar.app.driver.network.models.Client read(android.os.Parcel parcel$$4, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$4 .readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        // Meeting a key that is still reserved means the Client is referenced from inside its own
        // rebuilding, which read refuses with this exception.
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((acar.app.driver.network.models.Client) identityMap$$1.get(identity$$1));
    }
    int key$$2 = identityMap$$1 .reserve();
    acar.app.driver.network.models.Client client$$3;
    client$$3 = new acar.app.driver.network.models.Client();
    identityMap$$1 .put(key$$2, client$$3);
    client$$3 .id = parcel$$4 .readInt();
    client$$3 .name = parcel$$4 .readString();
    client$$3 .phone = parcel$$4 .readString();
    identityMap$$1 .put(identity$$1, client$$3);
    return client$$3;
  }

  private static class Creator$$0
      implements Parcelable.Creator<Client$$Parcelable>
  {


    public Client$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
      // A fresh map per unparcel keeps identity keys local to this one parcel.
      return new Client$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    public Client$$Parcelable[] newArray(int size) {
      return new Client$$Parcelable[size];
    }

  }

}
