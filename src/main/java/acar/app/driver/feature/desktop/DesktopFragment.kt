/*
 * Shows the driver's main screen and forwards its clicks to a DesktopFragmentPresenter, which in
 * return calls the View methods here to fill counts, banners, profile and sync statistics. The
 * presenter is built in onCreateView after the binding exists, and it follows the fragment through
 * resume, pause and destroyView. The sync receiver is registered only between onResume and
 * onPause, and it hands each sync entity to the presenter. Every View method reads the nullable
 * binding and does nothing once onDestroyView has cleared it, so a late presenter callback cannot
 * touch a destroyed view.
 */
package acar.app.driver.feature.desktop

import acar.app.driver.PreferencesHelper
import acar.app.driver.R
import acar.app.driver.activities.CityZonesActivity
import acar.app.driver.activities.DistrictsActivity
import acar.app.driver.activities.OrdersActivity
import acar.app.driver.activities.settings.PromoActivity
import acar.app.driver.databinding.FragmentOrdersBinding
import acar.app.driver.fragments.BaseFragment
import acar.app.driver.network.models.OrderStatus
import acar.app.driver.network.models.SyncEntity
import acar.app.driver.network.models.TerminalZone
import acar.app.driver.network.models.UserDriver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import android.widget.Toast

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.nostra13.universalimageloader.core.ImageLoader

/**
 * The driver's desktop (drawer position 0): the getting-orders switch, order counts that open the
 * order lists, the current order, statistics and the GPS, internet and terminal-zone banners.
 */
class DesktopFragment : BaseFragment(), DesktopFragmentPresenter.View {

    private var binding: FragmentOrdersBinding? = null
    private lateinit var presenter: DesktopFragmentPresenter
    private lateinit var preferences: SharedPreferences

    /**
     * Registered while the fragment is resumed, like the presenter's own observers.
     */
    private val syncReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A broadcast with no intent, or without a sync_entity extra, is dropped without
            // reaching the presenter.
            val syncEntity = intent?.getParcelableExtra<SyncEntity>("sync_entity") ?: return
            presenter.onSyncBroadcastReceived(syncEntity)
        }
    }

    override fun getScreenName(): String = "main"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentOrdersBinding.inflate(inflater, container, false)
        this.binding = binding
        // Preferences must be set before initializeUI, which reads the video-instructions flag
        // from them.
        preferences = PreferencesHelper.defaultPreference(requireContext())
        initializeUI(binding)

        // The presenter can be created after initializeUI because the listeners there only reach
        // it when clicked, which happens after this method returns.
        presenter = DesktopFragmentPresenter(baseActivity, this, preferences)
        presenter.create()
        return binding.root
    }

    private fun initializeUI(binding: FragmentOrdersBinding) {
        binding.chbGettingOrders.setOnClickListener {
            presenter.onGettingOrderClicked(binding.chbGettingOrders.isChecked)
        }
        binding.cvCurrentOrder.setOnClickListener { presenter.onCurrentOrderClicked() }
        binding.cvNoInternet.setOnClickListener { presenter.onSupportCallClicked() }

        // The two left tabs open the same districts screen in different modes; the right tab opens
        // the driver's own orders.
        binding.layoutTabs.leftTab.setOnClickListener { openDistricts(DistrictsActivity.MODE_LIST) }
        binding.layoutTabs.centerTab.setOnClickListener { openDistricts(DistrictsActivity.MODE_TABS_LIST) }
        binding.layoutTabs.rightTab.setOnClickListener {
            startActivity(
                Intent(requireContext(), OrdersActivity::class.java)
                    .putExtra(OrdersActivity.EXTRA_MODE, OrdersActivity.MODE_MY_ORDERS)
            )
        }
        binding.cvCityZones.setOnClickListener {
            startActivity(Intent(requireContext(), CityZonesActivity::class.java))
        }
        binding.layoutPromoCode.setOnClickListener {
            startActivity(Intent(requireContext(), PromoActivity::class.java))
        }

        // isNeededToShowVideoInstructions is read inside PreferencesHelper's scope, so it acts as
        // a property of these preferences.
        val showVideoInstructions = with(PreferencesHelper) { preferences.isNeededToShowVideoInstructions }
        binding.cvVideoInstructions.visibility = if (showVideoInstructions) View.VISIBLE else View.GONE
        binding.tvVideoInstructionsClose.setOnClickListener {
            // Closing writes the flag back, so the card stays hidden on later visits as well as
            // now.
            with(PreferencesHelper) { preferences.isNeededToShowVideoInstructions = false }
            binding.cvVideoInstructions.visibility = View.GONE
        }

        // Every banner starts hidden, and each appears only when the presenter calls its show
        // method or when sync data turns it on.
        binding.cvCurrentOrder.visibility = View.GONE
        binding.cvTerminalZone.visibility = View.GONE
        binding.cvGPSStatus.visibility = View.GONE
        binding.cvNoInternet.visibility = View.GONE
        binding.cvCityZones.visibility = View.GONE
        binding.layoutStatsHtml2.visibility = View.GONE
    }

    private fun openDistricts(mode: Int) {
        startActivity(
            Intent(requireContext(), DistrictsActivity::class.java)
                .putExtra(DistrictsActivity.EXTRA_MODE, mode)
        )
    }

    override fun onResume() {
        super.onResume()
        presenter.resume()
        // The receiver is registered after presenter.resume, so a sync only arrives at a resumed
        // presenter.
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(syncReceiver, IntentFilter("acar.app.driver.ACTION_SYNC"))
    }

    override fun onPause() {
        super.onPause()
        // Unregistering before presenter.pause keeps syncs from reaching a paused presenter.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(syncReceiver)
        presenter.pause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter is destroyed while the binding still exists; the binding is cleared last,
        // so later callbacks turn into no-ops.
        presenter.destroy()
        binding = null
    }

    /**
     * False once the fragment is detached or its view has been destroyed.
     */
    override fun isReady(): Boolean = isAdded && binding != null

    override fun setWorkingStatus(isWorking: Boolean) {
        val binding = binding ?: return
        binding.chbGettingOrders.isChecked = isWorking
        binding.tvGettingOrders.text = if (isWorking) "Вы получаете заказы" else "Вы не получаете заказы"
    }

    override fun showOrdersCount(freeOrdersCount: Int, delayedOrdersCount: Int, myOrdersCount: Int) {
        val tabs = binding?.layoutTabs ?: return
        tabs.tvFreeOrdersCount.text = freeOrdersCount.toString()
        tabs.tvDelayedOrdersCount.text = delayedOrdersCount.toString()
        tabs.tvMyOrdersCount.text = myOrdersCount.toString()
    }

    override fun showErrorMessage(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }

    override fun showGettingOrders() {
        binding?.cardViewGettingOrders?.visibility = View.VISIBLE
    }

    override fun hideGettingOrders() {
        binding?.cardViewGettingOrders?.visibility = View.GONE
    }

    override fun showSyncInfo(syncEntity: SyncEntity) {
        val binding = binding ?: return
        // balanceString is shown when it is present; otherwise the raw balance is shown as text.
        binding.tvBalance.text = syncEntity.balanceString ?: syncEntity.balance.toString()
        binding.tvRatingStatus.text = syncEntity.ratingStatusText ?: ""
        // A null or empty rest-time string hides its label; see showText.
        showText(binding.tvRestTimeLabel, syncEntity.relaxTimeString)
        showHtml(binding.tvStatsHtml, syncEntity.statsHtml)
        binding.progressStats1.visibility = View.GONE
        val statsHtml2 = syncEntity.statsHtml2
        // The second stats block is hidden when its HTML is null or empty, yet it is still loaded,
        // so an empty page replaces the old content.
        binding.layoutStatsHtml2.visibility = if (statsHtml2.isNullOrEmpty()) View.GONE else View.VISIBLE
        showHtml(binding.tvStatsHtml2, statsHtml2)
        binding.progressStats2.visibility = View.GONE
        // hasActiveCityZones is nullable, and both null and false hide the city-zones card.
        binding.cvCityZones.visibility = if (syncEntity.hasActiveCityZones == true) View.VISIBLE else View.GONE
    }

    private fun showText(textView: TextView, text: String?) {
        textView.text = text ?: ""
        // Null text and empty text both leave the view cleared and hidden.
        textView.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    private fun showHtml(webView: WebView, html: String?) {
        // A null html loads an empty page, which clears whatever was shown before.
        webView.loadDataWithBaseURL(null, html ?: "", "text/html", "utf-8", null)
    }

    override fun showTerminalZone(zone: TerminalZone) {
        val binding = binding ?: return
        binding.cvTerminalZone.visibility = View.VISIBLE
        binding.tvTerminalZoneName.text = zone.name
        binding.tvTerminalZoneOrderPosition.text = zone.orderPosition.toString()
    }

    override fun hideTerminalZone() {
        binding?.cvTerminalZone?.visibility = View.GONE
    }

    override fun showGPSNotAvailable() {
        binding?.cvGPSStatus?.visibility = View.VISIBLE
    }

    override fun hideGPSNotAvailable() {
        binding?.cvGPSStatus?.visibility = View.GONE
    }

    /**
     * The furthest stage reached names the status, as in DesktopFragmentPresenter.onCurrentOrderClicked.
     */
    override fun showOrderStatus(status: OrderStatus?) {
        val binding = binding ?: return
        // A null status means there is no current order, so the card is hidden.
        if (status == null) {
            binding.cvCurrentOrder.visibility = View.GONE
            return
        }
        binding.cvCurrentOrder.visibility = View.VISIBLE
        binding.tvCurrentOrder.text = getString(R.string.order_details_title, status.orderId)
        binding.tvCurrentOrderStatus.text = when {
            // Checked from the latest stage down: with both the progress and arrival timestamps
            // set, the status reads as in progress. A zero timestamp means the stage has not been
            // reached.
            status.timestampOrderProgress != 0L -> "Выполняется"
            status.timestampDriverArrived != 0L -> "Ожидание клиента"
            else -> "Еду к клиенту"
        }
    }

    override fun showNewOrderCount(newFreeOrdersCount: Int, newDelayedOrdersCount: Int) {
        val tabs = binding?.layoutTabs ?: return
        showNewCount(tabs.tvNewFreeOrdersCount, newFreeOrdersCount)
        showNewCount(tabs.tvNewDelayedOrdersCount, newDelayedOrdersCount)
    }

    private fun showNewCount(textView: TextView, count: Int) {
        // A count of 3 shows "+3"; a count of 0, or a negative count, leaves the text set but
        // hidden.
        textView.text = "+$count"
        textView.visibility = if (count > 0) View.VISIBLE else View.GONE
    }

    override fun showNoInternet() {
        binding?.cvNoInternet?.visibility = View.VISIBLE
    }

    override fun hideNoInternet() {
        binding?.cvNoInternet?.visibility = View.GONE
    }

    override fun showSupportPhone(phone: String) {
        binding?.connectionStateMessage?.text =
            "Нет соединения с интернетом. Нажмите, чтобы позвонить в поддержку: $phone"
    }

    override fun showProfile(driver: UserDriver) {
        val binding = binding ?: return
        // Null and empty name parts are dropped before joining, so a null first name with a last
        // name gives just the last name, and both missing give an empty string.
        binding.tvUserName.text = listOfNotNull(driver.firstName, driver.lastName)
            .filter { it.isNotEmpty() }
            .joinToString(" ")
        val photoUrl = driver.photoUrl
        // A null or empty photo URL leaves whatever image the view already has.
        if (!photoUrl.isNullOrEmpty()) {
            ImageLoader.getInstance().displayImage(photoUrl, binding.imgUserPicture)
        }
    }
}
