/*
 * Fills the userInteractor field of a LoginViewModel for Dagger. injectMembers asks the provider
 * for an interactor and passes it to the static injectUserInteractor, which assigns the field
 * directly. Because the assignment is direct, that field cannot be private.
 */
package acar.app.driver.feature.login;

import acar.app.driver.domain.interactor.UserInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginViewModel_MembersInjector implements MembersInjector<LoginViewModel> {
  private final Provider<UserInteractor> userInteractorProvider;

  public LoginViewModel_MembersInjector(Provider<UserInteractor> userInteractorProvider) {
    this.userInteractorProvider = userInteractorProvider;
  }

  public static MembersInjector<LoginViewModel> create(
      Provider<UserInteractor> userInteractorProvider) {
    return new LoginViewModel_MembersInjector(userInteractorProvider);
  }

  @Override
  public void injectMembers(LoginViewModel instance) {
    // Each injection asks the provider again, so an unscoped binding may give each view model a
    // different interactor.
    injectUserInteractor(instance, userInteractorProvider.get());
  }

  public static void injectUserInteractor(
      LoginViewModel instance, UserInteractor userInteractor) {
    instance.userInteractor = userInteractor;
  }
}
