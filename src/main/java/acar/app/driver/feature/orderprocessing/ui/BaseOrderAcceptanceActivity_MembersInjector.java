/*
 * Sets the preferences field of a BaseOrderAcceptanceActivity. injectMembers takes one
 * SharedPreferences from the provider, and the static injectPreferences assigns it straight to the
 * field, which therefore cannot be private.
 */
package acar.app.driver.feature.orderprocessing.ui;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseOrderAcceptanceActivity_MembersInjector implements MembersInjector<BaseOrderAcceptanceActivity> {
  private final Provider<SharedPreferences> preferencesProvider;

  public BaseOrderAcceptanceActivity_MembersInjector(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<BaseOrderAcceptanceActivity> create(Provider<SharedPreferences> preferencesProvider) {
    return new BaseOrderAcceptanceActivity_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(BaseOrderAcceptanceActivity instance) {
    // The provider is asked on each injection, so whether activities share one instance depends on
    // its scope.
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(BaseOrderAcceptanceActivity instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
