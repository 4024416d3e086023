/*
 * Supplies the RegistrationPhotoRepository interface binding by passing an Android Context from
 * the injected provider to RepositoryModule.providePhotoRepository. The module, not this factory,
 * chooses the implementation. get() goes through the static proxy method, which code outside the
 * graph can also call with its own module and Context.
 */
package acar.app.driver.framework.di;

import acar.app.driver.domain.repository.RegistrationPhotoRepository;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidePhotoRepositoryFactory implements Factory<RegistrationPhotoRepository> {
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  public RepositoryModule_ProvidePhotoRepositoryFactory(RepositoryModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RegistrationPhotoRepository get() {
    return proxyProvidePhotoRepository(module, contextProvider.get());
  }

  public static RepositoryModule_ProvidePhotoRepositoryFactory create(RepositoryModule module,
      Provider<Context> contextProvider) {
    return new RepositoryModule_ProvidePhotoRepositoryFactory(module, contextProvider);
  }

  public static RegistrationPhotoRepository proxyProvidePhotoRepository(RepositoryModule instance,
      Context context) {
    // Preconditions.checkNotNull turns a null from providePhotoRepository into an immediate
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePhotoRepository(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
