/*
 * Shows the details of a delayed order offered to the driver and lets them take it. onCreate reads
 * the order id, sets the title, attaches or reuses an OrderDetailFragment, and then clears the
 * order's "new" flag in TaxiDispatcher. The fragment returns the loaded order through
 * onOrderReceived. Tapping the take button stores that order as JSON in the local database and
 * then asks for confirmation. Confirming sends an AcceptDelayedOrderRequest, which finishes the
 * screen with RESULT_OK on success or shows a toast on failure.
 */
package acar.app.driver.activities

import acar.app.driver.R
import acar.app.driver.databinding.ActivityPreOrderBinding
import acar.app.driver.feature.orderprocessing.OrderDetailFragment
import acar.app.driver.managers.TaxiDispatcher
import acar.app.driver.models.LocalOrder
import acar.app.driver.network.RestClient
import acar.app.driver.network.callbacks.ResponseCallback
import acar.app.driver.network.models.OrderLong
import acar.app.driver.network.requests.orders.AcceptDelayedOrderRequest

import android.app.Activity
import android.app.AlertDialog
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast

import com.google.gson.Gson

import java.sql.SQLException

class PreOrderActivity : BaseActivity(), OrderDetailFragment.Callback {

    private lateinit var binding: ActivityPreOrderBinding
    private var orderId: Long = 0
    /**
     * Set by the fragment's callback; it is needed before a tap on the button can store anything
     * locally.
     */
    private var order: OrderLong? = null

    override fun onOrderReceived(order: OrderLong) {
        this.order = order
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPreOrderBinding.inflate(layoutInflater)
        setContentView(binding.root)

        orderId = intent.getLongExtra(EXTRA_ORDER_ID, 0)

        setSupportActionBar(binding.layoutToolbar.toolBar)
        supportActionBar?.let { actionBar ->
            actionBar.title = getString(R.string.order_details_title, orderId)
            actionBar.setDisplayHomeAsUpEnabled(true)
        }

        initializeUI()
        // Runs on every onCreate, recreation included, and flags this id as no longer new.
        TaxiDispatcher.getInstance().setDelayedOrderNew(orderId, false)
    }

    private fun initializeUI() {
        // The tag lookup avoids adding a second fragment after recreation, and the callback is
        // attached again for the new activity instance.
        val fragment = supportFragmentManager.findFragmentByTag(OrderDetailFragment.TAG) as? OrderDetailFragment
            ?: OrderDetailFragment.newInstance(orderId, true, getScreenName()).also {
                supportFragmentManager.beginTransaction()
                    .add(R.id.frameContent, it, OrderDetailFragment.TAG)
                    .commit()
            }
        fragment.setCallback(this)
        binding.btnGetOrder.setOnClickListener {
            // The local copy is written as soon as the button is tapped, before the dialog, so it
            // stays even if the driver answers no or the request fails. If the order has not
            // loaded yet, nothing is written.
            order?.let {
                createOrderInLocalDb(it)
            }
            AlertDialog.Builder(this)
                .setMessage(R.string.dialog_message_accept_delayed_order)
                .setPositiveButton(R.string.yes) { _, _ -> acceptDelayedOrder() }
                .setNegativeButton(R.string.no) { _, _ -> }
                .show()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun getScreenName(): String {
        return "delayed-order"
    }

    private fun acceptDelayedOrder() {
        val request = AcceptDelayedOrderRequest(this, orderId, object : ResponseCallback<Int> {
            override fun onSuccess(statusCode: Int) {
                setResult(Activity.RESULT_OK)
                finish()
            }

            // On failure the activity stays open, and no toast appears for an empty message.
            override fun onFailure(statusCode: Int, errorMessage: String) {
                if (errorMessage.isNotEmpty()) {
                    Toast.makeText(this@PreOrderActivity, errorMessage, Toast.LENGTH_LONG)
                        .show()
                }
            }
        })
        RestClient.getInstance().execute(request)

    }

    companion object {
        const val EXTRA_ORDER_ID = "extra_order_id"
        val CLASS_NAME: String = PreOrderActivity::class.java.simpleName
    }

    private fun createOrderInLocalDb(orderLong: OrderLong) {
        // The whole OrderLong is serialized so it can be read back later from the local table
        // under its id.
        val orderJson = Gson().toJson(orderLong, OrderLong::class.java)
        val order = LocalOrder(orderLong.id, orderJson)
        try {
            // Nothing is stored if the helper or the table is null, and a SQLException is only
            // printed, so the accept flow goes on either way.
            getDatabaseHelper()?.localOrderTable?.createOrUpdate(order)
        } catch (e: SQLException) {
            e.printStackTrace()
        }
    }

}
