/*
 * Shows the duty periods for one date, which is passed in through newInstance. It reuses the
 * duty-list layout binding but relabels the two header columns to time and free-places count. On
 * every resume it clears the list, shows the progress bar and requests the periods for the stored
 * date. The response then fills the list with a fresh DutyListOnDateAdapter, or shows the
 * empty-list text, and views change only while the fragment is still added. Item clicks pass the
 * tapped DutyPeriod to the Callback set through setCallback.
 */
package acar.app.driver.feature.duty

import acar.app.driver.R
import acar.app.driver.adapters.DutyListOnDateAdapter
import acar.app.driver.databinding.FragmentDutyListBinding
import acar.app.driver.fragments.BaseFragment
import acar.app.driver.network.RestClient
import acar.app.driver.network.callbacks.ResponseCallback
import acar.app.driver.network.models.DutyPeriod
import acar.app.driver.network.requests.duty.GetDutyListOnDateRequest

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

class DutyListOnDateFragment : BaseFragment()
{
    companion object
    {
        val TAG: String = DutyListOnDateFragment::class.java.simpleName
        
        private const val ARG_DATE_STRING = "arg_date_string"
        // The date is stored in the fragment's arguments Bundle, which the framework restores when
        // it recreates the fragment, so the date is not lost.
        fun newInstance(dateString: String) = DutyListOnDateFragment().apply {
            arguments = Bundle().apply { putString(ARG_DATE_STRING, dateString) }
        }
    }
    
    private lateinit var binding: FragmentDutyListBinding
    private var callback: Callback? = null
    
    interface Callback
    {
        fun onDutySelected(dutyPeriod: DutyPeriod?)
    }
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View
    {
        binding = FragmentDutyListBinding.inflate(inflater, container, false)
        initializeUI()
        return binding.root
    }
    
    override fun getScreenName(): String = "duties-day"
    
    private fun initializeUI()
    {
        binding.textView.setText(R.string.duty_list_empty)
        
        // The layout is shared with the duty-day list, so these header labels must be set here to
        // match the per-date columns.
        binding.tvDay.setText(R.string.time)
        binding.tvDate.setText(R.string.free_places_count)
        
        binding.listView.setOnItemClickListener { parent, view, position, id ->
            val dp = binding.listView.adapter.getItem(position) as? DutyPeriod
            callback?.onDutySelected(dp)
        }
    }
    
    override fun onResume()
    {
        super.onResume()
        
        // Reloads on every resume, so the periods for the date are fetched again each time the
        // screen is shown.
        loadDutyDayListOnDateInBackground()
    }
    
    private fun loadDutyDayListOnDateInBackground()
    {
        binding.listView.adapter = null
        
        binding.progressBar.visibility = View.VISIBLE
        binding.textView.visibility = View.INVISIBLE
        
        // Gives an empty string when the key is absent and null when the fragment has no
        // arguments. Either value is passed to the request as it is.
        val dateString = arguments?.getString(ARG_DATE_STRING, "")
        
        val request = GetDutyListOnDateRequest(activity, dateString,
            object : ResponseCallback<List<DutyPeriod>>
            {
                override fun onSuccess(dutyPeriods: List<DutyPeriod>)
                {
                    // Skips all view updates if the fragment was removed before the response
                    // arrived.
                    if (isAdded)
                    {
                        binding.progressBar.visibility = View.INVISIBLE
                        
                        if (!dutyPeriods.isEmpty())
                        {
                            binding.textView.visibility = View.INVISIBLE
                            binding.layoutHeader.visibility = View.VISIBLE
                            
                            // A new adapter is built for each successful load, and it is not kept
                            // in a field.
                            val adapter = DutyListOnDateAdapter(activity, dutyPeriods)
                            binding.listView.adapter = adapter
                        }
                        else
                        {
                            binding.textView.visibility = View.VISIBLE
                            binding.layoutHeader.visibility = View.INVISIBLE
                        }
                    }
                }
    
                // On failure, only the progress bar is hidden and the list stays cleared. A toast
                // appears only for a non-empty message.
                override fun onFailure(status: Int, message: String)
                {
                    if (isAdded)
                    {
                        binding.progressBar.visibility = View.INVISIBLE
                        
                        if(!TextUtils.isEmpty(message))
                            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
                    }
                }
            })
        request.setUseProgressDialog(false)
        RestClient.getInstance().execute(request)
    }
    
    /**
     * Passing null removes the listener, after which taps on items are ignored.
     */
    fun setCallback(callback: Callback?)
    {
        this.callback = callback
    }
}
