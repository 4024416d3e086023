/*
 * Builds a Backend by resolving a RetrofitService and a Context from their providers and passing
 * them to NetworkModule.provideServer. Unlike the downloader factory, the service comes first and
 * the context second, both in resolution order and in the module method's arguments.
 */
package acar.app.driver.di;

import acar.app.driver.domain.network.Backend;
import acar.app.driver.framework.network.RetrofitService;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideServerFactory implements Factory<Backend> {
  private final NetworkModule module;

  private final Provider<RetrofitService> serviceProvider;

  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideServerFactory(NetworkModule module,
      Provider<RetrofitService> serviceProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public Backend get() {
    // The service provider is resolved before the context provider on each call, and no Backend is
    // kept between calls.
    return proxyProvideServer(module, serviceProvider.get(), contextProvider.get());
  }

  public static NetworkModule_ProvideServerFactory create(NetworkModule module,
      Provider<RetrofitService> serviceProvider, Provider<Context> contextProvider) {
    // Stores the module and providers only; nothing is resolved until get runs.
    return new NetworkModule_ProvideServerFactory(module, serviceProvider, contextProvider);
  }

  public static Backend proxyProvideServer(NetworkModule instance, RetrofitService retrofitService,
      Context context) {
    // Throws a NullPointerException with the message below if provideServer returns null, instead
    // of returning it.
    return Preconditions.checkNotNull(instance.provideServer(retrofitService, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
