/*
 * Puts a RegistrationInteractor into a FinishFragment. injectMembers resolves the provider once
 * per call and writes the result through injectRegistrationInteractor, which callers can also use
 * with an instance they already hold.
 */
package acar.app.driver.feature.registration;

import acar.app.driver.domain.interactor.RegistrationInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FinishFragment_MembersInjector implements MembersInjector<FinishFragment> {
  private final Provider<RegistrationInteractor> registrationInteractorProvider;

  public FinishFragment_MembersInjector(Provider<RegistrationInteractor> registrationInteractorProvider) {
    this.registrationInteractorProvider = registrationInteractorProvider;
  }

  public static MembersInjector<FinishFragment> create(Provider<RegistrationInteractor> registrationInteractorProvider) {
    return new FinishFragment_MembersInjector(registrationInteractorProvider);
  }

  @Override
  public void injectMembers(FinishFragment instance) {
    // The provider is asked anew on each injection, so injecting twice can replace the field with
    // a different instance.
    injectRegistrationInteractor(instance, registrationInteractorProvider.get());
  }

  public static void injectRegistrationInteractor(FinishFragment instance, RegistrationInteractor registrationInteractor) {
    // The write goes straight to the field, so it has to stay visible to this package.
    instance.registrationInteractor = registrationInteractor;
  }
}
