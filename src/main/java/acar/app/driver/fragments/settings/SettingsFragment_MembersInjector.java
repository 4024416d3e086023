/*
 * Dagger members injector that sets the fragment's preferences field. injectMembers takes one
 * value from the SharedPreferences provider on each call and hands it to the static
 * injectPreferences, which a component can also call directly. The field is assigned directly, so
 * it cannot be private.
 */
package acar.app.driver.fragments.settings;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<SharedPreferences> preferencesProvider;

  public SettingsFragment_MembersInjector(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<SettingsFragment> create(Provider<SharedPreferences> preferencesProvider) {
    return new SettingsFragment_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(SettingsFragment instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
