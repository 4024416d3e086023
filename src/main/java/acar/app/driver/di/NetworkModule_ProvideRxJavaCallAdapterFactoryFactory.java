/*
 * Supplies an RxJava2CallAdapterFactory by calling NetworkModule.provideRxJavaCallAdapterFactory,
 * which takes no arguments, so this factory depends only on the module it is given.
 */
package acar.app.driver.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public final class NetworkModule_ProvideRxJavaCallAdapterFactoryFactory implements Factory<RxJava2CallAdapterFactory> {
  private final NetworkModule module;

  public NetworkModule_ProvideRxJavaCallAdapterFactoryFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public RxJava2CallAdapterFactory get() {
    // Calls the module method anew on each get; this class keeps no instance between calls.
    return proxyProvideRxJavaCallAdapterFactory(module);
  }

  public static NetworkModule_ProvideRxJavaCallAdapterFactoryFactory create(NetworkModule module) {
    return new NetworkModule_ProvideRxJavaCallAdapterFactoryFactory(module);
  }

  public static RxJava2CallAdapterFactory proxyProvideRxJavaCallAdapterFactory(NetworkModule instance) {
    // A null from provideRxJavaCallAdapterFactory becomes a NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(instance.provideRxJavaCallAdapterFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
