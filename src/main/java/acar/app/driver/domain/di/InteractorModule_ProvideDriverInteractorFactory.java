/*
 * Creates a DriverInteractor by resolving a Backend and a SchedulerProvider from their providers
 * and passing both to InteractorModule.provideDriverInteractor. Storing the providers costs
 * nothing up front; the backend and scheduler are requested only when get is called, and again on
 * each later call.
 */
package acar.app.driver.domain.di;

import acar.app.driver.domain.interactor.DriverInteractor;
import acar.app.driver.domain.network.Backend;
import acar.app.driver.domain.scheduler.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorModule_ProvideDriverInteractorFactory implements Factory<DriverInteractor> {
  private final InteractorModule module;

  private final Provider<Backend> backendProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public InteractorModule_ProvideDriverInteractorFactory(InteractorModule module,
      Provider<Backend> backendProvider, Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.backendProvider = backendProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public DriverInteractor get() {
    // The backend is resolved before the scheduler provider, so a failure in the backend provider
    // means the scheduler is never requested.
    return proxyProvideDriverInteractor(module, backendProvider.get(), schedulerProvider.get());
  }

  public static InteractorModule_ProvideDriverInteractorFactory create(InteractorModule module,
      Provider<Backend> backendProvider, Provider<SchedulerProvider> schedulerProvider) {
    // Returns a new factory holding the module and providers unchanged; no provider is called
    // here.
    return new InteractorModule_ProvideDriverInteractorFactory(module, backendProvider, schedulerProvider);
  }

  public static DriverInteractor proxyProvideDriverInteractor(InteractorModule instance,
      Backend backend, SchedulerProvider schedulerProvider) {
    // A null interactor from provideDriverInteractor is rejected with a NullPointerException and
    // the message below.
    return Preconditions.checkNotNull(instance.provideDriverInteractor(backend, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
