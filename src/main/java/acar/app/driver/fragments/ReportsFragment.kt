/*
 * Shows a reports menu in which each entry opens ReportForPeriodActivity with an integer period
 * code in the "extra_report_period" extra. Today, yesterday, week and month use the named codes 10
 * to 13, and the custom period entry uses 14. The account statistics entry opens its own activity.
 * onItemClick maps an adapter item id onto the same four named codes.
 */
package acar.app.driver.fragments

import acar.app.driver.activities.AccountStatisticsActivity
import acar.app.driver.activities.ReportForPeriodActivity
import acar.app.driver.databinding.FragmentReportsMenuBinding

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView

class ReportsFragment : BaseFragment(), AdapterView.OnItemClickListener {
    private lateinit var binding: FragmentReportsMenuBinding

    companion object {
        private const val REPORT_BUTTON_FOR_TODAY = 10
        private const val REPORT_BUTTON_FOR_YESTERDAY = 11
        private const val REPORT_BUTTON_FOR_WEEK = 12
        private const val REPORT_BUTTON_FOR_MONTH = 13
        /**
         * Tag derived from the class's simple name, available to callers outside the fragment.
         */
        val TAG = ReportsFragment::class.java.simpleName
    }

    override fun getScreenName(): String {
        return "reports"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentReportsMenuBinding.inflate(inflater, container, false)
        initializeUI()
        return binding.root
    }

    private fun initializeUI() {
        binding.tvReportToday.setOnClickListener { openReportForPeriod(REPORT_BUTTON_FOR_TODAY) }
        binding.tvReportYesterday.setOnClickListener { openReportForPeriod(REPORT_BUTTON_FOR_YESTERDAY) }
        binding.tvReportWeek.setOnClickListener { openReportForPeriod(REPORT_BUTTON_FOR_WEEK) }
        binding.tvReportMonth.setOnClickListener { openReportForPeriod(REPORT_BUTTON_FOR_MONTH) }
        // Custom period report
        binding.tvReportPeriod.setOnClickListener { openReportForPeriod(14) }

        binding.tvAccountStatistics.setOnClickListener {
            startActivity(Intent(requireContext(), AccountStatisticsActivity::class.java))
        }
    }

    override fun onItemClick(adapterView: AdapterView<*>?, v: View, position: Int, id: Long) {
        // The Long id is narrowed to Int, and only the four named codes are handled; any other id,
        // including 14, does nothing.
        when (id.toInt()) {
            REPORT_BUTTON_FOR_TODAY -> openReportForPeriod(REPORT_BUTTON_FOR_TODAY)
            REPORT_BUTTON_FOR_YESTERDAY -> openReportForPeriod(REPORT_BUTTON_FOR_YESTERDAY)
            REPORT_BUTTON_FOR_WEEK -> openReportForPeriod(REPORT_BUTTON_FOR_WEEK)
            REPORT_BUTTON_FOR_MONTH -> openReportForPeriod(REPORT_BUTTON_FOR_MONTH)
        }
    }

    /**
     * Every report button ends here, so the target activity tells reports apart only by this
     * integer.
     */
    private fun openReportForPeriod(reportPeriod: Int) {
        startActivity(
            Intent(requireContext(), ReportForPeriodActivity::class.java)
                .putExtra("extra_report_period", reportPeriod)
        )
    }
}
