/*
 * Shows one order's details next to a map, loading the order from the server whenever the view is
 * created. newInstance stores the order id and display flags in the arguments. onCreateView runs
 * injection and inflation, and initializeUI then starts the request. On success the order is
 * stored, the callback is notified, and a map fragment is added. onMapReady then styles the map
 * and calls showOrderDetails, which fills the views and places markers. The shared fields order
 * and googleMap are both set before showOrderDetails reads them, because the map is requested only
 * after the order has arrived.
 */
package acar.app.driver.feature.orderprocessing

import acar.app.driver.PreferencesHelper.isNightModeActive
import acar.app.driver.PreferencesHelper
import acar.app.driver.R
import acar.app.driver.databinding.FragmentOrderDetailBinding
import acar.app.driver.di.Injector
import acar.app.driver.fragments.BaseFragment
import acar.app.driver.models.taximeter.LocationDetector
import acar.app.driver.network.RestClient
import acar.app.driver.network.callbacks.ResponseCallback
import acar.app.driver.network.models.AddressTo
import acar.app.driver.network.models.OrderLong
import acar.app.driver.network.requests.orders.OrderDetailsRequest
import acar.app.driver.utils.MapDrawer
import acar.app.driver.utils.MeasuresUtil

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.app.ActivityCompat

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions

import java.text.NumberFormat

import javax.inject.Inject

class OrderDetailFragment : BaseFragment(), OnMapReadyCallback {

    /**
     * Filled by the injection in onCreateView and read only in onMapReady, to choose the night map
     * style.
     */
    @Inject
    lateinit var preferences: SharedPreferences

    private lateinit var binding: FragmentOrderDetailBinding
    /**
     * Notified on every successful load, even when the fragment is no longer added; null means
     * nobody is told.
     */
    private var callback: Callback? = null

    /**
     * Заказ детали которого отображаются
     */
    var order: OrderLong? = null
        /**
         * Written only in the request's onSuccess, so it stays null until the first successful
         * load; other classes can read it but not set it.
         */
        private set

    /**
     * Set in onMapReady just before showOrderDetails, which uses it to move the camera.
     */
    private var googleMap: GoogleMap? = null

    fun setCallback(listener: Callback?) {
        callback = listener
    }

    override fun getScreenName(): String {
        // Returns the name given to newInstance, which defaults to an empty string; "null" comes
        // back only when the arguments or the key are absent.
        return arguments?.getString(ARG_CUSTOM_SCREEN_NAME, "null") ?: "null"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must run before anything reads preferences; the later onMapReady depends on it.
        Injector.appComponent.inject(this)

        binding = FragmentOrderDetailBinding.inflate(inflater, container, false)
        // Returning true marks every touch on the root as handled.
        binding.root.setOnTouchListener { _, _ ->
            // Потребляем все события касания, чтобы тапы по этому фрагменту
            // не проваливались ниже
            true
        }
        // Also starts the network load, so each new view fetches the order again.
        initializeUI()

        return binding.root
    }


    private fun initializeUI() {
        loadOrderDetailsInBackground()
        // With more than one destination, tapping opens the destination list over the frame and
        // adds it to the back stack, so Back closes it; with one destination or no order, the tap
        // does nothing.
        binding.layoutAddressTo.setOnClickListener {
            order?.let {
                val addresses: ArrayList<AddressTo> = ArrayList(it.addressesTo)
                if (addresses.size > 1) {
                    val fragment = AddressToFragment.newInstance(addresses)
                    fragmentManager
                        ?.beginTransaction()
                        ?.addToBackStack(null)
                        ?.add(R.id.frameAddressTo, fragment)
                        ?.commit()
                }
            }
        }
        binding.btnAddressToCall.setOnClickListener {
            // Null until the order is loaded, so taps before then are ignored.
            val address = singleAddressTo
            if (address != null) {
                // Builds a two-line message, recipient name above recipient phone.
                val callToRecipientDialogMessage = getString(
                    R.string.call_to_recipient_name, address.recipientName
                ) +
                        "\n" + getString(R.string.call_to_recipient_number, address.recipientPhone)

                AlertDialog.Builder(context)
                    .setMessage(callToRecipientDialogMessage)
                    .setPositiveButton(R.string.call_to_recipient_call_button) { dialog: DialogInterface, _: Int ->
                        val addressTo = singleAddressTo
                        val callIntent: Intent
                        // With CALL_PHONE granted, ACTION_CALL places the call at once; otherwise
                        // ACTION_DIAL only opens the dialer with the number filled in, which needs
                        // no permission.
                        if (ActivityCompat.checkSelfPermission(
                                requireContext(),
                                Manifest.permission.CALL_PHONE
                            )
                            == PackageManager.PERMISSION_GRANTED
                        ) {
                            callIntent = Intent(Intent.ACTION_CALL)
                            callIntent.setData(Uri.parse("tel:" + addressTo!!.recipientPhone))
                        } else {
                            callIntent = Intent(Intent.ACTION_DIAL)
                            callIntent.setData(Uri.parse("tel:" + addressTo!!.recipientPhone))
                        }
                        requireContext().startActivity(callIntent)
                        dialog.dismiss()
                    }
                    .setNegativeButton(R.string.call_to_recipient_call_cancel_button) { dialog: DialogInterface, _: Int ->
                        dialog.dismiss()
                    }
                    .show()
            }
        }
    }

    private fun loadOrderDetailsInBackground() {
        // Location is optional; when the detector has no last location, the request gets null.
        var latLng: LatLng? = null
        val clientLocation = LocationDetector.getInstance(context).lastLocation
        if (clientLocation != null) {
            latLng = LatLng(clientLocation.latitude, clientLocation.longitude)
        }
        // The exception fires only when the arguments are missing; if the arguments exist but lack
        // the key, getLong returns 0 and the request is sent for id 0.
        val orderId = arguments?.getLong(ARG_ORDER_ID)
            ?: throw IllegalStateException("OrderId not found")

        val request = OrderDetailsRequest(
            context,
            orderId,
            latLng,
            object : ResponseCallback<OrderLong> {
                override fun onSuccess(order: OrderLong) {
                    // Stored before the map is requested, so onMapReady always finds a loaded
                    // order.
                    this@OrderDetailFragment.order = order
                    callback?.onOrderReceived(order)
                    // The response can arrive after the fragment is detached, so view and fragment
                    // work runs only while it is added.
                    if(isAdded) {
                        val fragment = SupportMapFragment()
                        childFragmentManager
                            .beginTransaction()
                            .add(R.id.frameMap, fragment)
                            .commitAllowingStateLoss()
                        // Creating the map only here is what sets the order-then-map order that
                        // showOrderDetails relies on. commitAllowingStateLoss avoids an exception
                        // if the state was already saved.
                        fragment.getMapAsync(this@OrderDetailFragment)
                    }
                }

                override fun onFailure(status: Int, message: String) {
                    // Failures with an empty message, or arriving after detach, are dropped
                    // silently.
                    if(isAdded && !TextUtils.isEmpty(message)) {
                        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
                    }
                }
            })
        RestClient.getInstance().execute(request)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        googleMap.uiSettings.isZoomControlsEnabled = true
        if (preferences.isNightModeActive) {
            googleMap.setMapStyle(
                MapStyleOptions.loadRawResourceStyle(
                    requireContext(), R.raw.mapstyle_night
                )
            )
        }

        // Assigned before showOrderDetails because that method reads the field, not the parameter.
        this.googleMap = googleMap
        showOrderDetails(order)
    }

    private fun showOrderDetails(order: OrderLong?) {
        order!!

        // The pickup comment block is hidden when its comment is empty; nothing here changes when
        // there is no pickup address.
        val addressFrom = order.addressFrom
        if (addressFrom != null) {
            binding.tvAddressFrom.text = addressFrom.address
            val addressFromComment = addressFrom.comment
            if (!TextUtils.isEmpty(addressFromComment)) {
                binding.tvComment.text = addressFromComment
            } else {
                binding.layoutComment.setVisibility(View.GONE)
            }
        }

        // The destination block is hidden when the flag is off or the list is empty. With one
        // destination it shows the address; with several it shows a count.
        if (order.isAddressToVisible) {
            val addressesTo = order.addressesTo
            if (addressesTo.isNotEmpty()) {
                if (addressesTo.size == 1) {
                    binding.tvAddressTo.setText(addressesTo[0].address)
                    val addressToRecipient = addressesTo[0].recipientName
                    // The right padding leaves room for the call button: 56 when the button is
                    // visible, and 16 when it is hidden because there is no recipient name.
                    if (addressToRecipient.isEmpty()) {
                        binding.btnAddressToCall.setVisibility(View.INVISIBLE)
                        binding.tvAddressTo.setPadding(8, 0, 16, 0)
                    } else {
                        binding.btnAddressToCall.setVisibility(View.VISIBLE)
                        binding.tvAddressTo.setPadding(8, 0, 56, 0)
                    }
                    // The destination comment block is only ever made visible here, and only when
                    // the comment is non-empty.
                    if (addressesTo[0].getDeliveryComment().isNotEmpty()) {
                        binding.layoutAddressToComment.setVisibility(View.VISIBLE)
                        binding.tvAddressToComment.text = addressesTo[0].getDeliveryComment()
                    }
                } else {
                    binding.tvAddressTo.text = getFormattedAddressesCount(addressesTo.size)
                    binding.btnAddressToCall.setVisibility(View.INVISIBLE)
                    binding.tvAddressTo.setPadding(8, 0, 16, 0)
                }
            } else {
                binding.layoutAddressTo.setVisibility(View.GONE)
            }

        } else {
            binding.layoutAddressTo.setVisibility(View.GONE)
        }
        binding.tvTime.setText(order.getTimeWhenString())

        // Zero fraction digits, so 742.6 meters becomes "743". Distances of 1000 and above switch
        // to the kilometer string, converted by MeasuresUtil.metersToKm.
        val formatter = NumberFormat.getNumberInstance()
        formatter.setMaximumFractionDigits(0)
        formatter.setMinimumFractionDigits(0)
        val distanceToClient = order.distanceToClient
        if (distanceToClient < 1000f) {
            binding.tvDistanceToClient.text = getString(
                R.string.distance_in_meters,
                formatter.format(distanceToClient.toDouble())
            )
        } else {
            val km = MeasuresUtil.metersToKm(distanceToClient)
            binding.tvDistanceToClient.text = getString(
                R.string.distance_in_kilometers,
                formatter.format(km.toDouble())
            )
        }

        val rate = order.currentTaximeter
        if (rate != null) {
            binding.tvRate.text = rate.name
        }
        val client = order.client
        if (client != null) {
            binding.tvClient.text = client.name
        }
        val addInfo = order.addInfo
        if (addInfo.isNotEmpty()) {
            binding.tvAddInfo.text = addInfo
            binding.layoutAddInfo.visibility = View.VISIBLE
        } else {
            binding.layoutAddInfo.visibility = View.GONE
        }

        val optionsComment = order.optionsComment

        if (!TextUtils.isEmpty(optionsComment)) {
            // The options comment is treated as HTML and rendered with its markup.
            binding.tvOptions.text = Html.fromHtml(optionsComment)
        } else {
            binding.layoutOptions.visibility = View.GONE
        }

        val mapDrawer = MapDrawer(googleMap)
        // Collects every point that gets a marker, so the camera can frame them afterwards.
        val markers: MutableList<LatLng> = ArrayList()
        if (addressFrom != null) {
            val addressFromPoint = LatLng(addressFrom.latitude, addressFrom.longitude)
            markers.add(addressFromPoint)
            mapDrawer.drawClientMarker(addressFromPoint, "", "")
        }
        // The flag from newInstance picks what is marked besides pickup. When true, every
        // destination gets a blue marker; when false, the driver's last known location gets a taxi
        // marker, if there is one.
        if (arguments?.getBoolean(ARG_ALL_ADDRESSES_TO_VISIBLE) == true) {
            val addressesTo = order.addressesTo

            if (addressesTo.isNotEmpty()) {
                for (address in addressesTo) {
                    val latLng = LatLng(address.latitude, address.longitude)
                    markers.add(latLng)
                    mapDrawer.drawMarker(latLng, address.address, "", R.drawable.blue)
                }
            }
        } else {
            val location = LocationDetector.getInstance(context).lastLocation
            if (location != null) {
                val point = LatLng(location.latitude, location.longitude)
                markers.add(point)
                mapDrawer.drawMarker(point, "", "", R.drawable.free_taxi)
            }
        }
        // With two or more points, the camera fits bounds sized to the screen width and the map
        // frame height. One point gets zoom 17, and with none the camera is left where it is.
        if (markers.size >= 2) {
            val displayMetrics = resources.displayMetrics
            if (googleMap != null) googleMap!!.moveCamera(
                MapDrawer.createBoundsCameraUpdate(
                    context,
                    markers,
                    displayMetrics.widthPixels,
                    binding.frameMap.height
                )
            )
        } else if (markers.size == 1) {
            mapDrawer.moveCamera(LatLng(markers[0].latitude, markers[0].longitude), 17f)
        }
    }

    /**
     * Picks the Russian plural form for the count. Counts whose last two digits are 11 to 19 take
     * the many form. Otherwise, a last digit of 1 takes the singular and 2 to 4 take the few form.
     * Examples: 3 gives "3 адреса", 21 gives "21 адрес", 112 gives "112 адресов".
     */
    private fun getFormattedAddressesCount(count: Int): String {
        var ending: String?
        val count100 = count % 100
        ending = if (count100 > 10 && count100 < 20) {
            "адресов"
        } else {
            when (count % 10) {
                1 -> "адрес"
                2, 3, 4 -> "адреса"
                else -> "адресов"
            }
        }
        return "$count $ending"
    }

    /**
     * The first destination of the loaded order, or null while no order is stored.
     */
    private val singleAddressTo: AddressTo?
        get() {
            val addressesTo = order?.addressesTo
            return addressesTo?.get(0)
        }


    /**
     * Lets the host react to the loaded order, set through setCallback.
     */
    interface Callback {
        fun onOrderReceived(order: OrderLong)
    }

    companion object {
        val TAG = OrderDetailFragment::class.java.simpleName

        private const val ARG_ORDER_ID = "arg_order_id"
        private const val ARG_ALL_ADDRESSES_TO_VISIBLE = "arg_all_addresses_to_visible"
        private const val ARG_CUSTOM_SCREEN_NAME = "arg_custom_screen_name"
        /**
         * Arguments go into a Bundle so the system can recreate the fragment with them. Addresses
         * default to not all visible, and the screen name defaults to an empty string.
         */
        fun newInstance(
            orderId: Long,
            isAllAddressesToVisible: Boolean = false,
            customScreenName: String = ""
        ): OrderDetailFragment {
            val fragment = OrderDetailFragment()
            val args = Bundle()

            args.putLong(ARG_ORDER_ID, orderId)
            args.putBoolean(ARG_ALL_ADDRESSES_TO_VISIBLE, isAllAddressesToVisible)
            args.putString(ARG_CUSTOM_SCREEN_NAME, customScreenName)
            fragment.arguments = args
            return fragment
        }
    }
}
