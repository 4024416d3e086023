/*
 * Injects three dependencies into a BaseRegistrationPhotoFragment: a RegistrationInteractor, a
 * RegistrationPhotoBackendImpl stored as downloaderBackend, and a PhotoInteractor. injectMembers
 * resolves each provider in turn and writes the field through the matching static helper. Because
 * the fields sit on the base fragment, any subclass instance passed in receives all three.
 */
package acar.app.driver.feature.registration.ui;

import acar.app.driver.domain.interactor.PhotoInteractor;
import acar.app.driver.domain.interactor.RegistrationInteractor;
import acar.app.driver.framework.network.RegistrationPhotoBackendImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseRegistrationPhotoFragment_MembersInjector implements MembersInjector<BaseRegistrationPhotoFragment> {
  private final Provider<RegistrationInteractor> registrationInteractorProvider;

  /**
   * Typed as the concrete RegistrationPhotoBackendImpl, so the binding must provide that exact
   * class.
   */
  private final Provider<RegistrationPhotoBackendImpl> downloaderBackendProvider;

  private final Provider<PhotoInteractor> photoInteractorProvider;

  public BaseRegistrationPhotoFragment_MembersInjector(Provider<RegistrationInteractor> registrationInteractorProvider,
      Provider<RegistrationPhotoBackendImpl> downloaderBackendProvider,
      Provider<PhotoInteractor> photoInteractorProvider) {
    this.registrationInteractorProvider = registrationInteractorProvider;
    this.downloaderBackendProvider = downloaderBackendProvider;
    this.photoInteractorProvider = photoInteractorProvider;
  }

  public static MembersInjector<BaseRegistrationPhotoFragment> create(Provider<RegistrationInteractor> registrationInteractorProvider,
      Provider<RegistrationPhotoBackendImpl> downloaderBackendProvider,
      Provider<PhotoInteractor> photoInteractorProvider) {
    return new BaseRegistrationPhotoFragment_MembersInjector(registrationInteractorProvider, downloaderBackendProvider, photoInteractorProvider);
  }

  @Override
  public void injectMembers(BaseRegistrationPhotoFragment instance) {
    // Fields are filled in this order, one provider at a time. If a provider's get() throws, the
    // fields before it are already set and the ones after it stay unset.
    injectRegistrationInteractor(instance, registrationInteractorProvider.get());
    injectDownloaderBackend(instance, downloaderBackendProvider.get());
    injectPhotoInteractor(instance, photoInteractorProvider.get());
  }

  /**
   * Each helper assigns one field, so a caller can set a single dependency without resolving the
   * other two providers.
   */
  public static void injectRegistrationInteractor(BaseRegistrationPhotoFragment instance, RegistrationInteractor registrationInteractor) {
    instance.registrationInteractor = registrationInteractor;
  }

  public static void injectDownloaderBackend(BaseRegistrationPhotoFragment instance, RegistrationPhotoBackendImpl downloaderBackend) {
    instance.downloaderBackend = downloaderBackend;
  }

  /**
   * Like the other two fields, photoInteractor is written directly, so none of the three may
   * become private.
   */
  public static void injectPhotoInteractor(BaseRegistrationPhotoFragment instance, PhotoInteractor photoInteractor) {
    instance.photoInteractor = photoInteractor;
  }
}
