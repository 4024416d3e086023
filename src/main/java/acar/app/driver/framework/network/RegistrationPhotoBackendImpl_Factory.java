/*
 * Builds RegistrationPhotoBackendImpl from two injected providers, an Android Context and a
 * FileProcessingRetrofitService. Each get() resolves both providers and passes them to the static
 * helper that runs the constructor. Adding a dependency to that constructor means adding a
 * provider field and changing create and this helper to match.
 */
package acar.app.driver.framework.network;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationPhotoBackendImpl_Factory implements Factory<RegistrationPhotoBackendImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<FileProcessingRetrofitService> serviceProvider;

  public RegistrationPhotoBackendImpl_Factory(Provider<Context> contextProvider,
      Provider<FileProcessingRetrofitService> serviceProvider) {
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public RegistrationPhotoBackendImpl get() {
    // The arguments go in the constructor's order, context first and then service.
    return newRegistrationPhotoBackendImpl(contextProvider.get(), serviceProvider.get());
  }

  public static RegistrationPhotoBackendImpl_Factory create(Provider<Context> contextProvider,
      Provider<FileProcessingRetrofitService> serviceProvider) {
    return new RegistrationPhotoBackendImpl_Factory(contextProvider, serviceProvider);
  }

  public static RegistrationPhotoBackendImpl newRegistrationPhotoBackendImpl(Context context,
      FileProcessingRetrofitService service) {
    return new RegistrationPhotoBackendImpl(context, service);
  }
}
