/*
 * Fills the preferences field of a NavigatorFragment for Dagger. It has the same shape as the
 * other injectors: the provider is stored, injectMembers resolves a SharedPreferences, and the
 * static injectPreferences writes it straight into the fragment's field.
 */
package acar.app.driver.feature.orderprocessing;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavigatorFragment_MembersInjector implements MembersInjector<NavigatorFragment> {
  private final Provider<SharedPreferences> preferencesProvider;

  public NavigatorFragment_MembersInjector(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<NavigatorFragment> create(
      Provider<SharedPreferences> preferencesProvider) {
    return new NavigatorFragment_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(NavigatorFragment instance) {
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(
      NavigatorFragment instance, SharedPreferences preferences) {
    // The fragment cannot read preferences before this runs, so injection has to happen before any
    // code that uses the field.
    instance.preferences = preferences;
  }
}
