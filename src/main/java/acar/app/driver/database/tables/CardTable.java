/*
 * Static helpers that store Card objects as rows of the local Cards table and read them back.
 * getContentValues turns a card into a row, writing the two flags as 1 or 0, and
 * CardCursor.getCard rebuilds a card from the current row, treating any positive integer as true.
 * getAll returns an open cursor over every row, and remove deletes by the local _id key, so a card
 * should come from that cursor to carry a valid id.
 */
package acar.app.driver.database.tables;

import acar.app.driver.network.models.Card;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.CursorWrapper;
import android.database.sqlite.SQLiteDatabase;

public class CardTable {

    public static final String TABLE_NAME = "Cards";

    /**
     * Column names are private here, so code outside this class reaches the table only through
     * these helpers.
     */
    private static final String ID = "_id";
    private static final String CARD_ID = "card_id";
    private static final String NUMBER = "number";
    private static final String HOLDER_NAME = "holder_name";
    private static final String STATUS = "status";
    private static final String NO_CVV = "no_cvv";
    private static final String IS_EXPIRED = "is_expired";

    public static String queryOnCreateTable() {
        return "create table " + TABLE_NAME + "( " +
                ID + " INTEGER primary key autoincrement, " +
                CARD_ID + " TEXT, " +
                NUMBER + " TEXT, " +
                HOLDER_NAME+ " TEXT, " +
                STATUS + " TEXT, " +
                NO_CVV + " INTEGER, " +
                IS_EXPIRED + " INTEGER);";
    }

    /**
     * Returns the new row's _id, or -1 if the insert fails.
     */
    public static long add(SQLiteDatabase database, Card card) {
        ContentValues values = getContentValues(card);
        return database.insert(TABLE_NAME, null, values);
    }

    private static ContentValues getContentValues(Card card){
        ContentValues values = new ContentValues();
        values.put(CARD_ID, card.getCardId());
        values.put(NUMBER, card.getNumber());
        values.put(HOLDER_NAME, card.getHolderName());
        // The active flag is written here and read back in getCard as getInt greater than zero.
        values.put(STATUS, card.isActive());
        // Flags are written explicitly as 1 or 0 so getCard can read them with getInt.
        if (card.isNoCVV()) {
            values.put(NO_CVV, 1);
        } else {
            values.put(NO_CVV, 0);
        }
        if (card.isExpired()) {
            values.put(IS_EXPIRED, 1);
        } else {
            values.put(IS_EXPIRED, 0);
        }
        return values;
    }

    /**
     * Returns the number of deleted rows: 1 when card.getId() matches a local _id, 0 when it does
     * not.
     */
    public static int remove(SQLiteDatabase database,Card card){
        return database.delete(TABLE_NAME, ID + "=" + card.getId(), null);
    }

    /**
     * The returned cursor is open, unordered and unfiltered; the caller iterates it with getCard
     * and closes it.
     */
    public static CardCursor getAll(SQLiteDatabase database) {
        String query = "SELECT * FROM " + TABLE_NAME;
        Cursor cursor = database.rawQuery(query, null);
        return new CardCursor(cursor);
    }

    public static class CardCursor extends CursorWrapper {
        public CardCursor(Cursor cursor) {
            super(cursor);
        }

        /**
         * Reads the row under the current cursor position. Any positive stored value counts as
         * true, so 1 or 2 both give true and 0 gives false.
         */
        public Card getCard() {
            Card card = new Card();
            card.setId(this.getLong(this.getColumnIndex(ID)));
            card.setCardId(this.getString(this.getColumnIndex(CARD_ID)));
            card.setNumber(this.getString(this.getColumnIndex(NUMBER)));
            card.setHolderName(this.getString(this.getColumnIndex(HOLDER_NAME)));
            card.setActive(this.getInt(this.getColumnIndex(STATUS)) > 0);
            if (this.getInt(this.getColumnIndex(NO_CVV)) > 0) {
                card.setNoCVV(true);
            } else {
                card.setNoCVV(false);
            }
            if (this.getInt(this.getColumnIndex(IS_EXPIRED)) > 0) {
                card.setExpired(true);
            } else {
                card.setExpired(false);
            }
            return card;
        }

    }

}
