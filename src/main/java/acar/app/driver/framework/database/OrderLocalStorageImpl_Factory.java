/*
 * Builds OrderLocalStorageImpl objects for Dagger from an injected OrderDao provider. The static
 * newOrderLocalStorageImpl helper holds the constructor call, so code that already has a DAO can
 * use it without a provider.
 */
package acar.app.driver.framework.database;

import acar.app.driver.framework.database.dao.OrderDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderLocalStorageImpl_Factory implements Factory<OrderLocalStorageImpl> {
  private final Provider<OrderDao> daoProvider;

  public OrderLocalStorageImpl_Factory(Provider<OrderDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public OrderLocalStorageImpl get() {
    // The provider is asked again on every get(), so whether each storage object shares a DAO
    // depends on how that provider is scoped.
    return newOrderLocalStorageImpl(daoProvider.get());
  }

  public static OrderLocalStorageImpl_Factory create(Provider<OrderDao> daoProvider) {
    return new OrderLocalStorageImpl_Factory(daoProvider);
  }

  public static OrderLocalStorageImpl newOrderLocalStorageImpl(OrderDao dao) {
    return new OrderLocalStorageImpl(dao);
  }
}
