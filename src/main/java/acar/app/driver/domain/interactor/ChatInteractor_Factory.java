/*
 * Creates ChatInteractor objects for Dagger. It holds one provider for the chat repository and one
 * for the scheduler provider. Each get() asks both providers for a value and passes them to the
 * constructor. create() wraps two providers in a new factory. newChatInteractor() skips the
 * providers and builds straight from values the caller already has.
 */
package acar.app.driver.domain.interactor;

import acar.app.driver.domain.repository.ChatRepository;
import acar.app.driver.domain.scheduler.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatInteractor_Factory implements Factory<ChatInteractor> {
  private final Provider<ChatRepository> repositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public ChatInteractor_Factory(Provider<ChatRepository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ChatInteractor get() {
    // Whether repeated calls share one repository depends on how that provider's binding is
    // scoped, not on this factory.
    return new ChatInteractor(repositoryProvider.get(), schedulerProvider.get());
  }

  public static ChatInteractor_Factory create(Provider<ChatRepository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new ChatInteractor_Factory(repositoryProvider, schedulerProvider);
  }

  /** Proxies {@link ChatInteractor#ChatInteractor} */
  public static ChatInteractor newChatInteractor(
      ChatRepository repository, SchedulerProvider schedulerProvider) {
    return new ChatInteractor(repository, schedulerProvider);
  }
}
