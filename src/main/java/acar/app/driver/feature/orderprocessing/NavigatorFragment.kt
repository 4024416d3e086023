/*
 * Shows an active order on an embedded map, tracks the driver's position, displays live taximeter
 * readings and hands the route off to external navigation apps. onCreate reads the order from the
 * arguments, seeds taximeterData and starts a repeating save of taximeter values. onCreateView
 * starts the async map load, whose callback applies map settings and requests directions so the
 * route can be drawn. Between onResume and onPause the fragment is registered as a location
 * observer and as a local broadcast receiver, and onDestroy cancels the periodic save. The map,
 * mapDrawer, lastLocation, zoom and taximeterData fields are shared between these callbacks.
 */
package acar.app.driver.feature.orderprocessing

import acar.app.driver.PreferencesHelper.isNightModeActive
import acar.app.driver.PreferencesHelper
import acar.app.driver.R
import acar.app.driver.databinding.FragmentNavigatorBinding
import acar.app.driver.di.Injector
import acar.app.driver.fragments.BaseFragment
import acar.app.driver.models.taximeter.LocationDetector
import acar.app.driver.models.taximeter.LocationObserver
import acar.app.driver.network.RestClient
import acar.app.driver.network.callbacks.ResponseCallback
import acar.app.driver.network.models.CommonTaximeter
import acar.app.driver.network.models.OrderLong
import acar.app.driver.network.models.TaximeterData
import acar.app.driver.network.requests.directions.GoogleDirectionsAPIRequest
import acar.app.driver.network.requests.orders.SaveTaximeterValuesRequest
import acar.app.driver.services.launchers.TaximeterServiceLauncher
import acar.app.driver.utils.BitmapUtil
import acar.app.driver.utils.GoogleDirectionsUtil.Route
import acar.app.driver.utils.LocationUtil
import acar.app.driver.utils.MapDrawer
import acar.app.driver.utils.TimeFormatter

import android.Manifest
import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker

import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.text.NumberFormat

import javax.inject.Inject

import org.parceler.Parcels

/**
 * Implementing LocationObserver lets LocationDetector call updateLocation while the fragment is
 * registered in onResume; onPause unregisters it.
 */
class NavigatorFragment : BaseFragment(), LocationObserver {

    /**
     * Filled by Injector.appComponent.inject in onCreate, so it must not be read before that call;
     * only setupMap reads it, to pick the night style.
     */
    @Inject
    lateinit var preferences: SharedPreferences

    private lateinit var binding: FragmentNavigatorBinding
    private lateinit var locationUtil: LocationUtil

    /**
     * Both map and mapDrawer stay null until the first getMapAsync callback from onCreateView
     * runs, which is why every drawing path checks mapDrawer first.
     */
    private var map: GoogleMap? = null
    private var mapDrawer: MapDrawer? = null
    /**
     * Last fix accepted by updateLocation; it is the reference for the next isLocationAccepted
     * check and is redrawn in onResume.
     */
    private var lastLocation: Location? = null

    private var order: OrderLong? = null
    private var taximeter: CommonTaximeter? = null
    /**
     * Seeded in onCreate with the order id, then replaced by each taximeter broadcast; it is the
     * body sent by every periodic save.
     */
    private var taximeterData: TaximeterData? = null
    /**
     * Zero means no zoom chosen yet: the first centering uses 17, then the camera's reported zoom
     * is stored and reused by later centerings.
     */
    private var zoom: Float = 0.toFloat()

    private lateinit var numberFormat: NumberFormat
    private var route: Route? = null

    /**
     * Only one arrow is kept: handleLocationUpdate removes the old marker before drawing the new
     * one.
     */
    private var navigationArrowMarker: Marker? = null

    /**
     * Registered only between onResume and onPause, so readings that arrive while paused are not
     * shown. Each broadcast overwrites taximeterData with the "taximeter" extra.
     */
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            taximeterData = Parcels.unwrap(intent?.getParcelableExtra("taximeter"))

            if (taximeterData != null) {
                if (order?.paymentMethodId == 5) {
                    // Subscription orders: kilometers, with out-of-city distance weighted by the tariff rate
                    val taximeter = order!!.currentTaximeter
                    taximeterData!!.appendedDistanceInMeters
                    // Example: 3000 m in the city, 2000 m outside, and a rate of 1.5 give 3.0 +
                    // 2.0 × 1.5 = 6.0 km.
                    val distance = (taximeterData!!.inCityDistanceInMeters / 1000.0f) + (taximeterData!!.outCityDistanceInMeters / 1000.0f * taximeter.subscriptionOutCityKmCalculationRate)
                    binding.tvDistance.text = getString(R.string.distance_in_kilometers, numberFormat.format(distance.toDouble()))
                } else {
                    // Other payment methods show raw total metres, switched to kilometres at 1000
                    // m by showDistance.
                    showDistance(taximeterData!!.inCityDistanceInMeters + taximeterData!!.outCityDistanceInMeters)
                }

                // Both timers arrive in seconds and are turned into display text by TimeFormatter.
                var waitingTime = taximeterData!!.waitingTimeInSeconds
                var str = TimeFormatter.format(waitingTime)
                binding.tvWaiting.text = str
                var totalTime = taximeterData!!.orderTimeInSeconds
                str = TimeFormatter.format(totalTime)
                binding.tvTotalTime.text = str

                // Stamped in epoch seconds. launchSaveTaximeterValuesRequest stamps it again
                // before sending.
                taximeterData!!.lastModified = System.currentTimeMillis() / 1000
            }
        }
    }

    /**
     * Assigned in onCreate and reposts itself. onDestroy removes it from the handler.
     */
    private lateinit var taximeterValuesSaveRunnable: Runnable

    override fun getScreenName(): String? = "order-map"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection has to happen before setupMap reads preferences.
        Injector.appComponent.inject(this)

        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true)

        locationUtil = LocationUtil()
        // Expects the Parceler wrapper that getInstance stores under ARG_ORDER. If it is missing,
        // the host activity is closed and the rest of setup is skipped.
        order = Parcels.unwrap(arguments?.getParcelable(ARG_ORDER))

        if (order == null) {
            Toast.makeText(activity, "Order not received from arguments", Toast.LENGTH_LONG).show()
            activity?.finish()
            return
        }

        // Exactly one fraction digit in the default locale, e.g. 850 m shows as "850.0" and 1234 m
        // as "1.2" km.
        numberFormat = NumberFormat.getInstance()
        numberFormat.setMaximumFractionDigits(1)
        numberFormat.setMinimumFractionDigits(1)

        taximeter = order?.currentTaximeter

        // Seeding with the order id means the first save has a body even if no broadcast has
        // arrived yet.
        taximeterData = TaximeterData(order!!.getId())

        // Each run sends the values and then schedules itself 30 s later. With the 5 s first delay
        // below, saves happen at about 5 s, 35 s, 65 s and so on after creation.
        taximeterValuesSaveRunnable = Runnable {
            launchSaveTaximeterValuesRequest()
            taximeterValuesSaver.postDelayed(taximeterValuesSaveRunnable, TAXIMETER_VALUES_SAVE_PERIOD.toLong())
        }

        taximeterValuesSaver.postDelayed(taximeterValuesSaveRunnable, 5 * 1000L)
    }

    /**
     * Refreshes orderId and lastModified on the current taximeterData, then sends it. Both
     * callbacks are empty, so the outcome does not affect the screen.
     */
    private fun launchSaveTaximeterValuesRequest() {
        if (taximeterData != null) {
            taximeterData!!.orderId = order!!.getId()
        }

        if (taximeterData != null) {
            taximeterData!!.lastModified = System.currentTimeMillis() / 1000
        }

        val request = SaveTaximeterValuesRequest(activity, taximeterData, object : ResponseCallback<Int> {
            override fun onSuccess(responseData: Int) {

            }

            override fun onFailure(status: Int, message: String) {

            }
        })
        // The request is fired from the timer in the background, so no progress dialog is shown.
        request.setUseProgressDialog(false)
        RestClient.getInstance().execute(request)
    }

    /**
     * The MapView needs its lifecycle forwarded by hand: onCreate here, then onResume, onPause,
     * onDestroy and onLowMemory in the matching overrides.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentNavigatorBinding.inflate(inflater, container, false)
        binding.mapView.onCreate(savedInstanceState)
        // The directions request is made only once the map exists, because drawRouteInformation
        // draws through mapDrawer.
        setupMapIfNeeded() { map ->
            mapDrawer = MapDrawer(map)
            this@NavigatorFragment.map = map

            setupMap()
            launchGoogleDirectionsAPIRequest(order!!)
        }
        initializeUI()

        return binding.root
    }

    /**
     * Requests the map only while map is still null; the given callback runs once the map is
     * ready.
     */
    private fun setupMapIfNeeded(callback: OnMapReadyCallback) {
        if (map == null) {
            binding.mapView.getMapAsync(callback)
        }
    }

    /**
     * The built-in my-location layer and button are turned off because the position is drawn as a
     * custom arrow marker in handleLocationUpdate.
     */
    private fun setupMap() {
        map?.uiSettings?.setMyLocationButtonEnabled(false)
        map?.uiSettings?.setZoomControlsEnabled(true)
        map?.isMyLocationEnabled = false
        map?.isBuildingsEnabled = true
        if (preferences.isNightModeActive) {
            map?.setMapStyle(MapStyleOptions.loadRawResourceStyle(requireContext(), R.raw.mapstyle_night))
        }

        MapsInitializer.initialize(activity)
    }

    /**
     * Fills the static labels and wires the buttons. If LocationDetector already has a fix, it
     * draws the arrow and, when the map is ready, centres the camera.
     */
    private fun initializeUI() {
        if (taximeter != null) {
            binding.tvRate.text = taximeter!!.getName()
        }
        binding.tvWaiting.text = getString(R.string.time_in_minutes, "0")

        // A null activity gives null here. A host of another class makes the cast throw.
        val activity = activity as OrderProgressActivity?
        if (activity?.isTaximeterPaused == true) {
            binding.tvPause.visibility = View.VISIBLE
        }

        val location = LocationDetector.getInstance(activity).lastLocation
        if (location != null) {
            handleLocationUpdate(location)
            // mapDrawer is set only in the map-ready callback, so on a first view creation only
            // the marker step above runs.
            if (mapDrawer != null) {
                val latLng = LatLng(location.latitude, location.longitude)
                if (zoom == 0f) {
                    zoom = 17f
                }
                mapDrawer!!.moveCamera3D(latLng, 0.0f, zoom)
                zoom = map!!.cameraPosition.zoom
            }
        }

        // Live readings shown afterwards come in through broadcastReceiver.
        TaximeterServiceLauncher.getTaximeterData(activity)

        binding.btnCall.setOnClickListener {
            val client = order?.client
            AlertDialog.Builder(activity)
                    .setMessage(getString(R.string.call_to_client_number, client?.phone))
                    .setPositiveButton(R.string.yes) { dialog, which ->
                        val intent: Intent
                        // With CALL_PHONE granted the call starts directly; otherwise ACTION_DIAL
                        // opens the dialer pre-filled, which needs no permission.
                        if (ActivityCompat.checkSelfPermission(activity!!, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                            intent = Intent(Intent.ACTION_CALL)
                            intent.data = Uri.parse("tel:${client?.phone}")
                        } else {
                            intent = Intent(Intent.ACTION_DIAL)
                            intent.data = Uri.parse("tel:${client?.phone}")
                        }
                        startActivity(intent)
                        dialog.dismiss()
                    }
                    .setNegativeButton(R.string.no) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .show()
        }

        // Each navigator button asks for confirmation before leaving the app.
        binding.btnOpenYandexNavigator.setOnClickListener {
            AlertDialog.Builder(activity)
                    .setMessage(R.string.dialog_message_open_yandex_navigator)
                    .setPositiveButton(R.string.yes) { dialog, which -> openYandexNavigator() }
                    .setNegativeButton(R.string.cancel) { _, _ -> }
                    .show()
        }

        binding.btnOpenGoogleNavigator.setOnClickListener {
            AlertDialog.Builder(activity)
                    .setMessage(R.string.dialog_message_open_google_navigator)
                    .setPositiveButton(R.string.yes) { dialog, which -> openGoogleNavigator() }
                    .setNegativeButton(R.string.cancel) { _, _ -> }
                    .show()
        }

        binding.btnOpen2GisNavigator.setOnClickListener {
            AlertDialog.Builder(activity)
                    .setMessage(R.string.dialog_message_open_gis_navigator)
                    .setPositiveButton(R.string.yes) { dialog, which -> open2GisNavigator() }
                    .setNegativeButton(R.string.cancel) { _, _ -> }
                    .show()
        }
    }

    override fun onResume() {
        super.onResume()

        LocationDetector.getInstance(activity).registerObserver(this)

        // The action must match what the taximeter broadcasts are sent with, or onReceive never
        // runs.
        val intentFilter = IntentFilter("acar.app.driver.BROADCAST_TAXIMETER")
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(broadcastReceiver, intentFilter)

        binding.mapView.onResume()
        // Redraws the last accepted fix so the arrow and camera are current after returning to the
        // screen.
        if (lastLocation != null) {
            handleLocationUpdate(lastLocation!!)
            if (mapDrawer != null) {
                val latLng = LatLng(lastLocation!!.latitude, lastLocation!!.longitude)
                if (zoom == 0f) {
                    zoom = 17f
                }
                mapDrawer!!.moveCamera3D(latLng, 0.0f, zoom)
                zoom = map!!.cameraPosition.zoom
            }
        }

        // Runs only if the map is still null at resume; the callback re-applies map settings and
        // draws the detector's last fix.
        setupMapIfNeeded() { _ ->
            val location = LocationDetector.getInstance(activity).lastLocation
            setupMap()

            if (location != null) {
                handleLocationUpdate(location)
                if (mapDrawer != null) {
                    val latLng = LatLng(location.latitude, location.longitude)
                    if (zoom == 0f) {
                        zoom = 17f
                    }
                    mapDrawer!!.moveCamera3D(latLng, 0.0f, zoom)
                    zoom = map!!.cameraPosition.zoom
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.navigator_fragment_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Asks the host activity to switch fragments; the menu event is still passed on to the
        // superclass.
        if (item.itemId == R.id.action_taximeter) {
            val activity = activity as OrderProgressActivity?
            activity?.changeFragments()
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()

        // Mirrors onResume: stopping the observer and the receiver here means no view updates
        // arrive while paused.
        binding.mapView.onPause()
        LocationDetector.getInstance(activity).removeObserver(this)

        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(broadcastReceiver)
    }

    override fun onDestroy() {
        super.onDestroy()

        binding.mapView.onDestroy()

        // A null token removes every pending post of this runnable from the shared handler,
        // stopping the periodic saves.
        taximeterValuesSaver.removeCallbacks(taximeterValuesSaveRunnable, null)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.mapView.onLowMemory()
    }

    /**
     * Fixes rejected by isLocationAccepted leave lastLocation and the map unchanged. Accepted ones
     * move the arrow and animate the camera to follow the device bearing.
     */
    override fun updateLocation(location: Location) {
        if (locationUtil.isLocationAccepted(location, lastLocation)) {
            handleLocationUpdate(location)

            if (mapDrawer != null) {
                val latLng = LatLng(location.latitude, location.longitude)
                mapDrawer?.animateCamera3D(latLng, location.bearing)
            }
            lastLocation = location
        }
    }

    override fun updateProviderStatus(provider: String, isActive: Boolean) {

    }

    /**
     * The first fix hides the "detecting location" overlay; each fix replaces the arrow marker.
     */
    private fun handleLocationUpdate(location: Location) {
        if (binding.layoutLocationDetection.root.visibility != View.GONE) {
            binding.layoutLocationDetection.root.visibility = View.GONE
        }

        navigationArrowMarker?.remove()
        val latLng = LatLng(location.latitude, location.longitude)
        navigationArrowMarker = mapDrawer?.drawNavigationArrow(latLng, "", "")
    }

    /**
     * Example: 999 m is shown as "999.0" in metres, and 2500 m as "2.5" in kilometres.
     */
    private fun showDistance(distanceInMeters: Float) {
        val str = if (distanceInMeters < 1000) {
            getString(R.string.distance_in_meters, numberFormat.format(distanceInMeters.toDouble()))
        } else {
            getString(R.string.distance_in_kilometers, numberFormat.format((distanceInMeters / 1000).toDouble()))
        }
        binding.tvDistance.text = str
    }

    /**
     * Origin is addressFrom, destination is the last entry of addressesTo, and the entries before
     * it become waypoints joined by an encoded "|". Example: for A, B, C the loop gives "A%7CB"
     * and C is the destination; for A, B it gives "A" with B as the destination.
     */
    private fun launchGoogleDirectionsAPIRequest(orderDetails: OrderLong) {
        val from = orderDetails.addressFrom.locationString

        val waypointsList = orderDetails.addressesTo

        val to: String

        if (waypointsList.isEmpty()) {
            Log.e("My", "no addresses to build route")
            return
        }

        var waypoints = ""

        if (waypointsList.size == 1) {
            to = waypointsList[0].locationString
        } else {
            to = waypointsList[waypointsList.size - 1].locationString

            val waypointsListSize = waypointsList.size - 1
            if (waypointsListSize > 0) {
                var i = 0
                do {
                    val waypoint = waypointsList[i]
                    // The entry at index size-2 is the last waypoint, so no separator follows it.
                    if (i != waypointsList.size - 2) {
                        try {
                            waypoints += waypoint.locationString + URLEncoder.encode("|", "UTF-8")
                        } catch (e: UnsupportedEncodingException) {
                            Log.e("My", e.localizedMessage, e)
                        }

                    } else {
                        waypoints += waypoint.locationString
                    }
                    i++
                } while (i < waypointsListSize)
            }
        }

        val request = GoogleDirectionsAPIRequest(from, to, waypoints, object : ResponseCallback<Route> {
            // Results that arrive after the fragment has detached are ignored, because activity is
            // null then.
            override fun onSuccess(route: Route) {
                if (activity != null) {
                    this@NavigatorFragment.route = route
                    drawRouteInformation(route)
                }
            }

            override fun onFailure(status: Int, message: String) {
                if (activity != null) {
                    Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
                }
            }
        })
        RestClient.getInstance().execute(request)
    }

    /**
     * Draws the route line, then one labelled marker per stop. The origin gets waypointIds[0] and
     * destination i gets waypointIds[i+1], clamped to the last label. With 5 labels, destinations
     * 4 and 5 both get label index 4. Nothing is drawn while mapDrawer is null.
     */
    private fun drawRouteInformation(direction: Route) {
        if (mapDrawer != null) {
            mapDrawer!!.drawRoute(activity, direction)
            val waypointIds = resources.getStringArray(R.array.waypoint_ids)
            var waypointText = waypointIds[0]

            var drawable = BitmapUtil.createWaypointWithText(activity, R.drawable.waypoint, waypointText)
            mapDrawer!!.drawWaypointMarker(order!!.addressFrom.location, "", "", drawable)

            val maxIndex = order!!.addressesTo.size - 1
            for (i in 0..maxIndex) {
                val addressTo = order!!.addressesTo[i]

                waypointText = if (i + 1 >= waypointIds.size) waypointIds[waypointIds.size - 1] else waypointIds[i + 1]

                drawable = BitmapUtil.createWaypointWithText(activity, R.drawable.waypoint, waypointText)
                mapDrawer!!.drawWaypointMarker(addressTo.location, "", "", drawable)
            }
        }
    }

    /**
     * Navigates only to the first destination, in driving mode. With no destinations the URI keeps
     * an empty query, and the intent is limited to the Google Maps package.
     */
    private fun openGoogleNavigator() {
        if (order != null) {
            val addressFrom = order!!.addressFrom

            var geoUri = "google.navigation:q="

            val addresses = order!!.addressesTo
            if (!addresses.isEmpty()) {
                val address = order!!.addressesTo[0]
                geoUri = "google.navigation:q=${address.latitude},${address.longitude}&mode=d"
            }
            val mapIntent = Intent(Intent.ACTION_VIEW, Uri.parse(geoUri))
            mapIntent.setPackage("com.google.android.apps.maps")
            activity?.startActivity(mapIntent)
        }
    }

    /**
     * queryIntentActivities checks that the Yandex navigator can handle the intent before starting
     * it; otherwise a toast is shown. Origin and first-destination coordinates are passed as
     * extras, and nothing happens if order is null.
     */
    private fun openYandexNavigator() {
        val intent = Intent("ru.yandex.yandexnavi.action.BUILD_ROUTE_ON_MAP")
        intent.setPackage("ru.yandex.yandexnavi")

        val packageManager = activity?.packageManager
        val activities = packageManager?.queryIntentActivities(intent, 0)
        val isIntentSafe = activities != null && activities.size != 0
        if (isIntentSafe) {
            if (order != null) {
                val fromAddress = order!!.addressFrom
                if (fromAddress != null) {
                    intent.putExtra("lat_from", fromAddress.latitude)
                    intent.putExtra("lon_from", fromAddress.longitude)
                }

                val addresses = order!!.addressesTo
                if (!addresses.isEmpty()) {
                    val toAddress = order!!.addressesTo[0]
                    intent.putExtra("lat_to", toAddress.latitude)
                    intent.putExtra("lon_to", toAddress.longitude)
                }

                startActivity(intent)
            }
        } else {
            Toast.makeText(activity, R.string.error_message_install_yandex_navigator, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The route URI lists longitude before latitude for both the origin and the first destination.
     * If no installed app handles it, a dialog is shown instead.
     */
    private fun open2GisNavigator() {
        val from = order?.addressFrom
        val to = order?.addressesTo?.get(0)

        val uri: Uri = Uri.parse("dgis://2gis.ru/routeSearch/rsType/car/from/${from?.longitude},${from?.latitude}/to/${to?.longitude},${to?.latitude}")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.`package` = "ru.dublgis.dgismobile";
        val infos = requireActivity().packageManager.queryIntentActivities(intent, 0);
        if (infos.size > 0) {
            startActivity(intent);
        } else {
            AlertDialog.Builder(requireContext())
                    .setMessage(R.string.dialog_message_gis_not_installed)
                    .setPositiveButton(R.string.dialog_ok) { dialog, which ->
                        dialog.dismiss()
                    }
                    .show()
        }
    }

    companion object {
        private const val ARG_ORDER = "order"

        /**
         * In milliseconds, so 30 s between saves.
         */
        private const val TAXIMETER_VALUES_SAVE_PERIOD = 30 * 1000

        val TAG = NavigatorFragment::class.java.simpleName

        /**
         * Created without a Looper argument, so it uses the Looper of the thread that first
         * touches the companion. All instances share it.
         */
        private val taximeterValuesSaver = Handler()

        /**
         * Wraps the order with Parceler under ARG_ORDER; onCreate unwraps it from there.
         */
        fun getInstance(order: OrderLong): NavigatorFragment {
            val fragment = NavigatorFragment()

            val bundle = Bundle()
            bundle.putParcelable(ARG_ORDER, Parcels.wrap(OrderLong::class.java, order))
            fragment.arguments = bundle

            return fragment
        }
    }
}
