/*
 * Shows one offered duty period passed in the launching intent and lets the driver accept or
 * dismiss it. On creation the toolbar is set up, then initializeUI unwraps the Parceler-wrapped
 * DutyPeriod, fills the date and time labels, keeps its id in periodId and requests the period's
 * instructions. The accept button sends an accept request for that stored id and closes the screen
 * once the server reports success, while failures only show the server message as a toast. Each
 * resume restarts the foreground service under this class's name.
 */
package acar.app.driver.feature.duty

import acar.app.driver.R
import acar.app.driver.activities.BaseActivity
import acar.app.driver.databinding.ActivityAcceptDutyBinding
import acar.app.driver.network.RestClient
import acar.app.driver.network.callbacks.ResponseCallback
import acar.app.driver.network.models.DutyPeriod
import acar.app.driver.network.requests.duty.AcceptDutyRequest
import acar.app.driver.network.requests.duty.GetDutyInstructionRequest
import acar.app.driver.services.ForegroundService
import android.os.Bundle
import android.os.Parcelable
import android.text.Html
import android.text.TextUtils
import android.view.MenuItem
import android.widget.Toast
import org.parceler.Parcels

class AcceptDutyActivity : BaseActivity() {

    /**
     * Id of the shown period, read later by the accept button; it stays 0 when the intent carries
     * no duty period, and that 0 is passed to the accept request as is.
     */
    private var periodId = 0
    private lateinit var binding: ActivityAcceptDutyBinding

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAcceptDutyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // add toolbar to activity and set up home button
        setSupportActionBar(binding.layoutToolbar.toolBar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setTitle(R.string.accept_duty)
            actionBar.setDisplayHomeAsUpEnabled(true)
        }

        initializeUI()
    }

    private fun initializeUI() {
        // get selected duty period object
        val parcel = intent.getParcelableExtra<Parcelable>(EXTRA_DUTY_PERIOD)
        // Unwrapped as nullable, so a missing period leaves the labels empty and skips the
        // instruction request.
        val dutyPeriod = Parcels.unwrap<DutyPeriod?>(parcel)
        if (dutyPeriod != null) {
            periodId = dutyPeriod.id

            // Day of week and date string are joined with " - ", and the start and end times the
            // same way below.
            binding.tvDutyDate.text = dutyPeriod.dayOfWeek + " - " + dutyPeriod.dateString
            binding.tvDutyTime.text = dutyPeriod.timeStart + " - " + dutyPeriod.timeEnd

            // get duty instruction request
            getDutyInstructionsInBackground(periodId)
        }

        // Cancel only closes this screen; nothing is sent to the server.
        binding.btnCancel.setOnClickListener {
            finish()
        }

        binding.btnAccept.setOnClickListener {
            acceptDutyInBackground()
        }
    }

    private fun getDutyInstructionsInBackground(periodId: Int) {
        // On success the HTML instruction text is rendered into styled text in tvDetails.
        val request = GetDutyInstructionRequest(
            this, periodId, object : ResponseCallback<String> {
                override fun onSuccess(instructions: String) {
                    binding.tvDetails.text = Html.fromHtml(instructions)
                }

                override fun onFailure(status: Int, message: String) {
                    // Failures with an empty message are dropped without any feedback to the user.
                    if (!TextUtils.isEmpty(message)) Toast.makeText(
                        this@AcceptDutyActivity, message,
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        )
        // The request runs through the shared RestClient instance, and the callback above delivers
        // its result.
        RestClient.getInstance().execute(request)
    }


    override fun getScreenName(): String = "duty"

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, passing this class's simple name.
        ForegroundService.restartForeground(this, CLASS_NAME)
    }

    /*
     * to fire action selected from action bar
     * @param item menu items
     * @return true to handle by this class
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow is routed to back navigation, so it behaves like the system back
        // key.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    // to accept the selected duty period
    private fun acceptDutyInBackground() {
        val request = AcceptDutyRequest(
            this, periodId,
            object : ResponseCallback<Int> {
                // The returned id shadows the field and is not used; success just closes this
                // screen.
                override fun onSuccess(periodId: Int) {
                    finish()
                }

                override fun onFailure(status: Int, message: String) {
                    if (!TextUtils.isEmpty(message)) Toast.makeText(
                        this@AcceptDutyActivity, message,
                        Toast.LENGTH_LONG
                    ).show()
                }
            })
        RestClient.getInstance().execute(request)
    }

    companion object {
        val CLASS_NAME = AcceptDutyActivity::class.java.simpleName
        /**
         * Intent key under which callers must put the Parcels-wrapped DutyPeriod, as
         * DutyListActivity does.
         */
        const val EXTRA_DUTY_PERIOD = "duty_period"
    }
}
