/*
 * Fills CodeConfirmationFragment.registrationInteractor, the interactor that fragment's sendAgain
 * uses to resend a code, from a Provider. injectMembers fetches one instance per call and assigns
 * it through the static helper.
 */
package acar.app.driver.feature.registration;

import acar.app.driver.domain.interactor.RegistrationInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CodeConfirmationFragment_MembersInjector implements MembersInjector<CodeConfirmationFragment> {
  private final Provider<RegistrationInteractor> registrationInteractorProvider;

  public CodeConfirmationFragment_MembersInjector(Provider<RegistrationInteractor> registrationInteractorProvider) {
    this.registrationInteractorProvider = registrationInteractorProvider;
  }

  public static MembersInjector<CodeConfirmationFragment> create(Provider<RegistrationInteractor> registrationInteractorProvider) {
    return new CodeConfirmationFragment_MembersInjector(registrationInteractorProvider);
  }

  @Override
  public void injectMembers(CodeConfirmationFragment instance) {
    // A fresh get() happens per injection; sharing across instances is up to the binding's scope.
    injectRegistrationInteractor(instance, registrationInteractorProvider.get());
  }

  public static void injectRegistrationInteractor(CodeConfirmationFragment instance, RegistrationInteractor registrationInteractor) {
    // The fragment declares the field lateinit, so reading it before this assignment throws
    // UninitializedPropertyAccessException.
    instance.registrationInteractor = registrationInteractor;
  }
}
