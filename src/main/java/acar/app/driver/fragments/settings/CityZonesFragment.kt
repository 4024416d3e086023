/*
 * Shows city zones as colored polygons on a map and keeps them current by polling. Once the map
 * view hands over its map, zones are requested, and the request repeats every five seconds through
 * a handler held in the companion object until onDestroy removes the pending run. Each response
 * goes through a mark-and-sweep: every kept zone is marked reset, zones in the response that match
 * by id and class are updated or created, and zones still marked are hidden. The first successful
 * response also fills up to three class buttons. Tapping a button changes selectedClassAuto and
 * reapplies it to every kept zone.
 */
package acar.app.driver.fragments.settings

import acar.app.driver.PreferencesHelper.isNightModeActive
import acar.app.driver.PreferencesHelper
import acar.app.driver.R
import acar.app.driver.activities.BaseActivity
import acar.app.driver.databinding.FragmentCityZonesBinding
import acar.app.driver.di.Injector
import acar.app.driver.models.CityZoneObject
import acar.app.driver.models.CityZonesClassAuto
import acar.app.driver.models.CityZonesResult
import acar.app.driver.network.RestClient
import acar.app.driver.network.callbacks.ResponseCallback
import acar.app.driver.network.models.City
import acar.app.driver.network.models.CityZone
import acar.app.driver.network.requests.work.GetCityZonesRequest
import acar.app.driver.utils.MapDrawer

import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions

import javax.inject.Inject

class CityZonesFragment : Fragment() {
    /**
     * Zones drawn on the current map, kept between polls so that their polygons are reused instead
     * of drawn again; setCityZones creates the list on the first response.
     */
    private var _cityZones: MutableList<CityZoneObject>? = null

    /**
     * Set only inside the getMapAsync callback, so null means the map setup has not finished yet.
     */
    private var map: GoogleMap? = null

    @Inject
    lateinit var preferences: SharedPreferences
    private lateinit var binding: FragmentCityZonesBinding

    /**
     * Index of the highlighted button, 0 to 2, read by setBtnStyles.
     */
    var selectedClassAutoId = 0
    /**
     * Class id taken from the server; 0 means nothing is picked yet, which lets setBtnClassAuto
     * select the first valid class it meets.
     */
    var selectedClassAuto = 0
    /**
     * Class id for each button index, written by setBtnClassAuto; slots for hidden buttons keep 0.
     */
    var classAutoIds = intArrayOf(0, 0, 0)
    /**
     * Cleared after the first successful response, so the class lists in later responses never
     * rebuild the buttons.
     */
    var firstLoad = true

    // Reloads the city zones every 5 seconds
    private val getCityZonesRunnable: Runnable = object : Runnable {
        override fun run() {
            getCityZones()
            // The runnable posts itself again, so runs continue until removeCallbacks drops it;
            // each run sends a new request without waiting for the last one to answer.
            getCityZonesHandler.postDelayed(this, 5000)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Injection comes before anything reads preferences, which setupMapIfNeeded does later.
        Injector.appComponent.inject(this)

        binding = FragmentCityZonesBinding.inflate(inflater, container, false)
        // A new view brings a new map view, so the map and the zones drawn on the old one are dropped.
        map = null
        _cityZones = null

        // Returning true consumes every touch on the root, so touches do not pass through to views
        // beneath this fragment.
        binding.root.setOnTouchListener { v, _ ->
            v.performClick()
            true
        }

        // MapView needs its lifecycle calls forwarded, starting with onCreate and the saved state,
        // before getMapAsync and the later resume, pause and destroy calls.
        binding.mapView.onCreate(savedInstanceState)

        (activity as BaseActivity?)?.supportActionBar?.setTitle(R.string.city_zones)

        initializeUI()

        return binding.root
    }

    private fun initializeUI() {
        // The three listeners differ only in index: each reads the id for its slot, restyles the
        // buttons and reapplies the class to the zones. Before the first response fills
        // classAutoIds, the id read is 0.
        binding.btnClassAuto0.setOnClickListener {
            selectedClassAutoId = 0
            selectedClassAuto = classAutoIds!![selectedClassAutoId]
            setBtnStyles()
            changeClassAuto()
        }

        binding.btnClassAuto1.setOnClickListener {
            selectedClassAutoId = 1
            selectedClassAuto = classAutoIds!![selectedClassAutoId]
            setBtnStyles()
            changeClassAuto()
        }

        binding.btnClassAuto2.setOnClickListener {
            selectedClassAutoId = 2
            selectedClassAuto = classAutoIds!![selectedClassAutoId]
            setBtnStyles()
            changeClassAuto()
        }

    }

    private fun setupMapIfNeeded() {
        if (map == null) {
            binding.mapView.getMapAsync { googleMap: GoogleMap? ->
                map = googleMap
                map?.uiSettings?.isMyLocationButtonEnabled = false

                map?.isMyLocationEnabled = false

                if (preferences.isNightModeActive) {
                    map?.setMapStyle(MapStyleOptions.loadRawResourceStyle(requireContext(), R.raw.mapstyle_night))
                }

                MapsInitializer.initialize(activity)

                val userBounds = with(PreferencesHelper) { preferences.userCityBounds }
                // At least two points are needed to frame the camera; with fewer the camera stays
                // where it was and a toast is shown instead.
                val boundsList: List<LatLng> = City.getLatLngBounds(userBounds)
                // Zones are requested only after map is set here, so addHexagon has a map to draw
                // on. Polling starts here, and any earlier schedule is dropped so only one runs.
                getCityZones()
                getCityZonesHandler.removeCallbacks(getCityZonesRunnable)
                getCityZonesHandler.postDelayed(getCityZonesRunnable, 5000)
                if (boundsList.size >= 2) {
                    val displayMetrics = resources.displayMetrics
                    map?.moveCamera(MapDrawer.createBoundsCameraUpdate(activity, boundsList, displayMetrics.widthPixels, displayMetrics.heightPixels))
                } else {
                    Toast.makeText(activity, R.string.message_city_bounds_not_detected, Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
        // Does nothing after the first resume of this view, because map is no longer null.
        setupMapIfNeeded()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.mapView.onDestroy()
        getCityZonesHandler.removeCallbacks(getCityZonesRunnable)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.mapView.onLowMemory()
    }

    private fun getCityZones() {
        // A new request object is built on each call, with its progress dialog turned off.
        val request = GetCityZonesRequest(activity, object : ResponseCallback<CityZonesResult> {
            override fun onSuccess(result: CityZonesResult) {
                // firstLoad is cleared only here, so failed responses leave the buttons waiting
                // for the next success.
                if (firstLoad) {
                    showClassAutoButtons(result.classAuto)
                    firstLoad = false
                }
                setCityZones(result.zones)
            }

            override fun onFailure(status: Int, message: String) {
                // A failure counts as an empty zone list. Every zone is hidden, and the class
                // buttons wait for a successful response.
                setCityZones(emptyList())
            }
        })
        request.setUseProgressDialog(false)
        RestClient.getInstance().execute(request)
    }

    /**
     * The three steps must run in this order. Example: kept zones A and B, response holds B and C;
     * reset marks A and B, B is updated and unmarked, C is created unmarked, and the sweep hides
     * A.
     */
    private fun setCityZones(zones: List<CityZone>) {
        if (_cityZones == null) {
            _cityZones = ArrayList()
        }
        resetCityZones()
        for (zone in zones) {
            addCityZone(zone)
        }
        hideResetCityZones()
    }

    private fun resetCityZones() {
        if (_cityZones == null) {
            return
        }
        for (zone in _cityZones!!) {
            zone.reset = true
        }
    }

    // Hides the zones that were not present in the last response
    private fun hideResetCityZones() {
        if (_cityZones == null) {
            return
        }
        for (i in _cityZones!!.indices) {
            if (_cityZones!![i].reset) {
                _cityZones!![i].visible = false
                _cityZones!![i].setVisible(selectedClassAuto)
            }
        }
    }

    /**
     * Linear search on the pair of id and class, so the same id under another class is a separate
     * zone. Returns -1 when the list is null or nothing matches.
     */
    private fun getCityZoneIndex(id: Int, classAuto: Int): Int {
        if (_cityZones == null) {
            return -1
        }
        for (i in _cityZones!!.indices) {
            if (_cityZones!![i].id == id && _cityZones!![i].classAuto == classAuto) {
                return i
            }
        }
        return -1
    }

    private fun addCityZone(zone: CityZone) {
        val index = getCityZoneIndex(zone.id, zone.classAuto)
        if (index != -1) {
            updateCityZone(zone, index)
        } else {
            // The index passed here is always -1.
            createCityZone(zone, index)
        }
    }

    /**
     * A new zone starts visible and unmarked and goes at the end of the list, so indexes of
     * existing zones do not shift during the loop in setCityZones.
     */
    private fun createCityZone(zone: CityZone, index: Int) {
        val cityZone = CityZoneObject()
        cityZone.reset = false
        cityZone.visible = true
        cityZone.id = zone.id
        cityZone.classAuto = zone.classAuto
        val col = zone.column
        val row = zone.row
        val points: List<LatLng> = zone.getPolygon()
        cityZone.hexagon = addHexagon(col, row, points, zone.getColor())
        cityZone.setVisible(selectedClassAuto)
        _cityZones?.add(cityZone)
    }

    /**
     * Reuses the polygon drawn earlier and changes only its colors; the points in the new response
     * are not applied to it.
     */
    private fun updateCityZone(zone: CityZone, index: Int) {
        if (_cityZones == null) {
            return
        }
        _cityZones!![index].reset = false
        _cityZones!![index].visible = true
        _cityZones!![index].hexagon!!.fillColor = zone.getColor()
        _cityZones!![index].hexagon!!.strokeColor = zone.getColor()
        _cityZones!![index].setVisible(selectedClassAuto)
    }

    /**
     * Points are added in the given order to form the outline. Stroke width 0 leaves only the fill
     * showing. Returns null when map is null.
     */
    private fun addHexagon(x: Int, y: Int, points: List<LatLng>, color: Int): Polygon? {
        val rectOptions = PolygonOptions()
        for (point in points) {
            rectOptions.add(point)
        }
        val hexagon = map?.addPolygon(rectOptions)
        hexagon?.fillColor = color
        hexagon?.strokeColor = color
        hexagon?.isVisible = true
        hexagon?.isGeodesic = true
        hexagon?.strokeWidth = 0f
        return hexagon
    }

    /**
     * Counts the buttons that got a valid class. With fewer than two there is nothing to switch
     * between, so the whole button row is hidden.
     */
    private fun showClassAutoButtons(classAuto: List<CityZonesClassAuto>) {
        var buttons = 0

        try {
            if (setBtnClassAuto(binding.btnClassAuto0, classAuto, 0)) {
                buttons++
            }

            if (setBtnClassAuto(binding.btnClassAuto1, classAuto, 1)) {
                buttons++
            }

            if (setBtnClassAuto(binding.btnClassAuto2, classAuto, 2)) {
                buttons++
            }

            setBtnStyles()

            if (buttons < 2) {
                binding.layoutClassAuto.visibility = View.GONE
            } else {
                binding.layoutClassAuto.visibility = View.VISIBLE
            }
        } catch (ignore: Exception) {
        }
    }

    /**
     * Returns true only when the list has an entry at this index with a positive id. Example:
     * classes with ids 0, 5 and 7 hide button 0 and show buttons 1 and 2; 5 is the first valid id,
     * so it becomes selectedClassAuto with index 1, and two shown buttons keep the row visible.
     */
    private fun setBtnClassAuto(btn: Button, classAuto: List<CityZonesClassAuto>, index: Int): Boolean {
        if (classAuto.size > index) {
            val name = classAuto[index].name
            val id = classAuto[index].id
            if (id > 0) {
                if (selectedClassAuto == 0) {
                    selectedClassAuto = id
                    selectedClassAutoId = index
                }
                btn.text = name
                classAutoIds[index] = id
                btn.visibility = View.VISIBLE
                return true
            } else {
                btn.visibility = View.GONE
            }
        } else {
            btn.visibility = View.GONE
        }
        return false
    }

    /**
     * Every button is reset first, then the one matching selectedClassAutoId is highlighted, so at
     * most one button looks selected.
     */
    private fun setBtnStyles() {
        setBtnUnselected(binding.btnClassAuto0)
        setBtnUnselected(binding.btnClassAuto1)
        setBtnUnselected(binding.btnClassAuto2)
        if (selectedClassAutoId == 0) {
            setBtnSelected(binding.btnClassAuto0)
        }
        if (selectedClassAutoId == 1) {
            setBtnSelected(binding.btnClassAuto1)
        }
        if (selectedClassAutoId == 2) {
            setBtnSelected(binding.btnClassAuto2)
        }
    }

    private fun setBtnUnselected(btn: Button) {
        btn.setBackgroundResource(R.drawable.selector_btn_silver)
        btn.setTextAppearance(R.style.SilverButton)
    }

    private fun setBtnSelected(btn: Button) {
        btn.setBackgroundResource(R.drawable.selector_btn_blue)
        btn.setTextAppearance(R.style.BlueButton)
    }

    /**
     * Only visibility is reapplied to the kept zones; no request is sent.
     */
    private fun changeClassAuto() {
        if (_cityZones == null) {
            return
        }
        for (zone in _cityZones!!) {
            zone.setVisible(selectedClassAuto)
        }
    }

    companion object {
        val TAG: String = CityZonesFragment::class.java.simpleName
        /**
         * The no-argument Handler binds to the looper of the thread that first loads this class.
         * Being in the companion, it is shared by every instance, and each instance removes only
         * its own runnable.
         */
        private val getCityZonesHandler = Handler()
    }
}
