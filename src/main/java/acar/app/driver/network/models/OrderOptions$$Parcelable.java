/*
 * Wraps an OrderOptions so it can travel in an Android Parcel, writing its five boolean flags as
 * ints and reading them back. The methods write and read share one IdentityCollection per
 * top-level parcel. An instance already seen in that parcel is written as its identity key alone,
 * and read returns the stored object when it meets that key again. write and read must list the
 * flags in the same order (baggage, child seat, pets, condition, smoke), or the values land in the
 * wrong fields.
 */
package acar.app.driver.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class OrderOptions$$Parcelable
    implements Parcelable, ParcelWrapper<acar.app.driver.network.models.OrderOptions>
{

    private acar.app.driver.network.models.OrderOptions orderOptions;
    /**
     * Each top-level parcel starts with a fresh IdentityCollection, so identity keys only refer
     * back to objects within that same parcel.
     */
    public final static Parcelable.Creator<OrderOptions$$Parcelable> CREATOR = new Creator<OrderOptions$$Parcelable>() {


        public OrderOptions$$Parcelable createFromParcel(Parcel parcel) {
            return new OrderOptions$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public OrderOptions$$Parcelable[] newArray(int size) {
            return new OrderOptions$$Parcelable[size] ;
        }

    }
    ;

    public OrderOptions$$Parcelable(acar.app.driver.network.models.OrderOptions orderOptions) {
        this.orderOptions = orderOptions;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(orderOptions, parcel, flags, new IdentityCollection());
    }

    public static void write(acar.app.driver.network.models.OrderOptions orderOptions, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A result other than -1 means this object was already written into the parcel, so only
        // its key is written.
        int identity = identityMap.getKey(orderOptions);
        if (identity!= (-1)) {
            parcel.writeInt(identity);
        } else {
            // For a new instance the layout is its key followed by five ints, 1 for true and 0 for
            // false.
            parcel.writeInt(identityMap.put(orderOptions));
            parcel.writeInt(((orderOptions.isBaggageAvailable)? 1 : 0));
            parcel.writeInt(((orderOptions.isChildSeatAvailable)? 1 : 0));
            parcel.writeInt(((orderOptions.isPetsAllowed)? 1 : 0));
            parcel.writeInt(((orderOptions.isConditionAvailable)? 1 : 0));
            parcel.writeInt(((orderOptions.isSmokeAllowed)? 1 : 0));
        }
    }

    public int describeContents() {
        return  0;
    }

    public acar.app.driver.network.models.OrderOptions getParcel() {
        return orderOptions;
    }

    public static acar.app.driver.network.models.OrderOptions read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved key means an object is still being built and is referred to again, and
            // that loop cannot be resolved.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((acar.app.driver.network.models.OrderOptions) identityMap.get(identity));
        }
        // A key is reserved before any fields are read, so a reference back to this object during
        // its own read is caught by the check above.
        int key = identityMap.reserve();
        acar.app.driver.network.models.OrderOptions orderOptions2 = new acar.app.driver.network.models.OrderOptions();
        identityMap.put(key, orderOptions2);
        // Only the value 1 reads as true; any other int, such as 0 or 2, becomes false.
        orderOptions2 .isBaggageAvailable = (parcel.readInt() == 1);
        orderOptions2 .isChildSeatAvailable = (parcel.readInt() == 1);
        orderOptions2 .isPetsAllowed = (parcel.readInt() == 1);
        orderOptions2 .isConditionAvailable = (parcel.readInt() == 1);
        orderOptions2 .isSmokeAllowed = (parcel.readInt() == 1);
        // The object is also registered under the key read from the parcel, so later
        // back-references in the same stream resolve to this instance.
        identityMap.put(identity, orderOptions2);
        return orderOptions2;
    }

}
