/*
 * Lists free orders grouped by district and opens OrdersActivity for a tapped district, with
 * DistrictsFragmentPresenter supplying the data through the View callbacks. initializeUI sets up
 * the adapter, the fixed empty-list text and the click handler, then creates the presenter. Resume
 * and pause are forwarded to the presenter, and the order count goes into the host's title only
 * when the host is a DistrictsActivity.
 */
package acar.app.driver.fragments

import acar.app.driver.R
import acar.app.driver.activities.DistrictsActivity
import acar.app.driver.activities.OrdersActivity
import acar.app.driver.adapters.DistrictListAdapter
import acar.app.driver.databinding.FragmentListTextProgressBinding
import acar.app.driver.fragments.presenters.DistrictsFragmentPresenter
import acar.app.driver.network.models.District

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Free orders grouped by district. A district opens its orders in OrdersActivity.
 */
class DistrictsFragment : BaseFragment(), DistrictsFragmentPresenter.View {

    private lateinit var binding: FragmentListTextProgressBinding
    private lateinit var presenter: DistrictsFragmentPresenter
    private var adapter: DistrictListAdapter? = null

    /**
     * Written to preferences by BaseFragment.onResume while this fragment is in front.
     */
    override fun getScreenName(): String = "free-orders"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentListTextProgressBinding.inflate(inflater, container, false)
        initializeUI()
        return binding.root
    }

    private fun initializeUI() {
        adapter = DistrictListAdapter(requireContext())
        binding.listView.adapter = adapter
        // The message text is set once here; showEmptyListMessage only makes it visible.
        binding.textView.text = getString(R.string.empty_list_message_current_orders_absent)
        binding.textView.visibility = View.INVISIBLE

        binding.listView.setOnItemClickListener { _, _, position, _ ->
            val district = adapter?.getItem(position) as? District ?: return@setOnItemClickListener
            // Putting a District into the Intent requires it to be Parcelable or Serializable.
            // OrdersActivity receives it under EXTRA_DISTRICT together with the current-orders
            // mode.
            startActivity(
                Intent(requireContext(), OrdersActivity::class.java)
                    .putExtra(OrdersActivity.EXTRA_MODE, OrdersActivity.MODE_CURRENT_ORDERS)
                    .putExtra(OrdersActivity.EXTRA_DISTRICT, district)
            )
        }

        // The presenter is created last, after the binding, the adapter and the listener exist, so
        // any callback from create() finds them in place.
        presenter = DistrictsFragmentPresenter(baseActivity, this)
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

    override fun showDistricts(districtList: List<District>) {
        // The adapter is replaced and then redrawn; skipping notifyDataSetChanged would leave the
        // old rows on screen.
        adapter?.setDistricts(districtList)
        adapter?.notifyDataSetChanged()
    }

    override fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        // GONE also frees the bar's layout space, unlike the tabbed variant, which hides it with
        // INVISIBLE.
        binding.progressBar.visibility = View.GONE
    }

    override fun isReady(): Boolean = isAdded

    override fun showOrdersCount(ordersCount: Int) {
        (activity as? DistrictsActivity)?.setTitle(
            "${getString(R.string.action_bar_title_current_orders)} ($ordersCount)"
        )
    }

    override fun showEmptyListMessage() {
        // The list is not cleared here, so whatever the adapter last received stays under the
        // message.
        binding.textView.visibility = View.VISIBLE
    }

    override fun hideEmptyListMessage() {
        binding.textView.visibility = View.INVISIBLE
    }
}
