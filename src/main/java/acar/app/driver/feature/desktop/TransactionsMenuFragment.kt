/*
 * Shows a menu of report periods in which each entry opens TransactionsActivity with a numeric
 * period id in the "period" extra, and the ids 1 to 5 are listed in the comment inside
 * initializeUI.
 */
package acar.app.driver.feature.desktop

import acar.app.driver.activities.TransactionsActivity
import acar.app.driver.databinding.FragmentTransactionsMenuBinding
import acar.app.driver.fragments.BaseFragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class TransactionsMenuFragment : BaseFragment() {

    /**
     * Set in onCreateView before initializeUI reads it, so it must not be used before the view is
     * created.
     */
    private lateinit var binding: FragmentTransactionsMenuBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentTransactionsMenuBinding.inflate(inflater, container, false)

        initializeUI()
        return binding.root
    }

    private fun initializeUI() {
        // period ids: 1 today, 2 yesterday, 3 week, 4 month, 5 custom
        binding.tvReportToday.setOnClickListener { startTransactionActivity(1) }
        binding.tvReportYesterday.setOnClickListener { startTransactionActivity(2) }
        binding.tvReportWeek.setOnClickListener { startTransactionActivity(3) }
        binding.tvReportMonth.setOnClickListener { startTransactionActivity(4) }
        binding.tvCustomPeriod.setOnClickListener { startTransactionActivity(5) }
    }

    /**
     * Uses requireContext, which throws if the fragment is not attached, but clicks can only
     * arrive while the view exists.
     */
    private fun startTransactionActivity(periodId: Int) {
        startActivity(
            Intent(requireContext(), TransactionsActivity::class.java).apply {
                putExtra("period", periodId)
            }
        )
    }

    /**
     * Returns the fixed name that BaseFragment asks each fragment for.
     */
    override fun getScreenName(): String {
        return "finance"
    }
}
