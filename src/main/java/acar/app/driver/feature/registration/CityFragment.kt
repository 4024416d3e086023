/*
 * Runs the first registration step. Cities come from RegistrationInteractor for the cached
 * position, one city is preselected, and the driver must tick a checkbox confirming the car's year
 * for that city. Picking a city, from the adapter or by preselection, goes through showCity, which
 * stores the city and unticks the box. The continue button is enabled only while a city is chosen
 * and the box is ticked, and validate then reports the city to the host through Callback.
 */
package acar.app.driver.feature.registration

import acar.app.driver.R
import acar.app.driver.databinding.FragmentRegistrationCityBinding
import acar.app.driver.di.Injector
import acar.app.driver.domain.interactor.RegistrationInteractor
import acar.app.driver.domain.model.registration.RegistrationCity
import acar.app.driver.feature.login.AcceptmentFragment
import acar.app.driver.feature.registration.ui.BaseRegistrationFragment
import acar.app.driver.feature.registration.ui.RegistrationCityAdapter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import timber.log.Timber

/**
 * First registration page: the driver picks the city to work in and confirms that the car is not
 * older than the city allows.
 */
class CityFragment : BaseRegistrationFragment() {

    private lateinit var binding: FragmentRegistrationCityBinding
    private lateinit var adapter: RegistrationCityAdapter
    private var callback: Callback? = null
    private var selectedCity: RegistrationCity? = null

    @Inject
    lateinit var registrationInteractor: RegistrationInteractor

    private val disposables = CompositeDisposable()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs here, before onCreateView starts loadCities with registrationInteractor.
        Injector.appComponent.inject(this)
        try {
            // A host that does not implement Callback leaves callback null, so continuing then
            // reports nothing.
            callback = context as? Callback
        } catch (e: ClassCastException) {
            Timber.e(e)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRegistrationCityBinding.inflate(inflater, container, false)

        adapter = RegistrationCityAdapter { city -> showCity(city) }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter

        binding.chbHasAutoFromYear.setOnCheckedChangeListener { _, _ -> updateContinueButton() }
        binding.btnContinue.setOnClickListener { validate() }
        // Runs once before any city is chosen, so the button starts disabled.
        updateContinueButton()

        loadCities()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing disposes a city request that is still in flight.
        disposables.clear()
    }

    override fun validate() {
        // Rechecks the same conditions as the enabled button: with no city or an unticked box, it
        // returns without calling back.
        val city = selectedCity ?: return
        if (binding.chbHasAutoFromYear.isChecked) {
            callback?.onCitySelected(city)
        }
    }

    /**
     * The closest city to the last known position comes first as the choice, unless the driver
     * chose a city before.
     */
    private fun loadCities() {
        // Without a cached position the request is sent with 0.0, 0.0.
        val location = AcceptmentFragment.obtainCachedPosition(requireContext())
        disposables.add(
            registrationInteractor.getAvailableCities(location?.latitude ?: 0.0, location?.longitude ?: 0.0)
                .subscribe({ result ->
                    val cityId = arguments?.getInt(ARG_CITY_ID, 0) ?: 0
                    // With cityId 5 in the result, 5 is preselected; with 0, or an id not in the
                    // list, the result's closestCityId is used.
                    val defaultCityId = if (result.cities.any { it.id == cityId }) cityId else result.closestCityId
                    adapter.setCities(result.cities, defaultCityId)
                    // If neither id matches, the first city is shown; an empty list selects
                    // nothing, and the button stays disabled.
                    val city = result.cities.firstOrNull { it.id == defaultCityId } ?: result.cities.firstOrNull()
                    city?.let { showCity(it) }
                }, {
                    Timber.e(it)
                    Toast.makeText(requireContext(), it.message, Toast.LENGTH_LONG).show()
                })
        )
    }

    private fun showCity(city: RegistrationCity) {
        selectedCity = city
        // A confirmation given for another city's year does not count.
        binding.chbHasAutoFromYear.isChecked = false
        binding.chbHasAutoFromYear.text =
            getString(R.string.registration_city_page_checkbox_text_auto_year, city.minimalAutoYear)
        updateContinueButton()
    }

    private fun updateContinueButton() {
        binding.btnContinue.isEnabled = selectedCity != null && binding.chbHasAutoFromYear.isChecked
    }

    interface Callback {
        fun onCitySelected(city: RegistrationCity)
    }

    override fun getScreenName() = "registration_city"

    companion object {
        private const val ARG_CITY_ID = "arg_city_id"

        /**
         * @param cityId the city chosen before, or 0
         */
        fun newInstance(cityId: Int): CityFragment =
            CityFragment().apply {
                // Read back in loadCities, where 0 or a missing key falls back to the closest
                // city.
                arguments = Bundle().apply {
                    putInt(ARG_CITY_ID, cityId)
                }
            }
    }
}
