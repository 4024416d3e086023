/*
 * Moves a ConfirmType through an Android Parcel and back. writeToParcel and CREATOR each create a
 * new IdentityCollection, so ids from one parcel never mix with another. The static write and read
 * methods use that map to send an object's nine strings once and only its id on later appearances.
 * The strings are not written in ConfirmType's declaration order, but write and read list them in
 * the same sequence, and that is what keeps each string in its own field.
 */
package acar.app.driver.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ConfirmType$$Parcelable
    implements Parcelable, ParcelWrapper<acar.app.driver.network.models.ConfirmType>
{

    /**
     * Set only by the constructor; getParcel hands it back unchanged.
     */
    private acar.app.driver.network.models.ConfirmType confirmType$$0;
    public final static Parcelable.Creator<ConfirmType$$Parcelable> CREATOR = new Creator<ConfirmType$$Parcelable>() {


        @Override
        public ConfirmType$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new ConfirmType$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ConfirmType$$Parcelable[] newArray(int size) {
            // The array slots start as null.
            return new ConfirmType$$Parcelable[size] ;
        }

    };

    public ConfirmType$$Parcelable(acar.app.driver.network.models.ConfirmType confirmType$$2) {
        confirmType$$0 = confirmType$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(confirmType$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes the id, then, only on an object's first appearance in this identity map, its nine
     * strings; a second reference costs one int.
     */
    public static void write(acar.app.driver.network.models.ConfirmType confirmType$$1, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(confirmType$$1);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(confirmType$$1));
            // Moving or inserting a writeString here needs the same change in read, because Parcel
            // values carry no names and are taken by position.
            parcel.writeString(confirmType$$1 .confirmCompleteText);
            parcel.writeString(confirmType$$1 .confirmCompleteCancelType);
            parcel.writeString(confirmType$$1 .confirmProcessType);
            parcel.writeString(confirmType$$1 .confirmProcessButton);
            parcel.writeString(confirmType$$1 .confirmProcessText);
            parcel.writeString(confirmType$$1 .confirmCompleteButton);
            parcel.writeString(confirmType$$1 .confirmCompleteType);
            parcel.writeString(confirmType$$1 .confirmCompleteCancelText);
            parcel.writeString(confirmType$$1 .confirmCompleteCancelButton);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public acar.app.driver.network.models.ConfirmType getParcel() {
        return confirmType$$0;
    }

    public static acar.app.driver.network.models.ConfirmType read(Parcel parcel$$4, IdentityCollection identityMap$$1) {
        int id$$1 = parcel$$4 .readInt();
        if (identityMap$$1.containsKey(id$$1)) {
            // A reserved id was met again before its object finished loading, which read treats as
            // a loop and stops.
            if (identityMap$$1.isReserved(id$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((acar.app.driver.network.models.ConfirmType) identityMap$$1.get(id$$1));
        }
        int key = identityMap$$1.reserve();
        acar.app.driver.network.models.ConfirmType confirmType$$3 = new acar.app.driver.network.models.ConfirmType();
        identityMap$$1.put(key, confirmType$$3);
        confirmType$$3.confirmCompleteText = parcel$$4 .readString();
        confirmType$$3.confirmCompleteCancelType = parcel$$4 .readString();
        confirmType$$3.confirmProcessType = parcel$$4 .readString();
        confirmType$$3.confirmProcessButton = parcel$$4 .readString();
        confirmType$$3.confirmProcessText = parcel$$4 .readString();
        confirmType$$3.confirmCompleteButton = parcel$$4 .readString();
        confirmType$$3.confirmCompleteType = parcel$$4 .readString();
        confirmType$$3.confirmCompleteCancelText = parcel$$4 .readString();
        confirmType$$3.confirmCompleteCancelButton = parcel$$4 .readString();
        // Stores the built object under the id read from the parcel, so a later reference with
        // that id resolves to this same instance.
        identityMap$$1.put(id$$1, confirmType$$3);
        return confirmType$$3;
    }

}
