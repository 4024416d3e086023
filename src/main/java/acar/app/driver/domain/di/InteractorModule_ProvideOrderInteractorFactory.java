/*
 * Creates an OrderInteractor from an OrderRepository and a SchedulerProvider, both taken from
 * providers and passed to InteractorModule.provideOrderInteractor. Unlike the driver, registration
 * and user interactor factories, which take a Backend, this one depends on a repository. Providers
 * are resolved only inside get, on every call.
 */
package acar.app.driver.domain.di;

import acar.app.driver.domain.interactor.OrderInteractor;
import acar.app.driver.domain.repository.OrderRepository;
import acar.app.driver.domain.scheduler.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorModule_ProvideOrderInteractorFactory implements Factory<OrderInteractor> {
  private final InteractorModule module;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public InteractorModule_ProvideOrderInteractorFactory(InteractorModule module,
      Provider<OrderRepository> orderRepositoryProvider, Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public OrderInteractor get() {
    // Resolves the repository first and the scheduler second, then calls the module; no
    // OrderInteractor is kept between calls.
    return proxyProvideOrderInteractor(module, orderRepositoryProvider.get(), schedulerProvider.get());
  }

  public static InteractorModule_ProvideOrderInteractorFactory create(InteractorModule module,
      Provider<OrderRepository> orderRepositoryProvider, Provider<SchedulerProvider> schedulerProvider) {
    // Builds the factory without touching either provider, so no repository is created until get
    // runs.
    return new InteractorModule_ProvideOrderInteractorFactory(module, orderRepositoryProvider, schedulerProvider);
  }

  public static OrderInteractor proxyProvideOrderInteractor(InteractorModule instance,
      OrderRepository orderRepository, SchedulerProvider schedulerProvider) {
    // checkNotNull turns a null from provideOrderInteractor into a NullPointerException with the
    // message below, so get never returns null.
    return Preconditions.checkNotNull(instance.provideOrderInteractor(orderRepository, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
