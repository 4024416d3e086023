/*
 * Shows the user's saved city boundary as a red polyline on a map inside a settings screen.
 * onCreateView injects the preferences, inflates the layout and passes the saved state to the
 * MapView. The other lifecycle callbacks are forwarded to the MapView. Each resume asks for the
 * map only while map is still null, then styles it, draws the boundary and moves the camera there.
 * The boundary points come from PreferencesHelper.userCityBounds through City.getLatLngBounds.
 */
package acar.app.driver.fragments.settings

import acar.app.driver.PreferencesHelper.isNightModeActive
import acar.app.driver.PreferencesHelper.userCityBounds
import acar.app.driver.PreferencesHelper
import acar.app.driver.R
import acar.app.driver.activities.BaseActivity
import acar.app.driver.databinding.FragmentCityBoundsBinding
import acar.app.driver.di.Injector
import acar.app.driver.network.models.City
import acar.app.driver.utils.MapDrawer

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.PolylineOptions

import javax.inject.Inject

class CityBoundsFragment : Fragment() {

    private lateinit var binding: FragmentCityBoundsBinding
    @Inject lateinit var preferences: SharedPreferences

    /**
     * Stays null until the getMapAsync callback delivers the map, and setupMapIfNeeded uses it as
     * its guard.
     */
    private var map: GoogleMap? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        Injector.appComponent.inject(this)

        binding = FragmentCityBoundsBinding.inflate(inflater, container, false)
        // A recreated view has a new MapView, so clearing the old map here lets the next resume
        // style and draw it again.
        map = null
        // Stop events on touching this screen
        binding.root.setOnTouchListener { button, _ ->
            button.performClick(); true
        }
        // Init mapView
        binding.mapView.onCreate(savedInstanceState)

        (activity as BaseActivity?)?.supportActionBar?.setTitle(R.string.city_bounds)

        return binding.root
    }

    private fun setupMapIfNeeded() {
        if (map == null) {
            binding.mapView.getMapAsync { gmap ->
                map = gmap

                if (preferences.isNightModeActive)
                    map?.setMapStyle(MapStyleOptions.loadRawResourceStyle(requireContext(), R.raw.mapstyle_night))

                // Disable the my-location button and layer
                map?.uiSettings?.isMyLocationButtonEnabled = false
                map?.isMyLocationEnabled = false
                MapsInitializer.initialize(activity)

                val prefHelper = PreferencesHelper.defaultPreference(requireContext())
                val bounds = City.getLatLngBounds(prefHelper.userCityBounds)

                // Draw the city bounds only when at least two points are known
                if (bounds.size >= 2) {
                    drawRouteWithBounds(bounds)
                    // The screen's pixel width and height are passed so the camera update can fit
                    // every boundary point inside the visible area.
                    val dm = resources.displayMetrics
                    // Move camera to the bounds of all coordinates
                    map?.moveCamera(MapDrawer.createBoundsCameraUpdate(activity, bounds, dm.widthPixels, dm.heightPixels))
                } else {
                    Toast.makeText(activity, R.string.message_city_bounds_not_detected, Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()

        // Runs after mapView.onResume, so the map is requested only once the view is active.
        setupMapIfNeeded()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.mapView.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.mapView.onLowMemory()
    }

    private fun drawRouteWithBounds(bounds: List<LatLng>) {
        // Draw the city bounds as a red polyline
        val polylineOptions = PolylineOptions().color(0xFFFF0000.toInt()).geodesic(true)
        // Points are joined in stored order and the line is not closed back to the start. For
        // example, four points draw three segments.
        for (latLng in bounds) polylineOptions.add(latLng)
        map?.addPolyline(polylineOptions)
    }

    companion object {
        val TAG: String = CityBoundsFragment::class.java.simpleName
    }
}
