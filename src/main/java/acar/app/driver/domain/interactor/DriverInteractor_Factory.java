/*
 * Creates DriverInteractor objects for Dagger from two providers, one for the network backend and
 * one for the scheduler provider. get() asks each provider for a value on every call and hands
 * both to the constructor. create() wraps two providers in a new factory. newDriverInteractor()
 * builds directly from a backend and scheduler provider that are already resolved.
 */
package acar.app.driver.domain.interactor;

import acar.app.driver.domain.network.Backend;
import acar.app.driver.domain.scheduler.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DriverInteractor_Factory implements Factory<DriverInteractor> {
  private final Provider<Backend> backendProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public DriverInteractor_Factory(Provider<Backend> backendProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.backendProvider = backendProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public DriverInteractor get() {
    // Backend is resolved before the scheduler, matching the constructor's parameter order.
    return new DriverInteractor(backendProvider.get(), schedulerProvider.get());
  }

  public static DriverInteractor_Factory create(Provider<Backend> backendProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new DriverInteractor_Factory(backendProvider, schedulerProvider);
  }

  /** Proxies {@link DriverInteractor#DriverInteractor} */
  public static DriverInteractor newDriverInteractor(
      Backend backend, SchedulerProvider schedulerProvider) {
    return new DriverInteractor(backend, schedulerProvider);
  }
}
