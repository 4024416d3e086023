/*
 * Shows a list of destination addresses passed in through newInstance. The list is wrapped with
 * Parceler into the fragment arguments, unwrapped in initializeUI during onCreateView, and handed
 * to AddressToAdapter to fill the list view. The fragment must be created through newInstance so
 * that its arguments hold the list.
 */
package acar.app.driver.feature.orderprocessing

import acar.app.driver.adapters.AddressToAdapter
import acar.app.driver.databinding.FragmentAddressToBinding
import acar.app.driver.fragments.BaseFragment
import acar.app.driver.network.models.AddressTo
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.parceler.Parcels

class AddressToFragment : BaseFragment() {
    private lateinit var binding: FragmentAddressToBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View{
        binding = FragmentAddressToBinding.inflate(inflater, container, false)
        // Consume all touches so they don't pass through to views underneath
        binding.root.setOnTouchListener { _, _ -> true }
        initializeUI()

        return binding.root
    }

    private fun initializeUI() {
        // The list comes from the Parceler wrapper that newInstance stored under ARG_ADDRESSES_TO,
        // read with the same constant key.
        val addresses: ArrayList<AddressTo> = Parcels.unwrap<ArrayList<AddressTo>>(arguments?.getParcelable(ARG_ADDRESSES_TO))
        // The activity is cast to Context, so this must run while the fragment is attached, as it
        // is when called from onCreateView.
        val adapter = AddressToAdapter(activity as Context, addresses)
        binding.listView.adapter = adapter
    }

    companion object {
        private const val ARG_ADDRESSES_TO = "arg_addresses_ to"

        fun newInstance(addresses: ArrayList<AddressTo>): AddressToFragment {
            val fragment = AddressToFragment()
            val args = Bundle()
            // Parcels.wrap lets the plain ArrayList of AddressTo be stored as a Parcelable;
            // initializeUI reverses this with Parcels.unwrap.
            args.putParcelable(ARG_ADDRESSES_TO, Parcels.wrap(addresses))
            fragment.arguments = args
            return fragment
        }
    }

    override fun getScreenName(): String {
        return "null"
    }
}
