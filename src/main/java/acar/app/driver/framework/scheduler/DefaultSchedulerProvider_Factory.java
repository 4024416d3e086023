/*
 * Creates DefaultSchedulerProvider objects, which need no dependencies.
 */
package acar.app.driver.framework.scheduler;

import dagger.internal.Factory;

public final class DefaultSchedulerProvider_Factory implements Factory<DefaultSchedulerProvider> {
  /**
   * The factory has no state, so create() always returns this one shared instance. get() still
   * builds a new DefaultSchedulerProvider on each call.
   */
  private static final DefaultSchedulerProvider_Factory INSTANCE = new DefaultSchedulerProvider_Factory();

  @Override
  public DefaultSchedulerProvider get() {
    return newDefaultSchedulerProvider();
  }

  public static DefaultSchedulerProvider_Factory create() {
    return INSTANCE;
  }

  public static DefaultSchedulerProvider newDefaultSchedulerProvider() {
    return new DefaultSchedulerProvider();
  }
}
