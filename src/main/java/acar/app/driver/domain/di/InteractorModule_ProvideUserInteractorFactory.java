/*
 * Creates a UserInteractor by resolving a Backend and a SchedulerProvider from their providers and
 * passing them to InteractorModule.provideUserInteractor. The construction path is the same as for
 * the driver and registration interactor factories. The providers are called only inside get, once
 * per call.
 */
package acar.app.driver.domain.di;

import acar.app.driver.domain.interactor.UserInteractor;
import acar.app.driver.domain.network.Backend;
import acar.app.driver.domain.scheduler.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorModule_ProvideUserInteractorFactory implements Factory<UserInteractor> {
  private final InteractorModule module;

  private final Provider<Backend> backendProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public InteractorModule_ProvideUserInteractorFactory(InteractorModule module,
      Provider<Backend> backendProvider, Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.backendProvider = backendProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public UserInteractor get() {
    // The backend is resolved before the scheduler provider, and no UserInteractor is cached by
    // this class.
    return proxyProvideUserInteractor(module, backendProvider.get(), schedulerProvider.get());
  }

  public static InteractorModule_ProvideUserInteractorFactory create(InteractorModule module,
      Provider<Backend> backendProvider, Provider<SchedulerProvider> schedulerProvider) {
    // Returns a factory holding the module and providers as given; no dependency is created here.
    return new InteractorModule_ProvideUserInteractorFactory(module, backendProvider, schedulerProvider);
  }

  public static UserInteractor proxyProvideUserInteractor(InteractorModule instance, Backend backend,
      SchedulerProvider schedulerProvider) {
    // checkNotNull throws a NullPointerException with the message below when provideUserInteractor
    // returns null.
    return Preconditions.checkNotNull(instance.provideUserInteractor(backend, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
