/*
 * Wraps a CommonTaximeter for passing through an Android Parcel. It writes the class's own
 * subscription fields and the fare fields inherited from Taximeter as one flat run of twenty
 * values behind an identity key. write and read do the work, and writeToParcel and CREATOR each
 * start them with a new IdentityCollection, so repeated references within one parcel operation
 * share a key. The field order in write is not grouped by class, and read must repeat it value for
 * value, since a Parcel carries no field names. Swapping two float reads would silently assign one
 * price to another.
 */
package acar.app.driver.network.models;

/**
 * Parcel data holder
 */

public class CommonTaximeter$$Parcelable implements android.os.Parcelable,
        org.parceler.ParcelWrapper<acar.app.driver.network.models.CommonTaximeter> {

    /**
     * The wrapped tariff; getParcel returns this same reference.
     */
    private acar.app.driver.network.models.CommonTaximeter commonTaximeter$$0;

    public CommonTaximeter$$Parcelable(acar.app.driver.network.models.CommonTaximeter commontaximeter$$2) {
        commonTaximeter$$0 = commontaximeter$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        write(commonTaximeter$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
    }

    public static void write(acar.app.driver.network.models.CommonTaximeter commontaximeter$$2,
                             android.os.Parcel parcel$$1, int flags$$0,
                             org.parceler.IdentityCollection identityCollection$$0) {
        // A result of -1 marks an instance not yet written. Any other key means it already was,
        // and only that key is emitted.
        int identity$$0 = identityCollection$$0.getKey(commontaximeter$$2);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            // The key from put comes before the fields so read can store the rebuilt object under
            // the same number. Ints and floats are interleaved: clientIncludedMinutes, then three
            // subscription floats, then type, autoClass and four inherited ints, and so on.
            parcel$$1.writeInt(identityCollection$$0.put(commontaximeter$$2));
            parcel$$1.writeInt(commontaximeter$$2.clientIncludedMinutes);
            parcel$$1.writeFloat(commontaximeter$$2.subscriptionMinutePrice);
            parcel$$1.writeFloat(commontaximeter$$2.subscriptionOutCityKmCalculationRate);
            parcel$$1.writeFloat(commontaximeter$$2.subscriptionMinKilometersPerOrder);
            parcel$$1.writeInt(commontaximeter$$2.type);
            parcel$$1.writeInt(commontaximeter$$2.autoClass);
            parcel$$1.writeInt(commontaximeter$$2.includedMinutes);
            parcel$$1.writeInt(commontaximeter$$2.includedKm);
            parcel$$1.writeInt(commontaximeter$$2.cityId);
            parcel$$1.writeInt(commontaximeter$$2.taximeterId);
            parcel$$1.writeFloat(commontaximeter$$2.extraRuntimeMinutesPrice);
            parcel$$1.writeFloat(commontaximeter$$2.extraKilometersPrice);
            parcel$$1.writeInt(commontaximeter$$2.driverId);
            parcel$$1.writeFloat(commontaximeter$$2.includedKmInRent);
            parcel$$1.writeFloat(commontaximeter$$2.hourRentPrice);
            // name is the only string. writeString accepts null, and readString gives it back as
            // null.
            parcel$$1.writeString(commontaximeter$$2.name);
            parcel$$1.writeFloat(commontaximeter$$2.extraMinutesPrice);
            parcel$$1.writeFloat(commontaximeter$$2.minimalPrice);
            parcel$$1.writeFloat(commontaximeter$$2.landingPrice);
            parcel$$1.writeFloat(commontaximeter$$2.extraKmOutCityPrice);
        }
    }

    @Override
    public int describeContents() {
        // Returns zero because no file descriptors are written.
        return 0;
    }

    @Override
    public acar.app.driver.network.models.CommonTaximeter getParcel() {
        return commonTaximeter$$0;
    }

    public static acar.app.driver.network.models.CommonTaximeter read(android.os.Parcel parcel$$3,
                                                                      org.parceler.IdentityCollection
                                                                              identityCollection$$1) {
        int identity$$1 = parcel$$3.readInt();
        // A key already present returns the earlier object. If the key is only reserved, the
        // tariff is being referenced from within its own unfinished read, which cannot be
        // resolved, so reading stops with an exception.
        if (identityCollection$$1.containsKey(identity$$1)) {
            if (identityCollection$$1.isReserved(identity$$1)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and " +
                        "deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or " +
                        "@ParcelFactory.");
            }
            return (acar.app.driver.network.models.CommonTaximeter) identityCollection$$1
                    .get(identity$$1);
        }
        // The blank tariff is reserved and stored first, so a nested reference to it during the
        // field reads could find it. This step needs the no-argument constructor.
        int key$$1 = identityCollection$$1.reserve();
        acar.app.driver.network.models.CommonTaximeter
                commontaximeter$$1 = new acar.app.driver.network.models.CommonTaximeter();
        identityCollection$$1.put(key$$1, commontaximeter$$1);
        commontaximeter$$1.clientIncludedMinutes = parcel$$3.readInt();
        commontaximeter$$1.subscriptionMinutePrice = parcel$$3.readFloat();
        commontaximeter$$1.subscriptionOutCityKmCalculationRate = parcel$$3.readFloat();
        commontaximeter$$1.subscriptionMinKilometersPerOrder = parcel$$3.readFloat();
        commontaximeter$$1.type = parcel$$3.readInt();
        commontaximeter$$1.autoClass = parcel$$3.readInt();
        commontaximeter$$1.includedMinutes = parcel$$3.readInt();
        commontaximeter$$1.includedKm = parcel$$3.readInt();
        commontaximeter$$1.cityId = parcel$$3.readInt();
        commontaximeter$$1.taximeterId = parcel$$3.readInt();
        commontaximeter$$1.extraRuntimeMinutesPrice = parcel$$3.readFloat();
        commontaximeter$$1.extraKilometersPrice = parcel$$3.readFloat();
        commontaximeter$$1.driverId = parcel$$3.readInt();
        commontaximeter$$1.includedKmInRent = parcel$$3.readFloat();
        commontaximeter$$1.hourRentPrice = parcel$$3.readFloat();
        // The string sits between the same floats as in write. Reading it one slot early or late
        // would shift every later value.
        commontaximeter$$1.name = parcel$$3.readString();
        commontaximeter$$1.extraMinutesPrice = parcel$$3.readFloat();
        commontaximeter$$1.minimalPrice = parcel$$3.readFloat();
        commontaximeter$$1.landingPrice = parcel$$3.readFloat();
        commontaximeter$$1.extraKmOutCityPrice = parcel$$3.readFloat();
        // The tariff is also stored under the key taken from the parcel, which later
        // back-references in the same stream use.
        identityCollection$$1.put(identity$$1, commontaximeter$$1);
        return commontaximeter$$1;
    }

    public static final android.os.Parcelable.Creator<CommonTaximeter$$Parcelable> CREATOR
            = new android.os.Parcelable.Creator<CommonTaximeter$$Parcelable>() {
        @Override
        public CommonTaximeter$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
            // Each unparcel starts a fresh IdentityCollection, so keys never link objects across
            // separate parcels.
            return new CommonTaximeter$$Parcelable(read(parcel$$2,
                    new org.parceler.IdentityCollection()));
        }

        @Override
        public CommonTaximeter$$Parcelable[] newArray(int size) {
            return new CommonTaximeter$$Parcelable[size];
        }
    };
}
