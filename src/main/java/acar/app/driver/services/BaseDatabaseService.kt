package acar.app.driver.services

import acar.app.driver.database.OrmLiteDatabaseHelper

import android.app.Service

import com.j256.ormlite.android.apptools.OpenHelperManager

/**
 * Base for services that work with the OrmLite database. The helper is obtained on first use and
 * released in onDestroy only if it was obtained, which keeps OpenHelperManager's count balanced.
 */
abstract class BaseDatabaseService : Service() {

    private var helper: OrmLiteDatabaseHelper? = null

    val databaseHelper: OrmLiteDatabaseHelper
        get() = helper ?: OpenHelperManager.getHelper(this, OrmLiteDatabaseHelper::class.java).also { helper = it }

    override fun onDestroy() {
        super.onDestroy()
        if (helper != null) {
            OpenHelperManager.releaseHelper()
            helper = null
        }
    }
}
