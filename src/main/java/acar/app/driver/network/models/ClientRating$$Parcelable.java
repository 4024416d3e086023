/*
 * Wraps a ClientRating for passing through an Android Parcel as six ints behind an identity key.
 * The static write and read methods do the encoding. writeToParcel and CREATOR each call them with
 * a new IdentityCollection, so identity keys link repeated references only within one parcel
 * operation. read takes the counters back in the same order write puts them: spoiled salon, abuse,
 * not entered, canceled orders, crime, good client.
 */
package acar.app.driver.network.models;

/**
 * Parcel data holder
 */

public class ClientRating$$Parcelable implements android.os.Parcelable,
        org.parceler.ParcelWrapper<acar.app.driver.network.models.ClientRating> {

    private acar.app.driver.network.models.ClientRating clientRating$$0;

    public ClientRating$$Parcelable(acar.app.driver.network.models.ClientRating clientRating$$2) {
        clientRating$$0 = clientRating$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        write(clientRating$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
    }

    public static void write(acar.app.driver.network.models.ClientRating clientRating$$2,
                             android.os.Parcel parcel$$1, int flags$$0,
                             org.parceler.IdentityCollection identityCollection$$0) {
        // A result other than -1 means this rating was already written in the current stream, so
        // only its key is emitted.
        int identity$$0 = identityCollection$$0.getKey(clientRating$$2);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            // The new key goes first so read can match it, and the six counts follow in a fixed
            // order that read mirrors.
            parcel$$1.writeInt(identityCollection$$0.put(clientRating$$2));
            parcel$$1.writeInt(clientRating$$2.spoiledSalonCount);
            parcel$$1.writeInt(clientRating$$2.abuseCount);
            parcel$$1.writeInt(clientRating$$2.notEnteredCount);
            parcel$$1.writeInt(clientRating$$2.canceledOrdersCount);
            parcel$$1.writeInt(clientRating$$2.crimeCount);
            parcel$$1.writeInt(clientRating$$2.goodClientCount);
        }
    }

    @Override
    public int describeContents() {
        // Returns zero because no file descriptors or other special objects are written.
        return 0;
    }

    @Override
    public acar.app.driver.network.models.ClientRating getParcel() {
        return clientRating$$0;
    }

    public static acar.app.driver.network.models.ClientRating read(android.os.Parcel parcel$$3,
                                                                    org.parceler.IdentityCollection
                                                                            identityCollection$$1) {
        int identity$$1 = parcel$$3.readInt();
        // A seen key returns the earlier instance. A key that is still reserved shows the rating
        // refers back to itself mid-read, which cannot be resolved, so an exception is thrown.
        if (identityCollection$$1.containsKey(identity$$1)) {
            if (identityCollection$$1.isReserved(identity$$1)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and " +
                        "deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or " +
                        "@ParcelFactory.");
            }
            return (acar.app.driver.network.models.ClientRating) identityCollection$$1.get(identity$$1);
        }
        // Reserving the key and storing the blank rating before filling it lets nested references
        // find it.
        int key$$1 = identityCollection$$1.reserve();
        acar.app.driver.network.models.ClientRating
                clientrating$$1 = new acar.app.driver.network.models.ClientRating();
        identityCollection$$1.put(key$$1, clientrating$$1);
        clientrating$$1.spoiledSalonCount = parcel$$3.readInt();
        clientrating$$1.abuseCount = parcel$$3.readInt();
        clientrating$$1.notEnteredCount = parcel$$3.readInt();
        clientrating$$1.canceledOrdersCount = parcel$$3.readInt();
        clientrating$$1.crimeCount = parcel$$3.readInt();
        clientrating$$1.goodClientCount = parcel$$3.readInt();
        // The rating is stored again under the parcel's own key so later back-references can find
        // it.
        identityCollection$$1.put(identity$$1, clientrating$$1);
        return clientrating$$1;
    }

    public static final android.os.Parcelable.Creator<ClientRating$$Parcelable> CREATOR
            = new android.os.Parcelable.Creator<ClientRating$$Parcelable>() {
        @Override
        public ClientRating$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
            return new ClientRating$$Parcelable(read(parcel$$2,
                    new org.parceler.IdentityCollection()));
        }

        @Override
        public ClientRating$$Parcelable[] newArray(int size) {
            return new ClientRating$$Parcelable[size];
        }
    };
}
