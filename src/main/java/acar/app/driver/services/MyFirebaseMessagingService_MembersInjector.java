package acar.app.driver.services;

import acar.app.driver.domain.interactor.DriverInteractor;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFirebaseMessagingService_MembersInjector implements MembersInjector<MyFirebaseMessagingService> {
  private final Provider<DriverInteractor> driverInteractorProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public MyFirebaseMessagingService_MembersInjector(Provider<DriverInteractor> driverInteractorProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.driverInteractorProvider = driverInteractorProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<MyFirebaseMessagingService> create(Provider<DriverInteractor> driverInteractorProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new MyFirebaseMessagingService_MembersInjector(driverInteractorProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(MyFirebaseMessagingService instance) {
    injectDriverInteractor(instance, driverInteractorProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectDriverInteractor(MyFirebaseMessagingService instance, DriverInteractor driverInteractor) {
    instance.driverInteractor = driverInteractor;
  }

  public static void injectPreferences(MyFirebaseMessagingService instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
