/*
 * Supplies the OrderLocalStorage interface binding by passing an OrderDao from the injected
 * provider to DatabaseModule.provideOrderLocalStorage. Consumers depend only on the data-layer
 * interface, while the module decides which implementation to build. get() asks the DAO provider
 * again on each call.
 */
package acar.app.driver.framework.di;

import acar.app.driver.data.database.OrderLocalStorage;
import acar.app.driver.framework.database.dao.OrderDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideOrderLocalStorageFactory implements Factory<OrderLocalStorage> {
  private final DatabaseModule module;

  private final Provider<OrderDao> daoProvider;

  public DatabaseModule_ProvideOrderLocalStorageFactory(DatabaseModule module,
      Provider<OrderDao> daoProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
  }

  @Override
  public OrderLocalStorage get() {
    return proxyProvideOrderLocalStorage(module, daoProvider.get());
  }

  public static DatabaseModule_ProvideOrderLocalStorageFactory create(DatabaseModule module,
      Provider<OrderDao> daoProvider) {
    return new DatabaseModule_ProvideOrderLocalStorageFactory(module, daoProvider);
  }

  public static OrderLocalStorage proxyProvideOrderLocalStorage(DatabaseModule instance,
      OrderDao dao) {
    // A null from the module method fails here with a NullPointerException carrying this message,
    // rather than reaching consumers of OrderLocalStorage.
    return Preconditions.checkNotNull(instance.provideOrderLocalStorage(dao),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
