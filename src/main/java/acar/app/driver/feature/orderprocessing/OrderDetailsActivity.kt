/*
 * Shows one taxi order's details to the driver, with behaviour set by an order mode passed in the
 * launching intent. OrderUIStateMachine picks one State per mode. That State hides or restyles
 * views once, then handles the process button and the four arrival-time buttons.
 * OrderDetailsPresenter is built from the order id and accepting time and follows the activity
 * lifecycle (create, resume, pause, destroy). It calls back into showOrderDetails, showElapsedTime
 * and showErrorMessage. An optional new-order sound plays once and is released on any button press
 * or on destroy.
 */
package acar.app.driver.feature.orderprocessing

import acar.app.driver.PreferencesHelper
import acar.app.driver.R
import acar.app.driver.activities.BaseActivity
import acar.app.driver.databinding.ActivityOrderDetailsBinding
import acar.app.driver.feature.orderprocessing.presenter.OrderDetailsPresenter
import acar.app.driver.managers.TaxiDispatcher
import acar.app.driver.network.models.AddressTo
import acar.app.driver.network.models.OrderLong
import acar.app.driver.network.models.Penalty
import acar.app.driver.services.ForegroundService
import acar.app.driver.utils.MeasuresUtil
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.SharedPreferences
import android.graphics.Color
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import java.text.NumberFormat

/**
 * Acts as the presenter's View; the presenter pushes the loaded order and elapsed seconds back
 * through the overridden show methods.
 */
class OrderDetailsActivity : BaseActivity(), OrderDetailsPresenter.View {

    private lateinit var binding: ActivityOrderDetailsBinding

    private lateinit var presenter: OrderDetailsPresenter

    private lateinit var preferences: SharedPreferences

    /**
     * Zero means the intent carried no id; onCreate then finishes the activity.
     */
    private var orderId: Long = 0
    /**
     * Holds one of the companion mode constants; any value other than 1, 2 or 3 is handled by the
     * default state.
     */
    private var orderMode = 0
    private var orderAcceptingTimeInSeconds = 0

    private var mediaPlayer: MediaPlayer? = null
    private var neededPlaySound = false

    private lateinit var uiStateMachine: OrderUIStateMachine
    /**
     * Stays null until the presenter calls showOrderDetails, so arrival-time clicks before that do
     * nothing.
     */
    private var order: OrderLong? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityOrderDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        preferences = PreferencesHelper.defaultPreference(this)

        setSupportActionBar(binding.toolBarLayout.toolBar)

        orderId = intent.getLongExtra(EXTRA_ORDER_ID, 0)
        supportActionBar?.title = getString(R.string.order_details_title, orderId)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // finish() does not return from onCreate, so initializeUI below still runs when the id is
        // zero.
        if (orderId == 0L) {
            finish()
        }
        initializeUI()
    }

    private fun initializeUI() {
        orderMode = intent.getIntExtra(EXTRA_ORDER_MODE, 0)
        // Must come after binding is inflated and orderId is read, because the states touch
        // binding views and FreeOrderState and DelayedOrderState pass orderId to TaxiDispatcher.
        uiStateMachine = OrderUIStateMachine(orderMode)
        uiStateMachine.initializeUI()

        orderAcceptingTimeInSeconds = intent.getIntExtra(EXTRA_ORDER_ACCEPTING_TIME_SECONDS, 0)
        presenter = OrderDetailsPresenter(
                this,
                this,
                orderId,
                orderAcceptingTimeInSeconds
        )
        presenter.create()
        // Only the default (appointed) mode tells the presenter it is handling a dispatcher order.
        if (orderMode == DEFAULT_ORDER_MODE) {
            presenter.setDefaultOrderState(true)
        }

        neededPlaySound = intent.getBooleanExtra(EXTRA_NEED_PLAY_SOUND, false)
        if (neededPlaySound) {
            // Raises both the notification and music streams to their maximum, with the flag that
            // suppresses the volume-change sound and vibration, before playing the short new-order
            // clip once.
            val audiomanage = getSystemService(AUDIO_SERVICE) as AudioManager
            var maxvolume = audiomanage.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION)
            audiomanage.setStreamVolume(AudioManager.STREAM_NOTIFICATION, maxvolume, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE)
            maxvolume = audiomanage.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            audiomanage.setStreamVolume(AudioManager.STREAM_MUSIC, maxvolume, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE)
            mediaPlayer = MediaPlayer.create(this, R.raw.new_order_short)
            mediaPlayer?.setVolume(1f, 1f)
            mediaPlayer?.isLooping = false
            mediaPlayer?.start()
        }

        with(binding) {
            btnTime1.setOnClickListener {
                stopSoundIfNeeded()
                order?.let {
                    // Each of the four buttons passes one index of arrivalTimeVariants, and only
                    // when exactly four variants exist. With variants [5, 10, 15, 20], btnTime3
                    // calls acceptOrder(15), which only the default and free states forward to the
                    // presenter.
                    if (it.arrivalTimeVariants.size == 4) {
                        uiStateMachine.acceptOrder(it.arrivalTimeVariants[0].toInt())
                    }
                }
            }


            btnTime2.setOnClickListener {
                stopSoundIfNeeded()
                order?.let {
                    if (it.arrivalTimeVariants.size == 4) {
                        uiStateMachine.acceptOrder(it.arrivalTimeVariants[1].toInt())
                    }
                }
            }


            btnTime3.setOnClickListener {
                stopSoundIfNeeded()
                order?.let {
                    if (it.arrivalTimeVariants.size == 4) {
                        uiStateMachine.acceptOrder(it.arrivalTimeVariants[2].toInt())
                    }
                }
            }


            btnTime4.setOnClickListener {
                stopSoundIfNeeded()
                order?.let {
                    if (it.arrivalTimeVariants.size == 4) {
                        uiStateMachine.acceptOrder(it.arrivalTimeVariants[3].toInt())
                    }
                }
            }

            btnProcessOrder.setOnClickListener {
                stopSoundIfNeeded()
                uiStateMachine.processButtonClicked()
            }
        }

    }

    /**
     * The foreground service is restarted under this class's name on every resume.
     */
    override fun onResume() {
        super.onResume()
        presenter.resume()
        ForegroundService.restartForeground(
                this,
                CLASS_NAME
        )
    }

    /**
     * Maps the mode to a screen name; unknown modes return the literal text "null", although the
     * state machine still treats them as the default state.
     */
    override fun getScreenName(): String {
        return when (orderMode) {

            MY_DELAYED_ORDER_MODE -> {
                "my-order"
            }
            DELAYED_ORDER_MODE -> {
                "delayed-order"
            }
            FREE_ORDER_MODE -> {
                "free-order"
            }
            DEFAULT_ORDER_MODE -> {
                "appoint-order"
            }
            else -> {
                "null"
            }
        }
    }

    override fun onPause() {
        super.onPause()
        presenter.pause()
    }

    /**
     * The presenter is destroyed first, then any still-playing sound is released.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.destroy()
        stopSoundIfNeeded()
    }

    /**
     * Keeps the order so the arrival-time click handlers can read its variants.
     */
    override fun showOrderDetails(order: OrderLong) {
        this.order = order

        with(binding) {
            tvFrom.text = order.addressFrom.address

            // Joins the destination addresses with ", ", and i is incremented before the
            // comparison so only the last one gets no separator. Addresses A, B, C give "A, B, C".
            // When hidden or empty, layoutAddressTo and tvTo keep their layout defaults.
            if (order.isAddressToVisible) {
                val addressesTo = order.addressesTo
                if (addressesTo.isNotEmpty()) {
                    layoutAddressTo.visibility = View.VISIBLE
                    var addressToToShow = ""
                    var i = 0
                    while (i < addressesTo.size) {
                        val addressTo: AddressTo = addressesTo[i++]
                        addressToToShow += if (i != addressesTo.size) {
                            addressTo.address + ", "
                        } else {
                            addressTo.address
                        }
                    }
                    tvTo.text = addressToToShow
                }
            }

            tvTime.text = order.timeWhenString

            val clientName = order.client?.name
            if (!clientName.isNullOrEmpty()) {
                tvClientName.text = clientName
            } else {
                tvClientName.setText(R.string.not_defined)
            }

            val comment = order.addressFrom.comment
            if (!comment.isNullOrEmpty()) {
                tvNotes.text = comment
            } else {
                tvNotes.setText(R.string.no)
            }

            // Payment method id 1 is shown as cash; every other id is shown as non-cash.
            if (order.paymentMethodId == 1) {
                tvAccount.setText(R.string.cash)
            } else {
                tvAccount.setText(R.string.no_cash)
            }

            // Uses the default-locale format with no fractional digits, so grouping separators
            // follow the locale and fractional values are rounded to whole numbers.
            val nf: NumberFormat = NumberFormat.getNumberInstance()
            nf.maximumFractionDigits = 0
            nf.minimumFractionDigits = 0


            // Distances under 1000 are shown in meters. From 1000 up they go through
            // MeasuresUtil.metersToKm and the kilometer string, so 950 shows as "950" in the meter
            // string.
            order.distanceToClient.let { distance ->
                if (distance < 1000) {
                    tvDistanceToClient.text = getString(
                            R.string.distance_in_meters,
                            nf.format(distance.toDouble())
                    )
                } else {
                    val kmDistance = MeasuresUtil.metersToKm(distance)
                    tvDistanceToClient.text = getString(
                            R.string.distance_in_kilometers,
                            nf.format(kmDistance.toDouble())
                    )
                }
            }

            // Delayed orders get white text on a red background for the time; nothing here resets
            // it.
            if (order.isDelayed) {
                tvTime.setTextColor(Color.WHITE)
                tvTime.setBackgroundColor(
                        resources.getColor(
                                R.color.red_300
                        )
                )
            }

            // Labels are set only for exactly four variants, matching the guard in the click
            // handlers; otherwise the buttons keep their layout text.
            order.arrivalTimeVariants.let {
                if (it.size == 4) {
                    btnTime1.text = getString(R.string.time_in_minutes, it[0].toString())
                    btnTime2.text = getString(R.string.time_in_minutes, it[1].toString())
                    btnTime3.text = getString(R.string.time_in_minutes, it[2].toString())
                    btnTime4.text = getString(R.string.time_in_minutes, it[3].toString())
                }
            }
        }
    }

    override fun showElapsedTime(timeInSeconds: Int) {
        binding.tvElapsedTime.text = getString(R.string.order_details_elapsed_time, timeInSeconds.toString())
    }

    override fun showErrorMessage(message: String) {
        AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("OK") { dialogInterface: DialogInterface, _: Int ->
                    dialogInterface.dismiss()
                }
                .show()
    }

    /**
     * Releases the player and clears the field, so repeated calls are no-ops. It runs on every
     * button press and on destroy, cutting the sound even mid-play.
     */
    private fun stopSoundIfNeeded() {
        // release previous instance of MediaPlayer
        mediaPlayer?.let {
            it.release()
            mediaPlayer = null
        }
    }


    /**
     * Leaving with back in the default (appointed) state also declines the dispatcher order, after
     * the normal back handling.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (uiStateMachine.isDefaultOrderState()) {
            presenter.declineDispatcherOrder()
        }
    }

    /**
     * One implementation per order mode: initializeUI adjusts views once, and the other two
     * receive the process-button and arrival-time clicks.
     */
    private interface State {
        fun initializeUI()
        fun processButtonClicked()
        fun acceptOrder(arrivalTimeInMinutes: Int)
    }

    /**
     * The process button is hidden, so the driver answers only by choosing an arrival time.
     */
    private inner class DefaultOrderState : State {
        override fun initializeUI() {
            binding.btnProcessOrder.visibility = View.INVISIBLE
        }

        override fun processButtonClicked() {}
        override fun acceptOrder(arrivalTimeInMinutes: Int) {
            presenter.acceptDefaultOrderClicked(arrivalTimeInMinutes)
        }
    }

    /**
     * Hides the process button and the elapsed-time text, and marks this free order as no longer
     * new in TaxiDispatcher.
     */
    private inner class FreeOrderState : State {
        override fun initializeUI() {
            binding.btnProcessOrder.visibility = View.INVISIBLE
            binding.tvElapsedTime.visibility = View.INVISIBLE
            TaxiDispatcher.getInstance().setFreeOrderNew(orderId, false)
        }

        override fun processButtonClicked() {}

        override fun acceptOrder(arrivalTimeInMinutes: Int) {
            presenter.acceptFreeOrderClicked(arrivalTimeInMinutes)
        }
    }

    /**
     * The driver's own delayed order: time buttons are hidden and the process button becomes a red
     * decline button.
     */
    private inner class MyDelayedOrderState : State {
        override fun initializeUI() {
            binding.layoutButtons.visibility = View.INVISIBLE
            binding.tvElapsedTime.visibility = View.INVISIBLE
            binding.tvArrivingLabel.visibility = View.INVISIBLE

            binding.btnProcessOrder.setBackgroundResource(R.drawable.selector_btn_red)
            binding.btnProcessOrder.setText(R.string.decline_order)
        }

        /**
         * Asks for confirmation before declining, mentioning the penalty for the order's current
         * status when it is above zero. Yes calls declineOrderClicked; No only closes the dialog.
         */
        override fun processButtonClicked() {
            val builder = AlertDialog.Builder(this@OrderDetailsActivity)
            val orderStatusId = presenter.order.statusId
            val penalty = getPenaltyForStatus(orderStatusId)
            if (penalty > 0f) {
                builder.setMessage(
                        getString(
                                R.string.decline_order_penalty_message,
                                penalty.toString(),
                        )
                )
            } else {
                builder.setMessage(R.string.dialog_message_decline)
            }

            builder
                    .setPositiveButton(R.string.yes) { dialogInterface: DialogInterface?, i: Int -> presenter.declineOrderClicked() }
                    .setNegativeButton(R.string.no) { dialogInterface: DialogInterface?, i: Int -> }
                    .show()
        }

        /**
         * Returns the amount of the first penalty whose statusId matches, or 0 when none does.
         * With penalties [(status 2, 50f)] and status 2, the result is 50.0, shown as "50.0".
         */
        private fun getPenaltyForStatus(status: Int): Float {
            val penalties: List<Penalty> = presenter.order.penalties
            for (penalty in penalties) {
                if (penalty.statusId == status) {
                    return penalty.amount
                }
            }
            return 0f
        }

        override fun acceptOrder(arrivalTimeInMinutes: Int) {}
    }

    /**
     * Hides the time buttons, elapsed time, arrival label and distance views. The process button
     * passes the click to presenter.onOrderClicked.
     */
    private inner class DelayedOrderState : State {
        override fun initializeUI() {
            binding.layoutButtons.visibility = View.INVISIBLE
            binding.tvElapsedTime.visibility = View.INVISIBLE
            binding.tvArrivingLabel.visibility = View.INVISIBLE
            binding.tvDistanceToClient.visibility = View.INVISIBLE
            binding.tvDistanceLabel.visibility = View.INVISIBLE

            // mark the order as no longer new
            TaxiDispatcher.getInstance().setDelayedOrderNew(orderId, false)
        }

        override fun processButtonClicked() {
            presenter.onOrderClicked()
        }

        override fun acceptOrder(arrivalTimeInMinutes: Int) {}
    }

    /**
     * Builds every state up front and selects one from the mode. Modes 1, 2 and 3 map to delayed,
     * my-delayed and free; anything else, including 4 and a missing extra (0), maps to default.
     */
    private inner class OrderUIStateMachine(mode: Int) {
        val delayedOrderState = DelayedOrderState()
        val myDelayedOrderState = MyDelayedOrderState()
        val freeOrderState = FreeOrderState()
        val defaultOrderState = DefaultOrderState()

        var state: State = when (mode) {
            DELAYED_ORDER_MODE -> {
                delayedOrderState
            }
            MY_DELAYED_ORDER_MODE -> {
                myDelayedOrderState
            }
            FREE_ORDER_MODE -> {
                freeOrderState
            }
            else -> {
                defaultOrderState
            }
        }

        fun initializeUI() {
            state.initializeUI()
        }

        fun processButtonClicked() {
            state.processButtonClicked()
        }

        fun acceptOrder(arrivalTimeInMinutes: Int) {
            state.acceptOrder(arrivalTimeInMinutes)
        }

        /**
         * Compares by reference against the default state instance built in this machine.
         */
        fun isDefaultOrderState(): Boolean {
            return state === defaultOrderState
        }
    }

    companion object {
        val CLASS_NAME = OrderDetailsActivity::class.java.simpleName

        /**
         * Intent extra keys read in onCreate and initializeUI; missing extras fall back to 0 or
         * false.
         */
        const val EXTRA_ORDER_ID = "extra_order_id"
        const val EXTRA_ORDER_MODE = "extra_order_mode"
        const val EXTRA_ORDER_ACCEPTING_TIME_SECONDS = "extra_order_accepting_time_seconds"
        const val EXTRA_NEED_PLAY_SOUND = "extra_need_play_sound"

        /**
         * Mode values read from EXTRA_ORDER_MODE; they drive both the state choice and
         * getScreenName.
         */
        const val DEFAULT_ORDER_MODE = 4


        const val DELAYED_ORDER_MODE = 1

        const val MY_DELAYED_ORDER_MODE = 2
        const val FREE_ORDER_MODE = 3
    }
}
