/*
 * Shows free pre-orders grouped by district under two day tabs, with a progress bar and an
 * empty-list text, and passes user actions to DistrictTabsFragmentPresenter. onCreateView inflates
 * the binding and, through initializeUI, builds the adapter, the presenter and the click handlers.
 * The presenter then drives the screen through the View callbacks for districts, counts, loading
 * and the empty message. Resume and pause are forwarded to it, and isReady tells it whether the
 * fragment is still attached.
 */
package acar.app.driver.fragments

import acar.app.driver.R
import acar.app.driver.adapters.DistrictListAdapter
import acar.app.driver.databinding.FragmentTabsListviewProgressTextBinding
import acar.app.driver.fragments.presenters.DistrictTabsFragmentPresenter
import acar.app.driver.network.models.District

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

/**
 * Free pre-orders grouped by district, on "today" and "tomorrow" tabs. A district opens its
 * pre-orders for the selected day.
 */
class DistrictTabsFragment : BaseFragment(), DistrictTabsFragmentPresenter.View {

    private lateinit var binding: FragmentTabsListviewProgressTextBinding
    private lateinit var presenter: DistrictTabsFragmentPresenter
    private var adapter: DistrictListAdapter? = null

    /**
     * BaseFragment.onResume stores this name in preferences as the current screen.
     */
    override fun getScreenName(): String = "delayed-orders"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTabsListviewProgressTextBinding.inflate(inflater, container, false)
        initializeUI()
        return binding.root
    }

    private fun initializeUI() {
        // The adapter is built before the presenter, so districts delivered from create() already
        // have a list to fill.
        adapter = DistrictListAdapter(requireContext())
        binding.listView.adapter = adapter
        binding.textView.visibility = View.INVISIBLE

        // baseActivity is null when the host is not a BaseActivity, and the presenter receives it
        // as it is.
        presenter = DistrictTabsFragmentPresenter(baseActivity, this)
        presenter.create()

        binding.tvTodayTab.setOnClickListener {
            selectTab(binding.tvTodayTab, binding.tvTomorrowTab)
            // Highlighting and clearing happen before the presenter hears of the click, so
            // whatever it shows next lands on an empty list.
            presenter.todayTabClicked()
        }
        binding.tvTomorrowTab.setOnClickListener {
            selectTab(binding.tvTomorrowTab, binding.tvTodayTab)
            presenter.tomorrowTabClicked()
        }
        // The presenter starts on the today tab.
        selectTab(binding.tvTodayTab, binding.tvTomorrowTab)

        binding.listView.setOnItemClickListener { _, _, position, _ ->
            val district = adapter?.getItem(position) as? District ?: return@setOnItemClickListener
            presenter.districtClicked(district)
        }
    }

    /**
     * The old tab's districts are cleared before the presenter regroups, so they never show under
     * the new tab.
     */
    private fun selectTab(selected: TextView, other: TextView) {
        selected.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.tab_selected_color))
        // Resource id 0 removes the background, so only the selected tab keeps a color.
        other.setBackgroundResource(0)
        adapter?.setDistricts(emptyList())
        adapter?.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        // super.onResume runs first, so the screen name is written before the presenter resumes.
        presenter.resume()
    }

    override fun onPause() {
        super.onPause()
        presenter.pause()
    }

    override fun showDistricts(districtList: List<District>) {
        adapter?.setDistricts(districtList)
        adapter?.notifyDataSetChanged()
    }

    override fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        // INVISIBLE keeps the bar's space in the layout, so the list does not shift when loading
        // ends.
        binding.progressBar.visibility = View.INVISIBLE
    }

    /**
     * isAdded turns false once the fragment is detached, when getString and requireContext in the
     * other callbacks would throw.
     */
    override fun isReady(): Boolean = isAdded

    override fun showOrdersCount(todayOrdersCounter: Int, futureOrdersCounter: Int) {
        // Counts are turned into text before formatting; for example 3 and 7 put "3" into the
        // today label and "7" into the tomorrow label.
        binding.tvTodayTab.text = getString(R.string.tab_name_today_count, todayOrdersCounter.toString())
        binding.tvTomorrowTab.text = getString(R.string.tab_name_tomorrow_count, futureOrdersCounter.toString())
    }

    override fun showEmptyListMessage(message: String) {
        binding.textView.visibility = View.VISIBLE
        binding.textView.text = message
        // The list is emptied as well, so the message never sits above stale districts.
        adapter?.setDistricts(emptyList())
        adapter?.notifyDataSetChanged()
    }

    override fun hideEmptyListMessage() {
        binding.textView.visibility = View.INVISIBLE
    }
}
