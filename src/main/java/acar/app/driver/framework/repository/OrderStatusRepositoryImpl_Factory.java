/*
 * Builds OrderStatusRepositoryImpl from a provider typed as the BaseTable<OrderStatusLocal>
 * interface rather than a concrete table class. Any binding of that interface, such as
 * OrderStatusTable, can back the repository. get() fetches the table again on every call and
 * passes it to the static constructor helper.
 */
package acar.app.driver.framework.repository;

import acar.app.driver.framework.database.model.OrderStatusLocal;
import acar.app.driver.framework.database.table.BaseTable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderStatusRepositoryImpl_Factory implements Factory<OrderStatusRepositoryImpl> {
  private final Provider<BaseTable<OrderStatusLocal>> orderStatusTableProvider;

  public OrderStatusRepositoryImpl_Factory(
      Provider<BaseTable<OrderStatusLocal>> orderStatusTableProvider) {
    this.orderStatusTableProvider = orderStatusTableProvider;
  }

  @Override
  public OrderStatusRepositoryImpl get() {
    return newOrderStatusRepositoryImpl(orderStatusTableProvider.get());
  }

  public static OrderStatusRepositoryImpl_Factory create(
      Provider<BaseTable<OrderStatusLocal>> orderStatusTableProvider) {
    return new OrderStatusRepositoryImpl_Factory(orderStatusTableProvider);
  }

  public static OrderStatusRepositoryImpl newOrderStatusRepositoryImpl(BaseTable<OrderStatusLocal> orderStatusTable) {
    return new OrderStatusRepositoryImpl(orderStatusTable);
  }
}
