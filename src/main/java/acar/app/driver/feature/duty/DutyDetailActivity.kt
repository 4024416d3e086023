/*
 * Shows a duty period the driver already holds, with its instructions, and lets them cancel it
 * after a confirmation. initializeUI unwraps the DutyPeriod from the intent into the dutyPeriod
 * field, fills the date and time labels and loads instructions. The cancel button reads the same
 * field, builds a dialog quoting the period's cancellation penalty and, on Yes, sends a cancel
 * request by the period's id. Success closes the activity; failure shows the server message only
 * while the activity is not finishing. Each resume restarts the foreground service.
 */
package acar.app.driver.feature.duty

import acar.app.driver.R
import acar.app.driver.activities.BaseActivity
import acar.app.driver.databinding.ActivityDutyDetailBinding
import acar.app.driver.network.RestClient
import acar.app.driver.network.callbacks.ResponseCallback
import acar.app.driver.network.models.DutyPeriod
import acar.app.driver.network.requests.duty.CancelDutyRequest
import acar.app.driver.network.requests.duty.GetDutyInstructionRequest
import acar.app.driver.services.ForegroundService
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.text.Html
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import org.parceler.Parcels

class DutyDetailActivity : BaseActivity() {

    /**
     * Kept as a field because the cancel click listener reads it long after initializeUI; it is
     * null when the intent had no period, and then the cancel button does nothing.
     */
    private var dutyPeriod: DutyPeriod? = null
    private lateinit var binding: ActivityDutyDetailBinding

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDutyDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // add toolbar to activity and set up home button
        setSupportActionBar(binding.layoutToolbar.toolBar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setTitle(R.string.activity_title_duty_detail)
            actionBar.setDisplayHomeAsUpEnabled(true)
        }
        initializeUI()
    }

    private fun initializeUI() {
        // get selected duty period object
        val parcel = intent.getParcelableExtra<Parcelable>(EXTRA_DUTY_PERIOD)
        dutyPeriod = Parcels.unwrap<DutyPeriod?>(parcel)
        if (dutyPeriod != null) {
            // The !! operators rely on the null check above, since a mutable property is not
            // smart-cast.
            binding.tvDutyDate.text = dutyPeriod!!.dayOfWeek + " - " + dutyPeriod!!.dateString
            binding.tvDutyTime.text = dutyPeriod!!.timeStart + " - " + dutyPeriod!!.timeEnd

            // The period is passed in explicitly, so the loader does not read the field itself.
            loadDutyInstructionsInBackground(dutyPeriod!!)
        }

        // With no period, a click shows no dialog and sends nothing.
        binding.btnCancelDuty.setOnClickListener(View.OnClickListener {
            if (dutyPeriod != null) {
                // The penalty value is converted to text and inserted into the message_cancel_duty
                // format string; the No button only dismisses the dialog.
                AlertDialog.Builder(this)
                    .setMessage(
                        getString(
                            R.string.message_cancel_duty,
                            dutyPeriod!!.penaltyToCancelDuty.toString()
                        )
                    )
                    .setPositiveButton(
                        R.string.yes
                    ) { _: DialogInterface?, _: Int ->
                        cancelDutyInBackground(dutyPeriod!!.id)
                    }
                    .setNegativeButton(
                        R.string.no
                    ) { _: DialogInterface?, _: Int ->
                    }
                    .show()
            }
        })
    }

    private fun loadDutyInstructionsInBackground(dutyPeriod: DutyPeriod) {
        val request = GetDutyInstructionRequest(
            this, dutyPeriod.id,
            object : ResponseCallback<String> {
                override fun onSuccess(instructions: String) {
                    // The instruction HTML is rendered into styled text in tvInstructions.
                    binding.tvInstructions.text = Html.fromHtml(instructions)
                }
                override fun onFailure(status: Int, message: String) {
                    // Failures with an empty message are dropped without any feedback.
                    if (!TextUtils.isEmpty(message)) Toast.makeText(this@DutyDetailActivity, message, Toast.LENGTH_LONG)
                        .show()
                }
            }
        )
        RestClient.getInstance().execute(request)
    }


    override fun getScreenName(): String = "my-duty"

    override fun onResume() {
        super.onResume()
        ForegroundService.restartForeground(this, CLASS_NAME)
    }

    /*
     * to fire action selected from action bar
     * @param item menu items
     * @return true to handle by this class
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Only reached from the dialog's Yes button, with the id of the period shown.
     */
    private fun cancelDutyInBackground(periodId: Int) {
        val request = CancelDutyRequest(
            this, periodId,
            object : ResponseCallback<Int> {
                override fun onSuccess(periodId: Int) {
                    // The returned id is not used; success closes this screen.
                    finish()
                }

                override fun onFailure(status: Int, message: String) {
                    // No toast is shown once the activity is finishing, for example when the user
                    // already left while the request was pending.
                    if (!isFinishing) {
                        if (!TextUtils.isEmpty(message)) Toast.makeText(
                            this@DutyDetailActivity, message, Toast.LENGTH_LONG
                        ).show()
                    }
                }
            })
        RestClient.getInstance().execute(request)
    }

    companion object {
        val CLASS_NAME = DutyDetailActivity::class.java.simpleName
        /**
         * Same key value as AcceptDutyActivity uses, so one wrapped DutyPeriod extra works for
         * either screen.
         */
        const val EXTRA_DUTY_PERIOD = "duty_period"
    }
}
