/*
 * Creates UserInteractor objects for Dagger. It holds a backend provider and a scheduler provider.
 * get() asks each provider for a value on every call and builds a new interactor from them.
 * create() wraps two providers in a new factory. newUserInteractor() skips the providers and
 * builds from values already resolved.
 */
package acar.app.driver.domain.interactor;

import acar.app.driver.domain.network.Backend;
import acar.app.driver.domain.scheduler.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserInteractor_Factory implements Factory<UserInteractor> {
  private final Provider<Backend> backendProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public UserInteractor_Factory(Provider<Backend> backendProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.backendProvider = backendProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public UserInteractor get() {
    // Each call constructs a new UserInteractor. Only the injected dependencies may be shared.
    return new UserInteractor(backendProvider.get(), schedulerProvider.get());
  }

  public static UserInteractor_Factory create(Provider<Backend> backendProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new UserInteractor_Factory(backendProvider, schedulerProvider);
  }

  /** Proxies {@link UserInteractor#UserInteractor} */
  public static UserInteractor newUserInteractor(
      Backend backend, SchedulerProvider schedulerProvider) {
    return new UserInteractor(backend, schedulerProvider);
  }
}
