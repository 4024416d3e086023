/*
 * Injects a RegistrationViewModel with a RegistrationInteractor and SharedPreferences. The two
 * providers are captured at construction, and injectMembers resolves them in order and stores each
 * result through its own static helper, which assigns the view model's field directly.
 */
package acar.app.driver.feature.registration.viewmodel;

import acar.app.driver.domain.interactor.RegistrationInteractor;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistrationViewModel_MembersInjector implements MembersInjector<RegistrationViewModel> {
  private final Provider<RegistrationInteractor> registrationInteractorProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public RegistrationViewModel_MembersInjector(Provider<RegistrationInteractor> registrationInteractorProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.registrationInteractorProvider = registrationInteractorProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<RegistrationViewModel> create(Provider<RegistrationInteractor> registrationInteractorProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new RegistrationViewModel_MembersInjector(registrationInteractorProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(RegistrationViewModel instance) {
    // The interactor is set before the preferences. A provider failure on the second line leaves
    // the interactor set and the preferences unset.
    injectRegistrationInteractor(instance, registrationInteractorProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectRegistrationInteractor(RegistrationViewModel instance, RegistrationInteractor registrationInteractor) {
    // Static so it can be called with an already resolved interactor, without a provider.
    instance.registrationInteractor = registrationInteractor;
  }

  public static void injectPreferences(RegistrationViewModel instance, SharedPreferences preferences) {
    // Writes the field directly; making it private would break this assignment.
    instance.preferences = preferences;
  }
}
