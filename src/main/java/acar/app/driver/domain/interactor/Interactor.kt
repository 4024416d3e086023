/*
 * Base class giving each interactor the SchedulerProvider as a protected field.
 */
package acar.app.driver.domain.interactor

import acar.app.driver.domain.scheduler.SchedulerProvider

open class Interactor(protected val schedulerProvider: SchedulerProvider) {
}
