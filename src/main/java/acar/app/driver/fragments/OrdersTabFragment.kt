/*
 * Shows a list of orders for one mode (delayed orders for a district, or the driver's own orders),
 * split into today and tomorrow tabs, and acts as the view that its presenter drives. newInstance
 * stores mode, period and district in the arguments. initializeUI reads them back, builds the
 * presenter and wires the tabs. Selecting a tab clears the list and asks the presenter to load.
 * The presenter then calls back into showLoading, showOrders, showOrderCount and the empty-message
 * methods, checking isReady first. The presenter is created before the first tab click, follows
 * onResume/onPause, and the current tab is clicked again when a details screen returns.
 */
package acar.app.driver.fragments

import acar.app.driver.R
import acar.app.driver.activities.MyPreOrderActivity
import acar.app.driver.activities.PreOrderActivity
import acar.app.driver.adapters.OrderListAdapter
import acar.app.driver.consts.OrderTimePeriod
import acar.app.driver.databinding.FragmentTabsListviewProgressTextBinding
import acar.app.driver.fragments.presenters.OrdersTabFragmentPresenter
import acar.app.driver.network.models.OrderShortNew

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

class OrdersTabFragment : BaseFragment(), OrdersTabFragmentPresenter.View {
    private lateinit var binding: FragmentTabsListviewProgressTextBinding
    private lateinit var presenter: OrdersTabFragmentPresenter
    /**
     * The tab selected most recently, kept so a later performClick reloads the same period; it is
     * assigned in initializeUI before any click can read it.
     */
    private lateinit var currentTab: View
    private var adapter: OrderListAdapter? = null
    /**
     * Stays 0 until initializeUI reads the arguments, so getScreenName called earlier falls into
     * the "null" branch.
     */
    private var mode: Int = 0
    private var districtId = 0

    companion object {
        const val MODE_DELAYED_ORDERS = 1
        const val MODE_MY_ORDERS = 2

        private const val REQUEST_DELAYED_ORDER_DETAILS = 100

        private const val ARG_MODE = "arg_mode"
        private const val ARG_ORDER_TIME_PERIOD = "arg_order_time_period"
        private const val ARG_DISTRICT_ID = "arg_district_id"

        /**
         * The period is stored by enum name and parsed back with valueOf in initializeUI; leaving
         * out the defaults gives TODAY and district 0.
         */
        fun newInstance(
            mode: Int,
            orderTimePeriod: OrderTimePeriod = OrderTimePeriod.TODAY,
            districtId: Int = 0
        ): OrdersTabFragment {
            return OrdersTabFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_MODE, mode)
                    putString(ARG_ORDER_TIME_PERIOD, orderTimePeriod.name)
                    putInt(ARG_DISTRICT_ID, districtId)
                }
            }
        }
    }

    override fun getScreenName(): String {
        return when (mode) {
            MODE_DELAYED_ORDERS -> "delayed-orders-district"
            MODE_MY_ORDERS -> "my-orders"
            else -> "null"
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentTabsListviewProgressTextBinding.inflate(inflater, container, false)
        initializeUI()
        return binding.root
    }

    private fun initializeUI() {
        adapter = OrderListAdapter(activity)
        binding.listView.adapter = adapter

        // getInt gives 0 for a missing key, and 0 matches neither mode constant, so item clicks
        // would then open nothing.
        mode = arguments?.getInt(ARG_MODE) ?: 0
        districtId = arguments?.getInt(ARG_DISTRICT_ID) ?: 0
        // The presenter must exist before the tab listeners run, because currentTab.performClick
        // below calls into it straight away.
        presenter = OrdersTabFragmentPresenter(baseActivity, this, mode, districtId)
        presenter.create()

        // Labels show zero counts until the presenter reports real numbers.
        showOrderCount(0, 0)

        currentTab = binding.tvTodayTab
        // The stored period is honoured only in delayed mode; for example, MODE_MY_ORDERS with
        // TOMORROW still starts on the today tab.
        val orderTimePeriod = OrderTimePeriod.valueOf(arguments?.getString(ARG_ORDER_TIME_PERIOD) ?: OrderTimePeriod.TODAY.name)
        if (mode == MODE_DELAYED_ORDERS && orderTimePeriod == OrderTimePeriod.TOMORROW) {
            currentTab = binding.tvTomorrowTab
        }

        val selectedColor = ContextCompat.getColor(requireContext(), R.color.tab_selected_color)

        // Each tab highlights itself, clears the other tab's background and empties the adapter,
        // so rows from the previous period don't linger while the presenter loads.
        binding.tvTodayTab.setOnClickListener {
            currentTab = binding.tvTodayTab
            binding.tvTodayTab.setBackgroundColor(selectedColor)
            binding.tvTomorrowTab.setBackgroundResource(0)
            adapter?.setOrders(emptyList())
            adapter?.notifyDataSetChanged()
            presenter.todayTabClicked()
        }

        binding.tvTomorrowTab.setOnClickListener {
            currentTab = binding.tvTomorrowTab
            binding.tvTomorrowTab.setBackgroundColor(selectedColor)
            binding.tvTodayTab.setBackgroundResource(0)
            adapter?.setOrders(emptyList())
            adapter?.notifyDataSetChanged()
            presenter.tomorrowTabClicked()
        }

        // Triggers the same listener a user tap would, so the initial highlight and first load
        // share one path.
        currentTab.performClick()

        // Rows that are not OrderShortNew are ignored by the safe cast. Both modes use the same
        // request code, so either details screen reloads the list on return.
        binding.listView.setOnItemClickListener { _, _, i, _ ->
            val order = adapter?.getItem(i) as? OrderShortNew
            order?.let {
                when (mode) {
                    MODE_DELAYED_ORDERS -> {
                        startActivityForResult(
                            Intent(requireContext(), PreOrderActivity::class.java)
                                .putExtra("extra_order_id", it.id),
                            REQUEST_DELAYED_ORDER_DETAILS
                        )
                    }
                    MODE_MY_ORDERS -> {
                        startActivityForResult(
                            Intent(requireContext(), MyPreOrderActivity::class.java)
                                .putExtra("extra_order_id", it.id),
                            REQUEST_DELAYED_ORDER_DETAILS
                        )
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        presenter.resume()
    }

    override fun onPause() {
        super.onPause()
        presenter.pause()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The result code is not checked, so even a cancelled details screen reloads the current
        // tab.
        when (requestCode) {
            REQUEST_DELAYED_ORDER_DETAILS -> {
                currentTab.performClick()
            }
        }
    }

    override fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        // INVISIBLE keeps the progress bar's space in the layout, so the list does not shift when
        // loading ends.
        binding.progressBar.visibility = View.INVISIBLE
    }

    override fun showOrders(orders: List<OrderShortNew>) {
        // An empty result shows the message, and showEmptyListMessage also clears the adapter
        // before the empty list is set again below.
        if (orders.isEmpty()) {
            showEmptyListMessage(getString(R.string.order_list_empty))
        } else {
            hideEmptyListMessage()
        }

        adapter?.setOrders(orders)
        adapter?.notifyDataSetChanged()
    }

    override fun showEmptyListMessage(message: String) {
        binding.textView.visibility = View.VISIBLE
        binding.textView.text = message
        adapter?.setOrders(emptyList())
        adapter?.notifyDataSetChanged()
    }

    override fun hideEmptyListMessage() {
        binding.textView.visibility = View.INVISIBLE
    }

    override fun showOrderCount(todayOrdersCount: Int, tomorrowOrdersCount: Int) {
        // Each count is passed as a string into a formatted resource, giving labels such as the
        // tab name with its number.
        binding.tvTodayTab.setText(getString(R.string.tab_name_today_count, todayOrdersCount.toString()))
        binding.tvTomorrowTab.setText(getString(R.string.tab_name_tomorrow_count, tomorrowOrdersCount.toString()))
    }

    /**
     * The presenter can check this before updating views, so callbacks that arrive after the
     * fragment is detached are skipped.
     */
    override fun isReady(): Boolean {
        return isAdded
    }
}
