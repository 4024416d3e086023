/*
 * Holds one driver notification, filled either by Gson from JSON or from the data map of a
 * Firebase push message, and passed between Android components as a Parcelable. The Parcel
 * constructor and writeToParcel must handle the seven fields in the same order, or values shift
 * into the wrong fields on unparcelling.
 */
package acar.app.driver.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.annotations.SerializedName;

public class TaxiNadoNotification implements Parcelable {


    private int id;
    /**
     * Gson fills type from the JSON key "custom_id", and setDataFromRemoteMessage reads the same
     * key from push data.
     */
    @SerializedName("custom_id")
    private String type;

    /**
     * Known values for type; nothing in this class checks type against them, so any string is
     * stored as received.
     */
    public static final String TYPE_NEWS = "news";
    public static final String TYPE_INFO = "info";
    public static final String TYPE_CANCEL_ORDER = "cancelOrder";
    public static final String TYPE_DELAYED_ORDER = "delayedOrder";

    private String message;
    private String url;
    private long dateCreated;
    private boolean isRead;
    private String title;

    public TaxiNadoNotification() {

    }

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    public String getUrl() {
        return url;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(long dateCreated) {
        this.dateCreated = dateCreated;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Reads in exactly the order writeToParcel writes: id, type, message, url, dateCreated,
     * isRead, title; a new field must be added to both at the same position.
     */
    public TaxiNadoNotification(Parcel in) {
        this.id = in.readInt();
        this.type = in.readString();
        this.message = in.readString();
        this.url = in.readString();
        this.dateCreated = in.readLong();
        // isRead travels as an int: 1 becomes true and any other value becomes false.
        this.isRead = in.readInt() == 1;
        this.title = in.readString();
    }

    @Override
    public String toString() {
        return "TaxiNadoNotification{" +
                "id=" + id +
                ", type='" + type + '\'' +
                ", message='" + message + '\'' +
                ", url='" + url + '\'' +
                ", dateCreated=" + dateCreated +
                ", isRead=" + isRead +
                ", title=" + title +
                '}';
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no special contents to report.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.type);
        dest.writeString(this.message);
        dest.writeString(this.url);
        dest.writeLong(this.dateCreated);
        dest.writeInt(this.isRead ? 1 : 0);
        dest.writeString(this.title);
    }

    public static final Parcelable.Creator<TaxiNadoNotification> CREATOR = new Parcelable.Creator<TaxiNadoNotification>() {
        @Override
        public TaxiNadoNotification createFromParcel(Parcel source) {
            return new TaxiNadoNotification(source);
        }

        @Override
        public TaxiNadoNotification[] newArray(int size) {
            return new TaxiNadoNotification[size];
        }
    };


    /**
     * Copies entries from the message data map; a missing key leaves that field null. dateCreated
     * and isRead are left as they were. id changes only when "notification_id" is present: "12"
     * gives 12, while a non-numeric value such as "abc" throws NumberFormatException out of this
     * method.
     */
    public void setDataFromRemoteMessage(RemoteMessage mes) {
        setMessage(mes.getData().get("message"));
        setUrl(mes.getData().get("url"));
        setType(mes.getData().get("custom_id"));
        setTitle(mes.getData().get("title"));
        if (mes.getData().get("notification_id") != null)
            setId(Integer.parseInt(mes.getData().get("notification_id")));
    }
}
