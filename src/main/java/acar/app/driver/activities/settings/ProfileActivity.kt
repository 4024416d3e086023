/*
 * Shows the logged-in driver's name, phone, email, city and photo, read once from the default
 * shared preferences in initializeUI after the binding is inflated. The photo is fetched by
 * Universal Image Loader with disk caching and, once loaded, replaced with a circular copy made by
 * BitmapUtil. On each onResume, ForegroundService.restartForeground is called with this class's
 * simple name.
 */
package acar.app.driver.activities.settings

import acar.app.driver.PreferencesHelper.userCity
import acar.app.driver.PreferencesHelper.userEmail
import acar.app.driver.PreferencesHelper.userFirstName
import acar.app.driver.PreferencesHelper.userLastName
import acar.app.driver.PreferencesHelper.userPhone
import acar.app.driver.PreferencesHelper.userPhotoUrl
import acar.app.driver.PreferencesHelper
import acar.app.driver.R
import acar.app.driver.activities.BaseActivity
import acar.app.driver.databinding.ActivityProfileBinding
import acar.app.driver.services.ForegroundService
import acar.app.driver.utils.BitmapUtil

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.assist.FailReason
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener

/**
 * The settings-profile activity, which shows logged in user's data, these data are usually loaded
 * during login from server and saved in Shared preferences. The user can not modify his data!
 */
class ProfileActivity : BaseActivity() {

    /**
     * Assigned in onCreate before initializeUI, which fills its fields.
     */
    private lateinit var binding: ActivityProfileBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolBarLayout.toolBar)
        supportActionBar?.setTitle(R.string.profile_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        initializeUI()
    }

    private fun initializeUI() {
        val prefs = PreferencesHelper.defaultPreference(this)

        // Load user photo
        val userPhotoUrl = prefs.userPhotoUrl
        showUserPhoto(userPhotoUrl)

        // Load other data
        val userFirstname = prefs.userFirstName
        val userLastname = prefs.userLastName
        val userPhone = prefs.userPhone
        val userEmail = prefs.userEmail
        val userCity = prefs.userCity

        // First and last name are joined by one space into a single field; for example, "A" and
        // "B" become "A B".
        binding.editUserName.setText("$userFirstname $userLastname")
        binding.editPhone.setText(userPhone)
        binding.editEmail.setText(userEmail)
        binding.editCity.setText(userCity)
    }

    private fun showUserPhoto(photoUrl: String?) {
        // An empty URI shows the round_border drawable without any loading, and disk caching lets
        // a later visit reuse the downloaded file.
        val options: DisplayImageOptions = DisplayImageOptions.Builder()
            .cacheOnDisk(true)
            .showImageForEmptyUri(R.drawable.round_border)
            .build()

        val imageLoader = ImageLoader.getInstance()

        imageLoader.displayImage(photoUrl, binding.imgUserPicture, options, object : ImageLoadingListener {
            override fun onLoadingStarted(imageUri: String, view: View) {
            }

            // A failed load does nothing here, so the view stays as the loader left it.
            override fun onLoadingFailed(imageUri: String, view: View, failReason: FailReason) {
            }

            override fun onLoadingComplete(imageUri: String?, view: View?, loadedImage: Bitmap?) {
                // The loader's bitmap is replaced with a circular copy; view is the ImageView
                // passed to displayImage, so the cast holds.
                if (loadedImage != null) {
                    // Create a circle bitmap
                    val circleBitmap = BitmapUtil.createCircleBitmap(loadedImage)
                    (view as ImageView).setImageBitmap(circleBitmap)
                }
            }

            override fun onLoadingCancelled(imageUri: String, view: View) {
            }
        })
    }

    override fun onResume() {
        super.onResume()

        // Runs each time the activity returns to the foreground, not only on first start, and
        // passes CLASS_NAME as the caller's name.
        ForegroundService.restartForeground(this, CLASS_NAME)
    }

    override fun getScreenName(): String {
        return "settings-profile"
    }

    companion object {

        /**
         * Evaluates to "ProfileActivity".
         */
        val CLASS_NAME = ProfileActivity::class.java.simpleName
    }

}
