/*
 * Sets the preferences field of a SplashActivity for Dagger. The activity is not built by Dagger,
 * so its field is filled after creation. injectMembers asks the provider for a SharedPreferences
 * and passes it to injectPreferences.
 */
package acar.app.driver.feature.login;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SharedPreferences> preferencesProvider;

  public SplashActivity_MembersInjector(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<SharedPreferences> preferencesProvider) {
    return new SplashActivity_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(
      SplashActivity instance, SharedPreferences preferences) {
    // Direct field assignment means preferences must stay non-private. It is null until injection
    // runs.
    instance.preferences = preferences;
  }
}
