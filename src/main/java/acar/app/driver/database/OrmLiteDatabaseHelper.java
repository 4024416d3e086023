/*
 * Manages the altocar.db database through OrmLite, with tables for OrderStatus, LocalOrder and
 * TaximeterData derived from those classes. Creation, upgrade and clearing handle each class in
 * its own try block, so an SQLException on one table is printed and the others still run. DAOs and
 * the two BaseTable wrappers are built on first request and cached in fields; close() resets the
 * cached DAOs.
 */
package acar.app.driver.database;

import acar.app.driver.database.tables.BaseTable;
import acar.app.driver.database.tables.LocalOrderTable;
import acar.app.driver.database.tables.OrderStatusTable;
import acar.app.driver.models.LocalOrder;
import acar.app.driver.network.models.OrderStatus;
import acar.app.driver.network.models.TaximeterData;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

public class OrmLiteDatabaseHelper extends OrmLiteSqliteOpenHelper {
    /**
     * Increasing this version triggers onUpgrade, which throws away all rows in the three tables.
     */
    private static final int DATABASE_VERSION = 3;
    private static final String DATABASE_NAME = "altocar.db";

    private Dao<OrderStatus, Long> orderStatusDao;
    private BaseTable<OrderStatus> orderStatusTable;
    private Dao<LocalOrder, Long> localOrderDao;
    private BaseTable<LocalOrder> localOrderTable;
    private Dao<TaximeterData, Long> taximeterDataDao;

    public OrmLiteDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, OrderStatus.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        try {
            TableUtils.createTable(connectionSource, LocalOrder.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        try {
            TableUtils.createTable(connectionSource, TaximeterData.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            // Passing true tells OrmLite to ignore errors such as a missing table, so all drops
            // run and onCreate then rebuilds all three tables.
            TableUtils.dropTable(connectionSource, OrderStatus.class, true);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        try {
            TableUtils.dropTable(connectionSource, LocalOrder.class, true);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        try {
            TableUtils.dropTable(connectionSource, TaximeterData.class, true);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        onCreate(database, connectionSource);
    }

    /**
     * Fetches the OrderStatus DAO on first use and wraps it once in an OrderStatusTable; later
     * calls return that same wrapper. Throws SQLException if OrmLite cannot build the DAO.
     */
    public BaseTable<OrderStatus> getOrderStatusTable() throws SQLException {
        if (orderStatusDao == null) {
            orderStatusDao = getDao(OrderStatus.class);
        }
        if (orderStatusTable == null) {
            orderStatusTable = new OrderStatusTable(orderStatusDao);
        }
        return orderStatusTable;
    }

    /**
     * Follows the same lazy pattern as getOrderStatusTable, for LocalOrder rows wrapped in a
     * LocalOrderTable.
     */
    public BaseTable<LocalOrder> getLocalOrderTable() throws SQLException {
        if (localOrderDao == null) {
            localOrderDao = getDao(LocalOrder.class);
        }
        if (localOrderTable == null) {
            localOrderTable = new LocalOrderTable(localOrderDao);
        }
        return localOrderTable;
    }

    /**
     * Returns the raw TaximeterData DAO, with no table wrapper, created on the first call.
     */
    public Dao<TaximeterData, Long> getTaximeterDataDao() throws SQLException {
        if (taximeterDataDao == null) {
            taximeterDataDao = getDao(TaximeterData.class);
        }
        return taximeterDataDao;
    }

    /**
     * Deletes all rows from the three tables but keeps their schemas; a failure is printed and
     * skipped, so one failing table does not stop the rest.
     */
    public void clearTables() {
        try {
            TableUtils.clearTable(getConnectionSource(), LocalOrder.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        try {
            TableUtils.clearTable(getConnectionSource(), OrderStatus.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        try {
            TableUtils.clearTable(getConnectionSource(), TaximeterData.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void close() {
        // The DAO fields are nulled after closing so that the next getter call asks the helper for
        // a fresh DAO.
        super.close();
        orderStatusDao = null;
        localOrderDao = null;
        taximeterDataDao = null;
    }
}
