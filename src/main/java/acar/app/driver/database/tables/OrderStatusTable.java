/*
 * Implements BaseTable for OrderStatus by forwarding each call to an ORMLite Dao keyed by Long.
 * Every method catches SQLException, prints the stack trace and returns a neutral value instead of
 * throwing: 0 for counts, null for get and an empty immutable list for queryForEq. Callers
 * therefore cannot tell a failed call from one that matched nothing.
 */
package acar.app.driver.database.tables;

import acar.app.driver.network.models.OrderStatus;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.Collections;
import java.util.List;

public class OrderStatusTable implements BaseTable<OrderStatus> {
    /**
     * Supplied by the caller and used by every method, so it must be non-null.
     */
    private Dao<OrderStatus, Long> dao;

    public OrderStatusTable(Dao<OrderStatus, Long> dao) {
        this.dao = dao;
    }

    @Override
    public int createOrUpdate(OrderStatus obj) {
        int result = 0;
        try {
            Dao.CreateOrUpdateStatus status = dao.createOrUpdate(obj);
            if (status.isCreated() || status.isUpdated()) result = 1;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public int insert(OrderStatus obj) {
        int result = 0;
        try {
            result = dao.create(obj);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public int update(OrderStatus obj) {
        int result = 0;
        try {
            // Returns the number of rows ORMLite updated: 0 when no row has the object's id or the
            // update fails.
            result = dao.update(obj);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public OrderStatus get(long id) {
        OrderStatus status = null;
        try {
            status = dao.queryForId(id);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return status;
    }

    @Override
    public int delete(long id) {
        int result = 0;
        try {
            // Returns the number of deleted rows: 1 for an existing id, 0 for a missing id or an
            // error.
            result = dao.deleteById(id);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public List<OrderStatus> queryForEq(String column, Object columnValue) {
        // Kept as the immutable empty list when the query throws, so callers must not add to the
        // result.
        List<OrderStatus> result = Collections.emptyList();
        try {
            result = dao.queryForEq(column, columnValue);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return result;
    }
}
