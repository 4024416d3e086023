/*
 * Stores notifications in the local Notifications table through one SQLiteDatabase held per
 * instance, unlike the static helpers of the other tables. getContentValues builds rows for both
 * add and update, and NotificationCursor.getNotification rebuilds a notification from the current
 * row. Rows are matched by the notification's own id stored in notificationId, not by the local
 * _id key. Reads return open cursors over either every row, newest first, or only unread rows,
 * except getNotReadCount, which closes its cursor.
 */
package acar.app.driver.database.tables;

import acar.app.driver.network.models.TaxiNadoNotification;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.CursorWrapper;
import android.database.sqlite.SQLiteDatabase;

public class NotificationsTable {

    public static final String TABLE_NAME = "Notifications";

    public static final String ID = "_id";
    /**
     * Holds the notification's own id from obj.getId(); update matches rows on this column and
     * getNotification reads it back as the id.
     */
    public static final String NOTIFICATION_ID = "notificationId";
    public static final String TYPE = "type";
    public static final String MESSAGE = "message";
    public static final String URL = "url";
    public static final String DATE_CREATED = "dateCreated";
    public static final String IS_READ = "isRead";

    public static String queryOnCreateTable() {
        return "create table " + TABLE_NAME + "( " +
                ID + " INTEGER primary key autoincrement, " +
                NOTIFICATION_ID + " INTEGER, " +
                TYPE + " TEXT, " +
                MESSAGE + " TEXT, " +
                URL + " TEXT, " +
                DATE_CREATED + " INTEGER, " +
                IS_READ + " INTEGER);";
    }

    /**
     * Used by every instance method; it must be open for the lifetime of this object.
     */
    private SQLiteDatabase db;

    public NotificationsTable(SQLiteDatabase db) {
        this.db = db;
    }

    /**
     * Returns the new row's _id, or -1 if the insert fails; the notification object itself is not
     * given this value.
     */
    public long add(TaxiNadoNotification obj) {
        ContentValues values = getContentValues(obj);
        long id = db.insert(TABLE_NAME, null, values);
        return id;
    }

    private ContentValues getContentValues(TaxiNadoNotification obj) {
        ContentValues values = new ContentValues();
        values.put(NOTIFICATION_ID, obj.getId());
        values.put(TYPE, obj.getType());
        values.put(MESSAGE, obj.getMessage());
        values.put(URL, obj.getUrl());
        values.put(DATE_CREATED, obj.getDateCreated());
        // Stored as 1 or 0 so that the IS_READ=0 filters and the == 1 check in getNotification
        // agree.
        values.put(IS_READ, obj.isRead() ? 1 : 0);
        return values;
    }

    /**
     * Matches on notificationId, so if the same notification id was added twice both rows are
     * overwritten.
     */
    public void update(TaxiNadoNotification notification) {
        ContentValues values = getContentValues(notification);
        db.update(TABLE_NAME, values, NOTIFICATION_ID + "=" + notification.getId(), null);
    }

    /**
     * Declared as Cursor but actually returns a NotificationCursor, so callers need a cast to use
     * getNotification. Sorted by DATE_CREATED descending, so newer entries come first, and the
     * caller must close the cursor.
     */
    public Cursor getAll() {
        String query = "SELECT * FROM " + TABLE_NAME + " ORDER BY " + DATE_CREATED + " DESC";
        Cursor cursor = db.rawQuery(query, null);
        return new NotificationCursor(cursor);
    }

    /**
     * Counts by loading the matching rows and reading the cursor's row count, then closes the
     * cursor; with no unread rows it returns 0.
     */
    public int getNotReadCount() {
        String query = "SELECT * FROM " + TABLE_NAME + " WHERE " + IS_READ + "=0";
        Cursor cursor = db.rawQuery(query, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    /**
     * Same filter as getNotReadCount but the open cursor is returned for iteration; the caller
     * closes it.
     */
    public NotificationCursor getNotRead() {
        String query = "SELECT * FROM " + TABLE_NAME + " WHERE " + IS_READ + "=0";
        Cursor cursor = db.rawQuery(query, null);
        return new NotificationCursor(cursor);
    }


    public static class NotificationCursor extends CursorWrapper {
        public NotificationCursor(Cursor cursor) {
            super(cursor);
        }

        /**
         * Reads the row under the current position; the local _id is not copied, and isRead is
         * true only when the stored value is exactly 1.
         */
        public TaxiNadoNotification getNotification() {
            TaxiNadoNotification n = new TaxiNadoNotification();
            n.setId(this.getInt(this.getColumnIndex(NOTIFICATION_ID)));
            n.setType(this.getString(this.getColumnIndex(TYPE)));
            n.setMessage(this.getString(this.getColumnIndex(MESSAGE)));
            n.setUrl(this.getString(this.getColumnIndex(URL)));
            n.setDateCreated(this.getLong(this.getColumnIndex(DATE_CREATED)));
            n.setRead(this.getInt(this.getColumnIndex(IS_READ)) == 1);
            return n;
        }

    }
}
