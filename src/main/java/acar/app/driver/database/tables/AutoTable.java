/*
 * Static helpers that map Auto objects to rows of the local Autos SQLite table and back.
 * queryOnCreateTable supplies the table definition, add and update both build their row through
 * getContentValues, and every read goes through AutoCursor.getAuto, which reverses that mapping
 * and uses getBoolean for the flag columns. getAuto and getAutoByAutoId close their cursor before
 * returning, while getAutos hands an open cursor to the caller, who must close it. Rows are
 * matched either by the local _id key or by the separate auto_id value, depending on the method.
 */
package acar.app.driver.database.tables;

import acar.app.driver.network.models.Auto;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.CursorWrapper;
import android.database.sqlite.SQLiteDatabase;

public class AutoTable {
    public static final String TABLE_NAME = "Autos";

    /**
     * Local row key, assigned by SQLite on insert; update, remove and getAuto match on this
     * column.
     */
    public static final String ID = "_id";
    /**
     * Separate identifier kept beside the local key; only getAutoByAutoId searches by it.
     */
    public static final String AUTO_ID = "auto_id";
    public static final String TRANSPORTATION_PERMIT_NUMBER = "trans_permit_number";
    public static final String BRAND_MODEL = "brand";
    public static final String CARCASS = "carcass"; // type of auto
    public static final String CLASS = "class";
    public static final String NUMBER = "number";
    public static final String YEAR = "year";
    public static final String COLOR = "color";
    public static final String SEAT_COUNT = "seat_count";
    public static final String BAGAGE = "bagage";
    public static final String SMOKING = "smoking";
    public static final String CONDITIONER = "conditioner";
    public static final String ANIMALS = "animals";
    public static final String CHILD_SEAT = "child_seat";

    /**
     * Only brand and number are declared not null, so an insert whose Auto has a null name or
     * number makes SQLite reject the row.
     */
    public static String queryOnCreateTable() {
        return "create table " + TABLE_NAME + "( " +
                ID + " INTEGER primary key autoincrement, " +
                AUTO_ID + " INTEGER, " +
                TRANSPORTATION_PERMIT_NUMBER + " TEXT, " +
                BRAND_MODEL + " TEXT not null, " +
                NUMBER + " TEXT not null, " +
                YEAR + " INTEGER, " +
                CARCASS + " INTEGER, " +
                CLASS + " INTEGER, " +
                COLOR + " TEXT, " +
                SEAT_COUNT + " INTEGER, " +
                BAGAGE + " INTEGER, " +
                SMOKING + " INTEGER, " +
                CONDITIONER + " INTEGER, " +
                ANIMALS + " INTEGER, " +
                CHILD_SEAT + " INTEGER);";
    }

    /**
     * The row is chosen by the local key from auto.getId(), so the Auto must carry the _id it was
     * read with; with an id that matches no row, nothing changes and no error is raised.
     */
    public static void update(SQLiteDatabase database,Auto auto){
        database.update(TABLE_NAME,getContentValues(auto),ID + "=" + auto.getId(),null);
    }

    /**
     * The local key is left out, so insert lets autoincrement assign it and update leaves the
     * existing key in place. The five feature flags are put as booleans and read back by
     * getBoolean, which treats only 1 as true.
     */
    private static ContentValues getContentValues(Auto auto) {
        ContentValues values = new ContentValues();
        values.put(AUTO_ID, auto.getAutoId());
        values.put(TRANSPORTATION_PERMIT_NUMBER, auto.getCertificateNumber());
        values.put(BRAND_MODEL, auto.getName());
        values.put(NUMBER, auto.getNumber());
        values.put(YEAR, auto.getYear());
        values.put(CARCASS, auto.getBodyTypeId());
        values.put(CLASS, auto.getAutoClass());
        values.put(COLOR, auto.getColor());
        values.put(SEAT_COUNT, auto.getSeatCount());
        values.put(BAGAGE, auto.isBaggageAvailable());
        values.put(SMOKING, auto.isSmokeAllowed());
        values.put(CONDITIONER, auto.isConditionAvailable());
        values.put(ANIMALS, auto.isPetsAllowed());
        values.put(CHILD_SEAT, auto.isChildSeatAvailable());
        return values;
    }

    /**
     * Returns the new row's _id, or -1 if SQLite rejects the row, for example when a not-null
     * column is null.
     */
    public static long add(SQLiteDatabase database, Auto auto) {
        ContentValues values = getContentValues(auto);
        return database.insert(TABLE_NAME, null, values);
    }

    /**
     * Returns every row unfiltered and unordered; the cursor stays open and the caller must close
     * it after reading.
     */
    public static AutoCursor getAutos(SQLiteDatabase database) {
        String query = "SELECT * FROM " + TABLE_NAME;
        Cursor cursor = database.rawQuery(query, null);
        return new AutoCursor(cursor);
    }

    /**
     * Looks up by the local _id key; returns null when no row matches, and closes the cursor on
     * both paths.
     */
    public static Auto getAuto(SQLiteDatabase database, long taxiAutoId) {
        String query = "SELECT * FROM " + TABLE_NAME + " WHERE " + ID + "=" + taxiAutoId;
        Cursor cursor = database.rawQuery(query, null);
        AutoCursor acursor = new AutoCursor(cursor);
        // With several matches only the first row is read; with none the method falls through to
        // return null.
        if (acursor.getCount() != 0) {
            acursor.moveToFirst();
            Auto auto = acursor.getAuto();
            acursor.close();
            return auto;
        }
        acursor.close();
        return null;
    }

    /**
     * Same steps as getAuto but filtered on auto_id, so if duplicate auto_id values exist only the
     * first returned row is used.
     */
    public static Auto getAutoByAutoId(SQLiteDatabase database, long autoId) {
        String query = "SELECT * FROM " + TABLE_NAME + " WHERE " + AUTO_ID + "=" + autoId;
        Cursor cursor = database.rawQuery(query, null);
        AutoCursor acursor = new AutoCursor(cursor);
        if (acursor.getCount() != 0) {
            acursor.moveToFirst();
            Auto auto = acursor.getAuto();
            acursor.close();
            return auto;
        }
        acursor.close();
        return null;
    }

    /**
     * Only exactly 1 counts as true: a stored 1 gives true, while 0 or 2 both give false.
     */
    private static boolean getBoolean(Cursor c, String columnName) {
        return c.getInt(c.getColumnIndex(columnName)) == 1;
    }


    /**
     * The argument is compared with the local _id column, not with auto_id.
     */
    public static void remove(SQLiteDatabase database, long autoId) {
        database.delete(TABLE_NAME, ID + "=" + autoId, null);
    }

    /**
     * Deletes every row but keeps the table itself.
     */
    public static void clear(SQLiteDatabase database) {
        database.delete(TABLE_NAME, null, null);
    }


    /**
     * Wraps a cursor over this table so each row can be read as an Auto; the caller positions it
     * (moveToFirst, moveToNext) before calling getAuto.
     */
    public static class AutoCursor extends CursorWrapper {
        public AutoCursor(Cursor cursor) {
            super(cursor);
        }

        /**
         * Reads the row under the current cursor position; column indexes are looked up by name,
         * so it works with the SELECT * queries above regardless of column order.
         */
        public Auto getAuto() {
            Auto auto = new Auto();
            auto.setId(this.getLong(this.getColumnIndex(ID)));
            auto.setAutoId(this.getInt(this.getColumnIndex(AUTO_ID)));
            auto.setCertificateNumber(this.getString(this.getColumnIndex(TRANSPORTATION_PERMIT_NUMBER)));
            auto.setName(this.getString(this.getColumnIndex(BRAND_MODEL)));
            auto.setNumber(this.getString(this.getColumnIndex(NUMBER)));
            auto.setYear(this.getInt(this.getColumnIndex(YEAR)));
            auto.setBodyTypeId(this.getInt(this.getColumnIndex(CARCASS)));
            auto.setAutoClass(this.getInt(this.getColumnIndex(CLASS)));
            auto.setColor(this.getString(this.getColumnIndex(COLOR)));
            auto.setSeatCount(this.getInt(this.getColumnIndex(SEAT_COUNT)));
            auto.setBaggageAvailable(getBoolean(this, BAGAGE));
            auto.setSmokeAllowed(getBoolean(this, SMOKING));
            auto.setConditionAvailable(getBoolean(this, CONDITIONER));
            auto.setPetsAllowed(getBoolean(this, ANIMALS));
            auto.setChildSeatAvailable(getBoolean(this, CHILD_SEAT));
            return auto;
        }

    }

}
