/*
 * Shows one incoming order so the driver can accept it with one of four arrival times. onCreate
 * inflates the layout, lets the subclass observe the view model, reads the order id and countdown
 * length from intent extras, and adds or reuses the detail fragment. The fragment reports the
 * loaded order through onOrderReceived. That call reveals the buttons, may play a sound, starts a
 * one-second countdown that finishes the screen, and labels the time buttons. A button press asks
 * for confirmation and then passes the minutes to the subclass's acceptOrder.
 */
package acar.app.driver.feature.orderprocessing.ui

import acar.app.driver.PreferencesHelper.isInactiveOnUrgentOrder
import acar.app.driver.PreferencesHelper
import acar.app.driver.R
import acar.app.driver.activities.BaseActivity
import acar.app.driver.databinding.ActivityUrgentOrderBinding
import acar.app.driver.di.Injector
import acar.app.driver.feature.orderprocessing.OrderDetailFragment
import acar.app.driver.feature.orderprocessing.viewmodel.OrderAcceptanceViewModel
import acar.app.driver.managers.TaxiDispatcher
import acar.app.driver.network.models.OrderLong

import android.app.AlertDialog
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View

import androidx.lifecycle.ViewModelProvider

import android.content.SharedPreferences

import javax.inject.Inject

abstract class BaseOrderAcceptanceActivity : BaseActivity(), OrderDetailFragment.Callback {
    protected var orderId = 0L
    /**
     * Counts down once per second while the countdown runs; 0 from the intent disables it.
     */
    protected var orderAcceptingTimeInSeconds = 0
    protected lateinit var binding: ActivityUrgentOrderBinding
    /**
     * Set only in onOrderReceived; the button click handlers read it.
     */
    protected lateinit var order: OrderLong
    protected lateinit var viewModel: OrderAcceptanceViewModel

    private var mediaPlayer: MediaPlayer? = null

    @Inject lateinit var preferences: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Injector.appComponent.inject(this)
        binding = ActivityUrgentOrderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The buttons stay hidden until onOrderReceived has set order, so a click can't reach the
        // uninitialized lateinit field.
        binding.layoutButtons.visibility = View.INVISIBLE

        viewModel = ViewModelProvider(this).get(OrderAcceptanceViewModel::class.java)
        // Either table is null when getDatabaseHelper() returns null.
        viewModel.initialize(
            getDatabaseHelper()?.getLocalOrderTable(),
            getDatabaseHelper()?.getOrderStatusTable()
        )

        observeViewModelEvents()

        // A missing extra leaves the id at 0.
        orderId = intent.getLongExtra(EXTRA_ORDER_ID, 0L)
        setSupportActionBar(binding.layoutToolbar.toolBar)
        supportActionBar?.title = getString(R.string.order_details_title, orderId)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        orderAcceptingTimeInSeconds = intent.getIntExtra(EXTRA_ORDER_ACCEPTING_TIME_SECONDS, 0)

        // Runs after orderId is read, because a newly created fragment is built with that id.
        initializeUI()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        stopSoundIfNeeded()
        // The handler is shared by every instance, so only this screen's runnable is removed;
        // without this the countdown could finish a destroyed screen or write to its binding.
        acceptingTimeHandler.removeCallbacks(acceptingTimeRunnable)
    }

    override fun onOrderReceived(order: OrderLong) {
        this.order = order
        binding.layoutButtons.visibility = View.VISIBLE

        // Opening from a notification skips the sound.
        if (!intent.getBooleanExtra(EXTRA_FROM_NOTIFICATION, false)) {
            startSound()
        }
        if (orderAcceptingTimeInSeconds > 0) {
            binding.arrivalProgressBar.visibility = View.VISIBLE
            // The bar leaves out the last ACCEPTANCE_TIME_RATIO seconds. With 30 seconds, max is
            // 25. After one tick the counter is 29 and progress is 24. The screen finishes on the
            // tick where the counter drops to 4.
            binding.arrivalProgressBar.max = orderAcceptingTimeInSeconds - ACCEPTANCE_TIME_RATIO
            // The subclass hook runs before the first tick is posted.
            modifyAcceptanceTimer()
            acceptingTimeHandler.postDelayed(acceptingTimeRunnable, 1000)
        } else binding.arrivalProgressBar.visibility = View.GONE

        val arrivalList = order.getArrivalTimeVariants()
        // The labels and highlight need exactly four variants; with any other count the buttons
        // keep their layout text.
        if (arrivalList.size == 4) {
            binding.btnTime1.text = getString(R.string.time_in_minutes, arrivalList[0].toString())
            binding.btnTime2.text = getString(R.string.time_in_minutes, arrivalList[1].toString())
            binding.btnTime3.text = getString(R.string.time_in_minutes, arrivalList[2].toString())
            binding.btnTime4.text = getString(R.string.time_in_minutes, arrivalList[3].toString())

            val recommendedArrivalTime = order.recommendedArrivalTime
            // The when takes the first variant equal to the recommended time, so only one button
            // is highlighted even if variants repeat; if none matches, none is highlighted.
            when (recommendedArrivalTime) {
                arrivalList[0] -> binding.btnTime1.setBackgroundResource(R.drawable.selector_btn_yellow)
                arrivalList[1] -> binding.btnTime2.setBackgroundResource(R.drawable.selector_btn_yellow)
                arrivalList[2] -> binding.btnTime3.setBackgroundResource(R.drawable.selector_btn_yellow)
                arrivalList[3] -> binding.btnTime4.setBackgroundResource(R.drawable.selector_btn_yellow)
            }
        }
    }

    abstract fun observeViewModelEvents()
    abstract fun modifyAcceptanceTimer()
    abstract fun acceptOrder(arrivalTimeInMinutes: Int)

    private fun initializeUI() {
        // A fragment found by tag is reused instead of being added again, and the callback is set
        // again so it points at this activity instance.
        val fragment = supportFragmentManager.findFragmentByTag(OrderDetailFragment.TAG) as? OrderDetailFragment
            ?: OrderDetailFragment.newInstance(orderId, customScreenName = getScreenName()).also {
                supportFragmentManager.beginTransaction()
                        .add(R.id.frameContent, it, OrderDetailFragment.TAG)
                        .commit()
            }
        fragment.setCallback(this)

        // getOrNull makes a button do nothing when the list has fewer variants than its index.
        binding.btnTime1.setOnClickListener { order.arrivalTimeVariants.getOrNull(0)?.let { showAcceptanceDialogWithArrival(it) } }
        binding.btnTime2.setOnClickListener { order.arrivalTimeVariants.getOrNull(1)?.let { showAcceptanceDialogWithArrival(it) } }
        binding.btnTime3.setOnClickListener { order.arrivalTimeVariants.getOrNull(2)?.let { showAcceptanceDialogWithArrival(it) } }
        binding.btnTime4.setOnClickListener { order.arrivalTimeVariants.getOrNull(3)?.let { showAcceptanceDialogWithArrival(it) } }
    }

    /**
     * On each tick the counter is lowered. Once it falls below the ratio, the screen resets the
     * dispatcher's sync ignore count and closes without accepting. Otherwise it updates the bar
     * and schedules itself again.
     */
    private val acceptingTimeRunnable = object : Runnable {
        override fun run() {
            orderAcceptingTimeInSeconds--
            if (orderAcceptingTimeInSeconds - ACCEPTANCE_TIME_RATIO < 0) {
                TaxiDispatcher.getInstance().resetSyncIgnoreCount()
                // With this preference set, the whole task goes to the background before the
                // screen finishes.
                if (preferences.isInactiveOnUrgentOrder) moveTaskToBack(true)
                finish()
            } else {
                binding.arrivalProgressBar.progress = orderAcceptingTimeInSeconds - ACCEPTANCE_TIME_RATIO
                acceptingTimeHandler.postDelayed(this, 1000)
            }
        }
    }

    private fun showAcceptanceDialogWithArrival(arrivalTime: Int) {
        // With any count other than four variants, no dialog appears and nothing is accepted.
        if (order.arrivalTimeVariants.size == 4) {
            AlertDialog.Builder(this)
                    .setMessage(R.string.dialog_message_accept_order)
                    .setPositiveButton(R.string.yes) { _, _ ->
                        acceptOrder(arrivalTime)
                    }
                    .setNegativeButton(R.string.no) { _, _ -> }
                    .show()
        }
    }

    private fun startSound() {
        mediaPlayer = MediaPlayer.create(this, R.raw.new_order_short)
        mediaPlayer?.isLooping = false
        mediaPlayer?.start()
    }

    private fun stopSoundIfNeeded() {
        // Releasing the player also stops any sound still playing.
        mediaPlayer?.release()
        mediaPlayer = null
    }

    companion object {
        const val EXTRA_ORDER_ID = "extra_order_id"
        const val EXTRA_ORDER_ACCEPTING_TIME_SECONDS = "extra_order_accepting_time_seconds"
        const val EXTRA_FROM_NOTIFICATION = "extra_from_notification"

        /**
         * Seconds taken off the end of the countdown, both for the bar and for the expiry check.
         */
        const val ACCEPTANCE_TIME_RATIO = 5
        /**
         * Handler() binds to the looper of the thread that first loads this companion, and that
         * one handler is shared by all subclass instances.
         */
        private val acceptingTimeHandler = Handler()
    }
}
