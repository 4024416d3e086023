/*
 * Wraps a CityZone so it can pass through an Android Parcel as one flat sequence of primitives and
 * strings. The static write and read methods do the work. writeToParcel and CREATOR each start
 * them with a new IdentityCollection, which numbers every object it sees, so a repeated instance
 * is written once and afterwards referred to by its number alone. read must take values in exactly
 * the order write emits them, so any change to one needs the same change to the other.
 */
package acar.app.driver.network.models;

/**
 * Parcel data holder
 */

public class CityZone$$Parcelable implements android.os.Parcelable,
        org.parceler.ParcelWrapper<acar.app.driver.network.models.CityZone> {

    /**
     * The wrapped zone, either as given to the constructor or as rebuilt by CREATOR; getParcel
     * hands back this same reference.
     */
    private acar.app.driver.network.models.CityZone cityZone$$0;

    public CityZone$$Parcelable(acar.app.driver.network.models.CityZone cityzone$$2) {
        cityZone$$0 = cityzone$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        write(cityZone$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
    }

    public static void write(acar.app.driver.network.models.CityZone cityzone$$2,
                             android.os.Parcel parcel$$1, int flags$$0,
                             org.parceler.IdentityCollection identityCollection$$0) {
        // getKey gives -1 for an instance not yet in the collection. Any other value means the
        // zone was already written, so only that key goes out, and read turns it back into the
        // same object.
        int identity$$0 = identityCollection$$0.getKey(cityzone$$2);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            // On first sight, put registers the zone and its key is written ahead of the fields,
            // so read can store the rebuilt object under the same number.
            parcel$$1.writeInt(identityCollection$$0.put(cityzone$$2));
            parcel$$1.writeInt(cityzone$$2.classAuto);
            // The grid is written as its length, then each row as its length followed by its
            // floats, with -1 standing for null at either level. For example, {{1.0, 2.0}, null}
            // writes 2, 2, 1.0, 2.0, -1.
            if (cityzone$$2.polygon == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(cityzone$$2.polygon.length);
                for (int index$$0 = 0; index$$0 < cityzone$$2.polygon.length; index$$0++) {
                    if (cityzone$$2.polygon[index$$0] == null) {
                        parcel$$1.writeInt(-1);
                    } else {
                        parcel$$1.writeInt(cityzone$$2.polygon[index$$0].length);
                        for (int index$$1 = 0; index$$1 < cityzone$$2.polygon[index$$0].length; index$$1++) {
                            parcel$$1.writeFloat(cityzone$$2.polygon[index$$0][index$$1]);
                        }
                    }
                }
            }
            parcel$$1.writeString(cityzone$$2.color);
            parcel$$1.writeFloat(cityzone$$2.multiplier);
            parcel$$1.writeDouble(cityzone$$2.latitude);
            parcel$$1.writeInt(cityzone$$2.column);
            parcel$$1.writeInt(cityzone$$2.id);
            parcel$$1.writeInt(cityzone$$2.row);
            parcel$$1.writeFloat(cityzone$$2.opacity);
            parcel$$1.writeDouble(cityzone$$2.longitude);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public acar.app.driver.network.models.CityZone getParcel() {
        return cityZone$$0;
    }

    public static acar.app.driver.network.models.CityZone read(android.os.Parcel parcel$$3,
                                                               org.parceler.IdentityCollection
                                                                       identityCollection$$1) {
        int identity$$1 = parcel$$3.readInt();
        // A key already seen returns the instance built earlier. A key that is still only reserved
        // means this zone is referenced from inside its own unfinished read, which cannot be
        // resolved, so reading stops with an exception.
        if (identityCollection$$1.containsKey(identity$$1)) {
            if (identityCollection$$1.isReserved(identity$$1)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and " +
                        "deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or " +
                        "@ParcelFactory.");
            }
            return (acar.app.driver.network.models.CityZone) identityCollection$$1.get(identity$$1);
        }
        // The key is reserved and the empty zone is stored before any field is read, so a nested
        // reference to it can find it rather than read it again.
        int key$$1 = identityCollection$$1.reserve();
        acar.app.driver.network.models.CityZone cityzone$$1 = new acar.app.driver.network.models.CityZone();
        identityCollection$$1.put(key$$1, cityzone$$1);
        cityzone$$1.classAuto = parcel$$3.readInt();
        int length$$0 = parcel$$3.readInt();
        // A negative length restores a null grid and skips the loop. Each row follows the same
        // rule, so null rows come back as null.
        float[][] float$$1 = (length$$0 < 0) ? null : new float[length$$0][];
        for (int index$$3 = 0; index$$3 < length$$0; index$$3++) {
            int length$$1 = parcel$$3.readInt();
            float[] float$$2 = (length$$1 < 0) ? null : new float[length$$1];
            for (int index$$2 = 0; index$$2 < length$$1; index$$2++) {
                float$$2[index$$2] = parcel$$3.readFloat();
            }
            float$$1[index$$3] = float$$2;
        }
        cityzone$$1.polygon = float$$1;
        cityzone$$1.color = parcel$$3.readString();
        cityzone$$1.multiplier = parcel$$3.readFloat();
        cityzone$$1.latitude = parcel$$3.readDouble();
        cityzone$$1.column = parcel$$3.readInt();
        cityzone$$1.id = parcel$$3.readInt();
        cityzone$$1.row = parcel$$3.readInt();
        cityzone$$1.opacity = parcel$$3.readFloat();
        cityzone$$1.longitude = parcel$$3.readDouble();
        // The finished zone is also stored under the key read from the parcel, and later
        // back-references in the same stream use that key.
        identityCollection$$1.put(identity$$1, cityzone$$1);
        return cityzone$$1;
    }

    public static final android.os.Parcelable.Creator<CityZone$$Parcelable> CREATOR
            = new android.os.Parcelable.Creator<CityZone$$Parcelable>() {
        @Override
        public CityZone$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
            return new CityZone$$Parcelable(read(parcel$$2,
                    new org.parceler.IdentityCollection()));
        }

        @Override
        public CityZone$$Parcelable[] newArray(int size) {
            return new CityZone$$Parcelable[size];
        }
    };
}
