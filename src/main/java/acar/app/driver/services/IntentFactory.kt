/*
 * Maps a screen name string to an explicit Intent for the matching activity, which
 * ForegroundService uses as the notification's tap target. Matching is by string equality against
 * each activity's CLASS_NAME constant, checked in the order written. A null name or the main
 * screen's own name is answered before the table is searched.
 */
package acar.app.driver.services

import acar.app.driver.activities.AccountStatisticsActivity
import acar.app.driver.activities.AutoPhotoActivity
import acar.app.driver.activities.CheckActivity
import acar.app.driver.activities.DistrictsActivity
import acar.app.driver.activities.LegacyActivity
import acar.app.driver.activities.MainActivity
import acar.app.driver.activities.MyPreOrderActivity
import acar.app.driver.activities.OrdersActivity
import acar.app.driver.activities.PreOrderActivity
import acar.app.driver.activities.ReportForPeriodActivity
import acar.app.driver.activities.TransactionsActivity
import acar.app.driver.activities.WebActivity
import acar.app.driver.activities.settings.AutoDetailsActivity
import acar.app.driver.activities.settings.CurrentTaximeterActivity
import acar.app.driver.activities.settings.ProfileActivity
import acar.app.driver.feature.duty.AcceptDutyActivity
import acar.app.driver.feature.duty.DutyDetailActivity
import acar.app.driver.feature.duty.DutyListActivity
import acar.app.driver.feature.login.LoginActivity
import acar.app.driver.feature.orderprocessing.OrderProgressActivity
import acar.app.driver.feature.orderprocessing.StartOrderActivity
import acar.app.driver.feature.orderprocessing.ui.CurrentOrderActivity
import acar.app.driver.feature.orderprocessing.ui.UrgentOrderActivity
import acar.app.driver.feature.registration.RegistrationActivity

import android.content.Context
import android.content.Intent

/**
 * Holds no fields, so create depends only on its two arguments and gives the same kind of result
 * from any caller.
 */
object IntentFactory {

    /**
     * A name not listed opens the main screen.
     */
    fun create(context: Context?, activityClassName: String?): Intent? {
        // Both short-cuts lead to the same target as the else branch below, so this line only
        // skips the comparisons for the most common cases.
        if (activityClassName == null || activityClassName == MainActivity.CLASS_NAME) return Intent(context, MainActivity::class.java)

        // Names must equal a CLASS_NAME constant exactly. An activity missing from this list is
        // not reopened from the notification; the main screen opens instead. If two constants held
        // the same string, the first branch would win.
        return when (activityClassName) {
            // Each branch builds a fresh explicit Intent that sets only the target activity, with
            // no flags or extras. ForegroundService adds SINGLE_TOP afterwards. For example,
            // OrdersActivity.CLASS_NAME returns an Intent for OrdersActivity, while a misspelled
            // or stale name falls through to else and returns the MainActivity intent.
            LoginActivity.CLASS_NAME -> Intent(context, LoginActivity::class.java)
            RegistrationActivity.CLASS_NAME -> Intent(context, RegistrationActivity::class.java)
            DistrictsActivity.CLASS_NAME -> Intent(context, DistrictsActivity::class.java)
            OrdersActivity.CLASS_NAME -> Intent(context, OrdersActivity::class.java)
            LegacyActivity.CLASS_NAME -> Intent(context, LegacyActivity::class.java)
            StartOrderActivity.CLASS_NAME -> Intent(context, StartOrderActivity::class.java)
            OrderProgressActivity.CLASS_NAME -> Intent(context, OrderProgressActivity::class.java)
            CheckActivity.CLASS_NAME -> Intent(context, CheckActivity::class.java)
            ReportForPeriodActivity.CLASS_NAME -> Intent(context, ReportForPeriodActivity::class.java)
            ProfileActivity.CLASS_NAME -> Intent(context, ProfileActivity::class.java)
            CurrentTaximeterActivity.CLASS_NAME -> Intent(context, CurrentTaximeterActivity::class.java)
            AccountStatisticsActivity.CLASS_NAME -> Intent(context, AccountStatisticsActivity::class.java)
            WebActivity.CLASS_NAME -> Intent(context, WebActivity::class.java)
            AcceptDutyActivity.CLASS_NAME -> Intent(context, AcceptDutyActivity::class.java)
            DutyListActivity.CLASS_NAME -> Intent(context, DutyListActivity::class.java)
            DutyDetailActivity.CLASS_NAME -> Intent(context, DutyDetailActivity::class.java)
            AutoDetailsActivity.CLASS_NAME -> Intent(context, AutoDetailsActivity::class.java)
            TransactionsActivity.CLASS_NAME -> Intent(context, TransactionsActivity::class.java)
            AutoPhotoActivity.CLASS_NAME -> Intent(context, AutoPhotoActivity::class.java)
            UrgentOrderActivity.CLASS_NAME -> Intent(context, UrgentOrderActivity::class.java)
            PreOrderActivity.CLASS_NAME -> Intent(context, PreOrderActivity::class.java)
            MyPreOrderActivity.CLASS_NAME -> Intent(context, MyPreOrderActivity::class.java)
            // Adding a screen means importing its activity and adding a branch here. Its
            // CLASS_NAME must be exactly the string that callers pass as the screen name, or taps
            // on the notification will open the main screen instead.
            CurrentOrderActivity.CLASS_NAME -> Intent(context, CurrentOrderActivity::class.java)
            else -> Intent(context, MainActivity::class.java)
        }
    }

}
