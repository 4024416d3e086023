/*
 * Wraps an OrderStatus so Android can pass it through a Parcel, using the Parceler
 * IdentityCollection to track object identities. The static write method sends an identity number,
 * then each field in a fixed order, then hands the nested TaximeterData to its own wrapper with
 * the same identity map. The static read method consumes values in exactly that order to rebuild
 * the instance. A repeated object is sent only as its number and resolved back to the instance
 * already rebuilt.
 */
package acar.app.driver.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class OrderStatus$$Parcelable
    implements Parcelable, ParcelWrapper<acar.app.driver.network.models.OrderStatus>
{

  /**
   * The wrapped instance; getParcel returns this same reference.
   */
  private acar.app.driver.network.models.OrderStatus orderStatus$$0;

  public OrderStatus$$Parcelable(acar.app.driver.network.models.OrderStatus orderStatus$$2) {
    orderStatus$$0 = orderStatus$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    // Each top-level write starts with an empty identity map, so identity numbers only have
    // meaning within one parcel.
    write(orderStatus$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(acar.app.driver.network.models.OrderStatus orderStatus$$1, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    // getKey returns -1 for an object not yet written in this parcel; any other value means only
    // that number needs sending.
    int identity$$0 = identityMap$$0.getKey(orderStatus$$1);
    if (identity$$0 != -1) {
      parcel$$1 .writeInt(identity$$0);
    } else {
      // put registers the object and returns its new number, which is written before the fields so
      // read can link that number to the rebuilt instance.
      parcel$$1 .writeInt(identityMap$$0.put(orderStatus$$1));
      // Parcel values carry no names, so this field order must match read exactly; swapping two
      // long fields here would silently swap them on the receiving side.
      parcel$$1 .writeLong(orderStatus$$1.timestampOrderStarted);
      // The boolean travels as an int, and read treats only 1 as true.
      parcel$$1 .writeInt(orderStatus$$1.isSynced ? 1 : 0);
      parcel$$1 .writeLong(orderStatus$$1.timestampDriverArrived);
      parcel$$1 .writeLong(orderStatus$$1.orderId);
      parcel$$1 .writeLong(orderStatus$$1.timestampOrderProgress);
      parcel$$1 .writeLong(orderStatus$$1.timestampOrderPaid);
      parcel$$1 .writeLong(orderStatus$$1.timestampOrderCompleted);
      // Shares the same identity map, so a TaximeterData instance reached twice in one parcel is
      // written in full only once.
      TaximeterData$$Parcelable.write(orderStatus$$1.taximeterData, parcel$$1, flags$$0, identityMap$$0);
    }
  }

  @Override
  public acar.app.driver.network.models.OrderStatus getParcel() {
    return orderStatus$$0;
  }

  public static final android.os.Parcelable.Creator<OrderStatus$$Parcelable> CREATOR = new Creator$$0();

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Reads an identity number first; a number already in the map returns the instance built earlier
   * instead of reading any fields.
   */
  public static acar.app.driver.network.models.OrderStatus read(android.os.Parcel parcel$$4, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$4 .readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      // A reserved but unfilled number means the object refers back to itself before construction
      // finished, which cannot be resolved here.
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((acar.app.driver.network.models.OrderStatus) identityMap$$1.get(identity$$1));
    }
    // The empty instance is registered before its fields are read, so a nested back-reference to
    // it resolves rather than recursing.
    int key$$2 = identityMap$$1 .reserve();
    acar.app.driver.network.models.OrderStatus orderStatus$$3;
    orderStatus$$3 = new acar.app.driver.network.models.OrderStatus();
    identityMap$$1 .put(key$$2, orderStatus$$3);
    orderStatus$$3 .timestampOrderStarted = parcel$$4 .readLong();
    orderStatus$$3 .isSynced = (parcel$$4 .readInt() == 1);
    orderStatus$$3 .timestampDriverArrived = parcel$$4 .readLong();
    orderStatus$$3 .orderId = parcel$$4 .readLong();
    orderStatus$$3 .timestampOrderProgress = parcel$$4 .readLong();
    orderStatus$$3 .timestampOrderPaid = parcel$$4 .readLong();
    orderStatus$$3 .timestampOrderCompleted = parcel$$4 .readLong();
    acar.app.driver.network.models.TaximeterData taximeterData$$2;
    taximeterData$$2 = acar.app.driver.network.models.TaximeterData$$Parcelable.read(parcel$$4, identityMap$$1);
    orderStatus$$3 .taximeterData = taximeterData$$2;
    // Also mapped under the number from the parcel, so later references in the same parcel resolve
    // to this instance.
    identityMap$$1 .put(identity$$1, orderStatus$$3);
    return orderStatus$$3;
  }

  private static class Creator$$0
      implements Parcelable.Creator<OrderStatus$$Parcelable>
  {


    public OrderStatus$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
      // Each incoming parcel is read with a new identity map, matching the fresh map used in
      // writeToParcel.
      return new OrderStatus$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    public OrderStatus$$Parcelable[] newArray(int size) {
      return new OrderStatus$$Parcelable[size];
    }

  }

}
