/*
 * Creates a RegistrationInteractor by resolving a Backend and a SchedulerProvider and passing them
 * to InteractorModule.provideRegistrationInteractor. Its inputs match those of the driver and user
 * interactor factories. The only difference is the module method called.
 */
package acar.app.driver.domain.di;

import acar.app.driver.domain.interactor.RegistrationInteractor;
import acar.app.driver.domain.network.Backend;
import acar.app.driver.domain.scheduler.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorModule_ProvideRegistrationInteractorFactory implements Factory<RegistrationInteractor> {
  private final InteractorModule module;

  private final Provider<Backend> backendProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public InteractorModule_ProvideRegistrationInteractorFactory(InteractorModule module,
      Provider<Backend> backendProvider, Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.backendProvider = backendProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public RegistrationInteractor get() {
    // Each call resolves the backend and then the scheduler provider anew, and this class keeps
    // nothing between calls.
    return proxyProvideRegistrationInteractor(module, backendProvider.get(), schedulerProvider.get());
  }

  public static InteractorModule_ProvideRegistrationInteractorFactory create(
      InteractorModule module, Provider<Backend> backendProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    // Stores the module and providers only; the registration interactor is not built until get.
    return new InteractorModule_ProvideRegistrationInteractorFactory(module, backendProvider, schedulerProvider);
  }

  public static RegistrationInteractor proxyProvideRegistrationInteractor(InteractorModule instance,
      Backend backend, SchedulerProvider schedulerProvider) {
    // Throws a NullPointerException with the message below if provideRegistrationInteractor
    // returns null.
    return Preconditions.checkNotNull(instance.provideRegistrationInteractor(backend, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
