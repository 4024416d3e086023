/*
 * Gives a BrandModelFragment its RegistrationInteractor. The provider is kept from construction,
 * and injectMembers resolves it and writes the field through injectRegistrationInteractor.
 */
package acar.app.driver.feature.registration.ui;

import acar.app.driver.domain.interactor.RegistrationInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrandModelFragment_MembersInjector implements MembersInjector<BrandModelFragment> {
  private final Provider<RegistrationInteractor> registrationInteractorProvider;

  public BrandModelFragment_MembersInjector(Provider<RegistrationInteractor> registrationInteractorProvider) {
    this.registrationInteractorProvider = registrationInteractorProvider;
  }

  public static MembersInjector<BrandModelFragment> create(Provider<RegistrationInteractor> registrationInteractorProvider) {
    return new BrandModelFragment_MembersInjector(registrationInteractorProvider);
  }

  @Override
  public void injectMembers(BrandModelFragment instance) {
    // One get() per injection; the instance the fragment ends up with depends on the binding's
    // scope.
    injectRegistrationInteractor(instance, registrationInteractorProvider.get());
  }

  public static void injectRegistrationInteractor(BrandModelFragment instance, RegistrationInteractor registrationInteractor) {
    // Direct field assignment from this class, so the field must stay visible within the package.
    instance.registrationInteractor = registrationInteractor;
  }
}
