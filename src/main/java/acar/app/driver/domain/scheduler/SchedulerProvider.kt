/*
 * Supplies two Rx schedulers, named io and ui, behind one interface.
 */
package acar.app.driver.domain.scheduler

import io.reactivex.Scheduler

interface SchedulerProvider {
    fun io(): Scheduler
    fun ui(): Scheduler
}
