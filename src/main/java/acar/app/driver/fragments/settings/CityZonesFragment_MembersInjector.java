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

public final class CityZonesFragment_MembersInjector implements MembersInjector<CityZonesFragment> {
  private final Provider<SharedPreferences> preferencesProvider;

  public CityZonesFragment_MembersInjector(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<CityZonesFragment> create(Provider<SharedPreferences> preferencesProvider) {
    return new CityZonesFragment_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(CityZonesFragment instance) {
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(CityZonesFragment instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
