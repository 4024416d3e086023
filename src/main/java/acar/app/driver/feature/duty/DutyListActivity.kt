/*
 * Hosts the duty flow: a DutyListFragment of days, where picking a day adds a
 * DutyListOnDateFragment for that day's periods, and picking a period opens AcceptDutyActivity.
 * The activity acts as callback for both fragments, setting itself on the list fragment it first
 * adds and, after recreation, on each restored fragment of either type. The toolbar title follows
 * which list is shown, and going back to the day list resets the title and asks that list to
 * refresh.
 */
package acar.app.driver.feature.duty

import acar.app.driver.R
import acar.app.driver.activities.BaseActivity
import acar.app.driver.databinding.ActivityDutyListBinding
import acar.app.driver.network.models.DutyDay
import acar.app.driver.network.models.DutyPeriod
import acar.app.driver.services.ForegroundService
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import org.parceler.Parcels

class DutyListActivity : BaseActivity(), DutyListFragment.Callback, DutyListOnDateFragment.Callback {

    private lateinit var binding: ActivityDutyListBinding

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDutyListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.layoutToolbar.toolBar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setTitle(R.string.fragment_title_duties)
            actionBar.setDisplayHomeAsUpEnabled(true)
        }

        // Fragments are added only on first creation, because after recreation the fragment
        // manager has already restored them and adding again would stack a duplicate.
        if (savedInstanceState == null) {
            val dutyListFragment = DutyListFragment()
            dutyListFragment.setCallback(this)
            supportFragmentManager.beginTransaction().add(
                R.id.frameLayout, dutyListFragment, DutyListFragment.TAG
            ).commit()
        } else {
            // Restored fragments get this activity as callback again; fragments of other types are
            // left untouched.
            for (restored in supportFragmentManager.fragments) {
                when (restored) {
                    is DutyListFragment -> restored.setCallback(this)
                    is DutyListOnDateFragment -> restored.setCallback(this)
                }
            }
        }
    }

    override fun getScreenName(): String = "duties"

    override fun onResume() {
        super.onResume()
        ForegroundService.restartForeground(this, CLASS_NAME)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDutyDaySelected(dutyDay: DutyDay?) {
        // A null day is ignored, leaving the title and fragments unchanged.
        if (dutyDay == null) {
            return
        }
        // The title becomes the base duties title, a space, then the day's dateString.
        val toolBarTitle = getString(R.string.fragment_title_duties) + " " + dutyDay.dateString
        val actionBar = supportActionBar
        actionBar?.title = toolBarTitle

        val dutiesOnDate: String = dutyDay.date
        // The fragment gets the day's date field, not the display dateString used in the title.
        val fragment = DutyListOnDateFragment.newInstance(dutiesOnDate)
        fragment.setCallback(this)
        // Added on top of the day list and recorded on the back stack, so back removes it and
        // shows the days again.
        supportFragmentManager.beginTransaction()
            .addToBackStack(null)
            .add(R.id.frameLayout, fragment, DutyListOnDateFragment.TAG)
            .commit()
    }

    override fun onDutySelected(dutyPeriod: DutyPeriod?) {
        val intent = Intent(this, AcceptDutyActivity::class.java)
        // The period is wrapped even when null; AcceptDutyActivity then skips filling its labels.
        intent.putExtra(AcceptDutyActivity.EXTRA_DUTY_PERIOD, Parcels.wrap(dutyPeriod))
        startActivity(intent)
    }

    override fun onBackPressed() {
        // With a back-stack count of 1 this press pops the date list, so the title is reset and
        // the day list refreshed before it shows; with 0 the activity is leaving, yet the same
        // reset and refresh still run.
        if (supportFragmentManager.backStackEntryCount <= 1) {
            val actionBar = supportActionBar
            actionBar?.setTitle(R.string.fragment_title_duties)

            val fragment = supportFragmentManager
                .findFragmentByTag(DutyListFragment.TAG) as DutyListFragment?
            fragment?.refreshList()
        }
        // The superclass call pops the back stack when it has an entry, otherwise it finishes the
        // activity.
        super.onBackPressed()
    }

    companion object {
        val CLASS_NAME = DutyListActivity::class.java.simpleName
    }

}
