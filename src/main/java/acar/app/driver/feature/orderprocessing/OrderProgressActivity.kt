package acar.app.driver.feature.orderprocessing

import acar.app.driver.PreferencesHelper
import acar.app.driver.R
import acar.app.driver.activities.BaseOrderProcessingActivity
import acar.app.driver.activities.CheckActivity
import acar.app.driver.databinding.ActivityOrderProgressBinding
import acar.app.driver.network.models.OrderLong
import acar.app.driver.network.models.TaximeterData
import acar.app.driver.services.OrderStatusSyncService
import acar.app.driver.services.launchers.TaximeterServiceLauncher

import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Toast

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import java.sql.SQLException

import org.parceler.Parcels

import timber.log.Timber

/**
 * The ride screen. It hosts the taximeter and the map (NavigatorFragment) in turn, lets the driver
 * switch waiting for manual-waiting orders, and ends the order. When the taximeter reports the
 * order ended, it opens the completion page or the receipt.
 */
class OrderProgressActivity : BaseOrderProcessingActivity() {

    private lateinit var binding: ActivityOrderProgressBinding
    private lateinit var preferences: SharedPreferences
    private var orderId = 0L
    private var order: OrderLong? = null

    val isTaximeterPaused: Boolean
        get() = with(PreferencesHelper) { defaultPreference(this@OrderProgressActivity).isTaximeterPaused }

    private val taximeterReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "acar.app.driver.BROADCAST_TAXIMETER" -> showWaitingState()
                "acar.app.driver.BROADCAST_ORDER_ENDED" -> {
                    val data = Parcels.unwrap<TaximeterData>(intent.getParcelableExtra<Parcelable>("taximeter"))
                    if (data != null && !isFinishing) completeOrder(data)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOrderProgressBinding.inflate(layoutInflater)
        setContentView(binding.root)
        preferences = PreferencesHelper.defaultPreference(this)

        // Opened without an id (from a notification), the stored current order continues.
        orderId = intent.getLongExtra(EXTRA_ORDER_ID, 0L)
        if (orderId == 0L) orderId = with(PreferencesHelper) { preferences.currentOrderId }

        setSupportActionBar(binding.layoutToolbar.toolBar)
        supportActionBar?.title = getString(R.string.order_details_title, orderId)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val order = loadOrder(orderId)
        if (order == null) {
            Toast.makeText(this, "Заказ не найден", Toast.LENGTH_LONG).show()
            finish()
            return
        }
        this.order = order

        val filter = IntentFilter().apply {
            addAction("acar.app.driver.BROADCAST_TAXIMETER")
            addAction("acar.app.driver.BROADCAST_ORDER_ENDED")
        }
        LocalBroadcastManager.getInstance(this).registerReceiver(taximeterReceiver, filter)

        continueTaximeter(order)
        initializeUI(order)

        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.frameContent, TaximeterFragment.getInstance(order), TaximeterFragment.TAG)
                .commit()
        }
    }

    private fun loadOrder(orderId: Long): OrderLong? {
        if (orderId == 0L) return null
        return try {
            getDatabaseHelper()?.localOrderTable?.get(orderId)?.toOrderLong()
        } catch (e: SQLException) {
            Timber.e(e)
            null
        }
    }

    /**
     * In normal mode the taximeter is already running for this order. Otherwise (the screen was
     * reopened from outside, possibly after the process died) it is restored from the local values
     * first; the service keeps a running taximeter for the same order as it is. A standard-waiting
     * order then counts waiting by speed.
     */
    private fun continueTaximeter(order: OrderLong) {
        if (!intent.getBooleanExtra(EXTRA_CONTINUE_ORDER_IN_NORMAL_MODE, false)) {
            val savedData = try {
                getDatabaseHelper()?.taximeterDataDao?.queryForId(order.id)
            } catch (e: SQLException) {
                Timber.e(e)
                null
            }
            TaximeterServiceLauncher.initTaximeter(this, order, savedData)
            TaximeterServiceLauncher.startTaximeter(this)
        }
        if (order.waitingType != OrderLong.WAITING_TYPE_MANUAL) {
            TaximeterServiceLauncher.taximeterWaitingOff(this)
            TaximeterServiceLauncher.taximeterAutoWaitingOn(this)
        }
    }

    private fun initializeUI(order: OrderLong) {
        binding.tvAddress.text = order.addressesTo.lastOrNull()?.address ?: order.addressFrom?.address
        binding.addressPanel.setOnClickListener {
            supportFragmentManager.beginTransaction()
                .addToBackStack(null)
                .add(R.id.frameContent, OrderDetailFragment.newInstance(orderId, true), OrderDetailFragment.TAG)
                .commit()
        }

        binding.btnDeclineOrder.visibility = View.GONE
        binding.btnWaiting.visibility =
            if (order.waitingType == OrderLong.WAITING_TYPE_MANUAL) View.VISIBLE else View.GONE
        binding.btnWaiting.setOnClickListener {
            if (isWaitingEnabled()) {
                TaximeterServiceLauncher.taximeterWaitingOff(this)
            } else {
                TaximeterServiceLauncher.taximeterWaitingOn(this)
            }
        }
        showWaitingState()

        binding.btnCompleted.setOnClickListener {
            AlertDialog.Builder(this)
                .setMessage(R.string.decline_order_complete_message)
                .setPositiveButton(R.string.yes) { _, _ ->
                    TaximeterServiceLauncher.stopTaximeter(this)
                    TaximeterServiceLauncher.orderEnded(this)
                }
                .setNegativeButton(R.string.no) { _, _ -> }
                .show()
        }
    }

    private fun isWaitingEnabled(): Boolean = with(PreferencesHelper) { preferences.isWaitingTimerEnabled }

    private fun showWaitingState() {
        val isWaiting = isWaitingEnabled()
        binding.labelWaiting.visibility = if (isWaiting) View.VISIBLE else View.GONE
        binding.btnWaiting.text = if (isWaiting) "Завершить ожидание" else "Ожидание"
    }

    /**
     * Switches between the taximeter and the map, each built anew for the order.
     */
    fun changeFragments() {
        val order = order ?: return
        val next = if (supportFragmentManager.findFragmentById(R.id.frameContent) is NavigatorFragment) {
            TaximeterFragment.getInstance(order)
        } else {
            NavigatorFragment.getInstance(order)
        }
        supportFragmentManager.beginTransaction()
            .replace(R.id.frameContent, next)
            .commit()
    }

    /**
     * The order stops being current and its status gets the completion time and final values. With
     * a completion page the order needs no payment step (paid is -1) and the page syncs the status;
     * otherwise the status is synced here and the receipt takes the payment, uploading the track when
     * it closes.
     */
    private fun completeOrder(data: TaximeterData) {
        with(PreferencesHelper) { preferences.currentOrderId = 0L }
        val showCompletePage = order?.showCompletePage() == true

        val orderStatusTable = try {
            getDatabaseHelper()?.orderStatusTable
        } catch (e: SQLException) {
            Timber.e(e)
            null
        }
        val orderStatus = orderStatusTable?.get(orderId)
        if (orderStatus != null) {
            orderStatus.timestampOrderCompleted = System.currentTimeMillis()
            if (showCompletePage) orderStatus.timestampOrderPaid = -1
            orderStatus.taximeterData = data
            orderStatus.isSynced = false
            orderStatusTable?.update(orderStatus)
            if (!showCompletePage) OrderStatusSyncService.process(this, orderStatus)
        }

        if (showCompletePage) {
            OrderCompleteActivity.start(this, orderId, data)
            TaximeterServiceLauncher.uploadTrackAndStopService(this)
        } else {
            startActivity(Intent(this, CheckActivity::class.java).putExtra(CheckActivity.EXTRA_ORDER_ID, orderId))
        }
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (order != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(taximeterReceiver)
        }
    }

    companion object {
        val CLASS_NAME: String = OrderProgressActivity::class.java.simpleName

        private const val EXTRA_ORDER_ID = "extra_order_id"
        private const val EXTRA_CONTINUE_ORDER_IN_NORMAL_MODE = "extra_continue_order_in_normal_mode"

        /**
         * The whole roubles of a sum, rounded to kopecks first: 249.567 gives "249".
         */
        @JvmStatic
        fun getOrderSumMainPart(sum: Float): String = (toKopecks(sum) / 100).toString()

        /**
         * The kopecks of a sum as two digits: 249.567 gives "57", 10.0 gives "00".
         */
        @JvmStatic
        fun getOrderSumLastPart(sum: Float): String = (toKopecks(sum) % 100).toString().padStart(2, '0')

        private fun toKopecks(sum: Float): Long = Math.round(sum.toDouble() * 100)
    }
}
