/*
 * Generic contract for storing, reading and deleting one entity type.
 */
package acar.app.driver.database.tables;

import java.util.List;

public interface BaseTable<T> {
    int createOrUpdate(T obj);
    int insert(T obj);
    int update(T obj);
    T get(long id);
    int delete(long id);
    List<T> queryForEq(String column,Object columnValue);
}
