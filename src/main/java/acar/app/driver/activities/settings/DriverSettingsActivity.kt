/*
 * Loads the driver's settings from the server, shows them as checkboxes and radio buttons, and
 * sends the edited values back. onCreate inflates the binding, which every other method reads or
 * writes, and then initialize starts the GET request, whose success callback fills the views
 * through showDriverSettings. Save builds a new DriverSettings from the current view state in
 * createDriverSettingsFromViews and posts it. A successful post ends the activity with RESULT_OK,
 * while a failure of either request only shows a toast. Auto class checkboxes are created at run
 * time and carry their AutoClass in the view tag, which is how the save path recovers the ids.
 */
package acar.app.driver.activities.settings

import acar.app.driver.R
import acar.app.driver.activities.BaseActivity
import acar.app.driver.databinding.ActivityDriverSettingsBinding
import acar.app.driver.network.RestClient
import acar.app.driver.network.callbacks.ResponseCallback
import acar.app.driver.network.models.AutoClass
import acar.app.driver.network.models.DriverSettings
import acar.app.driver.network.requests.settings.GetDriverSettingsRequest
import acar.app.driver.network.requests.settings.PostDriverSettingsRequest

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.CheckBox
import android.widget.Toast

/**
 * The activity which enables drivers to adjust driver settings, including working types, child seats
 * disabilities etc.
 */
class DriverSettingsActivity : BaseActivity() {

    /**
     * Assigned in onCreate before initialize runs, so every later method can use it.
     */
    private lateinit var binding: ActivityDriverSettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityDriverSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.layoutToolbar.toolBar)
        supportActionBar?.setTitle(R.string.settings_driver_settings)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        initialize()
    }

    private fun initialize() {
        loadDriverSettingsInBackground()

        // Set button click listeners
        binding.btnCancel.setOnClickListener { onBackPressed() }
        // Save reads the views, not the loaded DriverSettings, so any field this screen does not
        // show is sent as whatever a new DriverSettings() holds.
        binding.btnSave.setOnClickListener { onSaveSettings() }
    }

    override fun getScreenName(): String {
        // Fixed identifier supplied through the BaseActivity override.
        return "driver_settings"
    }

    // Background requests

    private fun loadDriverSettingsInBackground() {
        val request = GetDriverSettingsRequest(this, object : ResponseCallback<DriverSettings> {
            override fun onSuccess(result: DriverSettings) {
                showDriverSettings(result)
            }

            // An error with an empty message is ignored silently, and the screen keeps its current
            // state.
            override fun onFailure(status: Int, message: String) {
                if (!TextUtils.isEmpty(message)) {
                    Toast.makeText(this@DriverSettingsActivity, message, Toast.LENGTH_SHORT).show()
                }
            }
        })

        RestClient.getInstance().execute(request)
    }

    private fun postDriverSettingsInBackground(settings: DriverSettings) {
        val request = PostDriverSettingsRequest(this, settings, object : ResponseCallback<Int> {
            override fun onSuccess(result: Int) {
                // RESULT_OK tells the calling activity that the settings were saved; on failure
                // the activity stays open, so the user can press Save again.
                setResult(Activity.RESULT_OK)
                finish()
            }

            override fun onFailure(status: Int, message: String) {
                if (!TextUtils.isEmpty(message)) {
                    Toast.makeText(this@DriverSettingsActivity, message, Toast.LENGTH_SHORT).show()
                }
            }
        })

        RestClient.getInstance().execute(request)
    }

    private fun showDriverSettings(settings: DriverSettings) {
        // Show auto class/working type selection, only if there are more than 1 working type
        val autoClasses = settings.autoClasses
        val enabledAutoClassesIds = settings.autoClassesIds

        // With zero or one class the checkbox list is never built, so
        // createDriverSettingsFromViews finds no children and sends an empty autoClassesIds list;
        // for example, a single class with id 5 is sent back as [].
        if (autoClasses.size <= 1) {
            binding.layoutClasses.visibility = View.GONE
        } else {
            binding.layoutClasses.visibility = View.VISIBLE
            showAutoClasses(autoClasses, enabledAutoClassesIds)
        }

        // Set checkboxes
        binding.chbReadyToTrips.isChecked = (settings.readyToTrips == 1)
        binding.chbDisabledHelp.isChecked = (settings.disabledHelp == 1)
        binding.chbDisabledDog.isChecked = (settings.disabledDog == 1)
        binding.chbDisabledWheelchair.isChecked = (settings.disabledWheelchair == 1)

        // Hide special options checkboxes, if they are not available from Server
        if (settings.showSpecialOptions == 0) {
            // Hidden checkboxes keep the checked state set above and are still read on save, so
            // their values from the server are sent back unchanged.
            binding.chbDisabledHelp.visibility = View.GONE
            binding.chbDisabledDog.visibility = View.GONE
            binding.chbDisabledWheelchair.visibility = View.GONE
        }

        // Show child seat selection
        showChildSeatSelection(settings)
        showChildSeat2Selection(settings)
    }

    // Settings-related methods

    private fun showAutoClasses(autoClasses: List<AutoClass>, enabledAutoClassesIds: List<Int>) {
        for (autoClass in autoClasses) {
            val chbAutoClass = createCheckBoxFromAutoClass(autoClass)
            // Example: with enabled ids [2, 4] and classes 1, 2 and 3, only the box for class 2 is
            // checked.
            chbAutoClass.isChecked = isAutoClassEnabled(autoClass.id, enabledAutoClassesIds)

            binding.layoutAutoClasses.addView(chbAutoClass)
        }
    }

    private fun createCheckBoxFromAutoClass(autoClass: AutoClass): CheckBox {
        val checkBox = CheckBox(this)
        checkBox.text = autoClass.name
        // The save path casts this tag back to AutoClass to get the id, so every child of
        // layoutAutoClasses must be a CheckBox carrying one.
        checkBox.tag = autoClass

        return checkBox
    }

    /**
     * Linear scan in which the first match returns true; duplicate ids change nothing, and an
     * empty list gives false.
     */
    private fun isAutoClassEnabled(autoClassId: Int, enabledAutoClassesIds: List<Int>): Boolean {
        for (i in enabledAutoClassesIds) {
            if (autoClassId == i) {
                return true
            }
        }

        return false
    }

    private fun showChildSeatSelection(settings: DriverSettings) {
        // Only ids 0, 1 and 2 map to a button; any other id leaves the group as the layout set it.
        when (settings.childSeat1Id) {
            0 -> binding.rbChildSeatNo
                .isChecked = true
            1 -> binding.rbChildSeatBefore3
                .isChecked = true
            2 -> binding.rbChildSeatAfter3
                .isChecked = true
        }
    }

    private fun showChildSeat2Selection(settings: DriverSettings) {
        // Same id-to-button mapping as showChildSeatSelection, for the second seat group.
        when (settings.childSeat2Id) {
            0 -> binding.rbChildSeat2No
                .isChecked = true
            1 -> binding.rbChildSeat2Before3
                .isChecked = true
            2 -> binding.rbChildSeat2After3
                .isChecked = true
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar Up arrow acts like the Cancel button, and no save is sent.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    private fun onSaveSettings() {
        val driverSettings = createDriverSettingsFromViews()
        postDriverSettingsInBackground(driverSettings)
    }

    private fun createDriverSettingsFromViews(): DriverSettings {
        val settings = DriverSettings()

        // Auto classes and tariffs

        val enabledAutoClassesIds: MutableList<Int> = ArrayList()
        val autoClassesViewsCount = binding.layoutAutoClasses.childCount

        if (autoClassesViewsCount > 0) {
            for (i in 0 until autoClassesViewsCount) {
                val view = binding.layoutAutoClasses.getChildAt(i)
                // Both casts throw if a child is not a checkbox made by
                // createCheckBoxFromAutoClass.
                val checkBox = view as CheckBox
                if (checkBox.isChecked) {
                    val autoClass = checkBox.tag as AutoClass
                    enabledAutoClassesIds.add(autoClass.id)
                }
            }
        }

        settings.autoClassesIds = enabledAutoClassesIds

        // Other selections

        settings.readyToTrips = if (binding.chbReadyToTrips.isChecked) 1 else 0
        settings.disabledHelp = if (binding.chbDisabledHelp.isChecked) 1 else 0
        settings.disabledDog = if (binding.chbDisabledDog.isChecked) 1 else 0
        settings.disabledWheelchair = if (binding.chbDisabledWheelchair.isChecked) 1 else 0

        // Child seat 1
        if (binding.rbChildSeatNo.isChecked) {
            settings.childSeat1Id = 0
        } else if (binding.rbChildSeatBefore3.isChecked) {
            settings.childSeat1Id = 1
        } else if (binding.rbChildSeatAfter3.isChecked) {
            settings.childSeat1Id = 2
        }

        // Child seat 2
        if (binding.rbChildSeat2No.isChecked) {
            settings.childSeat2Id = 0
        } else if (binding.rbChildSeat2Before3.isChecked) {
            settings.childSeat2Id = 1
        } else if (binding.rbChildSeat2After3.isChecked) {
            settings.childSeat2Id = 2
        }

        // If no button in a child seat group is checked, that seat id keeps the DriverSettings()
        // default instead of a value from the views.
        return settings
    }

}
