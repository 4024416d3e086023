/*
 * Produces a FileProcessingRetrofitService by resolving a Retrofit from its provider and passing
 * it to NetworkModule.provideDownloaderRetrofitService. Which Retrofit arrives depends entirely on
 * the provider given to create or the constructor.
 */
package acar.app.driver.di;

import acar.app.driver.framework.network.FileProcessingRetrofitService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideDownloaderRetrofitServiceFactory implements Factory<FileProcessingRetrofitService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideDownloaderRetrofitServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FileProcessingRetrofitService get() {
    // Resolves the Retrofit provider anew on each call, so this factory itself holds no service
    // instance between calls.
    return proxyProvideDownloaderRetrofitService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideDownloaderRetrofitServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideDownloaderRetrofitServiceFactory(module, retrofitProvider);
  }

  public static FileProcessingRetrofitService proxyProvideDownloaderRetrofitService(NetworkModule instance,
      Retrofit retrofit) {
    // A null service from the module method becomes a NullPointerException with the message below
    // instead of being returned.
    return Preconditions.checkNotNull(instance.provideDownloaderRetrofitService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
