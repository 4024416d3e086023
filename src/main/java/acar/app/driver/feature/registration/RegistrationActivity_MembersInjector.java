/*
 * Supplies a RegistrationActivity with its SharedPreferences. injectMembers takes one instance
 * from the provider and stores it through injectPreferences, which assigns the field directly.
 */
package acar.app.driver.feature.registration;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistrationActivity_MembersInjector implements MembersInjector<RegistrationActivity> {
  private final Provider<SharedPreferences> preferencesProvider;

  public RegistrationActivity_MembersInjector(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<RegistrationActivity> create(Provider<SharedPreferences> preferencesProvider) {
    return new RegistrationActivity_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(RegistrationActivity instance) {
    // The preferences are resolved at injection time, not held here, so each call reads the
    // provider again.
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(RegistrationActivity instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
