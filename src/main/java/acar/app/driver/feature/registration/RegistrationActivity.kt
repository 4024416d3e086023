/*
 * Runs a driver registration flow made of pages: the view model publishes the current page, and
 * the activity puts a matching fragment into the container. Each page fragment reports its input
 * through its Callback interface, and the activity passes that input on to the view model. Next
 * asks the visible fragment to validate itself, and Back asks the view model for the previous
 * page. Brand and model pickers are added on top with a back stack entry; while a picker is open
 * the buttons are hidden and the toolbar shows the picker's title. On finish, the phone number is
 * returned as the activity result.
 */
package acar.app.driver.feature.registration

import acar.app.driver.PreferencesHelper.pushNotificationToken
import acar.app.driver.PreferencesHelper
import acar.app.driver.R
import acar.app.driver.activities.BaseActivity
import acar.app.driver.databinding.ActivityRegistrationBinding
import acar.app.driver.di.Injector
import acar.app.driver.domain.model.registration.AutoData
import acar.app.driver.domain.model.registration.RegistrationCity
import acar.app.driver.feature.registration.ui.BaseRegistrationFragment
import acar.app.driver.feature.registration.ui.BrandModelFragment
import acar.app.driver.feature.registration.viewmodel.RegistrationViewModel
import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.appsflyer.AppsFlyerLib
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import javax.inject.Inject
import timber.log.Timber

/**
 * Implements every page fragment's Callback. Most of these methods only pass their arguments to
 * the view model; the exceptions handle the push token, the brand and model pickers, and
 * finishing.
 */
class RegistrationActivity :
    BaseActivity(),
    CityFragment.Callback,
    CityAgreementFragment.Callback,
    MobileFragment.Callback,
    CodeConfirmationFragment.Callback,
    EmailFragment.Callback,
    NameFragment.Callback,
    AutoFragment.Callback,
    BrandModelFragment.Callback,
    AutoDocumentsFragment.Callback,
    PersonalDocumentsFragment.Callback,
    FinishFragment.Callback
{
    private lateinit var binding: ActivityRegistrationBinding
    // Holds the saved push token. It is filled by the injection in onCreate, so reading it before
    // that throws UninitializedPropertyAccessException.
    @Inject lateinit var preferences: SharedPreferences

    private lateinit var viewModel: RegistrationViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before anything touches preferences.
        Injector.appComponent.inject(this)

        binding = ActivityRegistrationBinding.inflate(layoutInflater).also { setContentView(it.root) }

        initializeToolbar()
        initializeUI()
        // Runs last because its observers and initialize() write to binding views, which must
        // already be inflated.
        initializeViewModel()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // Pages are swapped with replace and never go on the back stack, so a count of 0 means a
        // page is showing and leaving needs confirmation. A count above 0 means a picker is open,
        // and back just pops it.
        if (supportFragmentManager.backStackEntryCount == 0) {
            // Yes runs the default back handling on an empty stack, which leaves the activity. No
            // does nothing.
            AlertDialog.Builder(this)
                .setMessage(R.string.registration_page_on_back_pressed_message)
                .setPositiveButton(R.string.dialog_button_yes) { _, _ ->
                    super.onBackPressed()
                }
                .setNegativeButton(R.string.dialog_button_no) { _, _ ->

                }
                .show()
        } else {
            super.onBackPressed()
        }
    }

    // City page
    override fun onCitySelected(city: RegistrationCity) {
        viewModel.onCitySelected(city)
    }

    override fun onStartRegistration() {
        viewModel.onStartRegistration()
    }

    // Mobile page
    override fun onMobileNumberReceived(phone: String) {
        viewModel.onMobileNumberReceived(phone)
    }

    override fun onCodeReceived(code: String, codeType: CodeType) {
        // The AppsFlyer id is read right away. The code is sent on once the FCM token task ends;
        // without Firebase or a token, the token saved before (or none) goes with it.
        val uid = AppsFlyerLib.getInstance().getAppsFlyerUID(this) ?: ""
        // getInstance throws IllegalStateException when Firebase is not set up. Wrapping that in a
        // failed task lets the same listener handle it.
        val tokenTask = try { FirebaseMessaging.getInstance().token } catch (e: IllegalStateException) { Tasks.forException<String>(e) }
        tokenTask.addOnCompleteListener(OnCompleteListener { task ->
            if (!task.isSuccessful) {
                Timber.w(task.exception, "Fetching FCM registration token failed")
            }

            // The elvis applies only to the else branch. A failed fetch with no saved token sends
            // "".
            val token = if (task.isSuccessful) task.result else preferences.pushNotificationToken ?: ""

            // Only a successful task whose result is null stops here, and then the code is not
            // passed on at all.
            if (token != null) {
                Timber.d("TOKEN retrieved")
                // Saving the token lets a later failed fetch reuse it.
                preferences.pushNotificationToken = token
                viewModel.onCodeReceived(code, codeType, uid, token)
            }
        })
    }

    // Email page
    override fun onEmailReceived(email: String) {
        viewModel.onEmailReceived(email)
    }

    // Name page
    override fun onNameReceived(firstName: String, lastName: String, middleName: String) {
        viewModel.onNameReceived(firstName, lastName, middleName)
    }

    // Auto details page
    override fun onAutoDetailsReceived(brand: AutoData.Brand, model: AutoData.Model, number: String, year: Int, color: String) {
        viewModel.onAutoDetailsReceived(brand, model, number, year, color)
    }

    override fun onAutoDataSelected(autoData: AutoData) {
        // With a picker open this pops it, so the container's top fragment is the auto page again
        // when it is looked up next.
        onBackPressed()

        val fragment = supportFragmentManager.findFragmentById(R.id.frameLayout)
        if (fragment is AutoFragment) {
            if (autoData is AutoData.Brand) {
                fragment.setBrand(autoData)
            } else if (autoData is AutoData.Model) {
                fragment.setModel(autoData)
            }
        }
    }

    override fun onSelectBrand() {
        // Brand selection passes 0, while model selection passes the chosen brand id. Both go on
        // the back stack, so back or home returns to AutoFragment.
        addFragment(BrandModelFragment.newInstance(0), true, "BrandModelFragment")
    }

    override fun onSelectModel(brandId: Int) {
        addFragment(BrandModelFragment.newInstance(brandId), true, "BrandModelFragment")
    }

    // Auto documents page
    override fun onDriverLicense1Received() {
        viewModel.onDriverLicense1Received()
    }

    override fun onDriverLicense2Received() {
        viewModel.onDriverLicense2Received()
    }

    override fun onCertificate1Received() {
        viewModel.onCertificate1Received()
    }

    override fun onCertificate2Received() {
        viewModel.onCertificate2Received()
    }

    override fun onAutoDocumentsReceived() {
        viewModel.onAutoDocumentsReceived()
    }

    // Personal documents page
    override fun onPassport1Received() {
        viewModel.onPassport1Received()
    }

    override fun onPassport2Received() {
        viewModel.onPassport2Received()
    }

    override fun onSelfieReceived() {
        viewModel.onSelfieReceived()
    }

    override fun onAvatarReceived() {
        viewModel.onAvatarReceived()
    }

    override fun onPersonalDocumentsReceived() {
        viewModel.onPersonalDocumentsReceived()
    }

    // Finish page
    override fun onRegistrationFinished() {
        // The caller must read the phone number under this exact key.
        val intent = Intent()
        intent.putExtra("arg_mobile_phone", viewModel.getPhone())
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun initializeToolbar() {
        // Activity's toolbar
        setSupportActionBar(binding.layoutToolbar.toolBar)

        // Home as up
        supportActionBar?.let {
            it.title = getString(R.string.registration_page_title)
            it.setDisplayHomeAsUpEnabled(true)
        }
    }

    private fun initializeUI() {
        // Listen back stack change to update buttons and toolbar state
        supportFragmentManager.addOnBackStackChangedListener {
            val count = supportFragmentManager.backStackEntryCount
            // For example, count 1 (picker open) gives GONE for both buttons, and count 0 gives
            // VISIBLE. This can show the buttons again on CITY or FINISH after a picker closes,
            // since this listener and the page observer write the same views.
            val visibility = if (count > 0) View.GONE else View.VISIBLE

            binding.btnBack.visibility = visibility
            binding.btnNext.visibility = visibility

            if (count > 0) {
                val fragment = supportFragmentManager.findFragmentById(R.id.frameLayout)
                if (fragment is BrandModelFragment) {
                    // Only a BrandModelFragment changes the title; any other stacked fragment
                    // leaves it as it is.
                    supportActionBar?.title = fragment.getTitle()
                }

            } else {
                supportActionBar?.title = getString(R.string.registration_page_title)
            }
        }

        // Buttons
        binding.btnNext.setOnClickListener {
            // Only a BaseRegistrationFragment reacts to Next. Any other fragment in the container
            // is ignored.
            val fragment = supportFragmentManager.findFragmentById(R.id.frameLayout)
            if (fragment is BaseRegistrationFragment) {
                fragment.validate()
            }
        }

        binding.btnBack.setOnClickListener {
            // Back goes through the view model and not the fragment manager, because pages are not
            // on the back stack.
            viewModel.showPreviousPage()
        }
    }

    private fun initializeViewModel() {
        viewModel = ViewModelProvider(this)[RegistrationViewModel::class.java]

        viewModel.currentPage.observe(this, Observer { pageEvent ->
            // Show/hide prev/next buttons
            val visibility = if (pageEvent.page == RegistrationPage.CITY || pageEvent.page == RegistrationPage.FINISH)
                View.GONE
            else
                View.VISIBLE
            binding.btnBack.visibility = visibility
            binding.btnNext.visibility = visibility

            // The when covers every RegistrationPage, so adding a page forces a new branch here.
            // Each fragment gets the stored values, so going back shows what was entered. A
            // missing city falls back to id 0, an empty URL, or minimal year 0.
            val fragment: Fragment = when (pageEvent.page) {
                RegistrationPage.CITY                   -> CityFragment.newInstance(viewModel.getCity()?.id ?: 0)
                RegistrationPage.CITY_AGREEMENT         -> CityAgreementFragment.newInstance(viewModel.getCity()?.cityAgreementUrl ?: "")
                RegistrationPage.MOBILE_PHONE           -> MobileFragment.newInstance(viewModel.getCity()?.id ?: 0, viewModel.getPhone(), viewModel.getCity()?.agreementUrl)
                RegistrationPage.MOBILE_PHONE_CONFIRMATION   -> CodeConfirmationFragment.newInstance(CodeType.SMS, R.string.registration_mobile_page_confirm_info, viewModel.getPhone())
                RegistrationPage.EMAIL                  -> EmailFragment()
                RegistrationPage.EMAIL_CONFIRMATION     -> CodeConfirmationFragment.newInstance(CodeType.EMAIL, R.string.registration_email_page_confirm_info, viewModel.getEmail())
                RegistrationPage.NAME                   -> NameFragment.newInstance(viewModel.getFirstName(), viewModel.getLastName(), viewModel.getMiddleName())
                RegistrationPage.AUTO                   -> AutoFragment.newInstance(viewModel.getAutoBrand(), viewModel.getAutoModel(), viewModel.getAutoNumber(), viewModel.getAutoYear(), viewModel.getCity()?.minimalAutoYear ?: 0, viewModel.getAutoColor())
                RegistrationPage.AUTO_DOCUMENTS         -> AutoDocumentsFragment.newInstance(viewModel.getPhotos())
                RegistrationPage.PERSONAL_DOCUMENTS     -> PersonalDocumentsFragment.newInstance(viewModel.getPhotos())
                RegistrationPage.FINISH                 -> FinishFragment()
            }

            // isForward only picks the slide direction. The replace adds no back stack entry.
            replaceFragment(fragment, forward = pageEvent.isForward)
        })

        // Each error is shown as a long toast of the exception's message.
        viewModel.errorMessage.observe(this, Observer { exception ->
            Toast.makeText(this, exception.message, Toast.LENGTH_LONG).show()
        })

        // Each message appears in a dialog whose OK button only dismisses it.
        viewModel.regDataMessage.observe(this, Observer { message ->
            AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(R.string.dialog_ok) { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
        })

        // Called after the observers are attached, so the pages and messages it produces reach
        // them.
        viewModel.initialize()
    }

    // No caller passes a tag, so pages are replaced untagged. forward true slides in from the
    // right, and false slides in from the left.
    private fun replaceFragment(fragment: Fragment, tag: String? = null, forward: Boolean = true) {
        val transaction = supportFragmentManager.beginTransaction()

        if (forward) {
            transaction.setCustomAnimations(R.anim.slide_in_from_right, R.anim.slide_out_to_left)
        } else {
            transaction.setCustomAnimations(R.anim.slide_in_from_left, R.anim.slide_out_to_right)
        }

        transaction
            .replace(R.id.frameLayout, fragment, tag)
            .commit()
    }

    // The back stack entry has no name. Entries are popped one at a time by back or by
    // onAutoDataSelected.
    private fun addFragment(fragment: Fragment, addToBackStack: Boolean, tag: String? = null) {
        val transaction = supportFragmentManager.beginTransaction()

        if (addToBackStack) {
            transaction.addToBackStack(null)
        }

        transaction
            .add(R.id.frameLayout, fragment, tag)
            .commit()
    }

    // Fixed name returned to BaseActivity for this screen.
    override fun getScreenName(): String =
        "registration"


    companion object {
        /**
         * Holds the class's simple name as a constant string.
         */
        val CLASS_NAME: String = RegistrationActivity::class.java.simpleName
    }

}
