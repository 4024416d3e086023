/*
 * Declares generic storage operations for one entity type keyed by a long id, with int results for
 * writes and deletes.
 */
package acar.app.driver.framework.database.table;

import java.util.List;

public interface BaseTable<T> {

    int createOrUpdate(T object);

    int insert(T object);

    int update(T object);

    T get(long id);

    int delete(long id);

    List<T> queryForEq(String field, Object value);
}
