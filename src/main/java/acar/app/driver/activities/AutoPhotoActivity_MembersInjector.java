/*
 * Fills AutoPhotoActivity's injected interactor and preferences from Dagger providers.
 * injectMembers takes one value from each provider on every call and passes it to a static setter
 * that writes the field, the interactor first. AutoPhotoActivity.onCreate asks for injection right
 * after super.onCreate, so both lateinit fields are set before sendPhoto uses the interactor.
 */
package acar.app.driver.activities;

import acar.app.driver.domain.interactor.DriverInteractor;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AutoPhotoActivity_MembersInjector implements MembersInjector<AutoPhotoActivity> {
  private final Provider<DriverInteractor> driverInteractorProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public AutoPhotoActivity_MembersInjector(Provider<DriverInteractor> driverInteractorProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.driverInteractorProvider = driverInteractorProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<AutoPhotoActivity> create(Provider<DriverInteractor> driverInteractorProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new AutoPhotoActivity_MembersInjector(driverInteractorProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(AutoPhotoActivity instance) {
    // The lookup happens on each injection, so every new activity instance gets values fetched
    // when it is created.
    injectDriverInteractor(instance, driverInteractorProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectDriverInteractor(AutoPhotoActivity instance, DriverInteractor driverInteractor) {
    instance.driverInteractor = driverInteractor;
  }

  public static void injectPreferences(AutoPhotoActivity instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
