/*
 * Shows the driver settings screen, where each row has a title and opens a settings activity when
 * tapped. The vehicle row is opened for a result. The vehicle id that comes back is saved in
 * shared preferences and shown by name, with the name read from the local database in both
 * onResume and onActivityResult. Exit asks the driver to confirm and then sends a stop-work
 * request. Only a successful response clears the Authorization header, the token and the driver
 * id, opens the login screen and finishes the host activity. Preferences are injected in
 * onCreateView, before initializeUI sets up the click handlers that use them.
 */
package acar.app.driver.fragments.settings

import acar.app.driver.PreferencesHelper.clearValues
import acar.app.driver.PreferencesHelper.currentAutoId
import acar.app.driver.PreferencesHelper.driverId
import acar.app.driver.PreferencesHelper.token
import acar.app.driver.PreferencesHelper
import acar.app.driver.R
import acar.app.driver.activities.BaseActivity
import acar.app.driver.activities.settings.AutoDetailsActivity
import acar.app.driver.activities.settings.CurrentTaximeterActivity
import acar.app.driver.activities.settings.DriverSettingsActivity
import acar.app.driver.activities.settings.ProfileActivity
import acar.app.driver.activities.settings.PromoActivity
import acar.app.driver.database.Database
import acar.app.driver.databinding.FragmentSettingsBinding
import acar.app.driver.di.Injector
import acar.app.driver.feature.login.LoginActivity
import acar.app.driver.fragments.BaseFragment
import acar.app.driver.managers.TaxiDispatcher
import acar.app.driver.network.RestClient
import acar.app.driver.network.TaxiNadoHeaders
import acar.app.driver.network.callbacks.ResponseCallback
import acar.app.driver.network.models.Auto
import acar.app.driver.network.requests.work.StopWorkRequest

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import javax.inject.Inject

class SettingsFragment : BaseFragment() {

    /**
     * Injected in onCreateView and read and written through the PreferencesHelper extension
     * properties, such as currentAutoId, token and driverId.
     */
    @Inject
    lateinit var preferences: SharedPreferences

    private lateinit var binding: FragmentSettingsBinding
    /**
     * Value view of the vehicle row. It stays null until initializeUI runs, which is why each
     * write uses a safe call.
     */
    private var tvAuto: TextView? = null

    companion object {
        /**
         * Marks the AutoDetailsActivity result, so onActivityResult only acts when the request
         * code matches.
         */
        private const val REQUEST_AUTO = 11

        /**
         * Key for the int vehicle id returned by AutoDetailsActivity. A missing extra is read as
         * -1.
         */
        const val EXTRA_AUTO = "extra_auto"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Must run before initializeUI, because the exit handler and the lifecycle callbacks all
        // use preferences.
        Injector.appComponent.inject(this)

        binding = FragmentSettingsBinding.inflate(inflater, container, false)

        initializeUI()

        return binding.root
    }

    override fun getScreenName(): String = "settings"

    /**
     * Finds the row by layoutId, sets its tvTitle and returns its tvValue, so the row layout must
     * contain both ids.
     */
    private fun initTextViewValue(parent: View, layoutId: Int, titleId: Int): TextView {
        val layout = parent.findViewById<View>(layoutId)
        layout.findViewById<TextView>(R.id.tvTitle).setText(titleId)
        return layout.findViewById(R.id.tvValue)
    }

    private fun initTextViewTitle(parent: View, layoutId: Int, titleId: Int) {
        val layout = parent.findViewById<View>(layoutId)
        layout.findViewById<TextView>(R.id.tvTitle).setText(titleId)
    }

    private fun initializeUI() {
        initTextViewTitle(binding.root, R.id.itemProfile, R.string.settings_profile)
        initTextViewTitle(binding.root, R.id.itemDriverSettings, R.string.settings_driver_settings)
        initTextViewTitle(binding.root, R.id.itemRates, R.string.settings_current_rate)

        initTextViewTitle(binding.root, R.id.itemAutos, R.string.settings_autos)
        // Keeps the value view so the vehicle name can be updated later without another lookup.
        tvAuto = initTextViewValue(binding.root, R.id.itemAutos, R.string.settings_autos)

        initTextViewTitle(binding.root, R.id.itemPromo, R.string.settings_promo_code)

        binding.itemProfile.root.setOnClickListener {
            val intent = Intent(requireContext(), ProfileActivity::class.java)
            startActivity(intent)
        }

        binding.itemDriverSettings.root.setOnClickListener {
            val intent = Intent(requireContext(), DriverSettingsActivity::class.java)
            startActivity(intent)
        }

        binding.itemRates.root.setOnClickListener {
            val intent = Intent(requireContext(), CurrentTaximeterActivity::class.java)
            startActivity(intent)
        }

        binding.itemAutos.root.setOnClickListener {
            val intent = Intent(requireContext(), AutoDetailsActivity::class.java)
            startActivityForResult(intent, REQUEST_AUTO)
        }

        binding.itemPromo.root.setOnClickListener {
            val intent = Intent(requireContext(), PromoActivity::class.java)
            startActivity(intent)
        }

        binding.tvExitTitle.setOnClickListener {
            val dialog = AlertDialog.Builder(activity)
            dialog.setMessage(R.string.settings_exit_dialog_message)
                .setPositiveButton(android.R.string.ok) { d, _ ->
                    d.dismiss()

                    // Assigned before the request is sent, so it happens whether or not the
                    // stop-work call succeeds.
                    preferences.clearValues = {}

                    // The rest of the logout runs only in the request's onSuccess callback.
                    launchStopWorkRequest()
                }
                .setNegativeButton(android.R.string.cancel) { d, _ -> d.dismiss() }
            dialog.show()
        }
    }

    override fun onResume() {
        super.onResume()

        val autoId = preferences.currentAutoId
        // A negative stored id means no vehicle is chosen, so the empty label is shown. Otherwise
        // the id is narrowed to Int and looked up. If no row matches, the text is set to null.
        if (autoId < 0) {
            tvAuto?.setText(R.string.profile_item_empty)
        } else {
            val auto = getAutoByAutoId(autoId.toInt())
            tvAuto?.text = auto?.name
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == REQUEST_AUTO) {
            // Only a found vehicle changes anything. For example, a returned id of 7 that exists
            // in the database shows that vehicle's name and stores 7L.
            if (resultCode == Activity.RESULT_OK && data != null) {
                val autoId = data.getIntExtra(EXTRA_AUTO, -1)
                val auto = getAutoByAutoId(autoId)

                if (auto != null) {
                    tvAuto?.text = auto.name
                    preferences.currentAutoId = auto.autoId.toLong()
                }
            } else {
                // On cancel or missing data, a vehicle that is already stored keeps its label.
                // Only the "no vehicle" state is refreshed.
                if (preferences.currentAutoId < 0) {
                    tvAuto?.setText(R.string.profile_item_empty)
                }
            }
        }
    }

    private fun launchStopWorkRequest() {
        val request = StopWorkRequest(
            activity,
            object : ResponseCallback<Int> {
                override fun onSuccess(result: Int) {
                    // Order fetching is switched off in both callbacks, so it stops even if the
                    // logout fails.
                    TaxiDispatcher.getInstance().isGettingOrders = false

                    // Removing this header keeps later requests from carrying the old
                    // authorization.
                    TaxiNadoHeaders.getInstance().removeHeader("Authorization")

                    preferences.token = ""
                    preferences.driverId = 0

                    val intent = Intent(activity, LoginActivity::class.java)
                    // Tells LoginActivity that it was opened after an exit.
                    intent.putExtra(LoginActivity.EXTRA_REQUEST_ID, BaseActivity.REQUEST_AUTHORIZATION_AFTER_EXIT)
                    startActivity(intent)
                    activity?.finish()
                }

                // On failure the driver stays logged in, and the token and driver id are kept.
                override fun onFailure(status: Int, message: String) {
                    TaxiDispatcher.getInstance().isGettingOrders = false
                }
            }
        )
        RestClient.getInstance().execute(request)
    }

    // region Database

    private fun getAutoByAutoId(autoId: Int): Auto? {
        // Opens a fresh Database for each lookup and closes it after the read. It returns null
        // when no vehicle has that id.
        val db = Database(activity)
        db.open()
        val auto = db.getAutoByAutoId(autoId.toLong())
        db.close()
        return auto
    }

    // endregion
}
