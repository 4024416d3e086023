/*
 * Shows a referral screen with two tabs: one shows the user's own code and share buttons, the
 * other lets the user submit a code. onCreate inflates the binding, wires the listeners, then
 * fetches promo info through RestClient. The success callback fills the text views and stores the
 * two share messages in shareText and shareClientText, which the share buttons read when tapped.
 * Submitting a code trims the input, hides the keyboard and sends EnterCodeRequest, then shows the
 * server's message as a toast whether it succeeds or fails.
 */
package acar.app.driver.activities.settings

import acar.app.driver.R
import acar.app.driver.activities.BaseActivity
import acar.app.driver.databinding.ActivityPromoBinding
import acar.app.driver.network.RestClient
import acar.app.driver.network.callbacks.ResponseCallback
import acar.app.driver.network.requests.user.EnterCodeRequest
import acar.app.driver.network.requests.user.GetPromoInfoRequest

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.core.content.ContextCompat

import org.json.JSONObject

class PromoActivity : BaseActivity() {

    /**
     * Assigned in onCreate before any listener or network callback can touch a view.
     */
    private lateinit var binding: ActivityPromoBinding

    // share pm text
    var shareText: String? = null

    // share pm from client text
    var shareClientText: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPromoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // initializeUI runs before the request so the views and listeners exist before the
        // callback writes to them.
        initializeUI()
        loadPromoInfoInBackground()
    }

    private fun initializeUI() {
        setSupportActionBar(binding.toolBarLayout.toolBar)
        supportActionBar?.setTitle(R.string.promo_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Resolved once and used by both tab listeners to highlight the selected tab.
        val selectedTabColor = ContextCompat.getColor(this, R.color.tab_selected_color)
        binding.tvPromoCodeTab.setBackgroundColor(selectedTabColor)

        binding.btnSend.setOnClickListener {
            // The trim drops leading and trailing spaces and control characters, so "  AB12 " is
            // sent as "AB12" and input made only of spaces counts as empty.
            val code = binding.editTextInput.text.toString().trim { it <= ' ' }
            if (code.isEmpty()) {
                Toast.makeText(this, R.string.promo_code_input_code, Toast.LENGTH_LONG).show()
            } else {
                hideKeyboard()
                sendPromoCodeRequest(code)
            }
        }
        binding.btnShare.setOnClickListener {
            // shareText is read at tap time, so the chooser gets whatever the last successful info
            // load stored.
            val sendIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, shareText)
                type = "text/plain"
            }
            val shareIntent = Intent.createChooser(sendIntent, "Поделиться")
            startActivity(shareIntent)
        }
        binding.btnShareClient.setOnClickListener {
            val sendIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, shareClientText)
                type = "text/plain"
            }
            val shareIntent = Intent.createChooser(sendIntent, "Поделиться")
            startActivity(shareIntent)
        }

        // Of the two tab switches, only this one hides the keyboard.
        binding.tvPromoCodeTab.setOnClickListener {
            hideKeyboard()
            binding.tvPromoCodeTab.setBackgroundColor(selectedTabColor)
            // A resource id of 0 removes the background, clearing the other tab's highlight.
            binding.tvEnterPromoCodeTab.setBackgroundResource(0)
            binding.layoutPromoCode.visibility = View.VISIBLE
            binding.layoutEnterPromoCode.visibility = View.GONE
        }
        binding.tvEnterPromoCodeTab.setOnClickListener {
            binding.tvEnterPromoCodeTab.setBackgroundColor(selectedTabColor)
            binding.tvPromoCodeTab.setBackgroundResource(0)
            binding.layoutEnterPromoCode.visibility = View.VISIBLE
            binding.layoutPromoCode.visibility = View.GONE
        }
    }

    private fun hideKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // currentFocus can be null, so a new View stands in and hideSoftInputFromWindow still gets
        // called.
        val currentFocusedView = currentFocus ?: View(this)
        imm.hideSoftInputFromWindow(currentFocusedView.windowToken, 0)
        binding.editTextInput.clearFocus()
    }

    private fun sendPromoCodeRequest(promoCode: String) {
        // Both outcomes show the server's message as a long toast, and no field changes, so
        // repeated sends don't affect each other.
        val request = EnterCodeRequest(this, promoCode, object : ResponseCallback<String> {

            override fun onSuccess(message: String) {
                Toast.makeText(this@PromoActivity, message, Toast.LENGTH_LONG).show()
            }

            override fun onFailure(status: Int, message: String) {
                Toast.makeText(this@PromoActivity, message, Toast.LENGTH_LONG).show()
            }
        })
        RestClient.getInstance().execute(request)
    }

    private fun loadPromoInfoInBackground() {
        val request = GetPromoInfoRequest(this, object : ResponseCallback<JSONObject> {
            override fun onSuccess(result: JSONObject) {
                // Each key is read on its own: a missing key makes getString throw, and the catch
                // puts in an empty string, so the other fields still fill.
                binding.tvInfo.text = try {
                    result.getString("enter_code_text")
                } catch (e: Exception) {
                    ""
                }
                binding.tvInviteText.text = try {
                    result.getString("invite_text")
                } catch (e: Exception) {
                    ""
                }
                binding.tvInviteTitle.text = try {
                    result.getString("title")
                } catch (e: Exception) {
                    ""
                }
                binding.tvPromoCode.text = try {
                    result.getString("code")
                } catch (e: Exception) {
                    ""
                }
                shareText = try {
                    result.getString("invite_message")
                } catch (e: Exception) {
                    ""
                }
                // A missing or empty invite_message hides the button but keeps its space, and
                // nothing here makes it visible again.
                if (shareText.isNullOrEmpty()) {
                    binding.btnShare.visibility = View.INVISIBLE
                }
                shareClientText = try {
                    result.getString("invite_client_message")
                } catch (e: Exception) {
                    ""
                }
                if (shareClientText.isNullOrEmpty()) {
                    binding.btnShareClient.visibility = View.INVISIBLE
                }
            }

            override fun onFailure(status: Int, message: String) {
                // An empty failure message gives no toast, unlike sendPromoCodeRequest, which
                // always shows one.
                if (!TextUtils.isEmpty(message)) {
                    Toast.makeText(this@PromoActivity, message, Toast.LENGTH_LONG).show()
                }
            }
        })
        RestClient.getInstance().execute(request)
    }

    companion object {
        /**
         * Holds the simple class name, "PromoActivity".
         */
        val CLASS_NAME: String = PromoActivity::class.java.simpleName
    }

    /**
     * Returns a fixed screen name to BaseActivity.
     */
    override fun getScreenName(): String {
        return "promo-codes"
    }
}
