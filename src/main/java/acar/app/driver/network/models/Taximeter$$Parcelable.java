/*
 * Lets a Taximeter cross Android Parcel boundaries through Parceler, wrapping one instance and
 * writing or reading its fourteen fields directly, which works because those fields are
 * package-private and this class shares their package. An IdentityCollection built for each write
 * or read pass records every instance already handled, so a repeated reference is stored as just
 * its index. write and read must list the fields in the same order and with the same types.
 */
package acar.app.driver.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Taximeter$$Parcelable
        implements Parcelable, ParcelWrapper<acar.app.driver.network.models.Taximeter> {

    /**
     * The wrapped instance: written by writeToParcel and handed back by getParcel.
     */
    private acar.app.driver.network.models.Taximeter taximeter$$0;
    public static final Parcelable.Creator<Taximeter$$Parcelable> CREATOR = new Creator<Taximeter$$Parcelable>() {
        @Override
        public Taximeter$$Parcelable createFromParcel(Parcel parcel$$2) {
            // Each unparcel starts an empty IdentityCollection, so indices from one parcel never
            // resolve against another.
            return new Taximeter$$Parcelable(Taximeter$$Parcelable.read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public Taximeter$$Parcelable[] newArray(int size) {
            return new Taximeter$$Parcelable[size];
        }
    };

    public Taximeter$$Parcelable(acar.app.driver.network.models.Taximeter taximeter$$2) {
        taximeter$$0 = taximeter$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A fresh collection per write means indices count from the start for each parcel,
        // matching the fresh collection used when reading.
        write(taximeter$$0,
                parcel$$0, flags, new IdentityCollection());
    }

    public static void write(acar.app.driver.network.models.Taximeter taximeter$$1,
                             Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        // getKey gives -1 for an instance not yet written in this pass; otherwise only its index
        // is written, so a second reference to the same Taximeter costs one int.
        int mapIndex$$0 = identityMap$$0.getKey(taximeter$$1);
        if (mapIndex$$0 != -1) {
            parcel$$1.writeInt(mapIndex$$0);
        } else {
            // The index goes first because read consumes it before any field. The field order
            // below must match read exactly; swapping two lines would load, for example,
            // includedKm into includedMinutes.
            parcel$$1.writeInt(identityMap$$0.put(taximeter$$1));
            parcel$$1.writeInt(taximeter$$1.includedMinutes);
            parcel$$1.writeInt(taximeter$$1.includedKm);
            parcel$$1.writeInt(taximeter$$1.cityId);
            parcel$$1.writeInt(taximeter$$1.taximeterId);
            parcel$$1.writeFloat(taximeter$$1.extraRuntimeMinutesPrice);
            parcel$$1.writeFloat(taximeter$$1.extraKilometersPrice);
            parcel$$1.writeInt(taximeter$$1.driverId);
            parcel$$1.writeFloat(taximeter$$1.includedKmInRent);
            parcel$$1.writeFloat(taximeter$$1.hourRentPrice);
            parcel$$1.writeString(taximeter$$1.name);
            parcel$$1.writeFloat(taximeter$$1.extraMinutesPrice);
            parcel$$1.writeFloat(taximeter$$1.minimalPrice);
            parcel$$1.writeFloat(taximeter$$1.landingPrice);
            parcel$$1.writeFloat(taximeter$$1.extraKmOutCityPrice);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public acar.app.driver.network.models.Taximeter getParcel() {
        return taximeter$$0;
    }

    public static acar.app.driver.network.models.Taximeter read(Parcel parcel$$3,
                                                                IdentityCollection identityMap$$1) {
        // First int is the identity index written by write.
        int mapIndex$$1 = parcel$$3.readInt();
        // An index seen before returns the instance already built instead of reading fields again.
        if (identityMap$$1.containsKey(mapIndex$$1)) {
            // A reserved but unfilled key means the instance is still being built while something
            // asks for it, so reading stops with an exception.
            if (identityMap$$1.isReserved(mapIndex$$1)) {
                throw new ParcelerRuntimeException(
                        "An instance loop was detected whild building Parcelable and deseralization cannot continue." +
                                "  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (acar.app.driver.network.models.Taximeter) identityMap$$1.get(mapIndex$$1);
        }

        // The empty object is registered under a reserved key before its fields are read, so the
        // collection knows it exists while it is being filled.
        int key = identityMap$$1.reserve();
        acar.app.driver.network.models.Taximeter
                taximeter$$5 = new acar.app.driver.network.models.Taximeter();
        identityMap$$1.put(key, taximeter$$5);
        taximeter$$5.includedMinutes = parcel$$3.readInt();
        taximeter$$5.includedKm = parcel$$3.readInt();
        taximeter$$5.cityId = parcel$$3.readInt();
        taximeter$$5.taximeterId = parcel$$3.readInt();
        taximeter$$5.extraRuntimeMinutesPrice = parcel$$3.readFloat();
        taximeter$$5.extraKilometersPrice = parcel$$3.readFloat();
        taximeter$$5.driverId = parcel$$3.readInt();
        taximeter$$5.includedKmInRent = parcel$$3.readFloat();
        taximeter$$5.hourRentPrice = parcel$$3.readFloat();
        taximeter$$5.name = parcel$$3.readString();
        taximeter$$5.extraMinutesPrice = parcel$$3.readFloat();
        taximeter$$5.minimalPrice = parcel$$3.readFloat();
        taximeter$$5.landingPrice = parcel$$3.readFloat();
        taximeter$$5.extraKmOutCityPrice = parcel$$3.readFloat();
        // Also stores the finished object under the index taken from the parcel, so a later
        // occurrence of that index returns this same instance.
        identityMap$$1.put(mapIndex$$1, taximeter$$5);
        return taximeter$$5;
    }
}
