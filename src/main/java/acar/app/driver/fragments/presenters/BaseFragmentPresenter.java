/*
 * Shared base for fragment presenters: it keeps the hosting activity passed at construction and
 * reaches the database helper through that activity.
 */
package acar.app.driver.fragments.presenters;

import acar.app.driver.activities.BaseActivity;
import acar.app.driver.database.OrmLiteDatabaseHelper;
import acar.app.driver.interfaces.Presenter;

public abstract class BaseFragmentPresenter implements Presenter {

    protected BaseActivity activity;

    public BaseFragmentPresenter(BaseActivity activity) {
        this.activity = activity;
    }

    protected OrmLiteDatabaseHelper getDatabaseHelper() {
        return activity.getDatabaseHelper();
    }

}
