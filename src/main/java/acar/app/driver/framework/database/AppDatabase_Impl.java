/*
 * Builds and checks the SQLite schema behind AppDatabase and hands out its single DAO.
 * createOpenHelper wraps a RoomOpenHelper whose delegate creates, drops and validates the schema
 * at version 1 under an identity hash. createInvalidationTracker watches the orders table for
 * observers, and clearAllTables wipes its rows. orderDao lazily builds one OrderDao_Impl per
 * database instance and shares it between threads.
 */
package acar.app.driver.framework.database;

import acar.app.driver.framework.database.dao.OrderDao;
import acar.app.driver.framework.database.dao.OrderDao_Impl;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's implementation of AppDatabase: one table, `orders`, whose columns are the ones
 * OrderDao_Impl binds and reads, in the same order.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // volatile makes a DAO reference published by one thread fully visible to others, which the
  // unlocked first check in orderDao relies on.
  private volatile OrderDao _orderDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 1 is the schema version RoomOpenHelper compares with the stored one to decide between
    // creating, migrating or just opening. The hash passed at the end of this call must equal the
    // one written into room_master_table below; if they differ, Room refuses to open the database.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Rows are keyed by orderId, so one table cannot hold two orders with the same id. Each
        // NOT NULL here must match notNull=true in onValidateSchema, and every nullable column
        // there must lack it here. Adding, renaming or retyping a column means changing both
        // places and the identity hash, or validation fails. IF NOT EXISTS makes a repeated create
        // leave existing data alone.
        db.execSQL("CREATE TABLE IF NOT EXISTS `orders` (`orderId` INTEGER NOT NULL, `type` INTEGER NOT NULL, `timeWhen` INTEGER NOT NULL, `timeWhenString` TEXT, `duration` REAL NOT NULL, `totalDistanceKm` REAL NOT NULL, `passengersCount` INTEGER NOT NULL, `distanceToClientInMeters` REAL NOT NULL, `paymentMethod` TEXT, `paymentMethodId` INTEGER NOT NULL, `addressesTo` TEXT NOT NULL, `inCityDistanceKm` REAL NOT NULL, `outCityDistanceKm` REAL NOT NULL, `penalties` TEXT NOT NULL, `distanceMetersForWaitingClient` REAL NOT NULL, `distanceToClient` REAL NOT NULL, `serverTime` INTEGER NOT NULL, `statusId` INTEGER NOT NULL, `isDelayed` INTEGER NOT NULL, `isAddressToVisible` INTEGER NOT NULL, `arrivalTimeVariants` TEXT NOT NULL, `optionsComment` TEXT, `recommendedArrivalTime` INTEGER NOT NULL, `additionalInfo` TEXT, `needToShowCompletePage` INTEGER NOT NULL, `waitingType` TEXT NOT NULL, `maxSpeedToDisableManualWaitingKmH` INTEGER NOT NULL, `maxTimeToDisableManualWaitingInSeconds` INTEGER NOT NULL, `address_fromlatitude` REAL, `address_fromlongitude` REAL, `address_fromcityId` INTEGER, `address_fromcityName` TEXT, `address_fromaddress` TEXT, `address_frombody` TEXT, `address_frombuilding` TEXT, `address_fromentrance` TEXT, `address_fromcomment` TEXT, `confirm_typeconfirmProcessType` TEXT, `confirm_typeconfirmProcessText` TEXT, `confirm_typeconfirmProcessButton` TEXT, `confirm_typeconfirmCompleteType` TEXT, `confirm_typeconfirmCompleteText` TEXT, `confirm_typeconfirmCompleteButton` TEXT, `confirm_typeconfirmCompleteCancelType` TEXT, `confirm_typeconfirmCompleteCancelText` TEXT, `confirm_typeconfirmCompleteCancelButton` TEXT, `clientid` INTEGER, `clientname` TEXT, `clientphone` TEXT, `completed_order_datatitle` TEXT, `completed_order_datacalculation` TEXT, `completed_order_dataprice` TEXT, `completed_order_datadriverTitle` TEXT, `completed_order_datadriverComment` TEXT, `completed_order_databuttonText` TEXT, PRIMARY KEY(`orderId`))");
        // Room keeps the schema's identity hash in this table and reads it on each open to detect
        // a schema that no longer matches the code.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites the keyed row, so the table holds one hash no matter how
        // often creation runs.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '75617006057b3b7e203ed8d6056c4874')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Room calls this when it rebuilds the schema instead of migrating; every order row is
        // lost. After the drop, each registered callback is told through onDestructiveMigration.
        db.execSQL("DROP TABLE IF EXISTS `orders`");
        // mCallbacks is null when no callbacks were added to the builder, hence the check before
        // looping.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Runs after createAllTables on a newly created file, so callbacks see the empty orders
        // table and can seed it.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is set and the invalidation tracker initialized before user callbacks run, so
        // a callback that queries through the database finds it ready.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Runs before any Migration so schema changes are not blocked by full-text sync triggers;
        // this schema defines no FTS tables of its own.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Sized for the 55 columns put below, one entry per column of the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsOrders = new HashMap<String, TableInfo.Column>(55);
        // A primary-key position of 1 marks orderId as the only key column; 0 on the other columns
        // means they are not part of the key.
        _columnsOrders.put("orderId", new TableInfo.Column("orderId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("timeWhen", new TableInfo.Column("timeWhen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull false matches the plain TEXT declaration without NOT NULL, since this column may
        // hold null.
        _columnsOrders.put("timeWhenString", new TableInfo.Column("timeWhenString", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("duration", new TableInfo.Column("duration", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("totalDistanceKm", new TableInfo.Column("totalDistanceKm", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("passengersCount", new TableInfo.Column("passengersCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("distanceToClientInMeters", new TableInfo.Column("distanceToClientInMeters", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("paymentMethod", new TableInfo.Column("paymentMethod", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("paymentMethodId", new TableInfo.Column("paymentMethodId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // TEXT NOT NULL: addressesTo is stored as text, and an insert with a null value here is
        // rejected by SQLite.
        _columnsOrders.put("addressesTo", new TableInfo.Column("addressesTo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("inCityDistanceKm", new TableInfo.Column("inCityDistanceKm", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("outCityDistanceKm", new TableInfo.Column("outCityDistanceKm", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("penalties", new TableInfo.Column("penalties", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("distanceMetersForWaitingClient", new TableInfo.Column("distanceMetersForWaitingClient", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("distanceToClient", new TableInfo.Column("distanceToClient", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("serverTime", new TableInfo.Column("serverTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("statusId", new TableInfo.Column("statusId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("isDelayed", new TableInfo.Column("isDelayed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("isAddressToVisible", new TableInfo.Column("isAddressToVisible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("arrivalTimeVariants", new TableInfo.Column("arrivalTimeVariants", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("optionsComment", new TableInfo.Column("optionsComment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("recommendedArrivalTime", new TableInfo.Column("recommendedArrivalTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("additionalInfo", new TableInfo.Column("additionalInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("needToShowCompletePage", new TableInfo.Column("needToShowCompletePage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("waitingType", new TableInfo.Column("waitingType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("maxSpeedToDisableManualWaitingKmH", new TableInfo.Column("maxSpeedToDisableManualWaitingKmH", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("maxTimeToDisableManualWaitingInSeconds", new TableInfo.Column("maxTimeToDisableManualWaitingInSeconds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Every column from here on is nullable, even the REAL and INTEGER ones, matching their
        // declarations without NOT NULL in the CREATE statement.
        _columnsOrders.put("address_fromlatitude", new TableInfo.Column("address_fromlatitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("address_fromlongitude", new TableInfo.Column("address_fromlongitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("address_fromcityId", new TableInfo.Column("address_fromcityId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("address_fromcityName", new TableInfo.Column("address_fromcityName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("address_fromaddress", new TableInfo.Column("address_fromaddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("address_frombody", new TableInfo.Column("address_frombody", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("address_frombuilding", new TableInfo.Column("address_frombuilding", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("address_fromentrance", new TableInfo.Column("address_fromentrance", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("address_fromcomment", new TableInfo.Column("address_fromcomment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("confirm_typeconfirmProcessType", new TableInfo.Column("confirm_typeconfirmProcessType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("confirm_typeconfirmProcessText", new TableInfo.Column("confirm_typeconfirmProcessText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("confirm_typeconfirmProcessButton", new TableInfo.Column("confirm_typeconfirmProcessButton", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("confirm_typeconfirmCompleteType", new TableInfo.Column("confirm_typeconfirmCompleteType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("confirm_typeconfirmCompleteText", new TableInfo.Column("confirm_typeconfirmCompleteText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("confirm_typeconfirmCompleteButton", new TableInfo.Column("confirm_typeconfirmCompleteButton", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("confirm_typeconfirmCompleteCancelType", new TableInfo.Column("confirm_typeconfirmCompleteCancelType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("confirm_typeconfirmCompleteCancelText", new TableInfo.Column("confirm_typeconfirmCompleteCancelText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("confirm_typeconfirmCompleteCancelButton", new TableInfo.Column("confirm_typeconfirmCompleteCancelButton", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Once again nullable INTEGER, so a row may carry no client id at all.
        _columnsOrders.put("clientid", new TableInfo.Column("clientid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("clientname", new TableInfo.Column("clientname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("clientphone", new TableInfo.Column("clientphone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("completed_order_datatitle", new TableInfo.Column("completed_order_datatitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("completed_order_datacalculation", new TableInfo.Column("completed_order_datacalculation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("completed_order_dataprice", new TableInfo.Column("completed_order_dataprice", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("completed_order_datadriverTitle", new TableInfo.Column("completed_order_datadriverTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("completed_order_datadriverComment", new TableInfo.Column("completed_order_datadriverComment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("completed_order_databuttonText", new TableInfo.Column("completed_order_databuttonText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The schema declares no foreign keys or indices, so both sets are empty; an index added
        // to the table but not here would make the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrders = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrders = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrders = new TableInfo("orders", _columnsOrders, _foreignKeysOrders, _indicesOrders);
        // TableInfo.read inspects the live table in the opened file; equals then compares columns,
        // types, nullability, key positions, foreign keys and indices against the expected
        // description.
        final TableInfo _existingOrders = TableInfo.read(db, "orders");
        if (!_infoOrders.equals(_existingOrders)) {
          // Room turns a false result into an exception carrying this text. It names the entity
          // class and prints both schemas, so the differing column can be spotted.
          return new RoomOpenHelper.ValidationResult(false, "orders(acar.app.driver.framework.database.model.OrderLocal).\n"
                  + " Expected:\n" + _infoOrders + "\n"
                  + " Found:\n" + _existingOrders);
        }
        // Passing validation lets Room finish opening and then run onOpen.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "75617006057b3b7e203ed8d6056c4874");
    // config.name is the file name; a null name gives an in-memory database, which is lost when
    // closed.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The helper comes from the factory set on the builder, so a different SQLite implementation
    // can be plugged in without changing this class.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views exist, so both maps are empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only orders is tracked; queries observing it are notified after writes to that table.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "orders");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries, since deleting and
    // vacuuming can take long.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // RoomDatabase's own transaction methods are used so the invalidation tracker learns of the
      // delete when the transaction ends.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `orders`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // These steps sit in finally, so they run even when the delete fails and is rolled back. The
      // full WAL checkpoint moves logged pages into the main file before VACUUM rebuilds it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so when an enclosing transaction is still open
      // the file is left uncompacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO interface to the converter classes its implementation reports needing. Room
    // checks converter instances given to the builder against this list.
    _typeConvertersMap.put(OrderDao.class, OrderDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs exist, so this set stays empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations exist, so moving past version 1 needs a Migration given to the builder or
    // a destructive fallback.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public OrderDao orderDao() {
    // Fast path: once the DAO exists it is returned without locking.
    if (_orderDao != null) {
      return _orderDao;
    } else {
      synchronized(this) {
        // Checked again under the lock, so two threads that both saw null still create only one
        // OrderDao_Impl.
        if(_orderDao == null) {
          _orderDao = new OrderDao_Impl(this);
        }
        return _orderDao;
      }
    }
  }
}
