/*
 * Collects a ten-digit phone number split across a three-digit and a seven-digit field, checks its
 * length and passes it to LoginViewModel. If pre-registration succeeds, AcceptmentFragment opens
 * on top with the number and request id. If a token is already stored and no request id was
 * passed, the screen is skipped and MainActivity opens instead. A registration result fills in the
 * two fields. Back with an empty fragment stack asks whether to exit and sets the shared
 * AppStateMachine exit flag, which onResume checks.
 */
package acar.app.driver.feature.login

import acar.app.driver.PreferencesHelper.isApplicationInstalled
import acar.app.driver.PreferencesHelper.token
import acar.app.driver.PreferencesHelper
import acar.app.driver.R
import acar.app.driver.activities.BaseActivity
import acar.app.driver.activities.LegacyActivity
import acar.app.driver.activities.MainActivity
import acar.app.driver.databinding.ActivityLoginBinding
import acar.app.driver.feature.common.Event
import acar.app.driver.feature.registration.RegistrationActivity
import acar.app.driver.managers.AppStateMachine
import acar.app.driver.network.RestClient
import acar.app.driver.network.callbacks.ResponseCallback
import acar.app.driver.network.requests.user.ApplicationInstalledRequest

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.UnderlineSpan
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider

import com.flurry.android.FlurryAgent

import io.reactivex.disposables.CompositeDisposable

class LoginActivity : BaseActivity() {

    private lateinit var binding: ActivityLoginBinding
    private lateinit var viewModel: LoginViewModel
    private lateinit var preferences: SharedPreferences

    private val disposables = CompositeDisposable()

    /**
     * Rebuilt from both fields on every read. The observer reads it again when the result arrives,
     * so the fragment gets the text as it is at that moment.
     */
    private val phoneNumber: String
        get() = binding.editPhone1.text.toString() + binding.editPhone2.text.toString()

    /**
     * 0 means no request id was passed. Any other value keeps this screen open even when a token
     * exists, and is handed to AcceptmentFragment.
     */
    private var requestId: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature must run before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The view model and its observer are set up first, so they exist even when initializeUI
        // returns early to open MainActivity.
        initializeViewModel()
        initializeUI()
    }

    override fun onResume() {
        super.onResume()
        // The exit flag is set by the exit dialog, so this activity closes itself when it comes
        // back to the foreground.
        if (AppStateMachine.isExitFlagActive) finish()
    }

    override fun onStart() {
        super.onStart()
        FlurryAgent.onStartSession(this)
        // True only between onStart and onStop.
        AppStateMachine.loginActive = true
    }

    override fun onStop() {
        super.onStop()
        FlurryAgent.onEndSession(this)
        AppStateMachine.loginActive = false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_REGISTRATION && resultCode == Activity.RESULT_OK && data != null) {
            val extra = data.getStringExtra("arg_mobile_phone")

            // Only an exact ten-character value is split. For example, "5551234567" becomes "555"
            // and "1234567". Setting the first field triggers its watcher, which moves focus on.
            // Filling both fields then hides the keyboard.
            if (extra != null && extra.length == LoginActivity.MAX_PHONE_LENGTH) {
                binding.editPhone1.setText(extra.substring(0 until THREE_DIGITS_OF_PHONE))
                binding.editPhone2.setText(extra.substring(THREE_DIGITS_OF_PHONE))
                binding.editPhone2.setSelection(binding.editPhone2.text.length)
            }
        }
    }

    override fun onBackPressed() {
        // A non-empty stack means AcceptmentFragment is showing, so back removes it instead of
        // asking to exit.
        if (supportFragmentManager.backStackEntryCount != 0) {
            super.onBackPressed()
        } else {
            val builder = AlertDialog.Builder(this)
            builder.setMessage(R.string.message_app_exit)
                .setPositiveButton(R.string.yes) { dialog, id ->
                    AppStateMachine.activateExitFlag()
                    finish()
                }
                .setNegativeButton(R.string.no) { dialog, id -> dialog.dismiss() }
            builder.show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }

    private fun initializeUI() {
        preferences = PreferencesHelper.defaultPreference(this)
        requestId = intent.getIntExtra(EXTRA_REQUEST_ID, 0)
        // Returning here skips the toolbar, listeners and the install request, because the
        // activity is finishing.
        if (!preferences.token.isNullOrEmpty() && requestId == 0) {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
            return
        }

        setSupportActionBar(binding.toolBarLayout.toolBar)
        supportActionBar?.setTitle(R.string.altocar_driver)

        // The first field passes focus to the second once it holds three characters. The second
        // field has no next field.
        binding.editPhone1.addTextChangedListener(
            CustomTextWatcher(
                binding.editPhone2,
                3
            )
        )
        binding.editPhone2.addTextChangedListener(CustomTextWatcher(null, 7))
        binding.btnLogin.setOnClickListener {
            val phone = phoneNumber
            // Only the combined length is checked. For example, 3 + 6 = 9 characters shows the
            // error toast and sends nothing.
            if (phone.length != MAX_PHONE_LENGTH) {
                Toast.makeText(this, R.string.message_phone_error, Toast.LENGTH_LONG).show()
                return@setOnClickListener
            }
            viewModel.onLoginClicked(phone)
        }

        binding.btnRegister.setOnClickListener {
            startActivityForResult(
                Intent(
                    this,
                    RegistrationActivity::class.java
                ), REQUEST_REGISTRATION
            )
        }

        val spannableString = SpannableString(getString(R.string.login_user_agreement))
        // Underlines the whole agreement text, from index 0 to its length.
        spannableString.setSpan(
            UnderlineSpan(),
            0,
            spannableString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.tvUserAgreement.text = spannableString

        binding.tvUserAgreement.setOnClickListener {
            startActivity(
                Intent(
                    this,
                    LegacyActivity::class.java
                )
            )
        }

        // The flag is set only on success, so a failed request is sent again the next time this
        // screen is created.
        if (!preferences.isApplicationInstalled) {
            launchApplicationInstalledRequest()
        }
    }

    private fun initializeViewModel() {
        viewModel = ViewModelProvider(this)[LoginViewModel::class.java]
        // Observation follows this activity's lifecycle. A Failure shows the error's message.
        // Success with false does nothing.
        viewModel.preRegistrationState.observe(this) { event ->
            when (event) {
                is Event.Failure -> {
                    Toast.makeText(this, event.error?.message, Toast.LENGTH_LONG).show()
                }
                is Event.Success -> if (event.data == true) {
                    // add, not replace, keeps the login form underneath. addToBackStack lets back
                    // pop the fragment, which plays the last two animations.
                    val acceptmentFragment = AcceptmentFragment.newInstance(phoneNumber, requestId)
                    supportFragmentManager
                        .beginTransaction()
                        .setCustomAnimations(
                            R.anim.screen_move_left, R.anim.screen_not_move,
                            R.anim.screen_not_move, R.anim.screen_move_right
                        )
                        .addToBackStack(AcceptmentFragment.TAG)
                        .add(R.id.frameLayout, acceptmentFragment, AcceptmentFragment.TAG)
                        .commit()
                }
            }
        }
    }

    private fun launchApplicationInstalledRequest() {
        val request = ApplicationInstalledRequest(
            this,
            object : ResponseCallback<Int> {
                override fun onSuccess(result: Int) {
                    preferences.isApplicationInstalled = true
                }

                override fun onFailure(status: Int, message: String) {}
            })
        // Runs in the background, without a progress dialog.
        request.setUseProgressDialog(false)
        RestClient.getInstance().execute(request)
    }

    override fun getScreenName(): String {
        return "login"
    }

    // Moves focus to the next field once enough digits are typed and hides the keyboard when the number is complete
    private inner class CustomTextWatcher(
        private val nextEditText: EditText?,
        private val countOfCharsForNextFocus: Int
    ) :
        TextWatcher {

        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            // Uses an equality test, so focus moves when the field length reaches exactly this
            // count, for example on typing the third digit.
            if (charSequence.length == countOfCharsForNextFocus) {
                nextEditText?.requestFocus()
            }

            val phone1 = binding.editPhone1.text.length
            val phone2 = binding.editPhone2.text.length

            // The keyboard is hidden only when both fields are full at once, 3 and 7 characters.
            if (phone1 == THREE_DIGITS_OF_PHONE && phone2 == SEVEN_DIGITS_OF_PHONE) {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                imm?.hideSoftInputFromWindow(binding.editPhone2.windowToken, 0)
            }
        }

        override fun afterTextChanged(editable: Editable) {}
    }

    companion object {

        /**
         * Links the registration launch to the check in onActivityResult.
         */
        private const val REQUEST_REGISTRATION = 1000

        /**
         * Callers put an Int under this key to open login even when a token is stored.
         */
        const val EXTRA_REQUEST_ID = "extra_request_id"

        private const val THREE_DIGITS_OF_PHONE = 3
        private const val SEVEN_DIGITS_OF_PHONE = 7

        /**
         * Equals the three-digit part plus the seven-digit part.
         */
        private const val MAX_PHONE_LENGTH = 10

        val CLASS_NAME: String = LoginActivity::class.java.simpleName
    }
}
