/*
 * Fills the preferences field of an OrderDetailFragment for Dagger. injectMembers asks the
 * provider for SharedPreferences and passes it to the static injectPreferences. That method
 * assigns the field directly and can also be called by hand with a value already resolved.
 */
package acar.app.driver.feature.orderprocessing;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDetailFragment_MembersInjector
    implements MembersInjector<OrderDetailFragment> {
  private final Provider<SharedPreferences> preferencesProvider;

  public OrderDetailFragment_MembersInjector(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<OrderDetailFragment> create(
      Provider<SharedPreferences> preferencesProvider) {
    return new OrderDetailFragment_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(OrderDetailFragment instance) {
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(
      OrderDetailFragment instance, SharedPreferences preferences) {
    // The field is written without a setter, so it has to remain visible to this package.
    instance.preferences = preferences;
  }
}
