/*
 * Opens the SQLite file through DatabaseHelper, registering three table names and their creation
 * queries. It exposes auto lookups and edits, plus a notifications table, over the open
 * connection. open() must be called first, because every other accessor passes the db field, which
 * stays null until then.
 */
package acar.app.driver.database;

import acar.app.driver.database.tables.AutoTable;
import acar.app.driver.database.tables.CardTable;
import acar.app.driver.database.tables.NotificationsTable;
import acar.app.driver.network.models.Auto;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class Database {
    private static final String DATABASE_NAME = "taxi.driver.database";

    private DatabaseHelper dbHelper;
    private SQLiteDatabase db;

    public Database(Context context) {
        // These are the tables DatabaseHelper drops on upgrade, so each name must match a table
        // created by one of the three queries passed below.
        List<String> tableNames = new ArrayList<String>();
        tableNames.add("Autos");
        tableNames.add("Cards");
        tableNames.add("Notifications");

        dbHelper = new DatabaseHelper(context, DATABASE_NAME, tableNames,
                AutoTable.queryOnCreateTable(),
                CardTable.queryOnCreateTable(),
                NotificationsTable.queryOnCreateTable());
    }

    public SQLiteDatabase open() throws SQLException {
        db = dbHelper.getWritableDatabase();
        return db;
    }

    public void close() {
        dbHelper.close();
    }

    public NotificationsTable getNotificationsTable() {
        // A new NotificationsTable wrapper is built on every call, and each one uses the same
        // connection.
        return new NotificationsTable(db);
    }

    public long addAuto(Auto auto) {
        return AutoTable.add(db, auto);
    }

    public void updateAuto(Auto auto) {
        AutoTable.update(db, auto);
    }

    public AutoTable.AutoCursor getAutos() {
        return AutoTable.getAutos(db);
    }

    public Auto getAuto(long id) {
        return AutoTable.getAuto(db, id);
    }

    public Auto getAutoByAutoId(long id) {
        return AutoTable.getAutoByAutoId(db, id);
    }

    public void removeAuto(long id) {
        AutoTable.remove(db, id);
    }
}
