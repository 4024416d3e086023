/*
 * Shows the details of one pre-order, whose id comes from the intent, and lets the driver decline
 * it. onCreate reads the id, titles the toolbar with it, and then initializeUI attaches an
 * OrderDetailFragment and registers this activity as its callback. The fragment hands the loaded
 * order back through onOrderReceived, and the decline button reads that order to choose its
 * confirmation message. Confirming sends a DeclineDelayedOrderRequest through RestClient: success
 * ends the screen with RESULT_OK, and failure only shows a toast.
 */
package acar.app.driver.activities

import acar.app.driver.R
import acar.app.driver.databinding.ActivityMyPreOrderBinding
import acar.app.driver.feature.orderprocessing.OrderDetailFragment
import acar.app.driver.network.RestClient
import acar.app.driver.network.callbacks.ResponseCallback
import acar.app.driver.network.models.OrderLong
import acar.app.driver.network.requests.orders.DeclineDelayedOrderRequest

import android.app.Activity
import android.app.AlertDialog
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast

class MyPreOrderActivity : BaseActivity(), OrderDetailFragment.Callback {

    private lateinit var binding: ActivityMyPreOrderBinding
    private var orderId: Long = 0
    /**
     * Stays null until the fragment calls onOrderReceived, so a decline tapped before loading
     * shows the plain message.
     */
    private var order: OrderLong? = null

    override fun onOrderReceived(order: OrderLong) {
        this.order = order
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMyPreOrderBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Falls back to 0 when the extra is absent, and that 0 is then used for the title, the
        // fragment and the request.
        orderId = intent.getLongExtra(EXTRA_ORDER_ID, 0)

        setSupportActionBar(binding.layoutToolbar.toolBar)
        supportActionBar?.let { actionBar ->
            actionBar.title = getString(R.string.order_details_title, orderId)
            actionBar.setDisplayHomeAsUpEnabled(true)
        }

        initializeUI()
    }

    private fun initializeUI() {
        // After recreation the fragment manager restores the tagged fragment, so it is looked up
        // first to avoid adding a second copy; the callback is set in both cases because this
        // activity instance is new.
        val fragment = supportFragmentManager.findFragmentByTag(OrderDetailFragment.TAG) as? OrderDetailFragment
            ?: OrderDetailFragment.newInstance(orderId, true, getScreenName()).also {
                supportFragmentManager.beginTransaction()
                    .add(R.id.frameContent, it, OrderDetailFragment.TAG)
                    .commit()
            }
        fragment.setCallback(this)
        binding.btnDeclineOrder.setOnClickListener {
            val builder = AlertDialog.Builder(this)
            // With no order yet the status is 0. Example: if the order's statusId is 3 and its
            // penalties hold an entry for status 3 with amount 50, the message gets "50.0", the
            // Float's toString.
            val penalty = getPenaltyForStatus(order?.statusId ?: 0)
            if (penalty > 0) {
                builder.setMessage(getString(R.string.decline_order_penalty_message, penalty.toString()))
            } else {
                builder.setMessage(R.string.dialog_message_decline)
            }
            builder.setPositiveButton(R.string.yes) { _, _ -> declineOrder() }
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
        return "my-order"
    }

    /**
     * Returns the amount of the first penalty whose statusId matches, leaving through a non-local
     * return from the lambda; it returns 0 when the order or its penalties list is null or nothing
     * matches.
     */
    private fun getPenaltyForStatus(status: Int): Float {
        order?.let { o ->
            o.penalties?.forEach {
                if (it.statusId == status) {
                    return it.amount
                }
            }
            return 0F
        } ?: run {
            return 0F
        }
    }

    private fun declineOrder() {
        val request = DeclineDelayedOrderRequest(this, orderId, object : ResponseCallback<Int> {
            override fun onSuccess(statusCode: Int) {
                setResult(Activity.RESULT_OK)
                finish()
            }

            // Nothing is shown for an empty message, and the screen stays open so the driver can
            // retry.
            override fun onFailure(statusCode: Int, errorMessage: String) {
                if (errorMessage.isNotEmpty()) {
                    Toast.makeText(this@MyPreOrderActivity, errorMessage, Toast.LENGTH_LONG)
                        .show()
                }
            }
        })
        RestClient.getInstance().execute(request)
    }

    companion object {
        val CLASS_NAME: String = MyPreOrderActivity::class.java.simpleName
        const val EXTRA_ORDER_ID = "extra_order_id"
    }

}
