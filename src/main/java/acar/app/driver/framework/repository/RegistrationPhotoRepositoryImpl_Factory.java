/*
 * Builds RegistrationPhotoRepositoryImpl for Dagger, with only an Android Context as its
 * dependency. get() resolves the Context provider on every call and passes the result to the
 * static constructor helper. That helper can also be called directly with any Context.
 */
package acar.app.driver.framework.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationPhotoRepositoryImpl_Factory implements Factory<RegistrationPhotoRepositoryImpl> {
  private final Provider<Context> contextProvider;

  public RegistrationPhotoRepositoryImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RegistrationPhotoRepositoryImpl get() {
    return newRegistrationPhotoRepositoryImpl(contextProvider.get());
  }

  public static RegistrationPhotoRepositoryImpl_Factory create(
      Provider<Context> contextProvider) {
    return new RegistrationPhotoRepositoryImpl_Factory(contextProvider);
  }

  public static RegistrationPhotoRepositoryImpl newRegistrationPhotoRepositoryImpl(Context context) {
    return new RegistrationPhotoRepositoryImpl(context);
  }
}
