/*
 * Hosts one order-list fragment, chosen by an integer mode extra, inside a single frame. Current
 * orders need a District extra, delayed orders need both a District and an OrderTimePeriod name,
 * and my orders need neither. If the mode is unknown or a required extra is missing, the title may
 * still be set but the frame stays empty. Each onResume restarts the foreground service with this
 * class's name.
 */
package acar.app.driver.activities

import acar.app.driver.PreferencesHelper
import acar.app.driver.R
import acar.app.driver.consts.OrderTimePeriod
import acar.app.driver.databinding.ActivityFrameLayoutBinding
import acar.app.driver.fragments.MyOrdersFragment
import acar.app.driver.fragments.OrdersFragment
import acar.app.driver.fragments.OrdersTabFragment
import acar.app.driver.network.models.District
import acar.app.driver.services.ForegroundService

import android.content.SharedPreferences
import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment

class OrdersActivity : BaseActivity() {

    private lateinit var binding: ActivityFrameLayoutBinding
    private lateinit var preferences: SharedPreferences
    private var mode = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityFrameLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        preferences = PreferencesHelper.defaultPreference(this)

        setSupportActionBar(binding.layoutToolbar.toolBar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The default 0 matches none of the MODE constants, so it lands in the else branch and no
        // fragment is shown.
        mode = intent.getIntExtra(EXTRA_MODE, 0)
        // A null district leaves both district-based modes without a fragment.
        val district = intent.getParcelableExtra<District>(EXTRA_DISTRICT)

        val fragment: Fragment? = when (mode) {
            MODE_CURRENT_ORDERS -> {
                supportActionBar?.setTitle(R.string.action_bar_title_current)
                district?.let {
                    OrdersFragment.newInstance(it.id, it.name)
                }
            }
            MODE_DELAYED_ORDERS -> {
                // The title is formatted even when the district is null, so a null name is passed
                // into the string resource.
                supportActionBar?.title = getString(R.string.action_bar_title_delayed_with_district, district?.name)
                district?.let { d ->
                    val timePeriodString = intent.getStringExtra(EXTRA_ORDER_TIME_PERIOD)
                    timePeriodString?.let {
                        // valueOf throws IllegalArgumentException if the extra is not the exact
                        // name of an OrderTimePeriod constant.
                        OrdersTabFragment.newInstance(1, OrderTimePeriod.valueOf(timePeriodString), d.id)
                    }
                }
            }
            MODE_MY_ORDERS -> {
                supportActionBar?.setTitle(R.string.action_bar_title_my_orders)
                // The argument 2 selects this list, while the delayed branch passes 1 together
                // with a period and a district.
                OrdersTabFragment.newInstance(2)

            }
            else -> {
                null
            }
        }
        fragment?.let {
            // replace clears whatever the container holds, including a fragment restored after
            // recreation, so the frame keeps only the newly built one.
            supportFragmentManager.beginTransaction().replace(R.id.frameLayout, it).commit()
        }
    }

    private fun initializeUI() {
        when (mode) {
            MODE_CURRENT_ORDERS -> {
                supportFragmentManager.beginTransaction().add(R.id.frameLayout, OrdersTabFragment()).commit()
            }
            MODE_MY_ORDERS -> {
                supportFragmentManager.beginTransaction().add(R.id.frameLayout, MyOrdersFragment()).commit()
            }
            else -> {

            }
        }
    }

    override fun getScreenName(): String {
        return "null"
    }

    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Up closes the activity directly rather than going through back handling.
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        ForegroundService.restartForeground(this, CLASS_NAME)
    }

    companion object {
        val CLASS_NAME: String = OrdersActivity::class.java.simpleName

        const val EXTRA_MODE = "extra_mode"
        const val EXTRA_DISTRICT = "extra_district"
        const val EXTRA_ORDER_TIME_PERIOD = "extra_order_time_period"

        /**
         * These values are matched against the EXTRA_MODE integer, and any other value shows
         * nothing.
         */
        const val MODE_CURRENT_ORDERS = 11
        const val MODE_DELAYED_ORDERS = 12
        const val MODE_MY_ORDERS = 13
    }

}
