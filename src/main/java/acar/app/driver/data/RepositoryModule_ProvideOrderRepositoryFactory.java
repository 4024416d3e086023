/*
 * Supplies OrderRepository instances by asking RepositoryModule's provideOrderRepository method
 * for one. The factory keeps the module and two providers. Each get() pulls a Backend and an
 * OrderLocalStorage from those providers at that moment and passes both, through the static proxy
 * method, to the module.
 */
package acar.app.driver.data;

import acar.app.driver.data.database.OrderLocalStorage;
import acar.app.driver.domain.network.Backend;
import acar.app.driver.domain.repository.OrderRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideOrderRepositoryFactory implements Factory<OrderRepository> {
  private final RepositoryModule module;
  private final Provider<Backend> backendProvider;
  private final Provider<OrderLocalStorage> orderLocalStorageProvider;

  public RepositoryModule_ProvideOrderRepositoryFactory(RepositoryModule module, Provider<Backend> backendProvider, Provider<OrderLocalStorage> orderLocalStorageProvider) {
    this.module = module;
    this.backendProvider = backendProvider;
    this.orderLocalStorageProvider = orderLocalStorageProvider;
  }

  @Override
  public OrderRepository get() {
    return proxyProvideOrderRepository(module, backendProvider.get(), orderLocalStorageProvider.get());
  }

  public static RepositoryModule_ProvideOrderRepositoryFactory create(RepositoryModule module, Provider<Backend> backendProvider, Provider<OrderLocalStorage> orderLocalStorageProvider) {
    return new RepositoryModule_ProvideOrderRepositoryFactory(module, backendProvider, orderLocalStorageProvider);
  }

  public static OrderRepository proxyProvideOrderRepository(RepositoryModule instance, Backend backend, OrderLocalStorage orderLocalStorage) {
    // Preconditions.checkNotNull throws NullPointerException with this message if the module
    // returns null, so a null repository never leaves this factory.
    return Preconditions.checkNotNull(instance.provideOrderRepository(backend, orderLocalStorage), "Cannot return null from a non-@Nullable @Provides method");
  }
}
