/*
 * Second login step, where the driver enters the SMS code sent to their phone or asks for it to be
 * sent again. The phone number and a request id come in as fragment arguments from newInstance,
 * and onCreateView reads them before it wires up the button handlers. Pressing accept parses the
 * code, adds the last known device position when location permission allows, and sends a
 * registration request. On success, the returned driver's token becomes the Authorization header,
 * and the profile, city and cars are written to preferences and the local database. The request id
 * then decides whether the hosting activity returns a result or opens the main screen.
 */
package acar.app.driver.feature.login

import acar.app.driver.PreferencesHelper.currentAutoId
import acar.app.driver.PreferencesHelper.driverId
import acar.app.driver.PreferencesHelper.isNeededToShowVideoInstructions
import acar.app.driver.PreferencesHelper.pushNotificationToken
import acar.app.driver.PreferencesHelper.registrationToken
import acar.app.driver.PreferencesHelper.token
import acar.app.driver.PreferencesHelper.userCity
import acar.app.driver.PreferencesHelper.userCityBounds
import acar.app.driver.PreferencesHelper.userCityId
import acar.app.driver.PreferencesHelper.userCityTimezone
import acar.app.driver.PreferencesHelper.userCompanyName
import acar.app.driver.PreferencesHelper.userEmail
import acar.app.driver.PreferencesHelper.userFeedbackCount
import acar.app.driver.PreferencesHelper.userFirstName
import acar.app.driver.PreferencesHelper.userIndividualTaxNumber
import acar.app.driver.PreferencesHelper.userLastName
import acar.app.driver.PreferencesHelper.userPhone
import acar.app.driver.PreferencesHelper.userPhotoUrl
import acar.app.driver.PreferencesHelper.userPromoCode
import acar.app.driver.PreferencesHelper.userRating
import acar.app.driver.PreferencesHelper
import acar.app.driver.R
import acar.app.driver.activities.MainActivity
import acar.app.driver.database.Database
import acar.app.driver.databinding.FragmentAcceptmentBinding
import acar.app.driver.fragments.BaseFragment
import acar.app.driver.network.RestClient
import acar.app.driver.network.TaxiNadoHeaders
import acar.app.driver.network.callbacks.ResponseCallback
import acar.app.driver.network.models.UserDriver
import acar.app.driver.network.requests.user.RegisterRequest
import acar.app.driver.network.requests.user.RetrySendSMSRequest

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.core.app.ActivityCompat

import com.flurry.android.FlurryAgent
import com.google.android.gms.maps.model.LatLng

class AcceptmentFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; any access before the view is created throws for an uninitialized
     * lateinit.
     */
    private lateinit var binding: FragmentAcceptmentBinding
    var phone: String? = null
    private lateinit var preferences: SharedPreferences
    /**
     * Compared with REQUEST_ID_LOGIN after a successful confirmation; any other value, including
     * the default 0, leads to opening MainActivity.
     */
    var requestId: Int = 0

    /**
     * Only hides the keyboard; it neither validates nor submits the code.
     */
    private val smsCodeTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            // The check is an exact match: typing the fourth digit closes the keyboard, but a
            // five-character paste jumps past length 4 in one change and leaves it open.
            if (charSequence.length == 4) {
                val inputMethodManager: InputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(binding.editCode.windowToken, 0)
            }
        }

        override fun afterTextChanged(editable: Editable) {}
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentAcceptmentBinding.inflate(inflater, container, false)
        // Returning true consumes every touch on the root view, so taps on empty space do not fall
        // through to views behind this fragment; performClick keeps accessibility click handling
        // consistent, which is why the lint warning is suppressed.
        binding.root.setOnTouchListener { v, event ->
            v.performClick()
            true
        }

        preferences = PreferencesHelper.defaultPreference(requireContext())

        val args = arguments
        phone = args?.getString(ARG_PHONE)
        // getInt yields 0 when the key is absent, and the elvis covers a null arguments bundle, so
        // requestId is 0 unless newInstance supplied one.
        requestId = args?.getInt(ARG_REQUEST_ID) ?: 0

        initializeUI()

        return binding.root
    }

    private fun initializeUI() {
        val sendAgainString = getUnderlineString(R.string.acceptment_send_again)
        binding.tvSendAgain.text = sendAgainString

        binding.editCode.addTextChangedListener(smsCodeTextWatcher)
        binding.btnAccept.setOnClickListener { btnAcceptClicked() }
        binding.tvSendAgain.setOnClickListener { tvSendAgainClicked() }
    }

    private fun getUnderlineString(stringResourceId: Int): SpannableString {
        val result = SpannableString(getString(stringResourceId))
        // The span runs from index 0 to the string's length, so the whole label is underlined.
        result.setSpan(UnderlineSpan(), 0, result.length, 0)
        return result
    }

    private fun btnAcceptClicked() {
        var code: Int
        try {
            // toInt throws for empty input, non-digits or values beyond the Int range, and all of
            // these are handled below; leading zeros are dropped, so "0123" is sent as 123.
            code = binding.editCode.text.toString().toInt()
        } catch (e: NumberFormatException) {
            Toast.makeText(activity, R.string.message_accept_code_error, Toast.LENGTH_LONG).show()
            return
        }

        val callback: ResponseCallback<UserDriver> = object : ResponseCallback<UserDriver> {
            override fun onSuccess(user: UserDriver) {
                // The response can arrive after the fragment has left its activity, where
                // requireContext and startActivity would throw, so late results are ignored.
                if (!isAdded) {
                    return
                }

                // The old header is dropped before the new token is added, so the requests that
                // follow carry the token returned here.
                TaxiNadoHeaders.getInstance().removeHeader("Authorization")
                val tokenHeaderValue = user.token
                TaxiNadoHeaders.getInstance().addHeader("Authorization", tokenHeaderValue)

                // Settings are saved before the activity finishes, so MainActivity or the caller
                // can read the new driver's data.
                saveUserSettings(user)

                preferences.registrationToken = "" // reset registration token
                // With the login request id, the caller gets RESULT_OK back; otherwise the main
                // screen is started. In both cases the current activity finishes afterwards.
                if (requestId == REQUEST_ID_LOGIN) {
                    activity?.setResult(Activity.RESULT_OK)
                } else {
                    startActivity(Intent(requireContext(), MainActivity::class.java))
                }

                activity?.finish()
            }

            // A failure shows the server message and leaves the entered code in place, so the
            // driver can correct it or ask for a new SMS.
            override fun onFailure(status: Int, message: String) {
                if (isAdded) {
                    Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
                }
            }
        }

        val driverCachedPosition = obtainCachedPosition(requireContext())
        val request: RegisterRequest
        // The position is sent only when a cached fix exists; otherwise the request is built
        // without one.
        request = if (driverCachedPosition != null) {
            RegisterRequest(activity, phone, code, driverCachedPosition, preferences.pushNotificationToken, callback)
        } else {
            RegisterRequest(activity, phone, code, preferences.pushNotificationToken, callback)
        }
        RestClient.getInstance().execute(request)
    }

    private fun saveUserSettings(user: UserDriver) {
        preferences.userFeedbackCount = user.feedbackCount
        preferences.userRating = user.rating
        preferences.driverId = user.id
        preferences.token = user.token
        preferences.userPhotoUrl = user.photoUrl
        preferences.userFirstName = user.firstName
        preferences.userLastName = user.lastName
        preferences.userPhone = user.login
        preferences.userEmail = user.email

        val city = user.city
        // Without a city, the stored city name, id, timezone and bounds keep whatever values they
        // had before.
        if (city != null) {

            // analytics are only reported for the production backend
            val baseUrl: String = "http://backend.example"
            if (baseUrl == "http://backend.example") {
                val params: MutableMap<String, String> = HashMap()
                params["City"] = city.name
                FlurryAgent.logEvent("Registration", params)
            }

            preferences.userCity = city.name
            preferences.userCityId = city.id
            preferences.userCityTimezone = city.timeZone
            preferences.userCityBounds = city.boundsAsString
        }

        // The driver's cars are kept in the local autos table, the last one as the current car.
        val database = Database(requireContext())
        database.open()
        user.autos?.forEach { auto ->
            val stored = database.getAutoByAutoId(auto.autoId.toLong())
            if (stored == null) database.addAuto(auto) else database.updateAuto(auto.apply { id = stored.id })
        }
        database.close()
        // The current car id is stored as a Long, widened from the Int that the user model
        // provides.
        preferences.currentAutoId = user.currentAutoId.toLong()

        preferences.userCompanyName = user.companyName
        preferences.userIndividualTaxNumber = user.individualTaxNumber
        preferences.userPromoCode = user.promoCode

        // Reads back the login stored above, so the video instructions flag is set when the server
        // returned a null or empty login; otherwise the flag is left as it was, not cleared.
        val userPhone = preferences.userPhone
        if ((userPhone ?: "").isEmpty()) {
            preferences.isNeededToShowVideoInstructions = true
        }
    }

    private fun tvSendAgainClicked() {
        val callback: ResponseCallback<Int> = object : ResponseCallback<Int> {
            // Success only confirms the resend; the returned Int is not used.
            override fun onSuccess(success: Int) {
                if (isAdded) {
                    Toast.makeText(requireContext(), R.string.message_retry_send_sms_code, Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(status: Int, message: String) {
                if (isAdded) {
                    Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
                }
            }
        }

        // Resends to the phone taken from the arguments; the code field and requestId are left
        // untouched.
        RestClient.getInstance().execute(RetrySendSMSRequest(activity, phone, callback))
    }

    override fun getScreenName(): String {
        return "login_accept"
    }

    companion object {

        /**
         * A caller that passes this value as requestId gets RESULT_OK back instead of having
         * MainActivity started.
         */
        private const val REQUEST_ID_LOGIN = 5000

        private const val ARG_PHONE = "arg_phone"
        private const val ARG_REQUEST_ID = "arg_request_id"

        val TAG = AcceptmentFragment::class.java.simpleName

        /**
         * The values go into the arguments bundle rather than fields, so Android restores them
         * when it recreates the fragment, and onCreateView reads them back.
         */
        fun newInstance(phone: String, requestId: Int): AcceptmentFragment {

            val fragment = AcceptmentFragment()

            val args = Bundle()
            args.putString(ARG_PHONE, phone)
            args.putInt(ARG_REQUEST_ID, requestId)
            fragment.arguments = args

            return fragment
        }

        /**
         * Returns the last fix the system already holds, not a fresh one; it returns null when
         * neither location permission is granted or neither provider has a fix.
         */
        fun obtainCachedPosition(context: Context): LatLng? {
            val fineLocationPermitted: Boolean = ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
            val coarseLocationPermitted: Boolean = ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
            if (fineLocationPermitted || coarseLocationPermitted) {
                val locationManager: LocationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                // GPS is tried first, and the network provider is asked only when GPS has no last
                // fix.
                var location: Location? = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                if (location == null) {
                    location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
                    if (location != null) {
                        return LatLng(location.latitude, location.longitude)
                    }
                } else {
                    return LatLng(location.latitude, location.longitude)
                }
            }

            return null
        }
    }
}
