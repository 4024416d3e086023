/*
 * Shows the details of one delayed order and lets the driver act on it through
 * AcceptDelayedOrderActivityPresenter, with this activity serving as the presenter's View.
 * onCreate reads the order id and flags from the intent, then builds the buttons and the
 * presenter. Unless the activity was opened from a notification, it raises the notification and
 * music volumes to maximum and loops the default alarm sound until the activity is destroyed. The
 * window shows over the lock screen and turns the screen on. Sync broadcasts close the screen once
 * the delayed order status is anything other than 23 or 25.
 */
package acar.app.driver.activities

import acar.app.driver.PreferencesHelper.userCityTimezone
import acar.app.driver.PreferencesHelper
import acar.app.driver.R
import acar.app.driver.activities.presenters.AcceptDelayedOrderActivityPresenter
import acar.app.driver.databinding.ActivityDelayedOrderDetailsBinding
import acar.app.driver.models.OrderFormatter
import acar.app.driver.network.models.OrderLong
import acar.app.driver.network.models.SyncEntity
import acar.app.driver.utils.MeasuresUtil
import android.app.KeyguardManager
import android.content.Context
import android.content.SharedPreferences
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import java.text.NumberFormat
import org.joda.time.DateTime

class AcceptDelayedOrderActivity : BaseActivity(), AcceptDelayedOrderActivityPresenter.View {
    companion object {
        const val EXTRA_ORDER_ID = "extra_order_id"
        const val EXTRA_FROM_NOTIFICATION = "extra_from_notification"
        const val EXTRA_ORDER_STATUS = "extra_order_status"
        const val EXTRA_FROM_PUSH_NOTIFICATION = "extra_from_push_notification"
    }
    private lateinit var preferences: SharedPreferences
    private lateinit var binding: ActivityDelayedOrderDetailsBinding
    private lateinit var presenter: AcceptDelayedOrderActivityPresenter
    /**
     * Non-null only while the alarm sound exists; stopSoundIfNeeded releases it and sets it back
     * to null.
     */
    private var mediaPlayer: MediaPlayer? = null
    private var fromNotification = false
    /**
     * Defaults to 0 when the extra is missing, and that value still goes into the title and the
     * presenter.
     */
    private var orderId = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDelayedOrderDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        preferences = PreferencesHelper.defaultPreference(this)
        setSupportActionBar(binding.toolBarLayout.toolBar)
        orderId = intent.getIntExtra(EXTRA_ORDER_ID, 0)
        supportActionBar?.title = getString(R.string.order_details_title, orderId)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        fromNotification = intent.getBooleanExtra(EXTRA_FROM_NOTIFICATION, false)
        // Must run after orderId and fromNotification are read from the intent, because
        // initializeUI passes both to the presenter.
        initializeUI()
        if (!fromNotification) {
            val audioManager = getSystemService(AUDIO_SERVICE) as? AudioManager
            if (audioManager != null) {
                // Each stream is set to its own maximum volume; if the audio service is
                // unavailable, both volume changes are skipped.
                audioManager.setStreamVolume(
                    AudioManager.STREAM_NOTIFICATION,
                    audioManager.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION),
                    AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE
                )
            }
            if (audioManager != null) {
                audioManager.setStreamVolume(
                    AudioManager.STREAM_MUSIC,
                    audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC),
                    AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE
                )
            }
            // MediaPlayer.create can return null, in which case nothing plays and mediaPlayer
            // stays null; looping keeps the alarm going until onDestroy.
            mediaPlayer = MediaPlayer.create(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM))?.apply {
                isLooping = true
                start()
            }
        }
        // API 27 and newer use the activity methods plus a keyguard dismiss request, while older
        // versions get the same effect through window flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
            val keyguardManager = getSystemService(KEYGUARD_SERVICE) as KeyguardManager
            keyguardManager.requestDismissKeyguard(this, null)
        } else {
            window.addFlags(
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                        or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
            )
        }
    }

    private fun initializeUI() {
        val orderStatus = intent.getIntExtra(EXTRA_ORDER_STATUS, 0)
        // Status 23 shows the accept label and hides decline; status 25 shows the going label with
        // decline visible; any other status keeps the layout defaults.
        when (orderStatus) {
            23 -> {
                binding.btnProcessOrder.setText(R.string.button_title_accept_order)
                binding.btnDecline.visibility = View.GONE
            }
            25 -> {
                binding.btnProcessOrder.setText(R.string.button_title_going)
                binding.btnDecline.visibility = View.VISIBLE
            }
            else -> {}
        }
        val fromPushNotification = intent.getBooleanExtra(EXTRA_FROM_PUSH_NOTIFICATION, false)
        presenter = AcceptDelayedOrderActivityPresenter(
            this, this, orderId,
            orderStatus, fromNotification, fromPushNotification
        )
        presenter.create()

        // Decline goes through the same presenter handler as the system back button.
        binding.btnDecline.setOnClickListener { presenter.onBackPressed() }
        binding.btnProcessOrder.setOnClickListener {
            // orderStatus is the intent value captured at creation, so a later status change does
            // not reach this click handler.
            presenter.processOrderClicked(orderStatus)
        }
    }

    // Presenter view
    override fun showLoading() {}
    override fun hideLoading() {}

    override fun getScreenName(): String = "confirm-order"

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The Up button only shows a message and does not leave; the result of super is still
            // returned.
            android.R.id.home -> {
                showErrorMessage(getString(R.string.message_accept_order))
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * super is not called, so leaving the screen is entirely up to the presenter.
     */
    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        stopSoundIfNeeded()
    }

    /**
     * stop can throw in some player states; the exception is swallowed so release and the null
     * reset still run.
     */
    private fun stopSoundIfNeeded() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer!!.stop()
            } catch (ignored: Exception) {
            }
            mediaPlayer!!.release()
            mediaPlayer = null
        }
    }

    override fun onSyncBroadcast(context: Context, syncEntity: SyncEntity?, isActivityPaused: Boolean) {
        super.onSyncBroadcast(context, syncEntity, isActivityPaused)
        // A null entity is ignored; statuses 23 and 25 keep the screen open and any other status
        // finishes it.
        if (syncEntity != null) {
            when (syncEntity.delayedOrderStatus) {
                25, 23 -> {
                }
                else -> {
                    finish()
                }
            }
        }
    }

    override fun showOrderDetails(order: OrderLong) {
        binding.tvFrom.text = order.addressFrom.address
        binding.tvTime.text = OrderFormatter.getTimeWhen(
            this,
            DateTime(order.timeWhen),
            preferences.userCityTimezone
        )
        val client = order.client
        val clientName = client?.name
        // A null or empty name falls back to the not_defined string.
        if (clientName != null && clientName.isNotEmpty()) {
            binding.tvClientName.text = clientName
        } else {
            binding.tvClientName.setText(R.string.not_defined)
        }
        val comment = order.addressFrom.comment
        if (comment != null && comment.isNotEmpty()) {
            binding.tvNotes.text = comment
        } else {
            binding.tvNotes.setText(R.string.no)
        }
        // Only paymentMethodId 1 shows the cash label; every other id shows no_cash.
        if (order.paymentMethodId == 1) {
            binding.tvAccount.setText(R.string.cash)
        } else {
            binding.tvAccount.setText(R.string.no_cash)
        }
        val numberFormat = NumberFormat.getNumberInstance()
        numberFormat.maximumFractionDigits = 0
        numberFormat.minimumFractionDigits = 0
        val distanceInMeters = order.distanceToClient
        // Zero fraction digits means values are rounded: 850 m shows as "850" meters, and a result
        // of 2.4 from metersToKm would show as "2" kilometers.
        if (distanceInMeters < 1000f) {
            binding.tvDistanceToClient.text = getString(
                R.string.distance_in_meters,
                numberFormat.format(distanceInMeters.toDouble())
            )
        } else {
            val distanceInKilometers = MeasuresUtil.metersToKm(distanceInMeters)
            binding.tvDistanceToClient.text = getString(
                R.string.distance_in_kilometers,
                numberFormat.format(distanceInKilometers.toDouble())
            )
        }
    }

    override fun showErrorMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }
}
