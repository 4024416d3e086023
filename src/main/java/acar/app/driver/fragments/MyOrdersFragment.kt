/*
 * Shows a list of orders through an OrderListAdapter, with a progress bar and an empty-list text
 * from the same layout binding. onCreateView inflates the binding, then initializeUI attaches the
 * adapter and sets the empty text before it creates and starts the presenter. The presenter then
 * reports back through the View callbacks to toggle loading, fill the list or show the empty
 * message.
 */
package acar.app.driver.fragments

import acar.app.driver.R
import acar.app.driver.adapters.OrderListAdapter
import acar.app.driver.databinding.FragmentListTextProgressBinding
import acar.app.driver.fragments.presenters.MyOrdersFragmentPresenter
import acar.app.driver.network.models.OrderShortNew
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

open class MyOrdersFragment : BaseFragment(), MyOrdersFragmentPresenter.View {

    private lateinit var presenter: MyOrdersFragmentPresenter
    private var adapter: OrderListAdapter? = null

    private lateinit var binding: FragmentListTextProgressBinding

    override fun getScreenName(): String = "my-orders"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before initializeUI, because every later step reads it.
        binding = FragmentListTextProgressBinding.inflate(inflater, container, false)
        initializeUI()
        return binding.root
    }

    private fun initializeUI() {
        adapter = OrderListAdapter(activity)

        binding.listView.adapter = adapter
        binding.textView.setText(R.string.message_order_list_empty)

        // The presenter is created last, so the adapter and text are in place before create() can
        // trigger any View callback.
        presenter = MyOrdersFragmentPresenter(baseActivity, this)
        presenter.create()
    }

    override fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.progressBar.visibility = View.INVISIBLE
    }

    override fun showOrders(orders: List<OrderShortNew>) {
        // An empty result goes through showEmptyListMessage, which also clears the adapter so no
        // earlier rows remain under the message.
        if (orders.isEmpty()) {
            showEmptyListMessage()
        } else {
            hideEmptyListMessage()

            adapter?.setOrders(orders)
            adapter?.notifyDataSetChanged()
        }
    }

    override fun showEmptyListMessage() {
        binding.textView.visibility = View.VISIBLE
        // The rows are cleared here rather than in showOrders, so any direct call to this method
        // also empties the list.
        adapter?.setOrders(emptyList())
        adapter?.notifyDataSetChanged()
    }

    override fun hideEmptyListMessage() {
        binding.textView.visibility = View.INVISIBLE
    }


}
