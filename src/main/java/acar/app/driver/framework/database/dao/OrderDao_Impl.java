/*
 * Stores, replaces, updates, deletes and loads rows of the `orders` table for OrderLocal objects
 * through Room. Each call returns an RxJava Single or Maybe that does its database work only when
 * subscribed. Three adapters built in the constructor hold the SQL text and the code that binds an
 * OrderLocal's fields to numbered placeholders, including its four nested objects and the values
 * that pass through Converters. Each write method runs one adapter inside a transaction.
 * getOrderById reads the same columns back by name and rebuilds the OrderLocal, turning an
 * all-NULL column group back into a null nested object, so the column lists, bind order and read
 * code must change together.
 */
package acar.app.driver.framework.database.dao;

import acar.app.driver.domain.model.WaitingType;
import acar.app.driver.framework.database.Converters;
import acar.app.driver.framework.database.model.AddressFromLocal;
import acar.app.driver.framework.database.model.AddressToLocal;
import acar.app.driver.framework.database.model.ClientLocal;
import acar.app.driver.framework.database.model.CompleteOrderDataLocal;
import acar.app.driver.framework.database.model.ConfirmTypeLocal;
import acar.app.driver.framework.database.model.OrderLocal;
import acar.app.driver.framework.database.model.PenaltyLocal;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements OrderDao over one RoomDatabase. Its only state is the database, one Converters
 * instance and three adapters, all final and set in the constructor, so one instance can serve
 * every call for the life of the database.
 */
public final class OrderDao_Impl implements OrderDao {
  /**
   * One shared instance turns the destination address list, the penalty list, the arrival time
   * list and WaitingType into strings for both bind methods, and turns them back in getOrderById.
   * Any change to the string format it writes must still be readable by its to-methods from rows
   * already stored.
   */
  private final Converters __converters = new Converters();

  /**
   * Every adapter and query runs against this database, and the three write methods open and close
   * their transactions on it.
   */
  private final RoomDatabase __db;

  /**
   * Backs insertOrder. Its query replaces any row with the same orderId, so inserting an order
   * that is already stored overwrites it instead of failing.
   */
  private final EntityInsertionAdapter<OrderLocal> __insertionAdapterOfOrderLocal;

  /**
   * Backs deleteOrder and matches rows on orderId alone.
   */
  private final EntityDeletionOrUpdateAdapter<OrderLocal> __deletionAdapterOfOrderLocal;

  /**
   * Backs updateOrder. It writes all 55 columns of the row whose orderId matches the passed order.
   */
  private final EntityDeletionOrUpdateAdapter<OrderLocal> __updateAdapterOfOrderLocal;

  /**
   * Only builds the three adapters around the given database. No statement is executed here; SQL
   * runs only once a returned Single or Maybe is subscribed.
   */
  public OrderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The insert statement is built from the text in createQuery below and filled by bind. The
    // counts add up as 28 plain columns, 9 for the pickup address, 9 for the confirm texts, 3 for
    // the client and 6 for the completion data, giving 55 placeholders.
    this.__insertionAdapterOfOrderLocal = new EntityInsertionAdapter<OrderLocal>(__db) {
      @Override
      public String createQuery() {
        // Columns are listed in the same order as the 55 placeholders, and bind() fills
        // placeholder N from the Nth column. Adding, removing or moving a column means changing
        // this list, bind(), the UPDATE text and the column lookups in getOrderById together. OR
        // REPLACE deletes a stored row with the same orderId before inserting, as OrderDao asks.
        return "INSERT OR REPLACE INTO `orders` (`orderId`,`type`,`timeWhen`,`timeWhenString`,`duration`,`totalDistanceKm`,`passengersCount`,`distanceToClientInMeters`,`paymentMethod`,`paymentMethodId`,`addressesTo`,`inCityDistanceKm`,`outCityDistanceKm`,`penalties`,`distanceMetersForWaitingClient`,`distanceToClient`,`serverTime`,`statusId`,`isDelayed`,`isAddressToVisible`,`arrivalTimeVariants`,`optionsComment`,`recommendedArrivalTime`,`additionalInfo`,`needToShowCompletePage`,`waitingType`,`maxSpeedToDisableManualWaitingKmH`,`maxTimeToDisableManualWaitingInSeconds`,`address_fromlatitude`,`address_fromlongitude`,`address_fromcityId`,`address_fromcityName`,`address_fromaddress`,`address_frombody`,`address_frombuilding`,`address_fromentrance`,`address_fromcomment`,`confirm_typeconfirmProcessType`,`confirm_typeconfirmProcessText`,`confirm_typeconfirmProcessButton`,`confirm_typeconfirmCompleteType`,`confirm_typeconfirmCompleteText`,`confirm_typeconfirmCompleteButton`,`confirm_typeconfirmCompleteCancelType`,`confirm_typeconfirmCompleteCancelText`,`confirm_typeconfirmCompleteCancelButton`,`clientid`,`clientname`,`clientphone`,`completed_order_datatitle`,`completed_order_datacalculation`,`completed_order_dataprice`,`completed_order_datadriverTitle`,`completed_order_datadriverComment`,`completed_order_databuttonText`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the 55 placeholders in column order. A nested object that is null leaves all of its
      // columns NULL, and a nullable string or converted value that is null becomes NULL rather
      // than an empty string.
      @Override
      public void bind(SupportSQLiteStatement stmt, OrderLocal value) {
        // Primitive fields such as orderId, type and timeWhen have no null check and are always
        // bound. A row written here therefore never has NULL in these columns, and the reader
        // takes them without checking.
        stmt.bindLong(1, value.getOrderId());
        stmt.bindLong(2, value.getType());
        stmt.bindLong(3, value.getTimeWhen());
        // A null string is stored as SQL NULL, and getOrderById turns NULL back into null. The
        // same pattern repeats for every nullable string column below.
        if (value.getTimeWhenString() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTimeWhenString());
        }
        // Float fields are widened to double for binding and narrowed back with getFloat when
        // read. Every float survives this exactly; for example, a duration of 12.5f is stored as
        // 12.5 and read back as 12.5f.
        stmt.bindDouble(5, value.getDuration());
        stmt.bindDouble(6, value.getTotalDistanceKm());
        stmt.bindLong(7, value.getPassengersCount());
        stmt.bindDouble(8, value.getDistanceToClientInMeters());
        if (value.getPaymentMethod() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPaymentMethod());
        }
        stmt.bindLong(10, value.getPaymentMethodId());
        final String _tmp;
        // The destination address list is stored as one string made by Converters. If the
        // converter returns null, the column gets NULL. What the converter does with a null list
        // is decided inside Converters, not here.
        _tmp = __converters.fromAddressToList(value.getAddressesTo());
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp);
        }
        stmt.bindDouble(12, value.getInCityDistanceKm());
        stmt.bindDouble(13, value.getOutCityDistanceKm());
        final String _tmp_1;
        // Penalties follow the same path as the address list: converted to one string, with NULL
        // stored when the converter gives null. The string is read back through toPenaltyList.
        _tmp_1 = __converters.fromPenaltyList(value.getPenalties());
        if (_tmp_1 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_1);
        }
        stmt.bindDouble(15, value.getDistanceMetersForWaitingClient());
        stmt.bindDouble(16, value.getDistanceToClient());
        stmt.bindLong(17, value.getServerTime());
        stmt.bindLong(18, value.getStatusId());
        final int _tmp_2;
        // Booleans are stored as 1 for true and 0 for false. The reader treats any nonzero value
        // as true, so only 0 reads back as false.
        _tmp_2 = value.isDelayed() ? 1 : 0;
        stmt.bindLong(19, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isAddressToVisible() ? 1 : 0;
        stmt.bindLong(20, _tmp_3);
        final String _tmp_4;
        // The arrival time variants are stored as one string from fromIntList and restored with
        // toIntList. A null result from the converter becomes NULL.
        _tmp_4 = __converters.fromIntList(value.getArrivalTimeVariants());
        if (_tmp_4 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_4);
        }
        if (value.getOptionsComment() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getOptionsComment());
        }
        stmt.bindLong(23, value.getRecommendedArrivalTime());
        if (value.getAdditionalInfo() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getAdditionalInfo());
        }
        final int _tmp_5;
        _tmp_5 = value.getNeedToShowCompletePage() ? 1 : 0;
        stmt.bindLong(25, _tmp_5);
        final String _tmp_6;
        // WaitingType is stored as the string fromWaitingType returns, and toWaitingType maps it
        // back. Changing that mapping changes how rows already stored are read.
        _tmp_6 = __converters.fromWaitingType(value.getWaitingType());
        if (_tmp_6 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmp_6);
        }
        stmt.bindLong(27, value.getMaxSpeedToDisableManualWaitingKmH());
        stmt.bindLong(28, value.getMaxTimeToDisableManualWaitingInSeconds());
        // The pickup address takes columns 29 to 37, each named with the prefix address_from. When
        // there is no address, all nine columns are set to NULL, and getOrderById treats a group
        // that is entirely NULL as a missing address.
        final AddressFromLocal _tmpAddressFrom = value.getAddressFrom();
        if (_tmpAddressFrom != null) {
          // Latitude, longitude and cityId are primitives and are always bound when an address
          // exists. A stored address therefore never has all nine columns NULL, and it always
          // reads back as an object, even when all of its strings are null.
          stmt.bindDouble(29, _tmpAddressFrom.getLatitude());
          stmt.bindDouble(30, _tmpAddressFrom.getLongitude());
          stmt.bindLong(31, _tmpAddressFrom.getCityId());
          if (_tmpAddressFrom.getCityName() == null) {
            stmt.bindNull(32);
          } else {
            stmt.bindString(32, _tmpAddressFrom.getCityName());
          }
          if (_tmpAddressFrom.getAddress() == null) {
            stmt.bindNull(33);
          } else {
            stmt.bindString(33, _tmpAddressFrom.getAddress());
          }
          if (_tmpAddressFrom.getBody() == null) {
            stmt.bindNull(34);
          } else {
            stmt.bindString(34, _tmpAddressFrom.getBody());
          }
          if (_tmpAddressFrom.getBuilding() == null) {
            stmt.bindNull(35);
          } else {
            stmt.bindString(35, _tmpAddressFrom.getBuilding());
          }
          if (_tmpAddressFrom.getEntrance() == null) {
            stmt.bindNull(36);
          } else {
            stmt.bindString(36, _tmpAddressFrom.getEntrance());
          }
          if (_tmpAddressFrom.getComment() == null) {
            stmt.bindNull(37);
          } else {
            stmt.bindString(37, _tmpAddressFrom.getComment());
          }
        } else {
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
          stmt.bindNull(34);
          stmt.bindNull(35);
          stmt.bindNull(36);
          stmt.bindNull(37);
        }
        // The confirm texts take columns 38 to 46, all strings. A present ConfirmTypeLocal whose
        // nine fields are all null produces the same row as a null one, and getOrderById returns
        // null for it.
        final ConfirmTypeLocal _tmpConfirmType = value.getConfirmType();
        if (_tmpConfirmType != null) {
          if (_tmpConfirmType.getConfirmProcessType() == null) {
            stmt.bindNull(38);
          } else {
            stmt.bindString(38, _tmpConfirmType.getConfirmProcessType());
          }
          if (_tmpConfirmType.getConfirmProcessText() == null) {
            stmt.bindNull(39);
          } else {
            stmt.bindString(39, _tmpConfirmType.getConfirmProcessText());
          }
          if (_tmpConfirmType.getConfirmProcessButton() == null) {
            stmt.bindNull(40);
          } else {
            stmt.bindString(40, _tmpConfirmType.getConfirmProcessButton());
          }
          if (_tmpConfirmType.getConfirmCompleteType() == null) {
            stmt.bindNull(41);
          } else {
            stmt.bindString(41, _tmpConfirmType.getConfirmCompleteType());
          }
          if (_tmpConfirmType.getConfirmCompleteText() == null) {
            stmt.bindNull(42);
          } else {
            stmt.bindString(42, _tmpConfirmType.getConfirmCompleteText());
          }
          if (_tmpConfirmType.getConfirmCompleteButton() == null) {
            stmt.bindNull(43);
          } else {
            stmt.bindString(43, _tmpConfirmType.getConfirmCompleteButton());
          }
          if (_tmpConfirmType.getConfirmCompleteCancelType() == null) {
            stmt.bindNull(44);
          } else {
            stmt.bindString(44, _tmpConfirmType.getConfirmCompleteCancelType());
          }
          if (_tmpConfirmType.getConfirmCompleteCancelText() == null) {
            stmt.bindNull(45);
          } else {
            stmt.bindString(45, _tmpConfirmType.getConfirmCompleteCancelText());
          }
          if (_tmpConfirmType.getConfirmCompleteCancelButton() == null) {
            stmt.bindNull(46);
          } else {
            stmt.bindString(46, _tmpConfirmType.getConfirmCompleteCancelButton());
          }
        } else {
          stmt.bindNull(38);
          stmt.bindNull(39);
          stmt.bindNull(40);
          stmt.bindNull(41);
          stmt.bindNull(42);
          stmt.bindNull(43);
          stmt.bindNull(44);
          stmt.bindNull(45);
          stmt.bindNull(46);
        }
        // The client takes columns 47 to 49. The id is a primitive and is always bound when a
        // client exists, so a stored client is always rebuilt as an object on read.
        final ClientLocal _tmpClient = value.getClient();
        if (_tmpClient != null) {
          stmt.bindLong(47, _tmpClient.getId());
          if (_tmpClient.getName() == null) {
            stmt.bindNull(48);
          } else {
            stmt.bindString(48, _tmpClient.getName());
          }
          if (_tmpClient.getPhone() == null) {
            stmt.bindNull(49);
          } else {
            stmt.bindString(49, _tmpClient.getPhone());
          }
        } else {
          stmt.bindNull(47);
          stmt.bindNull(48);
          stmt.bindNull(49);
        }
        // The completion data takes columns 50 to 55, six strings. As with the confirm texts, an
        // instance whose fields are all null is stored exactly like a null instance and reads back
        // as null.
        final CompleteOrderDataLocal _tmpCompletedOrderData = value.getCompletedOrderData();
        if (_tmpCompletedOrderData != null) {
          if (_tmpCompletedOrderData.getTitle() == null) {
            stmt.bindNull(50);
          } else {
            stmt.bindString(50, _tmpCompletedOrderData.getTitle());
          }
          if (_tmpCompletedOrderData.getCalculation() == null) {
            stmt.bindNull(51);
          } else {
            stmt.bindString(51, _tmpCompletedOrderData.getCalculation());
          }
          if (_tmpCompletedOrderData.getPrice() == null) {
            stmt.bindNull(52);
          } else {
            stmt.bindString(52, _tmpCompletedOrderData.getPrice());
          }
          if (_tmpCompletedOrderData.getDriverTitle() == null) {
            stmt.bindNull(53);
          } else {
            stmt.bindString(53, _tmpCompletedOrderData.getDriverTitle());
          }
          if (_tmpCompletedOrderData.getDriverComment() == null) {
            stmt.bindNull(54);
          } else {
            stmt.bindString(54, _tmpCompletedOrderData.getDriverComment());
          }
          if (_tmpCompletedOrderData.getButtonText() == null) {
            stmt.bindNull(55);
          } else {
            stmt.bindString(55, _tmpCompletedOrderData.getButtonText());
          }
        } else {
          stmt.bindNull(50);
          stmt.bindNull(51);
          stmt.bindNull(52);
          stmt.bindNull(53);
          stmt.bindNull(54);
          stmt.bindNull(55);
        }
      }
    };
    // Only the key is bound for a delete. None of the other fields of the passed order are read,
    // so an object holding just the right orderId deletes the stored row.
    this.__deletionAdapterOfOrderLocal = new EntityDeletionOrUpdateAdapter<OrderLocal>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `orders` WHERE `orderId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderLocal value) {
        // The single placeholder in the WHERE clause receives the order's id. Rows with any other
        // orderId are left alone.
        stmt.bindLong(1, value.getOrderId());
      }
    };
    // The update statement binds 56 values: the 55 column values in the same order as the insert,
    // plus the orderId for the WHERE clause.
    this.__updateAdapterOfOrderLocal = new EntityDeletionOrUpdateAdapter<OrderLocal>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation stop this statement and throw. updateOrder then
        // ends its transaction without marking it successful, and the Single reports the error.
        return "UPDATE OR ABORT `orders` SET `orderId` = ?,`type` = ?,`timeWhen` = ?,`timeWhenString` = ?,`duration` = ?,`totalDistanceKm` = ?,`passengersCount` = ?,`distanceToClientInMeters` = ?,`paymentMethod` = ?,`paymentMethodId` = ?,`addressesTo` = ?,`inCityDistanceKm` = ?,`outCityDistanceKm` = ?,`penalties` = ?,`distanceMetersForWaitingClient` = ?,`distanceToClient` = ?,`serverTime` = ?,`statusId` = ?,`isDelayed` = ?,`isAddressToVisible` = ?,`arrivalTimeVariants` = ?,`optionsComment` = ?,`recommendedArrivalTime` = ?,`additionalInfo` = ?,`needToShowCompletePage` = ?,`waitingType` = ?,`maxSpeedToDisableManualWaitingKmH` = ?,`maxTimeToDisableManualWaitingInSeconds` = ?,`address_fromlatitude` = ?,`address_fromlongitude` = ?,`address_fromcityId` = ?,`address_fromcityName` = ?,`address_fromaddress` = ?,`address_frombody` = ?,`address_frombuilding` = ?,`address_fromentrance` = ?,`address_fromcomment` = ?,`confirm_typeconfirmProcessType` = ?,`confirm_typeconfirmProcessText` = ?,`confirm_typeconfirmProcessButton` = ?,`confirm_typeconfirmCompleteType` = ?,`confirm_typeconfirmCompleteText` = ?,`confirm_typeconfirmCompleteButton` = ?,`confirm_typeconfirmCompleteCancelType` = ?,`confirm_typeconfirmCompleteCancelText` = ?,`confirm_typeconfirmCompleteCancelButton` = ?,`clientid` = ?,`clientname` = ?,`clientphone` = ?,`completed_order_datatitle` = ?,`completed_order_datacalculation` = ?,`completed_order_dataprice` = ?,`completed_order_datadriverTitle` = ?,`completed_order_datadriverComment` = ?,`completed_order_databuttonText` = ? WHERE `orderId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderLocal value) {
        // These 55 bindings must stay in the same order as the SET list above and match the
        // insert's bind method. Shifting one column here writes values into the wrong columns
        // without any error.
        stmt.bindLong(1, value.getOrderId());
        stmt.bindLong(2, value.getType());
        stmt.bindLong(3, value.getTimeWhen());
        if (value.getTimeWhenString() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTimeWhenString());
        }
        stmt.bindDouble(5, value.getDuration());
        stmt.bindDouble(6, value.getTotalDistanceKm());
        stmt.bindLong(7, value.getPassengersCount());
        stmt.bindDouble(8, value.getDistanceToClientInMeters());
        if (value.getPaymentMethod() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPaymentMethod());
        }
        stmt.bindLong(10, value.getPaymentMethodId());
        final String _tmp;
        _tmp = __converters.fromAddressToList(value.getAddressesTo());
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp);
        }
        stmt.bindDouble(12, value.getInCityDistanceKm());
        stmt.bindDouble(13, value.getOutCityDistanceKm());
        final String _tmp_1;
        _tmp_1 = __converters.fromPenaltyList(value.getPenalties());
        if (_tmp_1 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_1);
        }
        stmt.bindDouble(15, value.getDistanceMetersForWaitingClient());
        stmt.bindDouble(16, value.getDistanceToClient());
        stmt.bindLong(17, value.getServerTime());
        stmt.bindLong(18, value.getStatusId());
        final int _tmp_2;
        _tmp_2 = value.isDelayed() ? 1 : 0;
        stmt.bindLong(19, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isAddressToVisible() ? 1 : 0;
        stmt.bindLong(20, _tmp_3);
        final String _tmp_4;
        _tmp_4 = __converters.fromIntList(value.getArrivalTimeVariants());
        if (_tmp_4 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_4);
        }
        if (value.getOptionsComment() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getOptionsComment());
        }
        stmt.bindLong(23, value.getRecommendedArrivalTime());
        if (value.getAdditionalInfo() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getAdditionalInfo());
        }
        final int _tmp_5;
        _tmp_5 = value.getNeedToShowCompletePage() ? 1 : 0;
        stmt.bindLong(25, _tmp_5);
        final String _tmp_6;
        _tmp_6 = __converters.fromWaitingType(value.getWaitingType());
        if (_tmp_6 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmp_6);
        }
        stmt.bindLong(27, value.getMaxSpeedToDisableManualWaitingKmH());
        stmt.bindLong(28, value.getMaxTimeToDisableManualWaitingInSeconds());
        final AddressFromLocal _tmpAddressFrom = value.getAddressFrom();
        if (_tmpAddressFrom != null) {
          stmt.bindDouble(29, _tmpAddressFrom.getLatitude());
          stmt.bindDouble(30, _tmpAddressFrom.getLongitude());
          stmt.bindLong(31, _tmpAddressFrom.getCityId());
          if (_tmpAddressFrom.getCityName() == null) {
            stmt.bindNull(32);
          } else {
            stmt.bindString(32, _tmpAddressFrom.getCityName());
          }
          if (_tmpAddressFrom.getAddress() == null) {
            stmt.bindNull(33);
          } else {
            stmt.bindString(33, _tmpAddressFrom.getAddress());
          }
          if (_tmpAddressFrom.getBody() == null) {
            stmt.bindNull(34);
          } else {
            stmt.bindString(34, _tmpAddressFrom.getBody());
          }
          if (_tmpAddressFrom.getBuilding() == null) {
            stmt.bindNull(35);
          } else {
            stmt.bindString(35, _tmpAddressFrom.getBuilding());
          }
          if (_tmpAddressFrom.getEntrance() == null) {
            stmt.bindNull(36);
          } else {
            stmt.bindString(36, _tmpAddressFrom.getEntrance());
          }
          if (_tmpAddressFrom.getComment() == null) {
            stmt.bindNull(37);
          } else {
            stmt.bindString(37, _tmpAddressFrom.getComment());
          }
        } else {
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
          stmt.bindNull(34);
          stmt.bindNull(35);
          stmt.bindNull(36);
          stmt.bindNull(37);
        }
        final ConfirmTypeLocal _tmpConfirmType = value.getConfirmType();
        if (_tmpConfirmType != null) {
          if (_tmpConfirmType.getConfirmProcessType() == null) {
            stmt.bindNull(38);
          } else {
            stmt.bindString(38, _tmpConfirmType.getConfirmProcessType());
          }
          if (_tmpConfirmType.getConfirmProcessText() == null) {
            stmt.bindNull(39);
          } else {
            stmt.bindString(39, _tmpConfirmType.getConfirmProcessText());
          }
          if (_tmpConfirmType.getConfirmProcessButton() == null) {
            stmt.bindNull(40);
          } else {
            stmt.bindString(40, _tmpConfirmType.getConfirmProcessButton());
          }
          if (_tmpConfirmType.getConfirmCompleteType() == null) {
            stmt.bindNull(41);
          } else {
            stmt.bindString(41, _tmpConfirmType.getConfirmCompleteType());
          }
          if (_tmpConfirmType.getConfirmCompleteText() == null) {
            stmt.bindNull(42);
          } else {
            stmt.bindString(42, _tmpConfirmType.getConfirmCompleteText());
          }
          if (_tmpConfirmType.getConfirmCompleteButton() == null) {
            stmt.bindNull(43);
          } else {
            stmt.bindString(43, _tmpConfirmType.getConfirmCompleteButton());
          }
          if (_tmpConfirmType.getConfirmCompleteCancelType() == null) {
            stmt.bindNull(44);
          } else {
            stmt.bindString(44, _tmpConfirmType.getConfirmCompleteCancelType());
          }
          if (_tmpConfirmType.getConfirmCompleteCancelText() == null) {
            stmt.bindNull(45);
          } else {
            stmt.bindString(45, _tmpConfirmType.getConfirmCompleteCancelText());
          }
          if (_tmpConfirmType.getConfirmCompleteCancelButton() == null) {
            stmt.bindNull(46);
          } else {
            stmt.bindString(46, _tmpConfirmType.getConfirmCompleteCancelButton());
          }
        } else {
          stmt.bindNull(38);
          stmt.bindNull(39);
          stmt.bindNull(40);
          stmt.bindNull(41);
          stmt.bindNull(42);
          stmt.bindNull(43);
          stmt.bindNull(44);
          stmt.bindNull(45);
          stmt.bindNull(46);
        }
        final ClientLocal _tmpClient = value.getClient();
        if (_tmpClient != null) {
          stmt.bindLong(47, _tmpClient.getId());
          if (_tmpClient.getName() == null) {
            stmt.bindNull(48);
          } else {
            stmt.bindString(48, _tmpClient.getName());
          }
          if (_tmpClient.getPhone() == null) {
            stmt.bindNull(49);
          } else {
            stmt.bindString(49, _tmpClient.getPhone());
          }
        } else {
          stmt.bindNull(47);
          stmt.bindNull(48);
          stmt.bindNull(49);
        }
        final CompleteOrderDataLocal _tmpCompletedOrderData = value.getCompletedOrderData();
        if (_tmpCompletedOrderData != null) {
          if (_tmpCompletedOrderData.getTitle() == null) {
            stmt.bindNull(50);
          } else {
            stmt.bindString(50, _tmpCompletedOrderData.getTitle());
          }
          if (_tmpCompletedOrderData.getCalculation() == null) {
            stmt.bindNull(51);
          } else {
            stmt.bindString(51, _tmpCompletedOrderData.getCalculation());
          }
          if (_tmpCompletedOrderData.getPrice() == null) {
            stmt.bindNull(52);
          } else {
            stmt.bindString(52, _tmpCompletedOrderData.getPrice());
          }
          if (_tmpCompletedOrderData.getDriverTitle() == null) {
            stmt.bindNull(53);
          } else {
            stmt.bindString(53, _tmpCompletedOrderData.getDriverTitle());
          }
          if (_tmpCompletedOrderData.getDriverComment() == null) {
            stmt.bindNull(54);
          } else {
            stmt.bindString(54, _tmpCompletedOrderData.getDriverComment());
          }
          if (_tmpCompletedOrderData.getButtonText() == null) {
            stmt.bindNull(55);
          } else {
            stmt.bindString(55, _tmpCompletedOrderData.getButtonText());
          }
        } else {
          stmt.bindNull(50);
          stmt.bindNull(51);
          stmt.bindNull(52);
          stmt.bindNull(53);
          stmt.bindNull(54);
          stmt.bindNull(55);
        }
        // The WHERE placeholder gets the same orderId that the SET clause writes, so an update
        // never changes a row's key. Changing the id on the object targets a different row, or no
        // row at all, and does not rename the stored one.
        stmt.bindLong(56, value.getOrderId());
      }
    };
  }

  /**
   * Nothing runs until the Single is subscribed, and every subscription runs the insert again in
   * its own transaction. It emits the row id of the new row, or fails if the insert throws.
   */
  @Override
  public Single<Long> insertOrder(final OrderLocal order) {
    // Single.fromCallable defers the work. The callable runs on the thread that subscribes, so the
    // caller's choice of scheduler decides where the SQL executes.
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The transaction opens before the insert. setTransactionSuccessful is reached only if
        // insertAndReturnId returns, so when it throws, endTransaction in the finally block rolls
        // back and the exception reaches the subscriber as an error.
        __db.beginTransaction();
        try {
          // The insert adapter runs its INSERT OR REPLACE and returns the row id SQLite reports
          // for the row it wrote.
          final Long _result = __insertionAdapterOfOrderLocal.insertAndReturnId(order);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // This always runs, whether the insert succeeded or threw. It commits only when the
          // transaction was marked successful, and otherwise rolls back.
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Emits how many rows the DELETE removed, matched on orderId only. The count is 0 when no stored
   * row has that id, and this is reported as success, not as an error.
   */
  @Override
  public Single<Integer> deleteOrder(final OrderLocal order) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The total starts at 0, so after the single handle call it equals that call's row count.
        int _total = 0;
        __db.beginTransaction();
        try {
          // handle binds the orderId, runs the DELETE and returns the number of rows changed. If
          // it throws, the transaction is not marked successful and is rolled back.
          _total +=__deletionAdapterOfOrderLocal.handle(order);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Emits the number of rows the UPDATE changed. When no row has the order's orderId, nothing is
   * written and the Single still succeeds with 0.
   */
  @Override
  public Single<Integer> updateOrder(final OrderLocal order) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // handle runs the UPDATE OR ABORT with all 56 values bound and returns the changed-row
          // count. A thrown constraint error skips setTransactionSuccessful, so the change is
          // rolled back.
          _total +=__updateAdapterOfOrderLocal.handle(order);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Returns a Maybe that, on each subscription, runs the SELECT and emits the rebuilt OrderLocal.
   * It completes empty when no row has this orderId, and it fails if a column is missing or a
   * converter throws.
   */
  @Override
  public Maybe<OrderLocal> getOrderById(final long orderId) {
    final String _sql = "SELECT * FROM orders WHERE orderId = ?";
    // Takes a query object from Room's shared pool, sized for one argument. The object is returned
    // to the pool only in finalize below, not after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once, when getOrderById is called, and not on subscription. Every
    // subscription to this Maybe repeats the same query for the same id.
    _statement.bindLong(_argIndex, orderId);
    return Maybe.fromCallable(new Callable<OrderLocal>() {
      @Override
      public OrderLocal call() throws Exception {
        // A new cursor is opened on every subscription, so each run sees the table as it is at
        // that moment, not as it was when getOrderById was called.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name, so SELECT * works whatever the table's column
          // order is. If any of the 55 names is missing, this throws before the row check, so a
          // renamed column fails the Maybe even when no row matches.
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTimeWhen = CursorUtil.getColumnIndexOrThrow(_cursor, "timeWhen");
          final int _cursorIndexOfTimeWhenString = CursorUtil.getColumnIndexOrThrow(_cursor, "timeWhenString");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfTotalDistanceKm = CursorUtil.getColumnIndexOrThrow(_cursor, "totalDistanceKm");
          final int _cursorIndexOfPassengersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "passengersCount");
          final int _cursorIndexOfDistanceToClientInMeters = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceToClientInMeters");
          final int _cursorIndexOfPaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethod");
          final int _cursorIndexOfPaymentMethodId = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethodId");
          final int _cursorIndexOfAddressesTo = CursorUtil.getColumnIndexOrThrow(_cursor, "addressesTo");
          final int _cursorIndexOfInCityDistanceKm = CursorUtil.getColumnIndexOrThrow(_cursor, "inCityDistanceKm");
          final int _cursorIndexOfOutCityDistanceKm = CursorUtil.getColumnIndexOrThrow(_cursor, "outCityDistanceKm");
          final int _cursorIndexOfPenalties = CursorUtil.getColumnIndexOrThrow(_cursor, "penalties");
          final int _cursorIndexOfDistanceMetersForWaitingClient = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceMetersForWaitingClient");
          final int _cursorIndexOfDistanceToClient = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceToClient");
          final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "serverTime");
          final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "statusId");
          final int _cursorIndexOfIsDelayed = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelayed");
          final int _cursorIndexOfIsAddressToVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isAddressToVisible");
          final int _cursorIndexOfArrivalTimeVariants = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivalTimeVariants");
          final int _cursorIndexOfOptionsComment = CursorUtil.getColumnIndexOrThrow(_cursor, "optionsComment");
          final int _cursorIndexOfRecommendedArrivalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recommendedArrivalTime");
          final int _cursorIndexOfAdditionalInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalInfo");
          final int _cursorIndexOfNeedToShowCompletePage = CursorUtil.getColumnIndexOrThrow(_cursor, "needToShowCompletePage");
          final int _cursorIndexOfWaitingType = CursorUtil.getColumnIndexOrThrow(_cursor, "waitingType");
          final int _cursorIndexOfMaxSpeedToDisableManualWaitingKmH = CursorUtil.getColumnIndexOrThrow(_cursor, "maxSpeedToDisableManualWaitingKmH");
          final int _cursorIndexOfMaxTimeToDisableManualWaitingInSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "maxTimeToDisableManualWaitingInSeconds");
          // Nested-object columns are found by their prefixed names, such as address_from plus the
          // field name. The local variables drop the prefix, so for example _cursorIndexOfId
          // refers to the clientid column.
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "address_fromlatitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "address_fromlongitude");
          final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "address_fromcityId");
          final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "address_fromcityName");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address_fromaddress");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "address_frombody");
          final int _cursorIndexOfBuilding = CursorUtil.getColumnIndexOrThrow(_cursor, "address_frombuilding");
          final int _cursorIndexOfEntrance = CursorUtil.getColumnIndexOrThrow(_cursor, "address_fromentrance");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "address_fromcomment");
          final int _cursorIndexOfConfirmProcessType = CursorUtil.getColumnIndexOrThrow(_cursor, "confirm_typeconfirmProcessType");
          final int _cursorIndexOfConfirmProcessText = CursorUtil.getColumnIndexOrThrow(_cursor, "confirm_typeconfirmProcessText");
          final int _cursorIndexOfConfirmProcessButton = CursorUtil.getColumnIndexOrThrow(_cursor, "confirm_typeconfirmProcessButton");
          final int _cursorIndexOfConfirmCompleteType = CursorUtil.getColumnIndexOrThrow(_cursor, "confirm_typeconfirmCompleteType");
          final int _cursorIndexOfConfirmCompleteText = CursorUtil.getColumnIndexOrThrow(_cursor, "confirm_typeconfirmCompleteText");
          final int _cursorIndexOfConfirmCompleteButton = CursorUtil.getColumnIndexOrThrow(_cursor, "confirm_typeconfirmCompleteButton");
          final int _cursorIndexOfConfirmCompleteCancelType = CursorUtil.getColumnIndexOrThrow(_cursor, "confirm_typeconfirmCompleteCancelType");
          final int _cursorIndexOfConfirmCompleteCancelText = CursorUtil.getColumnIndexOrThrow(_cursor, "confirm_typeconfirmCompleteCancelText");
          final int _cursorIndexOfConfirmCompleteCancelButton = CursorUtil.getColumnIndexOrThrow(_cursor, "confirm_typeconfirmCompleteCancelButton");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "clientname");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "clientphone");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "completed_order_datatitle");
          final int _cursorIndexOfCalculation = CursorUtil.getColumnIndexOrThrow(_cursor, "completed_order_datacalculation");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "completed_order_dataprice");
          final int _cursorIndexOfDriverTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "completed_order_datadriverTitle");
          final int _cursorIndexOfDriverComment = CursorUtil.getColumnIndexOrThrow(_cursor, "completed_order_datadriverComment");
          final int _cursorIndexOfButtonText = CursorUtil.getColumnIndexOrThrow(_cursor, "completed_order_databuttonText");
          final OrderLocal _result;
          // Only the first row is read. Any further rows matching the id are ignored, and when the
          // cursor is empty the result is null.
          if(_cursor.moveToFirst()) {
            final long _tmpOrderId;
            _tmpOrderId = _cursor.getLong(_cursorIndexOfOrderId);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final long _tmpTimeWhen;
            _tmpTimeWhen = _cursor.getLong(_cursorIndexOfTimeWhen);
            final String _tmpTimeWhenString;
            if (_cursor.isNull(_cursorIndexOfTimeWhenString)) {
              _tmpTimeWhenString = null;
            } else {
              _tmpTimeWhenString = _cursor.getString(_cursorIndexOfTimeWhenString);
            }
            final float _tmpDuration;
            // Floats come back through getFloat, the reverse of the bindDouble widening in the
            // adapters.
            _tmpDuration = _cursor.getFloat(_cursorIndexOfDuration);
            final float _tmpTotalDistanceKm;
            _tmpTotalDistanceKm = _cursor.getFloat(_cursorIndexOfTotalDistanceKm);
            final int _tmpPassengersCount;
            _tmpPassengersCount = _cursor.getInt(_cursorIndexOfPassengersCount);
            final float _tmpDistanceToClientInMeters;
            _tmpDistanceToClientInMeters = _cursor.getFloat(_cursorIndexOfDistanceToClientInMeters);
            final String _tmpPaymentMethod;
            if (_cursor.isNull(_cursorIndexOfPaymentMethod)) {
              _tmpPaymentMethod = null;
            } else {
              _tmpPaymentMethod = _cursor.getString(_cursorIndexOfPaymentMethod);
            }
            final int _tmpPaymentMethodId;
            _tmpPaymentMethodId = _cursor.getInt(_cursorIndexOfPaymentMethodId);
            final List<AddressToLocal> _tmpAddressesTo;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfAddressesTo)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfAddressesTo);
            }
            // A NULL column reaches the converter as a null string. Whatever toAddressToList
            // returns for null, whether null or an empty list, becomes the order's destination
            // list.
            _tmpAddressesTo = __converters.toAddressToList(_tmp);
            final float _tmpInCityDistanceKm;
            _tmpInCityDistanceKm = _cursor.getFloat(_cursorIndexOfInCityDistanceKm);
            final float _tmpOutCityDistanceKm;
            _tmpOutCityDistanceKm = _cursor.getFloat(_cursorIndexOfOutCityDistanceKm);
            final List<PenaltyLocal> _tmpPenalties;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPenalties)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfPenalties);
            }
            _tmpPenalties = __converters.toPenaltyList(_tmp_1);
            final float _tmpDistanceMetersForWaitingClient;
            _tmpDistanceMetersForWaitingClient = _cursor.getFloat(_cursorIndexOfDistanceMetersForWaitingClient);
            final float _tmpDistanceToClient;
            _tmpDistanceToClient = _cursor.getFloat(_cursorIndexOfDistanceToClient);
            final long _tmpServerTime;
            _tmpServerTime = _cursor.getLong(_cursorIndexOfServerTime);
            final int _tmpStatusId;
            _tmpStatusId = _cursor.getInt(_cursorIndexOfStatusId);
            final boolean _tmpIsDelayed;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsDelayed);
            // Any nonzero stored value counts as true. For example, 1 or 2 becomes true and only 0
            // becomes false, which matches the 1 or 0 the adapters write.
            _tmpIsDelayed = _tmp_2 != 0;
            final boolean _tmpIsAddressToVisible;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsAddressToVisible);
            _tmpIsAddressToVisible = _tmp_3 != 0;
            final List<Integer> _tmpArrivalTimeVariants;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfArrivalTimeVariants)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfArrivalTimeVariants);
            }
            _tmpArrivalTimeVariants = __converters.toIntList(_tmp_4);
            final String _tmpOptionsComment;
            if (_cursor.isNull(_cursorIndexOfOptionsComment)) {
              _tmpOptionsComment = null;
            } else {
              _tmpOptionsComment = _cursor.getString(_cursorIndexOfOptionsComment);
            }
            final int _tmpRecommendedArrivalTime;
            _tmpRecommendedArrivalTime = _cursor.getInt(_cursorIndexOfRecommendedArrivalTime);
            final String _tmpAdditionalInfo;
            if (_cursor.isNull(_cursorIndexOfAdditionalInfo)) {
              _tmpAdditionalInfo = null;
            } else {
              _tmpAdditionalInfo = _cursor.getString(_cursorIndexOfAdditionalInfo);
            }
            final boolean _tmpNeedToShowCompletePage;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfNeedToShowCompletePage);
            _tmpNeedToShowCompletePage = _tmp_5 != 0;
            final WaitingType _tmpWaitingType;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfWaitingType)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfWaitingType);
            }
            // The stored string is mapped back to a WaitingType by toWaitingType. A NULL column
            // passes null into the converter, and the converter alone decides the result.
            _tmpWaitingType = __converters.toWaitingType(_tmp_6);
            final int _tmpMaxSpeedToDisableManualWaitingKmH;
            _tmpMaxSpeedToDisableManualWaitingKmH = _cursor.getInt(_cursorIndexOfMaxSpeedToDisableManualWaitingKmH);
            final int _tmpMaxTimeToDisableManualWaitingInSeconds;
            _tmpMaxTimeToDisableManualWaitingInSeconds = _cursor.getInt(_cursorIndexOfMaxTimeToDisableManualWaitingInSeconds);
            final AddressFromLocal _tmpAddressFrom;
            // The pickup address is built unless all nine of its columns are NULL, which is the
            // state the adapters write for a null address. Latitude, longitude and cityId are then
            // read without a null check, unlike the string fields.
            if (! (_cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfCityId) && _cursor.isNull(_cursorIndexOfCityName) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfBody) && _cursor.isNull(_cursorIndexOfBuilding) && _cursor.isNull(_cursorIndexOfEntrance) && _cursor.isNull(_cursorIndexOfComment))) {
              final double _tmpLatitude;
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
              final double _tmpLongitude;
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
              final int _tmpCityId;
              _tmpCityId = _cursor.getInt(_cursorIndexOfCityId);
              final String _tmpCityName;
              if (_cursor.isNull(_cursorIndexOfCityName)) {
                _tmpCityName = null;
              } else {
                _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
              }
              final String _tmpAddress;
              if (_cursor.isNull(_cursorIndexOfAddress)) {
                _tmpAddress = null;
              } else {
                _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
              }
              final String _tmpBody;
              if (_cursor.isNull(_cursorIndexOfBody)) {
                _tmpBody = null;
              } else {
                _tmpBody = _cursor.getString(_cursorIndexOfBody);
              }
              final String _tmpBuilding;
              if (_cursor.isNull(_cursorIndexOfBuilding)) {
                _tmpBuilding = null;
              } else {
                _tmpBuilding = _cursor.getString(_cursorIndexOfBuilding);
              }
              final String _tmpEntrance;
              if (_cursor.isNull(_cursorIndexOfEntrance)) {
                _tmpEntrance = null;
              } else {
                _tmpEntrance = _cursor.getString(_cursorIndexOfEntrance);
              }
              final String _tmpComment;
              if (_cursor.isNull(_cursorIndexOfComment)) {
                _tmpComment = null;
              } else {
                _tmpComment = _cursor.getString(_cursorIndexOfComment);
              }
              _tmpAddressFrom = new AddressFromLocal(_tmpLatitude,_tmpLongitude,_tmpCityId,_tmpCityName,_tmpAddress,_tmpBody,_tmpBuilding,_tmpEntrance,_tmpComment);
            }  else  {
              _tmpAddressFrom = null;
            }
            final ConfirmTypeLocal _tmpConfirmType;
            // The confirm texts are rebuilt unless all nine columns are NULL. Because they are all
            // strings, a stored object with every field null also ends up here as null.
            if (! (_cursor.isNull(_cursorIndexOfConfirmProcessType) && _cursor.isNull(_cursorIndexOfConfirmProcessText) && _cursor.isNull(_cursorIndexOfConfirmProcessButton) && _cursor.isNull(_cursorIndexOfConfirmCompleteType) && _cursor.isNull(_cursorIndexOfConfirmCompleteText) && _cursor.isNull(_cursorIndexOfConfirmCompleteButton) && _cursor.isNull(_cursorIndexOfConfirmCompleteCancelType) && _cursor.isNull(_cursorIndexOfConfirmCompleteCancelText) && _cursor.isNull(_cursorIndexOfConfirmCompleteCancelButton))) {
              final String _tmpConfirmProcessType;
              if (_cursor.isNull(_cursorIndexOfConfirmProcessType)) {
                _tmpConfirmProcessType = null;
              } else {
                _tmpConfirmProcessType = _cursor.getString(_cursorIndexOfConfirmProcessType);
              }
              final String _tmpConfirmProcessText;
              if (_cursor.isNull(_cursorIndexOfConfirmProcessText)) {
                _tmpConfirmProcessText = null;
              } else {
                _tmpConfirmProcessText = _cursor.getString(_cursorIndexOfConfirmProcessText);
              }
              final String _tmpConfirmProcessButton;
              if (_cursor.isNull(_cursorIndexOfConfirmProcessButton)) {
                _tmpConfirmProcessButton = null;
              } else {
                _tmpConfirmProcessButton = _cursor.getString(_cursorIndexOfConfirmProcessButton);
              }
              final String _tmpConfirmCompleteType;
              if (_cursor.isNull(_cursorIndexOfConfirmCompleteType)) {
                _tmpConfirmCompleteType = null;
              } else {
                _tmpConfirmCompleteType = _cursor.getString(_cursorIndexOfConfirmCompleteType);
              }
              final String _tmpConfirmCompleteText;
              if (_cursor.isNull(_cursorIndexOfConfirmCompleteText)) {
                _tmpConfirmCompleteText = null;
              } else {
                _tmpConfirmCompleteText = _cursor.getString(_cursorIndexOfConfirmCompleteText);
              }
              final String _tmpConfirmCompleteButton;
              if (_cursor.isNull(_cursorIndexOfConfirmCompleteButton)) {
                _tmpConfirmCompleteButton = null;
              } else {
                _tmpConfirmCompleteButton = _cursor.getString(_cursorIndexOfConfirmCompleteButton);
              }
              final String _tmpConfirmCompleteCancelType;
              if (_cursor.isNull(_cursorIndexOfConfirmCompleteCancelType)) {
                _tmpConfirmCompleteCancelType = null;
              } else {
                _tmpConfirmCompleteCancelType = _cursor.getString(_cursorIndexOfConfirmCompleteCancelType);
              }
              final String _tmpConfirmCompleteCancelText;
              if (_cursor.isNull(_cursorIndexOfConfirmCompleteCancelText)) {
                _tmpConfirmCompleteCancelText = null;
              } else {
                _tmpConfirmCompleteCancelText = _cursor.getString(_cursorIndexOfConfirmCompleteCancelText);
              }
              final String _tmpConfirmCompleteCancelButton;
              if (_cursor.isNull(_cursorIndexOfConfirmCompleteCancelButton)) {
                _tmpConfirmCompleteCancelButton = null;
              } else {
                _tmpConfirmCompleteCancelButton = _cursor.getString(_cursorIndexOfConfirmCompleteCancelButton);
              }
              _tmpConfirmType = new ConfirmTypeLocal(_tmpConfirmProcessType,_tmpConfirmProcessText,_tmpConfirmProcessButton,_tmpConfirmCompleteType,_tmpConfirmCompleteText,_tmpConfirmCompleteButton,_tmpConfirmCompleteCancelType,_tmpConfirmCompleteCancelText,_tmpConfirmCompleteCancelButton);
            }  else  {
              _tmpConfirmType = null;
            }
            final ClientLocal _tmpClient;
            // The client is rebuilt when any of its three columns is non-null. The id is read with
            // getInt and no null check, while the name and phone keep NULL as null.
            if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfPhone))) {
              final int _tmpId;
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpPhone;
              if (_cursor.isNull(_cursorIndexOfPhone)) {
                _tmpPhone = null;
              } else {
                _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
              }
              _tmpClient = new ClientLocal(_tmpId,_tmpName,_tmpPhone);
            }  else  {
              _tmpClient = null;
            }
            final CompleteOrderDataLocal _tmpCompletedOrderData;
            // The completion data is rebuilt only when at least one of its six string columns is
            // non-null. Otherwise the order gets null for it.
            if (! (_cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfCalculation) && _cursor.isNull(_cursorIndexOfPrice) && _cursor.isNull(_cursorIndexOfDriverTitle) && _cursor.isNull(_cursorIndexOfDriverComment) && _cursor.isNull(_cursorIndexOfButtonText))) {
              final String _tmpTitle;
              if (_cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              }
              final String _tmpCalculation;
              if (_cursor.isNull(_cursorIndexOfCalculation)) {
                _tmpCalculation = null;
              } else {
                _tmpCalculation = _cursor.getString(_cursorIndexOfCalculation);
              }
              final String _tmpPrice;
              if (_cursor.isNull(_cursorIndexOfPrice)) {
                _tmpPrice = null;
              } else {
                _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
              }
              final String _tmpDriverTitle;
              if (_cursor.isNull(_cursorIndexOfDriverTitle)) {
                _tmpDriverTitle = null;
              } else {
                _tmpDriverTitle = _cursor.getString(_cursorIndexOfDriverTitle);
              }
              final String _tmpDriverComment;
              if (_cursor.isNull(_cursorIndexOfDriverComment)) {
                _tmpDriverComment = null;
              } else {
                _tmpDriverComment = _cursor.getString(_cursorIndexOfDriverComment);
              }
              final String _tmpButtonText;
              if (_cursor.isNull(_cursorIndexOfButtonText)) {
                _tmpButtonText = null;
              } else {
                _tmpButtonText = _cursor.getString(_cursorIndexOfButtonText);
              }
              _tmpCompletedOrderData = new CompleteOrderDataLocal(_tmpTitle,_tmpCalculation,_tmpPrice,_tmpDriverTitle,_tmpDriverComment,_tmpButtonText);
            }  else  {
              _tmpCompletedOrderData = null;
            }
            // The constructor takes its arguments in its own order, not column order. For example,
            // addressFrom comes right after paymentMethodId, and completedOrderData comes before
            // waitingType. Any new field must be placed to match OrderLocal's constructor.
            _result = new OrderLocal(_tmpOrderId,_tmpType,_tmpTimeWhen,_tmpTimeWhenString,_tmpDuration,_tmpTotalDistanceKm,_tmpPassengersCount,_tmpDistanceToClientInMeters,_tmpPaymentMethod,_tmpPaymentMethodId,_tmpAddressFrom,_tmpAddressesTo,_tmpConfirmType,_tmpInCityDistanceKm,_tmpOutCityDistanceKm,_tmpPenalties,_tmpDistanceMetersForWaitingClient,_tmpDistanceToClient,_tmpClient,_tmpServerTime,_tmpStatusId,_tmpIsDelayed,_tmpIsAddressToVisible,_tmpArrivalTimeVariants,_tmpOptionsComment,_tmpRecommendedArrivalTime,_tmpAdditionalInfo,_tmpNeedToShowCompletePage,_tmpCompletedOrderData,_tmpWaitingType,_tmpMaxSpeedToDisableManualWaitingKmH,_tmpMaxTimeToDisableManualWaitingInSeconds);
          } else {
            // Returning null from the callable makes Maybe.fromCallable complete without a value
            // instead of failing, which is how a missing order reaches subscribers.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed on every path, including when a column lookup or a converter
          // throws, so each subscription releases its cursor before finishing.
          _cursor.close();
        }
      }

      // The pooled query object is handed back only when this callable is garbage-collected. It
      // stays bound to this id for as long as the Maybe, and so the callable, is reachable.
      @Override
      protected void finalize() {
        // Returns the query object to Room's shared pool, after which it may be reused and rebound
        // for another query.
        _statement.release();
      }
    });
  }

  /**
   * Reports no converters that callers must supply. The one this class needs is created by its own
   * field with a no-argument constructor.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
