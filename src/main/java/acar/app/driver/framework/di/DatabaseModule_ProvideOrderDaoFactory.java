/*
 * Supplies the OrderDao binding by passing an AppDatabase from the injected provider to
 * DatabaseModule.provideOrderDao. get() fetches the database on every call and hands the work to
 * the static proxy method. Code that already holds a module and a database can call that method
 * directly.
 */
package acar.app.driver.framework.di;

import acar.app.driver.framework.database.AppDatabase;
import acar.app.driver.framework.database.dao.OrderDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideOrderDaoFactory implements Factory<OrderDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideOrderDaoFactory(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public OrderDao get() {
    return proxyProvideOrderDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideOrderDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideOrderDaoFactory(module, databaseProvider);
  }

  public static OrderDao proxyProvideOrderDao(DatabaseModule instance, AppDatabase database) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message, so the OrderDao binding can never be null.
    return Preconditions.checkNotNull(instance.provideOrderDao(database),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
