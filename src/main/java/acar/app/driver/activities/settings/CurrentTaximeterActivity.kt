/*
 * Lists the active taximeters and lets the driver open a city-bounds view over that list.
 * initializeUI sends a GetActiveTaximetersListRequest through RestClient and wires the button. On
 * success the returned list fills the ListView through TaximeterListAdapter. On failure a
 * non-empty message is shown as a toast. The bounds fragment goes into frameLayout on the back
 * stack. Both the up arrow and Back pass through onBackPressed, which puts this screen's title
 * back while fragment entries remain, before the default handling pops one.
 */
package acar.app.driver.activities.settings

import acar.app.driver.R
import acar.app.driver.activities.BaseActivity
import acar.app.driver.adapters.TaximeterListAdapter
import acar.app.driver.databinding.ActivityCurrentTaximeterBinding
import acar.app.driver.fragments.settings.CityBoundsFragment
import acar.app.driver.network.RestClient
import acar.app.driver.network.callbacks.ResponseCallback
import acar.app.driver.network.models.Taximeter
import acar.app.driver.network.requests.Request
import acar.app.driver.network.requests.taximeters.GetActiveTaximetersListRequest
import acar.app.driver.services.ForegroundService
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

class CurrentTaximeterActivity : BaseActivity() {

    private lateinit var binding: ActivityCurrentTaximeterBinding

    companion object {
        /**
         * Simple class name, used as the tag when onResume restarts the foreground service.
         */
        val CLASS_NAME: String = CurrentTaximeterActivity::class.java.simpleName
    }

    override fun getScreenName(): String {
        return "settings-taximeter"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCurrentTaximeterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolBarLayout.toolBar)

        supportActionBar?.apply {
            setTitle(R.string.title_current_taximeter)
            setDisplayHomeAsUpEnabled(true)
        }
        initializeUI()
    }

    private fun initializeUI() {
        loadActiveTaximetersInBackground()
        binding.btnShowCityBounds.setOnClickListener {
            // The true flag puts the fragment on the back stack, so Back removes the bounds view
            // instead of closing the activity.
            addFragment(CityBoundsFragment(), CityBoundsFragment.TAG, true)
        }
    }

    private fun loadActiveTaximetersInBackground() {
        val request: Request = GetActiveTaximetersListRequest(this@CurrentTaximeterActivity,
                object : ResponseCallback<List<Taximeter>> {
                    override fun onSuccess(result: List<Taximeter>) {
                        // Each successful response replaces the adapter with one built from the
                        // new list.
                        val adapter = TaximeterListAdapter(this@CurrentTaximeterActivity, result)
                        binding.lvTaximeters.adapter = adapter
                    }
                    override fun onFailure(status: Int, message: String) {
                        // An empty message would give a blank toast, so only non-empty failure
                        // messages are shown.
                        if (!TextUtils.isEmpty(message))
                            Toast.makeText(this@CurrentTaximeterActivity, message, Toast.LENGTH_SHORT).show()
                    }
                })

        RestClient.getInstance().execute(request)
    }

    override fun onResume() {
        super.onResume()
        ForegroundService.restartForeground(this, CLASS_NAME)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The up arrow is sent through onBackPressed so that it pops an open fragment like
            // Back does. The super result is still returned.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun addFragment(fragment: Fragment, tag: String, addToBackStack: Boolean) {
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()

        if (addToBackStack) {
            transaction.addToBackStack(tag)
        }

        // add layers the fragment over frameLayout's current content instead of replacing it, and
        // the transaction is committed at once.
        transaction.add(R.id.frameLayout, fragment, tag)
                .commit()
    }

    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount != 0) {
            // A non-zero count means the back press will pop a fragment, so the title is reset
            // first. The !! relies on the toolbar set in onCreate.
            supportActionBar!!.setTitle(R.string.title_current_taximeter)
        }
        super.onBackPressed()
    }

}
