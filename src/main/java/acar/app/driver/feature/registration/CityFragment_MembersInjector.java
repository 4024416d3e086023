/*
 * Sets a CityFragment's registrationInteractor field from a Provider. injectMembers asks the
 * provider for one instance and passes it to the static injectRegistrationInteractor, which writes
 * the field directly.
 */
package acar.app.driver.feature.registration;

import acar.app.driver.domain.interactor.RegistrationInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CityFragment_MembersInjector implements MembersInjector<CityFragment> {
  private final Provider<RegistrationInteractor> registrationInteractorProvider;

  public CityFragment_MembersInjector(Provider<RegistrationInteractor> registrationInteractorProvider) {
    this.registrationInteractorProvider = registrationInteractorProvider;
  }

  public static MembersInjector<CityFragment> create(Provider<RegistrationInteractor> registrationInteractorProvider) {
    return new CityFragment_MembersInjector(registrationInteractorProvider);
  }

  @Override
  public void injectMembers(CityFragment instance) {
    // The provider is queried on every call, so whether fragments share one interactor depends on
    // how the binding is scoped.
    injectRegistrationInteractor(instance, registrationInteractorProvider.get());
  }

  public static void injectRegistrationInteractor(CityFragment instance, RegistrationInteractor registrationInteractor) {
    // The field is assigned from another class, so it must stay non-private and reachable from
    // this package, or this line stops compiling.
    instance.registrationInteractor = registrationInteractor;
  }
}
