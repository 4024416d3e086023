/*
 * Creates OrderInteractor objects for Dagger. It keeps providers for the order repository and the
 * scheduler provider. Each get() asks both providers for a value and passes them to the
 * constructor. create() wraps two providers in a new factory. newOrderInteractor() offers the same
 * construction from plain values, without going through providers.
 */
package acar.app.driver.domain.interactor;

import acar.app.driver.domain.repository.OrderRepository;
import acar.app.driver.domain.scheduler.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderInteractor_Factory implements Factory<OrderInteractor> {
  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public OrderInteractor_Factory(Provider<OrderRepository> orderRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public OrderInteractor get() {
    // A provider bound without a scope may hand back a new repository on every call, so each
    // OrderInteractor can get its own.
    return new OrderInteractor(orderRepositoryProvider.get(), schedulerProvider.get());
  }

  public static OrderInteractor_Factory create(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new OrderInteractor_Factory(orderRepositoryProvider, schedulerProvider);
  }

  /** Proxies {@link OrderInteractor#OrderInteractor} */
  public static OrderInteractor newOrderInteractor(
      OrderRepository orderRepository, SchedulerProvider schedulerProvider) {
    return new OrderInteractor(orderRepository, schedulerProvider);
  }
}
