/*
 * Lets a driver see and choose one of up to five shift types sent by the server, and shows a
 * warning when the balance is below the minimum for the chosen type. On start the settings are
 * fetched with GetDriverShiftRequest. showDriverShift fills the radio buttons and stores the
 * response in initialSettings, which the click handlers, the sync receiver, the confirmation text
 * and the save path all read. balance is shared state: it is set from the loaded settings, then
 * updated by sync broadcasts while the screen is resumed. Saving either closes at once for a paid
 * shift, or asks for confirmation and posts the chosen type, closing with RESULT_OK on success.
 */
package acar.app.driver.activities.settings

import acar.app.driver.network.consts.Api
import acar.app.driver.PreferencesHelper.token
import acar.app.driver.PreferencesHelper
import acar.app.driver.R
import acar.app.driver.activities.BaseActivity
import acar.app.driver.activities.WebActivity
import acar.app.driver.databinding.ActivityDriverShiftBinding
import acar.app.driver.network.RestClient
import acar.app.driver.network.callbacks.ResponseCallback
import acar.app.driver.network.models.DriverShift
import acar.app.driver.network.models.SyncEntity
import acar.app.driver.network.requests.settings.GetDriverShiftRequest
import acar.app.driver.network.requests.settings.PostDriverShiftRequest

import android.app.Activity
import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.localbroadcastmanager.content.LocalBroadcastManager

class DriverShiftActivity : BaseActivity() {

    private lateinit var binding: ActivityDriverShiftBinding

    /**
     * Set only by showDriverShift. Until then onSaveSettings and the sync receiver do nothing.
     */
    private var initialSettings: DriverShift? = null
    /**
     * The latest known balance, first from the loaded DriverShift and then from each sync
     * broadcast. It is compared against the typeMinBalanceN of the checked option.
     */
    private var balance: Float = 0.toFloat()

    override fun getScreenName(): String = "driver_shift"
    /**
     * Recomputes the warning for the checked option on each sync broadcast that carries a
     * SyncEntity, once settings are loaded. Example: with rbType2 checked, typeMinBalance2 100,
     * paid 0 and a reported balance of 50, the warning shows; a later sync reporting 120 hides it.
     */
    private val broadcastRequest = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == "acar.app.driver.ACTION_SYNC") {
                val syncEntity = intent?.getParcelableExtra<SyncEntity>("sync_entity")
                if (syncEntity != null && initialSettings != null) {
                    balance = syncEntity.balance
                    // If no option is checked, needBalance stays 0, so the warning shows only for
                    // a negative balance.
                    var needBalance = 0f
                    if (binding.rbType0.isChecked) {
                        needBalance = initialSettings!!.typeMinBalance0.toFloat()
                    }
                    if (binding.rbType1.isChecked) {
                        needBalance = initialSettings!!.typeMinBalance1.toFloat()
                    }
                    if (binding.rbType2.isChecked) {
                        needBalance = initialSettings!!.typeMinBalance2.toFloat()
                    }
                    if (binding.rbType3.isChecked) {
                        needBalance = initialSettings!!.typeMinBalance3.toFloat()
                    }
                    if (binding.rbType4.isChecked) {
                        needBalance = initialSettings!!.typeMinBalance4.toFloat()
                    }
                    // A paid shift never shows the warning from here, which matches the paid
                    // branch of showDriverShift.
                    if (balance < needBalance && initialSettings!!.paid == 0) {
                        binding.layoutNeedReplenishBalance.visibility = View.VISIBLE
                    } else {
                        binding.layoutNeedReplenishBalance.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Binds the layout and sets the toolbar title and up arrow, then initializeUI starts loading.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDriverShiftBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.layoutToolbar.toolBar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setTitle(R.string.settings_driver_shift)
            actionBar.setDisplayHomeAsUpEnabled(true)
        }

        initializeUI()
    }

    /**
     * Starts the settings load and wires the buttons. Each radio click re-checks the warning
     * against that option's own minimum, using the current balance.
     */
    private fun initializeUI() {
        loadDriverShiftTypeInBackground()

        binding.btnCancel.setOnClickListener { onBackPressed() }
        binding.btnSave.setOnClickListener { onSaveSettings() }
        // Reads initialSettings with !!, so these handlers need the settings loaded. Example:
        // balance 30 and typeMinBalance0 40 make the warning visible.
        binding.rbType0.setOnClickListener {
            if (balance < initialSettings!!.typeMinBalance0)
                binding.layoutNeedReplenishBalance.visibility = View.VISIBLE
            else
                binding.layoutNeedReplenishBalance.visibility = View.GONE
        }
        binding.rbType1.setOnClickListener {
            if (balance < initialSettings!!.typeMinBalance1)
                binding.layoutNeedReplenishBalance.visibility = View.VISIBLE
            else
                binding.layoutNeedReplenishBalance.visibility = View.GONE
        }
        binding.rbType2.setOnClickListener {
            if (balance < initialSettings!!.typeMinBalance2)
                binding.layoutNeedReplenishBalance.visibility = View.VISIBLE
            else
                binding.layoutNeedReplenishBalance.visibility = View.GONE
        }
        binding.rbType3.setOnClickListener {
            if (balance < initialSettings!!.typeMinBalance3)
                binding.layoutNeedReplenishBalance.visibility = View.VISIBLE
            else
                binding.layoutNeedReplenishBalance.visibility = View.GONE
        }
        binding.rbType4.setOnClickListener {
            if (balance < initialSettings!!.typeMinBalance4)
                binding.layoutNeedReplenishBalance.visibility = View.VISIBLE
            else
                binding.layoutNeedReplenishBalance.visibility = View.GONE
        }
        // Opens WebActivity on the payment page, with the saved token as a query parameter.
        // Broadcasts sent while this screen is paused are not received, because the receiver is
        // unregistered in onPause.
        binding.btnReplenish.setOnClickListener {
            val sharedPreferences = PreferencesHelper.defaultPreference(this)
            val token = sharedPreferences.token
            val intent = Intent(this, WebActivity::class.java)
            intent.putExtra("extra_title", getString(R.string.payment_title))
            intent.putExtra("extra_url", "${Api.REAL_URL}/driver-app/payments/add/?token=" + token)
            startActivity(intent)
        }
    }

    /**
     * On success the response goes to showDriverShift. On failure the server message appears as a
     * toast only when it is non-empty. There is no retry, so initialSettings stays null and Save
     * does nothing.
     */
    private fun loadDriverShiftTypeInBackground() {
        val request = GetDriverShiftRequest(this, object : ResponseCallback<DriverShift> {
            override fun onSuccess(obj: DriverShift) {
                showDriverShift(obj)
            }

            override fun onFailure(status: Int, message: String) {
                if (!TextUtils.isEmpty(message)) {
                    Toast.makeText(this@DriverShiftActivity, message, Toast.LENGTH_SHORT).show()
                }
            }
        })

        RestClient.getInstance().execute(request)
    }

    /**
     * Has two layouts. For a paid shift it shows the selectedDescription HTML, hides the selection
     * texts and the warning, and relabels Save as Next; it leaves the radio buttons untouched.
     * Otherwise each option with typeN > 0 gets its label and description, is checked when typeN
     * equals obj.type, and shows the warning when the balance is below its minimum. Example: type
     * 3, type2 3, balance 10 and typeMinBalance2 25 check rbType2 and show the warning.
     */
    private fun showDriverShift(obj: DriverShift) {
        balance = obj.balance

        if (obj.paid > 0) {
            binding.textSelectedDescription.text = Html.fromHtml(obj.selectedDescription)
            binding.textSelectedDescription.visibility = View.VISIBLE
            binding.textSelectDescription.visibility = View.GONE
            binding.textBottomDescription.visibility = View.GONE
            binding.btnSave.setText(R.string.next)

            binding.layoutNeedReplenishBalance.visibility = View.GONE
        } else {

            // An option whose typeN is 0 or less keeps whatever visibility the layout gives it.
            if (obj.type0 > 0) {
                binding.rbType0.visibility = View.VISIBLE
                binding.rbType0.text = obj.typeString0
                binding.rbTypeDescription0.text = obj.typeDescription0
                binding.rbTypeDescription0.visibility = View.VISIBLE

                if (obj.type0 == obj.type) {
                    binding.rbType0.isChecked = true

                    // The warning is only ever made visible here and never hidden, so when the
                    // balance is enough, the layout's starting visibility stays.
                    if (obj.balance < obj.typeMinBalance0) {
                        binding.layoutNeedReplenishBalance.visibility = View.VISIBLE
                    }
                }
            }
            if (obj.type1 > 0) {
                binding.rbType1.visibility = View.VISIBLE
                binding.rbType1.text = obj.typeString1
                binding.rbTypeDescription1.text = obj.typeDescription1
                binding.rbTypeDescription1.visibility = View.VISIBLE

                if (obj.type1 == obj.type) {
                    binding.rbType1.isChecked = true

                    if (obj.balance < obj.typeMinBalance1) {
                        binding.layoutNeedReplenishBalance.visibility = View.VISIBLE
                    }
                }
            }
            if (obj.type2 > 0) {
                binding.rbType2.visibility = View.VISIBLE
                binding.rbType2.text = obj.typeString2
                binding.rbTypeDescription2.text = obj.typeDescription2
                binding.rbTypeDescription2.visibility = View.VISIBLE

                if (obj.type2 == obj.type) {
                    binding.rbType2.isChecked = true

                    if (obj.balance < obj.typeMinBalance2) {
                        binding.layoutNeedReplenishBalance.visibility = View.VISIBLE
                    }
                }
            }
            if (obj.type3 > 0) {
                binding.rbType3.visibility = View.VISIBLE
                binding.rbType3.text = obj.typeString3
                binding.rbTypeDescription3.text = obj.typeDescription3
                binding.rbTypeDescription3.visibility = View.VISIBLE

                if (obj.type3 == obj.type) {
                    binding.rbType3.isChecked = true

                    if (obj.balance < obj.typeMinBalance3) {
                        binding.layoutNeedReplenishBalance.visibility = View.VISIBLE
                    }
                }
            }
            if (obj.type4 > 0) {
                binding.rbType4.visibility = View.VISIBLE
                binding.rbType4.text = obj.typeString4
                binding.rbTypeDescription4.text = obj.typeDescription4
                binding.rbTypeDescription4.visibility = View.VISIBLE

                if (obj.type4 == obj.type) {
                    binding.rbType4.isChecked = true

                    if (obj.balance < obj.typeMinBalance4) {
                        binding.layoutNeedReplenishBalance.visibility = View.VISIBLE
                    }
                }
            }

            binding.textSelectDescription.text = obj.selectDescription
            binding.textBottomDescription.text = obj.bottomDescription
        }

        // Stored after the views are filled, so other handlers see null until the screen is
        // populated.
        initialSettings = obj
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {

            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The receiver is registered only while the screen is resumed, paired with the unregister in
     * onPause.
     */
    override fun onResume() {
        super.onResume()

        val intentFilter = IntentFilter("acar.app.driver.ACTION_SYNC")
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastRequest, intentFilter)
    }

    override fun onPause() {
        super.onPause()

        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastRequest)
    }

    /**
     * Does nothing before the settings load. A paid shift closes with RESULT_OK and sends no
     * request. Otherwise a dialog shows the checked option's confirmation text: Yes posts the
     * selection, and No only dismisses the dialog.
     */
    private fun onSaveSettings() {
        if (initialSettings == null) return

        if (initialSettings!!.paid > 0) {
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            val dlg = AlertDialog.Builder(this)
            dlg.setMessage(confirmText)
            dlg.setPositiveButton(R.string.yes) { dialog, which -> postDriverShiftInBackground(createDriverShiftFromViews()) }
                    .setNegativeButton(R.string.no) { dialog, which ->
                        //cancelled
                    }
                    .show()
        }
    }

    /**
     * Sets only the type field, and sets it to the server's typeN value for the checked option,
     * not to the option's index. If nothing is checked, type keeps DriverShift's default.
     */
    private fun createDriverShiftFromViews(): DriverShift {
        val result = DriverShift()
        if (binding.rbType0.isChecked) {
            result.type = initialSettings!!.type0
        }
        if (binding.rbType1.isChecked) {
            result.type = initialSettings!!.type1
        }
        if (binding.rbType2.isChecked) {
            result.type = initialSettings!!.type2
        }
        if (binding.rbType3.isChecked) {
            result.type = initialSettings!!.type3
        }
        if (binding.rbType4.isChecked) {
            result.type = initialSettings!!.type4
        }
        return result
    }

    /**
     * The first checked option wins. Returns "" when nothing is checked, and null when the
     * settings are not loaded or the matching confirmation text is null.
     */
    private val confirmText: String?
        get() {
            if (binding.rbType0.isChecked) {
                return initialSettings?.typeConfirm0
            }
            if (binding.rbType1.isChecked) {
                return initialSettings?.typeConfirm1
            }
            if (binding.rbType2.isChecked) {
                return initialSettings?.typeConfirm2
            }
            if (binding.rbType3.isChecked) {
                return initialSettings?.typeConfirm3
            }
            return if (binding.rbType4.isChecked) {
                initialSettings?.typeConfirm4
            } else {
                ""
            }
        }

    /**
     * On success the screen closes with RESULT_OK and the returned Int is ignored. On failure it
     * stays open, with a toast when the message is non-empty, so the user can try again.
     */
    private fun postDriverShiftInBackground(driverShift: DriverShift) {
        val postDriverShiftRequest = PostDriverShiftRequest(this, driverShift, object : ResponseCallback<Int> {
            override fun onSuccess(obj: Int) {
                setResult(Activity.RESULT_OK)
                finish()
            }

            override fun onFailure(status: Int, message: String) {
                if (!TextUtils.isEmpty(message)) {
                    Toast.makeText(this@DriverShiftActivity, message, Toast.LENGTH_SHORT).show()
                }
            }
        })

        RestClient.getInstance().execute(postDriverShiftRequest)
    }
}
