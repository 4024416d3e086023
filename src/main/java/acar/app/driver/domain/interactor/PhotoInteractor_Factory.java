/*
 * Creates PhotoInteractor objects for Dagger. This factory needs three dependencies where its
 * siblings need two: a registration photo repository, a registration photo backend and the
 * scheduler provider. get() asks all three providers for a value and passes them in the same
 * order. create() wraps three providers in a new factory. newPhotoInteractor() builds directly
 * from resolved values.
 */
package acar.app.driver.domain.interactor;

import acar.app.driver.domain.network.RegistrationPhotoBackend;
import acar.app.driver.domain.repository.RegistrationPhotoRepository;
import acar.app.driver.domain.scheduler.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhotoInteractor_Factory implements Factory<PhotoInteractor> {
  private final Provider<RegistrationPhotoRepository> photoRepositoryProvider;

  private final Provider<RegistrationPhotoBackend> backendProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public PhotoInteractor_Factory(Provider<RegistrationPhotoRepository> photoRepositoryProvider,
      Provider<RegistrationPhotoBackend> backendProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.photoRepositoryProvider = photoRepositoryProvider;
    this.backendProvider = backendProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public PhotoInteractor get() {
    // The argument order is repository, backend, scheduler. Swapping the first two would not
    // compile, because their types differ.
    return new PhotoInteractor(
        photoRepositoryProvider.get(), backendProvider.get(), schedulerProvider.get());
  }

  public static PhotoInteractor_Factory create(
      Provider<RegistrationPhotoRepository> photoRepositoryProvider,
      Provider<RegistrationPhotoBackend> backendProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    // Only the providers are stored here. Nothing is resolved until get() is called.
    return new PhotoInteractor_Factory(photoRepositoryProvider, backendProvider, schedulerProvider);
  }

  /** Proxies {@link PhotoInteractor#PhotoInteractor} */
  public static PhotoInteractor newPhotoInteractor(
      RegistrationPhotoRepository photoRepository,
      RegistrationPhotoBackend backend,
      SchedulerProvider schedulerProvider) {
    return new PhotoInteractor(photoRepository, backend, schedulerProvider);
  }
}
