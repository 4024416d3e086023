/*
 * Shows the driver's current vehicle as read-only details. onCreate inflates the layout and sets
 * up the toolbar with an up arrow, then initializeUI locks the checkboxes and sends a
 * GetCurrentAutoRequest through RestClient. On success the callback hides the empty-details label
 * and copies the Auto's fields into the text views and checkboxes. On failure nothing changes.
 * onResume restarts the foreground service, tagged with this class's simple name.
 */
package acar.app.driver.activities.settings

import acar.app.driver.R
import acar.app.driver.activities.BaseActivity
import acar.app.driver.databinding.ActivityAutoDetailsBinding
import acar.app.driver.network.RestClient
import acar.app.driver.network.callbacks.ResponseCallback
import acar.app.driver.network.models.Auto
import acar.app.driver.network.requests.Request
import acar.app.driver.network.requests.autos.GetCurrentAutoRequest
import acar.app.driver.services.ForegroundService
import android.os.Bundle
import android.view.View

class AutoDetailsActivity : BaseActivity() {

    private lateinit var binding: ActivityAutoDetailsBinding

    companion object {

        /**
         * Simple class name, passed as the tag on every ForegroundService.restartForeground call
         * from this screen.
         */
        val CLASS_NAME: String = AutoDetailsActivity::class.java.simpleName

    }

    override fun getScreenName(): String {
        return "settings-auto"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAutoDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolBarLayout.toolBar)
        supportActionBar?.setTitle(R.string.settings_autos)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        initializeUI()
    }

    private fun initializeUI() {
        // Turning off clicks keeps the four checkboxes display-only, so they show only what
        // showAutoDetails sets from the server's Auto.
        binding.chbBaggage.isClickable = false
        binding.chbCondition.isClickable = false
        binding.chbPets.isClickable = false
        binding.chbChildSeat.isClickable = false
        launchGetCurrentAutoRequest()
    }


    private fun launchGetCurrentAutoRequest() {
        val request: Request = GetCurrentAutoRequest(this@AutoDetailsActivity,
                object : ResponseCallback<Auto> {
                    override fun onSuccess(auto: Auto) {
                        // INVISIBLE hides the label but keeps its layout space, so the surrounding
                        // views do not shift when the details arrive.
                        binding.tvEmptyDetails.visibility = View.INVISIBLE
                        showAutoDetails(auto)
                    }

                    // A failed request is ignored, with no message, so the detail views keep
                    // whatever the layout gave them.
                    override fun onFailure(status: Int, message: String) {
                    }
                })

        RestClient.getInstance().execute(request)
    }


    private fun showAutoDetails(auto: Auto) {

        binding.tvCertificateNumber.text = auto.certificateNumber
        binding.tvAutoName.text = auto.name
        binding.tvNumber.text = auto.number
        // Numeric fields such as year and seatCount are turned into text with toString before
        // being shown.
        binding.tvYear.text = auto.year.toString()
        binding.tvBodyType.text = auto.getBodyTypeId(this)
        binding.tvAutoClass.text = auto.getAutoClass(this)
        binding.tvSeatsCount.text = auto.seatCount.toString()

        binding.chbBaggage.isChecked = auto.isBaggageAvailable
        binding.chbCondition.isChecked = auto.isConditionAvailable
        binding.chbPets.isChecked = auto.isPetsAllowed
        binding.chbChildSeat.isChecked = auto.isChildSeatAvailable
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, including the first one after onCreate.
        ForegroundService.restartForeground(this, CLASS_NAME)
    }

}
