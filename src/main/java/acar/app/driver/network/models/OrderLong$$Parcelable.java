/*
 * Moves an OrderLong through an Android Parcel by copying its fields one at a time. writeToParcel
 * and CREATOR each start a fresh IdentityCollection and pass it to the static write and read,
 * which also pass it to the nested model writers and readers. Within one pass, each object is
 * keyed once, and repeated references come back as the same instance. read must consume values in
 * exactly the order that write emits them; adding, removing or moving a field in only one of the
 * two methods shifts every later value. A null list is written as size -1 and read back as null.
 */
package acar.app.driver.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class OrderLong$$Parcelable
    implements Parcelable, ParcelWrapper<acar.app.driver.network.models.OrderLong>
{

  private acar.app.driver.network.models.OrderLong orderLong$$0;

  public OrderLong$$Parcelable(acar.app.driver.network.models.OrderLong orderLong$$2) {
    orderLong$$0 = orderLong$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    OrderLong$$Parcelable.write(orderLong$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * Starts with an int key. An order already in the identity collection is written as that key
   * alone. Otherwise put assigns a new key, which is written before the fields. Nested objects go
   * through their own static write with the same collection and flags.
   */
  public static void write(acar.app.driver.network.models.OrderLong orderLong$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identity$$0) {
    int identity$$1 = identity$$0 .getKey(orderLong$$1);
    if (identity$$1 != -1) {
      parcel$$1 .writeInt(identity$$1);
    } else {
      parcel$$1 .writeInt(identity$$0 .put(orderLong$$1));
      // Booleans are written as 1 or 0 and read back by comparing with 1.
      parcel$$1 .writeInt(orderLong$$1 .isDelayed ? 1 : 0);
      parcel$$1 .writeString(orderLong$$1 .timeWhenString);
      // -1 marks a null list, so read can tell it apart from an empty list, which writes size 0
      // and comes back as an empty ArrayList.
      if (orderLong$$1 .penalties == null) {
        parcel$$1 .writeInt(-1);
      } else {
        parcel$$1 .writeInt(orderLong$$1 .penalties.size());
        for (acar.app.driver.network.models.Penalty penalty$$0 : orderLong$$1 .penalties) {
          Penalty$$Parcelable.write(penalty$$0, parcel$$1, flags$$0, identity$$0);
        }
      }
      parcel$$1 .writeLong(orderLong$$1 .timeWhen);
      parcel$$1 .writeFloat(orderLong$$1 .inCityDistanceKm);
      parcel$$1 .writeFloat(orderLong$$1 .distanceMetersForWaitingClient);
      parcel$$1 .writeInt(orderLong$$1 .type);
      // Nested writers share this identity collection, so an object reachable from several fields
      // is written in full only once and referenced by key afterwards.
      CommonTaximeter$$Parcelable.write(orderLong$$1 .currentTaximeter, parcel$$1, flags$$0, identity$$0);
      if (orderLong$$1 .addressesTo == null) {
        parcel$$1 .writeInt(-1);
      } else {
        parcel$$1 .writeInt(orderLong$$1 .addressesTo.size());
        for (acar.app.driver.network.models.AddressTo addressTo$$0 : orderLong$$1 .addressesTo) {
          AddressTo$$Parcelable.write(addressTo$$0, parcel$$1, flags$$0, identity$$0);
        }
      }
      parcel$$1 .writeFloat(orderLong$$1 .duration);
      parcel$$1 .writeInt(orderLong$$1 .showCompletePage ? 1 : 0);
      parcel$$1 .writeString(orderLong$$1 .waitingType);
      parcel$$1 .writeInt(orderLong$$1 .paymentMethodId);
      parcel$$1 .writeFloat(orderLong$$1 .distanceToClient);
      Client$$Parcelable.write(orderLong$$1 .client, parcel$$1, flags$$0, identity$$0);
      parcel$$1 .writeLong(orderLong$$1 .serverTime);
      parcel$$1 .writeLong(orderLong$$1 .id);
      AddressFrom$$Parcelable.write(orderLong$$1 .addressFrom, parcel$$1, flags$$0, identity$$0);
      ConfirmType$$Parcelable.write(orderLong$$1 .confirmType, parcel$$1, flags$$0, identity$$0);
      parcel$$1 .writeFloat(orderLong$$1 .outCityDistanceKm);
      parcel$$1 .writeInt(orderLong$$1 .maxTimeToDisableManualWaitingInSeconds);
      parcel$$1 .writeInt(orderLong$$1 .maxSpeedToDisableManualWaitingKmH);
      parcel$$1 .writeString(orderLong$$1 .addInfo);
      TaximeterData$$Parcelable.write(orderLong$$1 .savedTaximeterData, parcel$$1, flags$$0, identity$$0);
      parcel$$1 .writeString(orderLong$$1 .optionsComment);
      parcel$$1 .writeFloat(orderLong$$1 .totalDistanceInKm);
      parcel$$1 .writeInt(orderLong$$1 .statusId);
      parcel$$1 .writeInt(orderLong$$1 .passengersCount);
      parcel$$1 .writeInt(orderLong$$1 .recommendedArrivalTime);
      parcel$$1 .writeString(orderLong$$1 .paymentMethod);
      // Each element is preceded by a flag: -1 for null, or 1 followed by the value. For example,
      // [5, null] is written as 2, 1, 5, -1.
      if (orderLong$$1 .arrivalTimeVariants == null) {
        parcel$$1 .writeInt(-1);
      } else {
        parcel$$1 .writeInt(orderLong$$1 .arrivalTimeVariants.size());
        for (java.lang.Integer integer : orderLong$$1 .arrivalTimeVariants) {
          if (integer == null) {
            parcel$$1 .writeInt(-1);
          } else {
            parcel$$1 .writeInt(1);
            parcel$$1 .writeInt(integer);
          }
        }
      }
      CompleteOrderData$$Parcelable.write(orderLong$$1 .completePageData, parcel$$1, flags$$0, identity$$0);
      parcel$$1 .writeInt(orderLong$$1 .isAddressToVisible ? 1 : 0);
      parcel$$1 .writeFloat(orderLong$$1 .distanceToClientInMeters);
    }
  }

  @Override
  public int describeContents() {
    // 0 reports that the parcel holds no special objects such as file descriptors.
    return 0;
  }

  @Override
  public acar.app.driver.network.models.OrderLong getParcel() {
    return orderLong$$0;
  }

  /**
   * The Android framework uses this to rebuild the wrapper. Each rebuild starts its own identity
   * collection, so keys from different parcels are never mixed.
   */
  public static final Parcelable.Creator<OrderLong$$Parcelable> CREATOR = new Parcelable.Creator<OrderLong$$Parcelable>() {


    @Override
    public OrderLong$$Parcelable createFromParcel(Parcel parcel$$3) {
      return new OrderLong$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public OrderLong$$Parcelable[] newArray(int size) {
      return new OrderLong$$Parcelable[size];
    }
  };

  /**
   * Reads the leading key first. A key that is already known returns the instance built earlier,
   * so shared references stay shared. A key that is known but still reserved signals an instance
   * loop, and reading stops with an exception. Otherwise a slot is reserved and the empty order is
   * stored in it before any field is read, so a nested read that refers back to this order gets
   * this same instance.
   */
  public static acar.app.driver.network.models.OrderLong read(Parcel parcel$$4, IdentityCollection identity$$2) {
    int identity$$3 = parcel$$4 .readInt();
    if (identity$$2 .containsKey(identity$$3)) {
      if (identity$$2 .isReserved(identity$$3)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (acar.app.driver.network.models.OrderLong) identity$$2 .get(identity$$3);
    }
    int reserve$$0 = identity$$2 .reserve();
    // Depends on OrderLong having a no-argument constructor and package-visible fields, because
    // every field is assigned directly below.
    acar.app.driver.network.models.OrderLong orderLong$$3 = new acar.app.driver.network.models.OrderLong();
    identity$$2 .put(reserve$$0, orderLong$$3);
    orderLong$$3 .isDelayed = parcel$$4 .readInt() == 1;
    orderLong$$3 .timeWhenString = parcel$$4 .readString();
    int size$$1 = parcel$$4 .readInt();
    java.util.ArrayList<acar.app.driver.network.models.Penalty> list$$5;
    // A negative size is the null marker from write, so the field becomes null rather than an
    // empty list.
    if (size$$1 < 0) {
      list$$5 = null;
    } else {
      list$$5 = new java.util.ArrayList<acar.app.driver.network.models.Penalty>();
      for (int i$$3 = 0; i$$3 < size$$1; i$$3++) {
        acar.app.driver.network.models.Penalty penalty$$1 = (acar.app.driver.network.models.Penalty) Penalty$$Parcelable.read(parcel$$4, identity$$2);
        list$$5 .add(penalty$$1);
      }
    }
    orderLong$$3 .penalties = list$$5;
    orderLong$$3 .timeWhen = parcel$$4 .readLong();
    orderLong$$3 .inCityDistanceKm = parcel$$4 .readFloat();
    orderLong$$3 .distanceMetersForWaitingClient = parcel$$4 .readFloat();
    orderLong$$3 .type = parcel$$4 .readInt();
    orderLong$$3 .currentTaximeter = (acar.app.driver.network.models.CommonTaximeter) CommonTaximeter$$Parcelable.read(parcel$$4, identity$$2);
    int size$$2 = parcel$$4 .readInt();
    java.util.ArrayList<acar.app.driver.network.models.AddressTo> list$$6;
    if (size$$2 < 0) {
      list$$6 = null;
    } else {
      list$$6 = new java.util.ArrayList<acar.app.driver.network.models.AddressTo>();
      for (int i$$4 = 0; i$$4 < size$$2; i$$4++) {
        acar.app.driver.network.models.AddressTo addressTo$$1 = (acar.app.driver.network.models.AddressTo) AddressTo$$Parcelable.read(parcel$$4, identity$$2);
        list$$6 .add(addressTo$$1);
      }
    }
    orderLong$$3 .addressesTo = list$$6;
    orderLong$$3 .duration = parcel$$4 .readFloat();
    orderLong$$3 .showCompletePage = parcel$$4 .readInt() == 1;
    orderLong$$3 .waitingType = parcel$$4 .readString();
    orderLong$$3 .paymentMethodId = parcel$$4 .readInt();
    orderLong$$3 .distanceToClient = parcel$$4 .readFloat();
    orderLong$$3 .client = (acar.app.driver.network.models.Client) Client$$Parcelable.read(parcel$$4, identity$$2);
    orderLong$$3 .serverTime = parcel$$4 .readLong();
    orderLong$$3 .id = parcel$$4 .readLong();
    orderLong$$3 .addressFrom = (acar.app.driver.network.models.AddressFrom) AddressFrom$$Parcelable.read(parcel$$4, identity$$2);
    orderLong$$3 .confirmType = (acar.app.driver.network.models.ConfirmType) ConfirmType$$Parcelable.read(parcel$$4, identity$$2);
    orderLong$$3 .outCityDistanceKm = parcel$$4 .readFloat();
    orderLong$$3 .maxTimeToDisableManualWaitingInSeconds = parcel$$4 .readInt();
    orderLong$$3 .maxSpeedToDisableManualWaitingKmH = parcel$$4 .readInt();
    orderLong$$3 .addInfo = parcel$$4 .readString();
    orderLong$$3 .savedTaximeterData = (acar.app.driver.network.models.TaximeterData) TaximeterData$$Parcelable.read(parcel$$4, identity$$2);
    orderLong$$3 .optionsComment = parcel$$4 .readString();
    orderLong$$3 .totalDistanceInKm = parcel$$4 .readFloat();
    orderLong$$3 .statusId = parcel$$4 .readInt();
    orderLong$$3 .passengersCount = parcel$$4 .readInt();
    orderLong$$3 .recommendedArrivalTime = parcel$$4 .readInt();
    orderLong$$3 .paymentMethod = parcel$$4 .readString();
    int size$$3 = parcel$$4 .readInt();
    java.util.ArrayList<java.lang.Integer> list$$7;
    if (size$$3 < 0) {
      list$$7 = null;
    } else {
      list$$7 = new java.util.ArrayList<java.lang.Integer>();
      for (int i$$5 = 0; i$$5 < size$$3; i$$5++) {
        java.lang.Integer integer$$1;
        // This is the per-element flag: a negative value means null and no value follows;
        // otherwise the next int is the value. Tracing 2, 1, 5, -1 gives [5, null].
        if (parcel$$4 .readInt() < 0) {
          integer$$1 = null;
        } else {
          integer$$1 = parcel$$4 .readInt();
        }
        list$$7 .add(integer$$1);
      }
    }
    orderLong$$3 .arrivalTimeVariants = list$$7;
    orderLong$$3 .completePageData = (acar.app.driver.network.models.CompleteOrderData) CompleteOrderData$$Parcelable.read(parcel$$4, identity$$2);
    orderLong$$3 .isAddressToVisible = parcel$$4 .readInt() == 1;
    orderLong$$3 .distanceToClientInMeters = parcel$$4 .readFloat();
    // Also records the finished order under the key read from the parcel, so later occurrences of
    // that key in the same parcel resolve to it.
    identity$$2 .put(identity$$3, orderLong$$3);
    return orderLong$$3;
  }

}
