/*
 * Adapts an ORMLite Dao for OrderStatusLocal to the BaseTable contract by forwarding each
 * operation to the matching Dao call. Every method catches SQLException, prints the stack trace
 * and returns a neutral value: 0, null or an empty list. A caller therefore sees a database
 * failure the same way as a missing row or a write that changed nothing.
 */
package acar.app.driver.framework.database.table;

import acar.app.driver.framework.database.model.OrderStatusLocal;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.Collections;
import java.util.List;

public class OrderStatusTable implements BaseTable<OrderStatusLocal> {

  private final Dao<OrderStatusLocal, Long> dao;

  public OrderStatusTable(Dao<OrderStatusLocal, Long> dao){
    this.dao = dao;
  }

  @Override
  public int createOrUpdate(OrderStatusLocal object) {
    try {
      Dao.CreateOrUpdateStatus status = dao.createOrUpdate(object);
      // Turns ORMLite's status object into the count style of insert and update: 1 if the row was
      // created or updated, otherwise 0.
      return status.isCreated() || status.isUpdated() ? 1 : 0;
    } catch (SQLException e) { e.printStackTrace(); }
    return 0;
  }

  @Override
  public int insert(OrderStatusLocal object) {
    try { return dao.create(object); }
    catch (SQLException e) { e.printStackTrace(); }
    return 0;
  }

  @Override
  public int update(OrderStatusLocal object) {
      try { return dao.update(object); }
      catch (SQLException e) { e.printStackTrace(); }
      return 0;
  }

  @Override
  public OrderStatusLocal get(long id) {
    try { return dao.queryForId(id); }
    catch (SQLException e) { e.printStackTrace(); }
    return null;
  }

  @Override
  public int delete(long id) {
    try { return dao.deleteById(id); }
    catch (SQLException e) { e.printStackTrace(); }
    return 0;
  }

  @Override
  public List<OrderStatusLocal> queryForEq(String field, Object value) {
    try { return dao.queryForEq(field, value); }
    catch (SQLException e) { e.printStackTrace(); }
    // Collections.emptyList() is immutable, so callers must not try to add to the list they get
    // back after a failure.
    return Collections.emptyList();
  }
}
