/*
 * Builds OrderRepositoryImpl objects from a Backend provider and an OrderLocalStorage provider.
 * Every get() fetches values from both providers and constructs a new repository. The static
 * newOrderRepositoryImpl does the same with values the caller already holds.
 */
package acar.app.driver.data.repository;

import acar.app.driver.data.database.OrderLocalStorage;
import acar.app.driver.domain.network.Backend;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderRepositoryImpl_Factory implements Factory<OrderRepositoryImpl> {
  private final Provider<Backend> backendProvider;
  private final Provider<OrderLocalStorage> localStorageProvider;

  public OrderRepositoryImpl_Factory(Provider<Backend> backendProvider, Provider<OrderLocalStorage> localStorageProvider) {
    this.backendProvider = backendProvider;
    this.localStorageProvider = localStorageProvider;
  }

  @Override
  public OrderRepositoryImpl get() {
    return new OrderRepositoryImpl(backendProvider.get(), localStorageProvider.get());
  }

  /**
   * create only wraps the providers; nothing is fetched from them until get() is called.
   */
  public static OrderRepositoryImpl_Factory create(Provider<Backend> backendProvider, Provider<OrderLocalStorage> localStorageProvider) {
    return new OrderRepositoryImpl_Factory(backendProvider, localStorageProvider);
  }

  public static OrderRepositoryImpl newOrderRepositoryImpl(Backend backend, OrderLocalStorage localStorage) {
    return new OrderRepositoryImpl(backend, localStorage);
  }
}
