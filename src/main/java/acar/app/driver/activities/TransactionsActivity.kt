/*
 * Shows a driver's transactions for a reporting period that the caller picks through the period
 * extra, or for a custom range chosen with two date pickers. onCreate reads the period and sets
 * the toolbar title. initializeUI then turns the period into startDate and endDate bounds that
 * cover whole days. Fixed periods load at once, while the custom period first shows its range form
 * and waits for the refresh button. Bounds go to the presenter as epoch milliseconds, and results
 * come back through showTransactions.
 */
package acar.app.driver.activities

import acar.app.driver.R
import acar.app.driver.adapters.TransactionListAdapter
import acar.app.driver.databinding.ActivityTransactionsBinding
import acar.app.driver.fragments.presenters.TransactionFragmentPresenter
import acar.app.driver.network.models.Transaction
import acar.app.driver.services.ForegroundService

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import android.widget.Toast

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

class TransactionsActivity : BaseActivity(), TransactionFragmentPresenter.View {

    private lateinit var binding: ActivityTransactionsBinding

    /**
     * Built when the activity is constructed, with this activity as both context and view
     * callback; in this class it is only asked for data from loadTransactions.
     */
    private val presenter = TransactionFragmentPresenter(this, this)

    /**
     * Holds one of the companion constants 1 to 5; the default 0, used when the extra is missing,
     * matches no branch of the when blocks.
     */
    private var period: Int = 0

    /**
     * Prints the custom bounds as day, month and four-digit year separated by dots.
     */
    private val formatter = DateTimeFormat.forPattern("dd.MM.yyyy")

    /**
     * Both bounds are inclusive, since every end bound is set to 23:59:59; they stay null until
     * initializeUI or a date picker assigns them.
     */
    private var startDate: DateTime? = null
    private var endDate: DateTime? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityTransactionsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.layoutToolbar.toolBar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        period = intent.getIntExtra(EXTRA_PERIOD, 0)
        when (period) {
            TODAY -> supportActionBar?.setTitle(R.string.reports_title_for_today)
            YESTERDAY -> supportActionBar?.setTitle(R.string.reports_title_for_yesterday)
            WEEK -> supportActionBar?.setTitle(R.string.reports_title_for_week)
            MONTH -> supportActionBar?.setTitle(R.string.reports_title_for_month)
            CUSTOM -> supportActionBar?.setTitle(R.string.reports_title_for_period)
        }

        initializeUI()
    }

    private fun initializeUI() {
        val today = DateTime.now()
        when (period) {
            TODAY -> {
                startDate = today.withTimeAtStartOfDay()
                // withTime keeps today's date and moves the clock to the last whole second of the
                // day.
                endDate = today.withTime(23, 59, 59, 0)
            }

            YESTERDAY -> {
                startDate = today.minusDays(1).withTimeAtStartOfDay()
                endDate = DateTime(startDate).withTime(23, 59, 59, 0)
            }

            WEEK -> {
                // In Joda, day-of-week 1 is Monday and 7 is Sunday, so the range runs from this
                // week's Monday start to its Sunday end, including days still ahead.
                startDate = today.withDayOfWeek(1).withTimeAtStartOfDay()
                endDate = today.withDayOfWeek(7).withTime(23, 59, 59, 0)
            }

            MONTH -> {
                // The minimum and maximum day-of-month give the first and last calendar day, for
                // example 1 and 30 in a 30-day month.
                startDate = today.dayOfMonth().withMinimumValue().withTimeAtStartOfDay()
                endDate = today.dayOfMonth().withMaximumValue().withTime(23, 59, 59, 0)
            }

            // The custom range starts as today, and its labels are filled so the form shows a
            // usable default before the user picks anything.
            CUSTOM -> {
                startDate = today.withTimeAtStartOfDay()
                endDate = today.withTime(23, 59, 59, 0)
                binding.tvCustomStartDate.text = formatter.print(startDate)
                binding.tvCustomEndDate.text = formatter.print(endDate)
            }
        }

        // Only fixed periods load immediately and swap the range form for the list; the custom
        // period waits for refresh.
        if (period != CUSTOM) {
            loadTransactions()
            binding.layoutCustomReportPeriod.visibility = View.INVISIBLE
            binding.listView.visibility = View.VISIBLE
        }

        binding.itemCustomStartDate.setOnClickListener {
            val now = DateTime.now()
            // DatePickerDialog months are zero-based while Joda's run 1 to 12, hence the minus one
            // when opening and the plus one when reading back. A pick updates the bound and its
            // label but does not reload.
            val datePicker = DatePickerDialog(this, { _, year, month, dayOfMonth ->
                startDate = DateTime(year, month + 1, dayOfMonth, 0, 0)
                binding.tvCustomStartDate.text = formatter.print(startDate)
            }, now.year, now.monthOfYear - 1, now.dayOfMonth)
            datePicker.show()
        }

        binding.itemCustomEndDate.setOnClickListener {
            val now = DateTime.now()
            val datePicker = DatePickerDialog(this, { _, year, month, dayOfMonth ->
                endDate = DateTime(year, month + 1, dayOfMonth, 23, 59, 59)
                binding.tvCustomEndDate.text = formatter.print(endDate)
            }, now.year, now.monthOfYear - 1, now.dayOfMonth)
            datePicker.show()
        }

        binding.btnRefresh.setOnClickListener {
            // An end earlier than the start is rejected with a toast. Equal bounds, as in the
            // default custom range, pass.
            if (endDate!!.isBefore(startDate)) {
                Toast.makeText(this, R.string.message_date_to_bigger_date_from, Toast.LENGTH_LONG).show()
            } else {
                loadTransactions()
                binding.layoutCustomReportPeriod.visibility = View.INVISIBLE
                binding.listView.visibility = View.VISIBLE

            }
        }
    }

    private fun loadTransactions() {
        presenter.onLoadTransactionsClicked(startDate!!.millis, endDate!!.millis)
    }

    override fun isReady() = !isDestroyed

    /**
     * Each result set gets a fresh adapter that replaces the previous one.
     */
    override fun showTransactions(transactions: List<Transaction>) {
        binding.listView.adapter = TransactionListAdapter(this, transactions)
    }

    override fun getScreenName() = "finance-report"

    override fun onResume() {
        super.onResume()

        ForegroundService.restartForeground(this, CLASS_NAME)
    }

    override fun onBackPressed() {
        // For custom reports, back first returns from the result list to the range form. A second
        // back, or any back on a fixed period, leaves the screen.
        if (binding.layoutCustomReportPeriod.visibility == View.INVISIBLE && period == CUSTOM) {
            binding.layoutCustomReportPeriod.visibility = View.VISIBLE
            binding.listView.visibility = View.INVISIBLE
        } else {
            super.onBackPressed()
        }
    }

    companion object {

        val CLASS_NAME = TransactionsActivity::class.java.simpleName

        const val EXTRA_PERIOD = "period"

        const val TODAY = 1
        const val YESTERDAY = 2
        const val WEEK = 3
        const val MONTH = 4
        const val CUSTOM = 5
    }
}
