/*
 * Implements BaseTable for LocalOrder by forwarding each call to an ORMLite Dao keyed by Long.
 * Each method catches SQLException, prints the stack trace and returns a neutral value, so callers
 * never see an exception: 0 for counts, null for get and an empty list for queryForEq. A 0 result
 * can therefore mean either that no row was affected or that the call failed.
 */
package acar.app.driver.database.tables;

import acar.app.driver.models.LocalOrder;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.Collections;
import java.util.List;

public class LocalOrderTable implements BaseTable<LocalOrder> {
    /**
     * Supplied by the caller; every operation depends on it, so it must be non-null.
     */
    private Dao<LocalOrder,Long> dao;

    public LocalOrderTable(Dao<LocalOrder, Long> dao) {
        this.dao = dao;
    }

    @Override
    public int createOrUpdate(LocalOrder obj) {
        int result = 0;
        try {
            Dao.CreateOrUpdateStatus status = dao.createOrUpdate(obj);
            if (status.isCreated()||status.isUpdated()) result = 1;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public int insert(LocalOrder obj) {
        int result = 0;
        try {
            // ORMLite returns the number of rows created, normally 1.
            result = dao.create(obj);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public int update(LocalOrder obj) {
        int result = 0;
        try {
            result = dao.update(obj);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public LocalOrder get(long id) {
        LocalOrder order = null;
        try {
            // Returns null both when no order has this id and when the query throws.
            order = dao.queryForId(id);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return order;
    }

    @Override
    public int delete(long id) {
        int result = 0;
        try {
            result = dao.deleteById(id);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public List<LocalOrder> queryForEq(String column,Object columnValue) {
        // Starts as an immutable empty list, so on failure callers get a list they cannot add to.
        List<LocalOrder> result = Collections.emptyList();
        try {
            result = dao.queryForEq(column, columnValue);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return result;
    }
}
