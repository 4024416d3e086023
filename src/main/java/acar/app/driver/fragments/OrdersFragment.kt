/*
 * Shows the orders for one district, whose id and name are passed as arguments through
 * newInstance, and opens CurrentOrderActivity for a tapped order. initializeUI sets up the
 * adapter, the empty text and the click handler before it creates the presenter with the district
 * id, and resume and pause are then forwarded to that presenter. Each showOrders result replaces
 * the adapter contents, toggles the empty text and writes the district name and order count into
 * the action bar subtitle.
 */
package acar.app.driver.fragments

import acar.app.driver.R
import acar.app.driver.activities.BaseActivity
import acar.app.driver.adapters.OrderListAdapter
import acar.app.driver.databinding.FragmentListTextProgressBinding
import acar.app.driver.feature.orderprocessing.ui.CurrentOrderActivity
import acar.app.driver.fragments.presenters.OrdersFragmentPresenter
import acar.app.driver.network.models.OrderShortNew
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class OrdersFragment : BaseFragment(), OrdersFragmentPresenter.View {

    private lateinit var presenter: OrdersFragmentPresenter
    private var adapter: OrderListAdapter? = null

    private lateinit var binding: FragmentListTextProgressBinding

    override fun getScreenName(): String = "free-orders"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentListTextProgressBinding.inflate(inflater, container, false)
        initializeUI()
        return binding.root
    }

    private fun initializeUI() {
        adapter = OrderListAdapter(activity)

        binding.listView.adapter = adapter
        binding.textView.text = getString(R.string.empty_list_message_current_orders_absent)

        // Opens the tapped order
        binding.listView.setOnItemClickListener { _, _, position, _ ->
            val osn = adapter?.getItem(position) as? OrderShortNew
            if (osn != null) {
                val context = requireContext()
                val intent = Intent(context, CurrentOrderActivity::class.java)
                intent.putExtra("extra_order_id", osn.id)
                intent.putExtra("extra_from_notification", true)
                startActivity(intent)
            }
        }

        // If the arguments or the key are missing, the district id falls back to 0.
        val districtId = arguments?.getInt(ARG_DISTRICT_ID, 0) ?: 0
        presenter = OrdersFragmentPresenter(baseActivity, this, districtId)
        presenter.create()
    }

    override fun onResume() {
        super.onResume()
        presenter.resume()
    }

    override fun onPause() {
        super.onPause()
        presenter.pause()
    }

    override fun isReady(): Boolean = isAdded

    override fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        // GONE takes the hidden bar out of the layout, so it leaves no blank space.
        binding.progressBar.visibility = View.GONE
    }

    override fun showOrders(orders: List<OrderShortNew>) {
        if (orders.isEmpty()) {
            showEmptyListMessage()
        } else {
            hideEmptyListMessage()
        }

        // The adapter is updated even when the list is empty, so rows from an earlier result are
        // cleared.
        adapter?.setOrders(orders)
        adapter?.notifyDataSetChanged()

        // A detached fragment has a null activity, so the subtitle update is skipped.
        val activity = activity as BaseActivity?
        val districtName = arguments?.getString(ARG_DISTRICT_NAME)
        val actionBar = activity?.supportActionBar
        // For example, a district named North with 3 orders gives the subtitle "North - 3".
        actionBar?.subtitle = "$districtName - " + orders.size
    }

    override fun showEmptyListMessage() {
        binding.textView.visibility = View.VISIBLE
    }

    override fun hideEmptyListMessage() {
        binding.textView.visibility = View.INVISIBLE
    }

    companion object {
        private const val ARG_DISTRICT_ID = "arg_district_id"
        private const val ARG_DISTRICT_NAME = "arg_district_name"

        /**
         * Both arguments are written only here. A fragment built with the bare constructor falls
         * back to district 0 and has no district name.
         */
        fun newInstance(districtId: Int, districtName: String): OrdersFragment {
            val fragment = OrdersFragment()

            val args = Bundle()
            args.putInt(ARG_DISTRICT_ID, districtId)
            args.putString(ARG_DISTRICT_NAME, districtName)
            fragment.arguments = args

            return fragment
        }
    }
}
