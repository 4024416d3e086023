/*
 * Builds RetrofitBackendImpl from an injected RetrofitService and an Android Context, resolving
 * both providers on each get(). The static newRetrofitBackendImpl helper runs the constructor and
 * can be called directly.
 */
package acar.app.driver.framework.network;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RetrofitBackendImpl_Factory implements Factory<RetrofitBackendImpl> {
  private final Provider<RetrofitService> serviceProvider;

  private final Provider<Context> contextProvider;

  public RetrofitBackendImpl_Factory(Provider<RetrofitService> serviceProvider,
      Provider<Context> contextProvider) {
    this.serviceProvider = serviceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public RetrofitBackendImpl get() {
    // Here the service comes before the context, the reverse of
    // RegistrationPhotoBackendImpl_Factory, so argument order must follow each constructor.
    return newRetrofitBackendImpl(serviceProvider.get(), contextProvider.get());
  }

  public static RetrofitBackendImpl_Factory create(Provider<RetrofitService> serviceProvider,
      Provider<Context> contextProvider) {
    return new RetrofitBackendImpl_Factory(serviceProvider, contextProvider);
  }

  public static RetrofitBackendImpl newRetrofitBackendImpl(RetrofitService service, Context context) {
    return new RetrofitBackendImpl(service, context);
  }
}
