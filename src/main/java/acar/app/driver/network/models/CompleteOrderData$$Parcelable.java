/*
 * Wraps a CompleteOrderData so it can travel through an Android Parcel, and turns it back into
 * one. writeToParcel and CREATOR each start a fresh IdentityCollection and pass it to the static
 * write and read methods. Those methods use it to write an object once and refer to it by an
 * integer id afterwards. The six string fields are written and read in one fixed order, and that
 * shared order is the whole wire format.
 */
package acar.app.driver.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CompleteOrderData$$Parcelable
    implements Parcelable, ParcelWrapper<acar.app.driver.network.models.CompleteOrderData>
{

    /**
     * The wrapped instance; getParcel returns this same reference.
     */
    private acar.app.driver.network.models.CompleteOrderData completeOrderData$$0;
    public final static Parcelable.Creator<CompleteOrderData$$Parcelable> CREATOR = new Creator<CompleteOrderData$$Parcelable>() {


        @Override
        public CompleteOrderData$$Parcelable createFromParcel(android.os.Parcel parcel) {
            // Each top-level unparcel gets its own identity map, so ids are only matched within
            // one parcel.
            return new CompleteOrderData$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public CompleteOrderData$$Parcelable[] newArray(int size) {
            return new CompleteOrderData$$Parcelable[size] ;
        }

    };

    public CompleteOrderData$$Parcelable(acar.app.driver.network.models.CompleteOrderData completeOrderData$$2) {
        completeOrderData$$0 = completeOrderData$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(completeOrderData$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(acar.app.driver.network.models.CompleteOrderData completeOrderData$$1, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey yields -1 for an object not yet written in this pass; otherwise only its id is
        // written, not its fields.
        int identity = identityMap.getKey(completeOrderData$$1);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put assigns the next id; the reader sees that unknown id and expects the six strings
            // right after it.
            parcel.writeInt(identityMap.put(completeOrderData$$1));
            parcel.writeString(completeOrderData$$1 .calculation);
            parcel.writeString(completeOrderData$$1 .buttonText);
            parcel.writeString(completeOrderData$$1 .driverComment);
            parcel.writeString(completeOrderData$$1 .driverTitle);
            parcel.writeString(completeOrderData$$1 .price);
            parcel.writeString(completeOrderData$$1 .title);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public acar.app.driver.network.models.CompleteOrderData getParcel() {
        return completeOrderData$$0;
    }

    public static acar.app.driver.network.models.CompleteOrderData read(Parcel parcel$$4, IdentityCollection identityMap$$1) {
        int id$$1 = parcel$$4 .readInt();
        // A known id means the instance was already built in this pass, so the stored one is
        // returned instead of reading fields.
        if (identityMap$$1.containsKey(id$$1)) {
            if (identityMap$$1.isReserved(id$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((acar.app.driver.network.models.CompleteOrderData) identityMap$$1.get(id$$1));
        }
        // A slot is reserved and filled before any field is read, and the finished object is
        // stored under the parcel's id at the end; meeting a still-reserved id aborts with the
        // exception above.
        int key = identityMap$$1.reserve();
        acar.app.driver.network.models.CompleteOrderData completeOrderData$$3 = new acar.app.driver.network.models.CompleteOrderData();
        identityMap$$1.put(key, completeOrderData$$3);
        completeOrderData$$3.calculation = parcel$$4 .readString();
        completeOrderData$$3.buttonText = parcel$$4 .readString();
        completeOrderData$$3.driverComment = parcel$$4 .readString();
        completeOrderData$$3.driverTitle = parcel$$4 .readString();
        completeOrderData$$3.price = parcel$$4 .readString();
        completeOrderData$$3.title = parcel$$4 .readString();
        identityMap$$1.put(id$$1, completeOrderData$$3);
        return completeOrderData$$3;
    }

}
