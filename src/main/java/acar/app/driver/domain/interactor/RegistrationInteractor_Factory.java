/*
 * Creates RegistrationInteractor objects for Dagger from a backend provider and a scheduler
 * provider. Each get() asks both providers for a value and passes them to the constructor.
 * create() wraps two providers in a new factory. newRegistrationInteractor() builds directly from
 * a backend and scheduler provider the caller already holds.
 */
package acar.app.driver.domain.interactor;

import acar.app.driver.domain.network.Backend;
import acar.app.driver.domain.scheduler.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationInteractor_Factory implements Factory<RegistrationInteractor> {
  private final Provider<Backend> backendProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public RegistrationInteractor_Factory(Provider<Backend> backendProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.backendProvider = backendProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public RegistrationInteractor get() {
    // Uses the same Backend type as the driver and user factories. Whether they share one instance
    // is decided by that binding's scope.
    return new RegistrationInteractor(backendProvider.get(), schedulerProvider.get());
  }

  public static RegistrationInteractor_Factory create(Provider<Backend> backendProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new RegistrationInteractor_Factory(backendProvider, schedulerProvider);
  }

  /** Proxies {@link RegistrationInteractor#RegistrationInteractor} */
  public static RegistrationInteractor newRegistrationInteractor(
      Backend backend, SchedulerProvider schedulerProvider) {
    return new RegistrationInteractor(backend, schedulerProvider);
  }
}
