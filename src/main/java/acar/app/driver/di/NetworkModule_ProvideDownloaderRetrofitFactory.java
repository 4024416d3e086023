/*
 * Builds a Retrofit instance for the download path from an OkHttpClient and an
 * RxJava2CallAdapterFactory, both pulled from providers on each get call and handed to
 * NetworkModule.provideDownloaderRetrofit. Unlike the factory behind provideRetrofit, no Gson
 * converter factory is passed here, so provideDownloaderRetrofit receives only the client and the
 * call adapter factory.
 */
package acar.app.driver.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public final class NetworkModule_ProvideDownloaderRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider;

  public NetworkModule_ProvideDownloaderRetrofitFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.rxJava2CallAdapterFactoryProvider = rxJava2CallAdapterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    // The client is resolved before the call adapter factory on every call, and neither value is
    // kept between calls.
    return proxyProvideDownloaderRetrofit(module, okHttpClientProvider.get(), rxJava2CallAdapterFactoryProvider.get());
  }

  public static NetworkModule_ProvideDownloaderRetrofitFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider) {
    // Returns a new factory that holds the given module and providers without calling them; the
    // work is deferred to get.
    return new NetworkModule_ProvideDownloaderRetrofitFactory(module, okHttpClientProvider, rxJava2CallAdapterFactoryProvider);
  }

  public static Retrofit proxyProvideDownloaderRetrofit(NetworkModule instance,
      OkHttpClient okHttpClient, RxJava2CallAdapterFactory rxJava2CallAdapterFactory) {
    // Rejects a null result from provideDownloaderRetrofit with a NullPointerException carrying
    // the message below, so a non-null Retrofit is the only normal return.
    return Preconditions.checkNotNull(instance.provideDownloaderRetrofit(okHttpClient, rxJava2CallAdapterFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
