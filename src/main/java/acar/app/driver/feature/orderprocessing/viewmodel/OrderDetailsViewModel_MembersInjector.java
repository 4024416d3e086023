/*
 * Sets the orderInteractor field of an OrderDetailsViewModel: injectMembers takes an
 * OrderInteractor from the provider and injectOrderInteractor assigns it directly, so the field
 * cannot be private. Each call asks the provider again, so whether view models share one
 * interactor depends on how it is scoped.
 */
package acar.app.driver.feature.orderprocessing.viewmodel;

import acar.app.driver.domain.interactor.OrderInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDetailsViewModel_MembersInjector implements MembersInjector<OrderDetailsViewModel> {
  private final Provider<OrderInteractor> orderInteractorProvider;

  public OrderDetailsViewModel_MembersInjector(Provider<OrderInteractor> orderInteractorProvider) {
    this.orderInteractorProvider = orderInteractorProvider;
  }

  public static MembersInjector<OrderDetailsViewModel> create(Provider<OrderInteractor> orderInteractorProvider) {
    return new OrderDetailsViewModel_MembersInjector(orderInteractorProvider);
  }

  @Override
  public void injectMembers(OrderDetailsViewModel instance) {
    injectOrderInteractor(instance, orderInteractorProvider.get());
  }

  public static void injectOrderInteractor(OrderDetailsViewModel instance, OrderInteractor orderInteractor) {
    instance.orderInteractor = orderInteractor;
  }
}
