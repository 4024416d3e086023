/*
 * Adapts NetworkModule.getApiInterface to Dagger's Factory. get() takes a Retrofit from the
 * supplied provider on every call and gives it to the module, with no caching at this level.
 */
package acar.app.driver.di;

import acar.app.driver.framework.network.RetrofitService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_GetApiInterfaceFactory implements Factory<RetrofitService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_GetApiInterfaceFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RetrofitService get() {
    return proxyGetApiInterface(module, retrofitProvider.get());
  }

  public static NetworkModule_GetApiInterfaceFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_GetApiInterfaceFactory(module, retrofitProvider);
  }

  /**
   * Throws NullPointerException with this message if getApiInterface returns null, so callers
   * never receive a null service.
   */
  public static RetrofitService proxyGetApiInterface(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.getApiInterface(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
