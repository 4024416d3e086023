/*
 * Creates and upgrades an SQLite database from table names and creation queries handed in by its
 * caller. onCreate runs the queries in the given order. onUpgrade drops each named table, ignoring
 * any failure, then reruns onCreate, so any version rise discards every stored row.
 */
package acar.app.driver.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.List;

public class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade the next time an existing file is
     * opened.
     */
    private static final int DATABASE_VERSION = 4;
    private static final String DROP_TABLE_QUERY = "DROP TABLE IF EXISTS ";

    private List<String> tableNames;
    private String[] queriesOnTablesCreate;

    public DatabaseHelper(Context context, String name, List<String> tableNames,
                          String... onCreateTableQueries) {
        super(context, name, null, DATABASE_VERSION);

        this.tableNames = tableNames;
        this.queriesOnTablesCreate = onCreateTableQueries;
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        for (String query : queriesOnTablesCreate) {
            database.execSQL(query);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        for (String tableName : tableNames) {
            try {
                db.execSQL(DROP_TABLE_QUERY + tableName);
            } catch (Exception ignored) {
            }
        }
        onCreate(db);
    }
}
