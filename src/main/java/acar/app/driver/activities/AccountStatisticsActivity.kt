/*
 * Fetches the driver's account statistics once when the screen is created and shows the balance
 * and total withdrawal with exactly two decimals. The request is built with an anonymous callback
 * and handed to the RestClient singleton for execution. A failure shows the returned message in a
 * long toast.
 */
package acar.app.driver.activities

import acar.app.driver.R
import acar.app.driver.databinding.ActivityAccountStatisticsBinding
import acar.app.driver.network.RestClient
import acar.app.driver.network.callbacks.ResponseCallback
import acar.app.driver.network.models.AccountStatistics
import acar.app.driver.network.requests.BaseHttpRequest
import acar.app.driver.network.requests.commons.GetAccountStatisticsRequest
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import java.text.NumberFormat

class AccountStatisticsActivity : BaseActivity() {
    private lateinit var binding: ActivityAccountStatisticsBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAccountStatisticsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.layoutToolbar.toolBar)
        supportActionBar?.setTitle(R.string.account_stats)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        launchGetAccountStatisticsRequest()
    }

    /**
     * Called from onCreate, so every recreation of the activity, such as a rotation, sends a new
     * request.
     */
    private fun launchGetAccountStatisticsRequest() {
        (GetAccountStatisticsRequest(this, object : ResponseCallback<AccountStatistics> {
            override fun onSuccess(stats: AccountStatistics) {
                // Uses the default locale's grouping, so in an English locale a balance of 1234.5
                // shows as "1,234.50".
                val format = NumberFormat.getInstance()
                format.maximumFractionDigits = 2
                format.minimumFractionDigits = 2
                binding.tvBalance.text = format.format(stats.balance)
                binding.tvTotalWithdrawal.text = format.format(stats.totalWithdrawal)
            }

            // The status code is not used; only the message is shown.
            override fun onFailure(status: Int, message: String) {
                Toast.makeText(this@AccountStatisticsActivity, message, Toast.LENGTH_LONG).show()
            }
        }) as BaseHttpRequest).apply { RestClient.getInstance().execute(this) }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // finish closes the screen, and super still receives the item afterwards.
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun getScreenName(): String = "reports-account"

    companion object {
        val CLASS_NAME: String = AccountStatisticsActivity::class.java.simpleName
    }
}
