/*
 * Shows a driver's order and earnings report for a period chosen by an int extra: today,
 * yesterday, the current week, the current month, or a custom range. onCreate reads the extra and
 * sets the toolbar title, then initializeUI either requests the report at once or, for the custom
 * range, shows two date pickers and waits for Refresh. Each request goes through GetReportRequest
 * on the shared RestClient, and a successful Report is drawn by showReport. The chosen custom
 * range lives in customStartDate and customEndDate, which the date picker callbacks and the
 * Refresh button share.
 */
package acar.app.driver.activities

import acar.app.driver.R
import acar.app.driver.databinding.ActivityReportForPeriodBinding
import acar.app.driver.network.RestClient
import acar.app.driver.network.callbacks.ResponseCallback
import acar.app.driver.network.models.Report
import acar.app.driver.network.requests.commons.GetReportRequest
import acar.app.driver.services.ForegroundService

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast

import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import org.joda.time.DateTime
import org.joda.time.DateTimeConstants

class ReportForPeriodActivity : BaseActivity() {
    private lateinit var binding: ActivityReportForPeriodBinding

    /**
     * Created in initializeUI before any request starts; showReport changes its fraction digits on
     * every call.
     */
    private lateinit var numberFormat: NumberFormat

    private val dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())

    /**
     * Holds one of the public REPORT_* codes; 0 when the extra is absent.
     */
    private var reportPeriod: Int = 0

    /**
     * Used only for the custom range; set to today in initializeUI and replaced by date picker
     * selections.
     */
    private var customStartDate: DateTime? = null
    private var customEndDate: DateTime? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReportForPeriodBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing or unknown code matches no branch below, so the title is null and no report is
        // requested.
        reportPeriod = intent.getIntExtra(EXTRA_REPORT_PERIOD, 0)

        setSupportActionBar(binding.layoutToolbar.toolBar)
        val toolbarTitle = getScreenTitleByReportPeriod(reportPeriod)
        supportActionBar?.title = toolbarTitle
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        initializeUI()
    }

    private fun getScreenTitleByReportPeriod(reportPeriod: Int): String? {
        return when (reportPeriod) {
            REPORT_TODAY -> {
                getString(R.string.reports_title_for_today)
            }
            REPORT_YESTERDAY -> {
                getString(R.string.reports_title_for_yesterday)
            }
            REPORT_WEEK -> {
                getString(R.string.reports_title_for_week)
            }
            REPORT_MONTH -> {
                getString(R.string.reports_title_for_month)
            }
            REPORT_PERIOD -> {
                getString(R.string.reports_title_for_period)
            }
            else -> {
                null
            }
        }
    }

    /**
     * Picks the date range from reportPeriod and starts the request at once, except for
     * REPORT_PERIOD, which only prepares the pickers.
     */
    private fun initializeUI() {
        numberFormat = NumberFormat.getInstance()
        numberFormat.minimumFractionDigits = 0
        numberFormat.maximumFractionDigits = 0

        val currentDate = DateTime.now()
        when (reportPeriod) {
            REPORT_TODAY -> {
                val fromDate = currentDate.withTimeAtStartOfDay()
                // The day ends at 23:59:59 with zero milliseconds.
                val toDate = currentDate.withTime(23, 59, 59, 0)
                launchGetReportRequest(fromDate, toDate)
            }
            REPORT_YESTERDAY -> {
                val fromDate = currentDate.minusDays(1).withTimeAtStartOfDay()
                val toDate = DateTime(fromDate).withTime(23, 59, 59, 0)
                launchGetReportRequest(fromDate, toDate)
            }
            REPORT_WEEK -> {
                // Joda weeks run Monday to Sunday, so on a Wednesday this spans Monday 00:00
                // through the coming Sunday 23:59:59, including days not yet reached.
                val fromDate = currentDate.withDayOfWeek(DateTimeConstants.MONDAY).withTimeAtStartOfDay()
                val toDate = currentDate.withDayOfWeek(DateTimeConstants.SUNDAY).withTime(23, 59, 59, 0)
                launchGetReportRequest(fromDate, toDate)
            }
            REPORT_MONTH -> {
                // The minimum and maximum of dayOfMonth give the first and last day of the current
                // month, e.g. the 1st to the 29th in February 2024.
                val fromDate = currentDate.dayOfMonth().withMinimumValue().withTimeAtStartOfDay()
                val toDate = currentDate.dayOfMonth().withMaximumValue().withTime(23, 59, 59, 0)
                launchGetReportRequest(fromDate, toDate)
            }
            REPORT_PERIOD -> {
                initializeCustomReportPeriodViews()
                // Both ends default to today, which matches the text that
                // initializeCustomReportPeriodViews puts in the two fields.
                customStartDate = DateTime.now().withTimeAtStartOfDay()
                customEndDate = DateTime.now().withTime(23, 59, 59, 0)
            }
        }

        // The picker rows and Refresh are wired for every period, but only REPORT_PERIOD makes
        // their layout visible.
        binding.itemCustomStartDate.setOnClickListener {
            showDatePickerDialog(REPORT_BUTTON_DATE_FROM, binding.tvCustomStartDate)
        }
        binding.itemCustomEndDate.setOnClickListener {
            showDatePickerDialog(REPORT_BUTTON_DATE_TO, binding.tvCustomEndDate)
        }

        binding.btnRefresh.setOnClickListener {
            val dateFrom = customStartDate
            val dateTo = customEndDate
            // Nothing is sent while either date is unset.
            if (dateFrom != null && dateTo != null) {
                binding.layoutCustomReportPeriod.visibility = View.INVISIBLE
                launchGetReportRequest(dateFrom, dateTo)
            }
        }
    }

    /**
     * Hides the result cards until a report arrives and fills both date fields with today in
     * dd.MM.yyyy form.
     */
    private fun initializeCustomReportPeriodViews() {
        binding.cardFirstPart.visibility = View.INVISIBLE
        binding.cardSecondPart.visibility = View.INVISIBLE
        binding.tvEarnedLabel.visibility = View.INVISIBLE

        binding.layoutCustomReportPeriod.visibility = View.VISIBLE
        val c = Calendar.getInstance()
        val formattedDate = dateFormat.format(c.time)
        binding.tvCustomStartDate.text = formattedDate
        binding.tvCustomEndDate.text = formattedDate
    }

    /**
     * Runs asynchronously; on failure the server message is shown in a long toast and the current
     * views stay as they are.
     */
    private fun launchGetReportRequest(fromDate: DateTime, toDate: DateTime) {
        val getReportRequest = GetReportRequest(this, fromDate, toDate, object : ResponseCallback<Report> {
            override fun onSuccess(result: Report) {
                showReport(result)
            }

            override fun onFailure(status: Int, message: String) {
                Toast.makeText(this@ReportForPeriodActivity, message, Toast.LENGTH_LONG).show()
            }
        })
        val restClient = RestClient.getInstance()
        restClient.execute(getReportRequest)
    }

    /**
     * Reveals the result cards and hides the custom range controls, so the pickers stay hidden
     * after a custom report loads.
     */
    private fun showReport(result: Report) {
        binding.cardFirstPart.visibility = View.VISIBLE
        binding.cardSecondPart.visibility = View.VISIBLE
        binding.tvEarnedLabel.visibility = View.VISIBLE

        binding.layoutCustomReportPeriod.visibility = View.INVISIBLE

        // Counts, distance and time are shown without fraction digits
        numberFormat.minimumFractionDigits = 0
        numberFormat.maximumFractionDigits = 0
        binding.tvTotalOffered.text = result.offeredOrdersCount.toString()
        binding.tvTotalCompleted.text = result.completedOrdersCount.toString()
        binding.tvTotalDistance.text = getString(R.string.distance_in_kilometers, numberFormat.format(result.totalDistanceKm))
        binding.tvTotalTime.text = getString(R.string.time_in_minutes, numberFormat.format(result.totalTimeInMinutes))
        binding.tvTotalPrice.text = getString(R.string.currency_value, numberFormat.format(result.totalPrice))
        binding.tvTotalRush.text = result.rushOrdersCount.toString()
        binding.tvTotalSimple.text = result.simpleOrdersCount.toString()
        binding.tvTotalSkipped.text = result.skippedOrdersCount.toString()
        binding.tvTotalCompletePercent.text = getString(R.string.report_complete_percent, numberFormat.format(result.completePercent))

        // Money fields use exactly two fraction digits; in a US locale 1234.5 becomes 1,234.50.
        // The setting persists, which is why the block above resets it to zero on each call.
        numberFormat.minimumFractionDigits = 2
        numberFormat.maximumFractionDigits = 2
        binding.tvEarnedByCash.text = getString(R.string.currency_value, numberFormat.format(result.earnedByCash))
        binding.tvEarnedByCashless.text = getString(R.string.currency_value, numberFormat.format(result.earnedByCashlessPayments))
        binding.tvTotalEarned.text = getString(R.string.currency_value, numberFormat.format(result.totalEarned))
    }

    override fun onResume() {
        super.onResume()
        // Restarts the foreground service each time the screen returns, passing this class's
        // simple name.
        ForegroundService.restartForeground(this, CLASS_NAME)
    }

    /**
     * Opens a date picker seeded with the stored start or end date, or today if none, and writes
     * the choice to dateTextView and to the matching custom date.
     */
    private fun showDatePickerDialog(reportDateButton: Int, dateTextView: TextView) {
        val calendar = Calendar.getInstance()
        if (reportDateButton == REPORT_BUTTON_DATE_FROM && customStartDate != null) {
            calendar.time = customStartDate!!.toDate()
        } else if (reportDateButton == REPORT_BUTTON_DATE_TO && customEndDate != null) {
            calendar.time = customEndDate!!.toDate()
        }

        val datePickerDialog = DatePickerDialog(
            this@ReportForPeriodActivity,
            { _, year, monthOfYear, dayOfMonth ->
                val selectedDate = Calendar.getInstance()
                // Calendar and the picker both count months from 0, so monthOfYear passes through
                // unchanged; the time of day stays as now until it is normalized below.
                selectedDate.set(year, monthOfYear, dayOfMonth)
                val formattedDate = dateFormat.format(selectedDate.time)
                dateTextView.text = formattedDate
                when (reportDateButton) {
                    REPORT_BUTTON_DATE_FROM -> {
                        // A start date is moved to midnight and an end date to 23:59:59, so
                        // picking the same day for both covers that whole day.
                        customStartDate = DateTime(selectedDate.timeInMillis).withTimeAtStartOfDay()
                    }
                    REPORT_BUTTON_DATE_TO -> {
                        customEndDate = DateTime(selectedDate.timeInMillis).withTime(23, 59, 59, 0)
                    }
                }
            }, calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        datePickerDialog.show()
    }

    override fun getScreenName(): String {
        return "reports-report"
    }

    companion object {
        val CLASS_NAME = ReportForPeriodActivity::class.java.simpleName

        /**
         * Callers put one of these codes in EXTRA_REPORT_PERIOD.
         */
        const val REPORT_TODAY = 10
        const val REPORT_YESTERDAY = 11
        const val REPORT_WEEK = 12
        const val REPORT_MONTH = 13
        const val REPORT_PERIOD = 14
        const val EXTRA_REPORT_PERIOD = "extra_report_period"

        /**
         * These share values with REPORT_TODAY and REPORT_YESTERDAY but are compared only within
         * showDatePickerDialog.
         */
        private const val REPORT_BUTTON_DATE_FROM = 10
        private const val REPORT_BUTTON_DATE_TO = 11
    }
}
