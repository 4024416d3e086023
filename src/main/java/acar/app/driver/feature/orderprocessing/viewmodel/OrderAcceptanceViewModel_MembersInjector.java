/*
 * Sets the preferences field of an OrderAcceptanceViewModel: injectMembers takes a
 * SharedPreferences from the provider and the static injectPreferences assigns it. The field is
 * written directly, so it cannot be private, and it stays unset until injectMembers runs.
 */
package acar.app.driver.feature.orderprocessing.viewmodel;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderAcceptanceViewModel_MembersInjector implements MembersInjector<OrderAcceptanceViewModel> {
  private final Provider<SharedPreferences> preferencesProvider;

  public OrderAcceptanceViewModel_MembersInjector(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<OrderAcceptanceViewModel> create(Provider<SharedPreferences> preferencesProvider) {
    return new OrderAcceptanceViewModel_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(OrderAcceptanceViewModel instance) {
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(OrderAcceptanceViewModel instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
