/*
 * Fills DriverApp's two injected fields from Dagger providers. injectMembers takes one value from
 * each provider on every call and hands it to the matching static setter, which writes the field
 * directly. The setters can also set a single field on its own. Both fields are lateinit in
 * DriverApp, so they must be filled before onCreate reads the saved token from preferences.
 */
package acar.app.driver;

import acar.app.driver.domain.interactor.DriverInteractor;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DriverApp_MembersInjector implements MembersInjector<DriverApp> {
  private final Provider<DriverInteractor> driverInteractorProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public DriverApp_MembersInjector(Provider<DriverInteractor> driverInteractorProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.driverInteractorProvider = driverInteractorProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<DriverApp> create(Provider<DriverInteractor> driverInteractorProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new DriverApp_MembersInjector(driverInteractorProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(DriverApp instance) {
    injectDriverInteractor(instance, driverInteractorProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectDriverInteractor(DriverApp instance, DriverInteractor driverInteractor) {
    instance.driverInteractor = driverInteractor;
  }

  public static void injectPreferences(DriverApp instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
