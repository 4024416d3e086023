/*
 * Shows the signed-in driver's duty periods in a list, fetched from the server every time the
 * fragment resumes. onCreateView inflates the binding and wires the list and add button; onResume
 * then starts the request whose callback fills the shared adapter or shows the empty message.
 * Tapping a row opens a detail screen with that period passed as a Parceler-wrapped extra, and the
 * add button opens a separate screen.
 */
package acar.app.driver.feature.duty

import acar.app.driver.R
import acar.app.driver.databinding.FragmentMyDutyListBinding
import acar.app.driver.fragments.BaseFragment
import acar.app.driver.network.RestClient
import acar.app.driver.network.callbacks.ResponseCallback
import acar.app.driver.network.models.DutyPeriod
import acar.app.driver.network.requests.duty.GetMyDutyListRequest

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView

import org.parceler.Parcels

class MyDutyListFragment : BaseFragment() {

    private lateinit var binding: FragmentMyDutyListBinding   // ✅ viewBinding
    private lateinit var adapter: MyDutyListAdapter


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // viewBinding kullanımı
        binding = FragmentMyDutyListBinding.inflate(
            inflater,
            container,
            false
        )

        // Must run after the binding is assigned, because it reaches into the binding's views.
        initializeUI()

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the add or detail screen refetches the list.
        loadDutyListFromServer()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun initializeUI() {
        adapter = MyDutyListAdapter(activity)
        binding.listView.adapter = adapter
        binding.textView.setText(R.string.duty_list_empty)
        binding.listView.onItemClickListener =
            AdapterView.OnItemClickListener { _, _, position, _ ->

            val item1 = adapter.getItem(position)
            val intent2 = Intent(requireContext(), DutyDetailActivity::class.java)
            // The period is wrapped with Parceler under the key "duty_period", which the receiving
            // screen has to look up to unwrap it.
            intent2.putExtra("duty_period", Parcels.wrap(item1))
            startActivity(intent2)

        }
        binding.btnAdd.setOnClickListener {
            val intent = Intent(requireContext(), DutyListActivity::class.java)
            // onActivityResult does nothing with this code; the list refreshes through onResume
            // instead.
            startActivityForResult(intent, REQUEST_ADD_DUTY)
        }
    }

    private fun loadDutyListFromServer() {
        // The adapter is detached while loading and put back only when the server returns a
        // non-empty list, so an empty result or a failure leaves the list without an adapter.
        binding.listView.adapter = null

        binding.progressBar.visibility = View.VISIBLE
        binding.textView.visibility = View.INVISIBLE
        val request =
            GetMyDutyListRequest(activity,
                object : ResponseCallback<List<DutyPeriod>> {
                    override fun onSuccess(duties: List<DutyPeriod>) {
                        // The reply can arrive after the fragment has been detached; the check
                        // skips every view update then.
                        if (isAdded) {

                            binding.progressBar.visibility = View.INVISIBLE

                            if (duties.isNotEmpty()) {

                                binding.textView.visibility = View.INVISIBLE
                                binding.layoutHeader.visibility = View.VISIBLE

                                binding.listView.adapter = adapter
                                adapter.setPeriods(duties)
                                adapter.notifyDataSetChanged()

                            } else {

                                binding.textView.visibility = View.VISIBLE
                                binding.layoutHeader.visibility = View.INVISIBLE
                            }

                        }
                    }

                    override fun onFailure(status: Int, message: String) {
                        if (isAdded) {
                            // On failure only the spinner is hidden, so the header, list and empty
                            // text all stay hidden.
                            binding.progressBar.visibility = View.INVISIBLE
                        }
                    }
                })

        // The in-layout progress bar stands in for a dialog here.
        request.setUseProgressDialog(false)
        RestClient.getInstance().execute(request)
    }

    override fun getScreenName(): String {
        return "my-duties"
    }

    companion object {
        private const val REQUEST_ADD_DUTY = 100
    }
}
