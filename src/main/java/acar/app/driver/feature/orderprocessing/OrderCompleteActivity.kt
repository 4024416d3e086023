/*
 * Shows the completion page for an order. onCreate loads the local order and status tables,
 * attaches the taximeter data passed through start() to the stored status, and hands that status
 * to OrderStatusSyncService. The page then waits for the "action_order_status_sync" local
 * broadcast. If the sync succeeded, the summary is fetched with GetCompleteOrderRequest. If the
 * sync failed, or the request fails, the summary is built from the locally stored order instead.
 * Both the button and back navigation open MainActivity and finish this screen.
 */
package acar.app.driver.feature.orderprocessing

import acar.app.driver.R
import acar.app.driver.activities.BaseActivity
import acar.app.driver.activities.MainActivity
import acar.app.driver.database.tables.BaseTable
import acar.app.driver.databinding.ActivityOrderCompleteBinding
import acar.app.driver.models.LocalOrder
import acar.app.driver.network.RestClient
import acar.app.driver.network.callbacks.ResponseCallback
import acar.app.driver.network.models.CompleteOrderData
import acar.app.driver.network.models.OrderStatus
import acar.app.driver.network.models.TaximeterData
import acar.app.driver.network.requests.orders.GetCompleteOrderRequest
import acar.app.driver.services.ForegroundService
import acar.app.driver.services.OrderStatusSyncService
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.text.HtmlCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import java.sql.SQLException
import org.parceler.Parcels
import timber.log.Timber

class OrderCompleteActivity : BaseActivity() {
    private lateinit var binding: ActivityOrderCompleteBinding

    /**
     * These stay null if a lookup throws, and the receiver then returns early because
     * localOrderTable?.get yields null.
     */
    private var localOrderTable: BaseTable<LocalOrder>? = null
    private var orderStatusTable: BaseTable<OrderStatus>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOrderCompleteBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val filter = IntentFilter()
        filter.addAction("action_order_status_sync")
        // The receiver is registered before the table lookups, so it stays registered even when
        // onCreate returns early below; onDestroy unregisters it in every case.
        LocalBroadcastManager.getInstance(this).registerReceiver(orderStatusSyncBroadcastReceiver, filter)

        try {
            localOrderTable = getDatabaseHelper()?.localOrderTable
        } catch (error: SQLException) {
            Timber.e(error)
            Toast.makeText(this, error.message, Toast.LENGTH_LONG).show()
            // Returning here skips the status sync and the toolbar and button setup.
            return
        }

        try {
            orderStatusTable = getDatabaseHelper()?.orderStatusTable
        } catch (error: SQLException) {
            Timber.e(error)
            return
        }

        // This is 0 if the extra is missing; start() always supplies it.
        val orderId: Long = intent.getLongExtra(EXTRA_ORDER_ID, 0)
        val orderStatus = orderStatusTable?.get(orderId)
        val data: TaximeterData = Parcels.unwrap<TaximeterData>(intent.getParcelableExtra(EXTRA_TAXIMETER_DATA))
        // If no status row exists for orderId, nothing is synced, but the UI is still initialised.
        orderStatus?.taximeterData = data
        if (orderStatus != null)
            OrderStatusSyncService.process(this, orderStatus, true)
        initializeUI(orderId)
    }

    private fun initializeUI(orderId: Long) {
        setSupportActionBar(binding.layoutToolbar.toolBar)
        val title = getString(R.string.order_details_title, orderId)
        supportActionBar?.title = title
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // This matches onBackPressed: it opens MainActivity and finishes, so this page is not kept
        // on the back stack.
        binding.btnCompleted.setOnClickListener {
            startActivity(Intent(this@OrderCompleteActivity, MainActivity::class.java))
            this@OrderCompleteActivity.finish()
        }
    }

    override fun onResume() {
        super.onResume()
        val tag = OrderCompleteActivity::class.java.simpleName
        ForegroundService.restartForeground(this, tag)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The Up arrow is routed through onBackPressed, which opens MainActivity rather
                // than only popping this activity.
                onBackPressed()
                return true
            }

            else -> return super.onOptionsItemSelected(item)
        }
    }

    private val orderStatusSyncBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val isOrderStatusSynced = intent.getBooleanExtra("extra_is_order_status_sync_completed", false)
            // getIntent() reads the activity's own launch intent, not the broadcast intent,
            // because the order id is only stored there.
            val orderId = getIntent().getLongExtra(EXTRA_ORDER_ID, 0)
            // Without a local order the receiver returns and leaves the views unchanged.
            val localOrder = localOrderTable?.get(orderId) ?: return

            if (isOrderStatusSynced)
                loadOrderDetailsFromServer(localOrder)
            else
            {
                // The same visibility switch happens in both request callbacks, so every path ends
                // with the progress bar hidden and the info shown.
                binding.progressBar.visibility = View.GONE
                binding.layoutOrderInfo.visibility = View.VISIBLE
                val completeOrderData = localOrder.toOrderLong().completePageData()
                showCompletedOrder(completeOrderData)
            }
        }
    }

    override fun onBackPressed() {
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(orderStatusSyncBroadcastReceiver)
    }

    private fun loadOrderDetailsFromServer(order: LocalOrder) {
        // The onSuccess parameter named order shadows the outer LocalOrder. onFailure has no such
        // parameter, so its order refers to the LocalOrder argument.
        val request = GetCompleteOrderRequest(this, order.orderId, object : ResponseCallback<CompleteOrderData> {
            override fun onSuccess(order: CompleteOrderData) {
                binding.layoutOrderInfo.visibility = View.VISIBLE
                binding.progressBar.visibility = View.GONE
                showCompletedOrder(order)
            }

            override fun onFailure(status: Int, message: String) {
                binding.layoutOrderInfo.visibility = View.VISIBLE
                binding.progressBar.visibility = View.GONE
                // This falls back to the same locally built summary as an unsynced broadcast.
                val completeOrderData = order.toOrderLong().completePageData()
                showCompletedOrder(completeOrderData)
            }
        })

        // Progress is shown by the layout's own progress bar instead of a dialog.
        request.setUseProgressDialog(false)
        RestClient.getInstance().execute(request)
    }

    private fun showCompletedOrder(completedOrder: CompleteOrderData) {
        setText(binding.tvTitle, completedOrder.title)
        setText(binding.tvCalculation, completedOrder.calculation)
        setText(binding.tvPrice, completedOrder.price)
        setText(binding.tvDriverTitle, completedOrder.driverTitle)
        setText(binding.tvDriverComment, completedOrder.driverComment)
        binding.btnCompleted.text = completedOrder.buttonText
    }

    private fun setText(tv: TextView?, value: String?) {
        // A null value becomes an empty string. Legacy mode separates block elements with blank
        // lines.
        tv?.text = HtmlCompat.fromHtml(value ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    override fun getScreenName(): String = "complete-order"

    companion object {
        private const val EXTRA_ORDER_ID = "extra_order_id"
        private const val EXTRA_TAXIMETER_DATA = "extra_taximeter_data"

        /**
         * The taximeter data is Parceler-wrapped here; onCreate unwraps it from
         * EXTRA_TAXIMETER_DATA.
         */
        fun start(context: Context, orderId: Long, data: TaximeterData) {
            val starter = Intent(context, OrderCompleteActivity::class.java)
            starter.putExtra(EXTRA_ORDER_ID, orderId)
            starter.putExtra(EXTRA_TAXIMETER_DATA, Parcels.wrap(data))
            context.startActivity(starter)
        }
    }
}
