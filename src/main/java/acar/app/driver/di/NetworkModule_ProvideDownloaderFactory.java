/*
 * Builds a RegistrationPhotoBackend on request by taking a Context and a
 * FileProcessingRetrofitService from their providers and passing both to
 * NetworkModule.provideDownloader. Nothing is resolved at construction; each get call resolves the
 * two providers, context first, and keeps no result between calls.
 */
package acar.app.driver.di;

import acar.app.driver.domain.network.RegistrationPhotoBackend;
import acar.app.driver.framework.network.FileProcessingRetrofitService;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideDownloaderFactory implements Factory<RegistrationPhotoBackend> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  private final Provider<FileProcessingRetrofitService> serviceProvider;

  /**
   * The constructor only stores the module and the two providers and never calls them, so building
   * this object does not create any dependency.
   */
  public NetworkModule_ProvideDownloaderFactory(NetworkModule module,
      Provider<Context> contextProvider, Provider<FileProcessingRetrofitService> serviceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public RegistrationPhotoBackend get() {
    // The providers are resolved in argument order, Context before the service, so a failure in
    // the context provider stops the call before the service is requested.
    return proxyProvideDownloader(module, contextProvider.get(), serviceProvider.get());
  }

  public static NetworkModule_ProvideDownloaderFactory create(NetworkModule module,
      Provider<Context> contextProvider, Provider<FileProcessingRetrofitService> serviceProvider) {
    return new NetworkModule_ProvideDownloaderFactory(module, contextProvider, serviceProvider);
  }

  public static RegistrationPhotoBackend proxyProvideDownloader(NetworkModule instance,
      Context context, FileProcessingRetrofitService retrofitService) {
    // If provideDownloader returns null, checkNotNull throws a NullPointerException with this
    // message, so get either returns a non-null backend or throws.
    return Preconditions.checkNotNull(instance.provideDownloader(context, retrofitService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
