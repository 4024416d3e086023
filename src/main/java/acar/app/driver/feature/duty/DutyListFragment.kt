/*
 * Shows the driver's duty days, fetched from the server each time the fragment resumes or the host
 * calls refreshList. Each load clears the list and shows the progress bar. The response then
 * either fills the list and shows the header, or shows the empty-list text. Response handlers
 * change views only while the fragment is still added. Item clicks pass the tapped DutyDay to the
 * Callback set through setCallback.
 */
package acar.app.driver.feature.duty

import acar.app.driver.R
import acar.app.driver.adapters.DutyListAdapter
import acar.app.driver.databinding.FragmentDutyListBinding
import acar.app.driver.fragments.BaseFragment
import acar.app.driver.network.RestClient
import acar.app.driver.network.callbacks.ResponseCallback
import acar.app.driver.network.models.DutyDay
import acar.app.driver.network.requests.duty.GetDutyDayListRequest

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

class DutyListFragment : BaseFragment()
{
    companion object
    {
        val TAG: String = DutyListFragment::class.java.simpleName
    }
    
    private lateinit var binding: FragmentDutyListBinding
    /**
     * Stays null until the host calls setCallback; until then, taps on items do nothing.
     */
    private var callback: Callback? = null
    /**
     * Kept so the click listener can look up items. It is replaced only on a successful non-empty
     * load, so it keeps the previous adapter after the list view's own adapter is cleared.
     */
    private var adapter: DutyListAdapter? = null
    
    interface Callback
    {
        fun onDutyDaySelected(dutyDay: DutyDay?)
    }
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View
    {
        // Binding must be assigned before initializeUI, because the lateinit property is read
        // there.
        binding = FragmentDutyListBinding.inflate(inflater, container, false)
        initializeUI()
        return binding.root
    }
    
    override fun getScreenName(): String = "duties"
    
    private fun initializeUI()
    {
        binding.textView.setText(R.string.duty_list_empty)
        
        binding.listView.setOnItemClickListener { parent, view, position, id ->
            val dd = adapter?.getItem(position) as? DutyDay
            callback?.onDutyDaySelected(dd)
        }
    }
    
    override fun onResume()
    {
        super.onResume()
        
        // Reloads on every resume, so returning to this screen always starts a fresh request.
        loadDutyDayListInBackground()
    }
    
    private fun loadDutyDayListInBackground()
    {
        // Empties the list while the request is running.
        binding.listView.adapter = null
        
        binding.progressBar.visibility = View.VISIBLE
        binding.textView.visibility = View.INVISIBLE
        
        val request = GetDutyDayListRequest(activity,
            object : ResponseCallback<List<DutyDay>>
            {
                override fun onSuccess(dutyDays: List<DutyDay>)
                {
                    // The response can arrive after the fragment has been removed, so views and
                    // the activity are touched only while it is added.
                    if (isAdded)
                    {
                        binding.progressBar.visibility = View.INVISIBLE
                        
                        if (!dutyDays.isEmpty())
                        {
                            binding.textView.visibility = View.INVISIBLE
                            binding.layoutHeader.visibility = View.VISIBLE
                            
                            adapter = DutyListAdapter(activity, dutyDays)
                            binding.listView.adapter = adapter
                        }
                        else
                        {
                            // The list stays empty here because its adapter was cleared before the
                            // request.
                            binding.textView.visibility = View.VISIBLE
                            binding.layoutHeader.visibility = View.INVISIBLE
                        }
                    }
                }
                
                // On failure the list stays empty and the empty-list text stays hidden. A toast
                // appears only when the server gave a non-empty message.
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
    
    fun setCallback(callback: Callback?)
    {
        this.callback = callback
    }
    
    /**
     * Lets the host reload the list without waiting for the next onResume.
     */
    fun refreshList()
    {
        loadDutyDayListInBackground()
    }
}
