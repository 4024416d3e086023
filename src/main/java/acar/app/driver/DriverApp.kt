package acar.app.driver

import acar.app.driver.PreferencesHelper.token
import acar.app.driver.di.Injector
import acar.app.driver.domain.interactor.DriverInteractor
import acar.app.driver.network.RestClient
import acar.app.driver.network.TaxiNadoHeaders

import android.app.Application
import android.content.SharedPreferences
import android.os.Build

import com.flurry.android.FlurryAgent
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration

import javax.inject.Inject

import timber.log.Timber

/**
 * The application: builds the Dagger graph and sets up the HTTP client, its headers, logging,
 * the image loader and analytics before any screen starts.
 */
class DriverApp : Application() {

    @Inject
    lateinit var driverInteractor: DriverInteractor

    @Inject
    lateinit var preferences: SharedPreferences

    override fun onCreate() {
        super.onCreate()
        instance = this

        Injector.install(this)
        Injector.appComponent.inject(this)

        RestClient.initialize(this)
        val headers = TaxiNadoHeaders.getInstance()
        headers.addHeader(TaxiNadoHeaders.HEADER_USER_AGENT, userAgent())
        // A driver who logged in earlier keeps sending the saved token, as after the SMS code.
        val token = preferences.token
        if (!token.isNullOrEmpty()) {
            headers.addHeader(TaxiNadoHeaders.HEADER_AUTHORIZATION, token)
        } else {
            headers.removeHeader(TaxiNadoHeaders.HEADER_AUTHORIZATION)
        }

        if (BuildConfig.DEBUG) {
            Timber.plant(Timber.DebugTree())
        }

        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this))

        try {
            // As in BaseActivity, analytics failures never stop the app.
            FlurryAgent.Builder().build(this, getString(R.string.flurry_app_id))
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Called when the main screen goes away on exit, beside the resets of the other singletons:
     * drops the images the app-wide loader keeps in memory. Saved preferences are kept, and
     * requests still running are left to finish, as their screens wait for them.
     */
    fun clear() {
        ImageLoader.getInstance().clearMemoryCache()
    }

    private fun userAgent(): String {
        // Header values must be plain ASCII, so other characters of the device name are dropped.
        val device = "${Build.MANUFACTURER} ${Build.MODEL}".filter { it in ' '..'~' }
        return "${BuildConfig.APPLICATION_ID}/${BuildConfig.VERSION_NAME} (Android ${Build.VERSION.RELEASE}; $device)"
    }

    companion object {
        private var instance: DriverApp? = null

        @JvmStatic
        fun getInstance(): DriverApp? = instance
    }
}
