/*
 * Adds what the order-processing screens share to the base screen: a confirm dialog that calls the
 * support number, handling of permission results for calls and location, and closing the screen
 * when a sync reports that the order was cancelled. On API 23 and above, a missing CALL_PHONE
 * permission turns the call into a permission request. The call is then retried from
 * onRequestPermissionsResult once the permission is granted.
 */
package acar.app.driver.activities

import acar.app.driver.PreferencesHelper.currentOrderId
import acar.app.driver.PreferencesHelper.supportPhoneNumber
import acar.app.driver.PreferencesHelper.userCityId
import acar.app.driver.PreferencesHelper
import acar.app.driver.R
import acar.app.driver.models.taximeter.LocationDetector
import acar.app.driver.network.models.SyncEntity
import acar.app.driver.services.launchers.TaximeterServiceLauncher

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build

import androidx.core.app.ActivityCompat

open class BaseOrderProcessingActivity : BaseActivity() {

    protected fun showSupportCallDialog() {
        val preferences = PreferencesHelper.defaultPreference(this)

        AlertDialog.Builder(this)
                .setMessage(getString(R.string.make_support_call, preferences.supportPhoneNumber))
                .setPositiveButton(R.string.yes) { _, _ ->
                    callPhoneNumber()
                }
                .setNegativeButton(R.string.no) { _, _ -> }
                .show()
    }

    override fun getScreenName(): String {
        // This literal string is stored as the current screen name unless a subclass overrides it.
        return "null"
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        val preferences = PreferencesHelper.defaultPreference(this)
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only the first result is checked. When it is granted, location detection starts for the
        // user's city id from preferences.
        if (requestCode == REQUEST_LOCATION_PERMISSIONS && !grantResults.isEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            LocationDetector.getInstance(this).start(preferences.userCityId)
        }

        // Completes the call that callPhoneNumber put off for the permission request. If the
        // permission is denied, no call is made.
        if (requestCode == CALL_PHONE && !grantResults.isEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            callPhoneNumber()
        }
    }

    private fun callPhoneNumber() {
        try {
            val preferences = PreferencesHelper.defaultPreference(this)

            // Runtime permission checks apply only above API 22. On older versions ACTION_CALL
            // starts directly. Any exception, such as no handler for the call, is printed and
            // swallowed.
            if (Build.VERSION.SDK_INT > 22) {
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CALL_PHONE), CALL_PHONE)

                    return
                }

                val uri = "tel:${preferences.supportPhoneNumber}"
                val intent = Intent(Intent.ACTION_CALL)
                intent.data = Uri.parse(uri)

                startActivity(intent)
            } else {
                val uri = "tel:${preferences.supportPhoneNumber}"
                val intent = Intent(Intent.ACTION_CALL)
                intent.data = Uri.parse(uri)
                startActivity(intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs for every sync the base receiver passes on. Status 0 clears the stored order id, stops
     * the taximeter and its service launcher, and closes the screen. A null entity counts as not
     * cancelled.
     */
    override fun onSyncBroadcast(context: Context, syncEntity: SyncEntity?, isActivityPaused: Boolean) {
        super.onSyncBroadcast(context, syncEntity, isActivityPaused)

        if (isOrderCanceledByServer(syncEntity)) {
            val preferences = PreferencesHelper.defaultPreference(this)

            // The check skips the preference write when no order is stored.
            if (preferences.currentOrderId != 0L)
                preferences.currentOrderId = 0L

            TaximeterServiceLauncher.stopTaximeter(this)
            TaximeterServiceLauncher.stop(this)

            finish()
        }
    }

    // Status 0: the order was cancelled by the server
    private fun isOrderCanceledByServer(syncEntity: SyncEntity?) = syncEntity?.orderStatus?.equals(0) ?: false

    companion object {
        /**
         * Request codes that onRequestPermissionsResult compares to choose between starting
         * location detection and placing the call.
         */
        private const val REQUEST_LOCATION_PERMISSIONS = 103
        private const val CALL_PHONE = 101
    }
}
