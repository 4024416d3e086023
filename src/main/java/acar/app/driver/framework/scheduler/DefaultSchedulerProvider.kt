/*
 * Supplies the RxJava schedulers: the shared I/O pool for background work and the Android main
 * thread for delivering results to the UI.
 */
package acar.app.driver.framework.scheduler

import acar.app.driver.domain.scheduler.SchedulerProvider
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class DefaultSchedulerProvider @Inject constructor() : SchedulerProvider {

    override fun io(): Scheduler = Schedulers.io()

    override fun ui(): Scheduler = AndroidSchedulers.mainThread()
}
