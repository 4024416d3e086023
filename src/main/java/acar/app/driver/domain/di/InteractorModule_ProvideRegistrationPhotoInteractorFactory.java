/*
 * Creates a PhotoInteractor from three provided parts: a RegistrationPhotoRepository, a
 * RegistrationPhotoBackend and a SchedulerProvider, passed in that order to
 * InteractorModule.provideRegistrationPhotoInteractor. The backend type here is
 * RegistrationPhotoBackend, not the Backend used by the other interactor factories in the same
 * package. NetworkModule.provideDownloader returns that type. Nothing is resolved until get, and
 * each get resolves all three providers again.
 */
package acar.app.driver.domain.di;

import acar.app.driver.domain.interactor.PhotoInteractor;
import acar.app.driver.domain.network.RegistrationPhotoBackend;
import acar.app.driver.domain.repository.RegistrationPhotoRepository;
import acar.app.driver.domain.scheduler.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorModule_ProvideRegistrationPhotoInteractorFactory implements Factory<PhotoInteractor> {
  private final InteractorModule module;

  private final Provider<RegistrationPhotoRepository> repositoryProvider;

  /**
   * Kept separate from the general Backend; it supplies the RegistrationPhotoBackend that the
   * module method takes as its second argument.
   */
  private final Provider<RegistrationPhotoBackend> backendProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public InteractorModule_ProvideRegistrationPhotoInteractorFactory(InteractorModule module,
      Provider<RegistrationPhotoRepository> repositoryProvider,
      Provider<RegistrationPhotoBackend> backendProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.backendProvider = backendProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public PhotoInteractor get() {
    // Resolution order is repository, backend, scheduler; if an earlier provider throws, the later
    // ones are not requested and the module method is not called.
    return proxyProvideRegistrationPhotoInteractor(module, repositoryProvider.get(), backendProvider.get(), schedulerProvider.get());
  }

  public static InteractorModule_ProvideRegistrationPhotoInteractorFactory create(
      InteractorModule module, Provider<RegistrationPhotoRepository> repositoryProvider,
      Provider<RegistrationPhotoBackend> backendProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    // Wraps the three providers and the module without calling any of them.
    return new InteractorModule_ProvideRegistrationPhotoInteractorFactory(module, repositoryProvider, backendProvider, schedulerProvider);
  }

  public static PhotoInteractor proxyProvideRegistrationPhotoInteractor(InteractorModule instance,
      RegistrationPhotoRepository registrationPhotoRepository,
      RegistrationPhotoBackend registrationPhotoBackend, SchedulerProvider schedulerProvider) {
    // A null PhotoInteractor from provideRegistrationPhotoInteractor is turned into a
    // NullPointerException with the message below, so get returns a non-null interactor or throws.
    return Preconditions.checkNotNull(instance.provideRegistrationPhotoInteractor(registrationPhotoRepository, registrationPhotoBackend, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
