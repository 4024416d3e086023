/*
 * Displays a running taximeter for one order. The order comes from the fragment arguments and its
 * tariff is shown once. Each local broadcast from the taximeter service carries fresh distance and
 * time data, which is priced through DefaultPaymentMethod and drawn on screen. Separately, a
 * Handler in the companion object saves the latest TaximeterData to the server after 5 seconds and
 * then every 30 seconds, ignoring failures. The receiver is registered only between onResume and
 * onPause, while the save loop runs from onCreate until onDestroy. Orders whose payment method id
 * is 5 show a weighted distance instead of a price.
 */
package acar.app.driver.feature.orderprocessing

import acar.app.driver.R
import acar.app.driver.databinding.FragmentTaximeterBinding
import acar.app.driver.fragments.BaseFragment
import acar.app.driver.models.taximeter.DefaultPaymentMethod
import acar.app.driver.models.taximeter.PaymentMethod
import acar.app.driver.network.RestClient
import acar.app.driver.network.callbacks.ResponseCallback
import acar.app.driver.network.models.CommonTaximeter
import acar.app.driver.network.models.OrderLong
import acar.app.driver.network.models.TaximeterData
import acar.app.driver.network.requests.BaseHttpRequest
import acar.app.driver.network.requests.orders.SaveTaximeterValuesRequest
import acar.app.driver.network.utils.DateFactory
import acar.app.driver.services.launchers.TaximeterServiceLauncher
import acar.app.driver.utils.MyFont
import acar.app.driver.utils.TimeFormatter

import android.Manifest
import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import java.text.NumberFormat

import org.joda.time.DateTime
import org.parceler.Parcels

class TaximeterFragment : BaseFragment() {

    /**
     * Unwraps the "taximeter" extra, prices it with the current tariff and redraws it. The stored
     * field it replaces is what the next periodic save sends.
     */
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val taximeterData = Parcels.unwrap<TaximeterData>(intent?.getParcelableExtra("taximeter"))
            this@TaximeterFragment.taximeterData = taximeterData
            // When the extra is missing, this throws IllegalStateException with this message.
            checkNotNull(taximeterData) { "Wow! TaximeterData not received at the action!" }
            // A new DefaultPaymentMethod is built for each broadcast, and the sum is written back
            // into the data. This way both the display and the next save carry the price.
            val paymentMethod: PaymentMethod = DefaultPaymentMethod(taximeter)
            taximeterData.price = paymentMethod.getSum(taximeterData)
            showTaximeterData(taximeterData)
        }
    }

    private lateinit var binding: FragmentTaximeterBinding
    /**
     * This is the order's current tariff. When it is null, initializeUI leaves all tariff views
     * untouched.
     */
    private var taximeter: CommonTaximeter? = null
    private var order: OrderLong? = null
    /**
     * Starts as an empty record holding only the order id, then is replaced by each broadcast. The
     * save runnable reads it.
     */
    private var taximeterData: TaximeterData? = null
    /**
     * Set to exactly one fraction digit, so 1234 m is shown as 1.2 km and 850 m as 850.0, with the
     * locale's separator.
     */
    private lateinit var numberFormat: NumberFormat

    /**
     * Reposts itself after each save, which forms the periodic loop. onDestroy removes it.
     */
    private lateinit var taximeterValuesSaveRunnable: Runnable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        order = Parcels.unwrap(arguments?.getParcelable(ARG_ORDER))
        // Without an order, the activity is closed, and the return skips creating the data record
        // and starting the save loop.
        if (order == null) {
            Toast.makeText(activity, "Order not received from arguments", Toast.LENGTH_LONG).show()
            activity?.finish()
            return
        }
        taximeter = order?.currentTaximeter
        numberFormat = NumberFormat.getInstance()
        numberFormat.maximumFractionDigits = 1
        numberFormat.minimumFractionDigits = 1

        // The non-null assertion holds because of the early return above.
        taximeterData = TaximeterData(order!!.id)
        taximeterValuesSaveRunnable = Runnable {
            launchSaveTaximeterValuesRequest()
            taximeterValuesSaver.postDelayed(taximeterValuesSaveRunnable,
                TAXIMETER_VALUES_SAVE_PERIOD.toLong())
        }
        // The first save runs after 5000 ms, and every later one after
        // TAXIMETER_VALUES_SAVE_PERIOD.
        taximeterValuesSaver.postDelayed(taximeterValuesSaveRunnable, 5000)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding must exist before initializeUI, which writes into its views.
        binding = FragmentTaximeterBinding.inflate(inflater, container, false)
        initializeUI()
        return binding.root
    }

    /**
     * Отправляет данные о работе водителя на сервер.
     */
    private fun launchSaveTaximeterValuesRequest() {
        val taximeterData = taximeterData
        // Stamps the order id (0 when the order is null) and the current Unix time onto the same
        // object that is sent below.
        taximeterData?.orderId = order?.id ?: 0L
        taximeterData?.lastModified = DateFactory.toUnixTime(DateTime.now())
        val request: BaseHttpRequest = SaveTaximeterValuesRequest(activity,
            this.taximeterData,
            object : ResponseCallback<Int> {
                override fun onSuccess(result: Int) {}
                override fun onFailure(code: Int, message: String) {
                    // ошибка сохранения игнорируется
                }
            })
        // There is no progress dialog because this request fires silently in the background every
        // 30 seconds.
        request.setUseProgressDialog(false)
        RestClient.getInstance().execute(request)
    }

    private fun initializeUI() {
        if (taximeter != null) {
            binding.tvRate.text = taximeter!!.name
            binding.tvRate.typeface = MyFont.get(activity, "fonts/roboto_medium.ttf")
            binding.tvRateName.text = taximeter!!.name
            binding.tvKilometerPrice.text = getString(R.string.currency_value,
                taximeter!!.getExtraKilometersPrice().toString())
            binding.tvWaitingMinutePrice.text = getString(R.string.currency_value,
                taximeter!!.getExtraMinutesPrice().toString())
            // The out-of-city price row is hidden when that price is exactly 0f.
            if (taximeter!!.getExtraKmOutCityPrice() != 0f) {
                binding.tvKmOutCityPrice.text = getString(R.string.currency_value,
                    taximeter!!.getExtraKmOutCityPrice().toString())
            } else {
                binding.tvKmOutCityPriceLabel.visibility = View.GONE
                binding.tvKmOutCityPrice.visibility = View.GONE
            }
            binding.tvIncludedMin.text = taximeter!!.getIncludedMinutes().toString()
            binding.tvLandingPrice.text =
                getString(R.string.currency_value, taximeter!!.getLandingPrice().toString())
        }
        // Assumes the host is OrderProgressActivity. The non-null assertion throws if the fragment
        // is detached.
        val activity = activity as OrderProgressActivity?
        if (activity!!.isTaximeterPaused) {
            binding.tvPause.visibility = View.VISIBLE
        }
        // For payment method 5, the tariff card and the plain distance are hidden, and the sum
        // area is relabelled to show distance.
        if (order!!.paymentMethodId == 5) {
            binding.cardViewTaximeter.visibility = View.GONE
            binding.separator.visibility = View.GONE
            binding.tvDistance.visibility = View.GONE
            binding.tvDistanceLabel.visibility = View.GONE
            binding.tvSumLabel.setText(R.string.taximeter_distance)
            binding.tvSum2.visibility = View.GONE
        }
        // Asks the launcher, with the host activity, for the current taximeter data.
        TaximeterServiceLauncher.getTaximeterData(activity)
        // Confirms with a dialog showing the client's phone before placing or dialling the call.
        binding.btnCall.setOnClickListener {
            val client = order?.client
            val builder = AlertDialog.Builder(activity)
            builder.setMessage(getString(R.string.call_to_client_number, client?.phone))
                .setPositiveButton(R.string.yes) { dialog, which ->
                    // без разрешения на звонок открывается набор номера
                    val callIntent = if (ActivityCompat.checkSelfPermission(requireContext(),
                            Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED
                    ) {
                        Intent(Intent.ACTION_CALL).apply {
                            data = Uri.parse("tel:${client?.phone}")
                        }
                    } else {
                        Intent(Intent.ACTION_DIAL).apply {
                            data = Uri.parse("tel:${client?.phone}")
                        }
                    }
                    // ACTION_CALL starts the call at once, while ACTION_DIAL only opens the dialer
                    // with the number filled in.
                    startActivity(callIntent)
                    dialog.dismiss()
                }
                .setNegativeButton(R.string.no) { dialog, which -> dialog.dismiss() }
                .show()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.taximeter_fragment_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_map) {
            (activity as OrderProgressActivity?)!!.changeFragments()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // This action string must match the one the broadcast sender uses, or no updates arrive.
        // Updates flow only while the fragment is resumed.
        val intentFilter = IntentFilter("acar.app.driver.BROADCAST_TAXIMETER")
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(broadcastReceiver, intentFilter)
    }

    override fun onPause() {
        super.onPause()
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(broadcastReceiver)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The Handler is static and outlives this fragment, so without this the runnable would
        // keep firing and keep the fragment reachable.
        taximeterValuesSaver.removeCallbacks(taximeterValuesSaveRunnable, null)
    }

    override fun getScreenName(): String? = "order-taximeter"

    private fun showTaximeterData(taximeterData: TaximeterData) {
        // Distance in km is in-city km plus out-of-city km times
        // subscriptionOutCityKmCalculationRate. For example, 3000 m in the city, 2000 m outside
        // and a rate of 1.5 give 3 + 3 = 6.0.
        if (order!!.paymentMethodId == 5) {
            val currentTaximeter = order!!.currentTaximeter
            val inDistance = taximeterData.inCityDistanceInMeters
            val outDistance = taximeterData.outCityDistanceInMeters
            var distance = inDistance / 1000f
            distance += outDistance / 1000f * currentTaximeter.subscriptionOutCityKmCalculationRate

            // дополнительная дистанция считывается, но в сумму не входит
            val waitingAppended = taximeterData.appendedDistanceInMeters
            binding.tvSum1.text = numberFormat.format(distance.toDouble())
        } else {
            // Shows the combined in-city and out-of-city meters.
            showDistance(taximeterData.inCityDistanceInMeters + taximeterData.outCityDistanceInMeters)
        }
        binding.tvOrderTime.text = TimeFormatter.format(taximeterData.orderTimeInSeconds)
        binding.tvWaitingTime.text = TimeFormatter.format(taximeterData.waitingTimeInSeconds)
        // The price is split across two views by the activity's helper methods.
        if (order!!.paymentMethodId != 5) {
            binding.tvSum1.text = OrderProgressActivity.getOrderSumMainPart(taximeterData.price)
            binding.tvSum2.text = OrderProgressActivity.getOrderSumLastPart(taximeterData.price)
        }
    }

    private fun showDistance(distanceInMeters: Float) {
        val distanceString: String
        // Below 1000 the value stays in meters, so 850 shows as 850.0. Otherwise it is divided
        // into km, so 2500 shows as 2.5.
        distanceString = if (distanceInMeters < 1000) {
            getString(R.string.distance_in_meters, numberFormat.format(distanceInMeters.toDouble()))
        } else {
            getString(R.string.distance_in_kilometers,
                numberFormat.format((distanceInMeters / 1000).toDouble()))
        }
        binding.tvDistance.text = distanceString
    }

    companion object {
        val TAG = TaximeterFragment::class.java.simpleName

        private const val ARG_ORDER = "arg_order"

        /**
         * Wraps the order with Parceler under ARG_ORDER, which onCreate reads back.
         */
        fun getInstance(order: OrderLong): TaximeterFragment {
            val fragment = TaximeterFragment()
            val args = Bundle()
            args.putParcelable(ARG_ORDER, Parcels.wrap(order))
            fragment.arguments = args
            return fragment
        }

        /**
         * The period is in milliseconds.
         */
        private const val TAXIMETER_VALUES_SAVE_PERIOD = 30000
        /**
         * Created without an explicit Looper, so it binds to the looper of the thread that
         * initialises the companion object. One Handler is shared by all instances.
         */
        private val taximeterValuesSaver = Handler()
    }
}
