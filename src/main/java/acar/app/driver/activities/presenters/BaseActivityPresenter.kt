package acar.app.driver.activities.presenters

import acar.app.driver.activities.BaseActivity
import acar.app.driver.database.OrmLiteDatabaseHelper
import acar.app.driver.interfaces.Presenter

/**
 * Base for activity presenters. Subclasses reach the host activity and its database helper through
 * it.
 */
abstract class BaseActivityPresenter(protected val activity: BaseActivity) : Presenter {

    /**
     * The activity's own helper; the activity releases it when it is destroyed.
     */
    protected val databaseHelper: OrmLiteDatabaseHelper
        get() = activity.getDatabaseHelper()!!

    override fun destroy() {
        // Nothing is held here; subclasses release their own resources and call this.
    }
}
