/*
 * Builds a Retrofit instance from three provided parts, an OkHttpClient, a GsonConverterFactory
 * and an RxJava2CallAdapterFactory, passed to NetworkModule.provideRetrofit. The constructor and
 * create only store the module and providers; each get call resolves all three providers in that
 * order and then calls the module, and nothing is kept between calls.
 */
package acar.app.driver.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class NetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * This converter provider is the one input that sets this factory apart from the one behind
   * provideDownloaderRetrofit, which takes only a client and call adapter factory.
   */
  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  private final Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider;

  public NetworkModule_ProvideRetrofitFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
    this.rxJava2CallAdapterFactoryProvider = rxJava2CallAdapterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    // Providers are called left to right: client, then Gson converter, then call adapter factory.
    // If one throws, the later ones are never requested and provideRetrofit is not called.
    return proxyProvideRetrofit(module, okHttpClientProvider.get(), gsonConverterFactoryProvider.get(), rxJava2CallAdapterFactoryProvider.get());
  }

  public static NetworkModule_ProvideRetrofitFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider) {
    return new NetworkModule_ProvideRetrofitFactory(module, okHttpClientProvider, gsonConverterFactoryProvider, rxJava2CallAdapterFactoryProvider);
  }

  public static Retrofit proxyProvideRetrofit(NetworkModule instance, OkHttpClient okHttpClient,
      GsonConverterFactory gson, RxJava2CallAdapterFactory rxJava2CallAdapterFactory) {
    // checkNotNull throws a NullPointerException with the message below when provideRetrofit
    // returns null, so get never hands back null.
    return Preconditions.checkNotNull(instance.provideRetrofit(okHttpClient, gson, rxJava2CallAdapterFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
