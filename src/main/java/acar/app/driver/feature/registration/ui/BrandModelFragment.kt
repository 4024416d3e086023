/*
 * Shows a selectable list of car brands, or of one brand's models when a nonzero brand id is
 * passed through newInstance. onCreateView injects the interactor, inflates the layout and calls
 * initializeUI, which builds the adapter and starts the one load that the argument selects. The
 * loaded list goes into BrandModelAdapter, and a tapped item goes to the hosting Context's
 * Callback. The toolbar search narrows the adapter's items as the user types, and onDestroy clears
 * pending loads.
 */
package acar.app.driver.feature.registration.ui

import acar.app.driver.R
import acar.app.driver.databinding.FragmentBrandModelBinding
import acar.app.driver.di.Injector
import acar.app.driver.domain.interactor.RegistrationInteractor
import acar.app.driver.domain.model.registration.AutoData
import acar.app.driver.fragments.BaseFragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import timber.log.Timber

class BrandModelFragment : BaseFragment() {

    companion object {
        private const val ARG_BRAND_ID = "arg_brand_id"
        const val TAG = "BrandModelFragment"

        /**
         * The brand id travels in the arguments Bundle, so it is read again in initializeUI and
         * getTitle rather than kept in a field.
         */
        fun newInstance(brandId: Int): BrandModelFragment {
            val fragment = BrandModelFragment()
            val bundle = Bundle()
            bundle.putInt(ARG_BRAND_ID, brandId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getScreenName() = "registration_brand_model"

    private lateinit var binding: FragmentBrandModelBinding

    /**
     * Null when the attached Context does not implement Callback, in which case item taps are
     * silently ignored.
     */
    private var callback: Callback? = null

    private lateinit var itemsAdapter: BrandModelAdapter

    @Inject
    lateinit var registrationInteractor: RegistrationInteractor

    private val disposables = CompositeDisposable()

    /**
     * Callback is taken from the Context here, so it is set before onCreateView builds the adapter
     * that reports taps to it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            callback = context as? Callback
        } catch (e: ClassCastException) {
            Timber.e(e)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        this.setHasOptionsMenu(true)

        // Injection must come before initializeUI, because the loads there read the lateinit
        // registrationInteractor.
        Injector.appComponent.inject(this)

        binding = FragmentBrandModelBinding.inflate(inflater, container, false)

        initializeUI()

        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        inflater.inflate(R.menu.search, menu)

        val searchItem = menu.findItem(R.id.search);

        // The cast is non-null, so the search menu resource must give its item a SearchView as its
        // action view.
        val searchView = searchItem?.actionView as androidx.appcompat.widget.SearchView

        searchView.setOnQueryTextListener(object : androidx.appcompat.widget.SearchView.OnQueryTextListener {
            // Every change, including deletions, is passed straight to the adapter, so filtering
            // happens live as the user types.
            override fun onQueryTextChange(newText: String?): Boolean {
                if (newText != null) {
                    itemsAdapter.filterItemsBy(newText)
                }

                return true
            }

            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }
        })

        // Closing the search passes an empty query to the adapter, and returning true marks the
        // close as handled here.
        searchView.setOnCloseListener {
            itemsAdapter.filterItemsBy("")
            true
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        disposables.clear()
    }

    private fun initializeUI() {
        itemsAdapter = BrandModelAdapter {
            callback?.onAutoDataSelected(it)
        }

        binding.recyclerView.adapter = itemsAdapter
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)

        // getInt returns 0 when the key is missing, and the elvis covers missing arguments, so a
        // fragment made without newInstance lists brands.
        val brandId = arguments?.getInt(ARG_BRAND_ID) ?: 0

        if (brandId == 0) {
            loadBrandsFromServer()
        } else {
            loadModelsFromServer(brandId)
        }
    }

    /**
     * The progress bar is shown when the request is subscribed and hidden on both success and
     * error; a failure is logged and its message shown as a long Toast.
     */
    private fun loadBrandsFromServer() {
        disposables.add(registrationInteractor.getAutoBrands()
            .doOnSubscribe {
                binding.progressBar.visibility = View.VISIBLE
            }
            .subscribe({ autoBrandList ->
                binding.progressBar.visibility = View.GONE

                itemsAdapter.setItems(autoBrandList)
            }, {
                binding.progressBar.visibility = View.GONE

                Timber.e(it)

                Toast.makeText(requireContext(), it.message, Toast.LENGTH_LONG).show()
            }))
    }

    /**
     * Mirrors loadBrandsFromServer, but fills the same adapter with the models of brandId.
     */
    private fun loadModelsFromServer(brandId: Int) {
        disposables.add(registrationInteractor.getAutoModels(brandId)
            .doOnSubscribe {
                binding.progressBar.visibility = View.VISIBLE
            }
            .subscribe({ autoModelList ->
                binding.progressBar.visibility = View.GONE

                itemsAdapter.setItems(autoModelList)
            }, {
                binding.progressBar.visibility = View.GONE

                Timber.e(it)

                Toast.makeText(requireContext(), it.message, Toast.LENGTH_LONG).show()
            }))
    }

    /**
     * Uses the same zero-means-brands rule as initializeUI, so the title always matches the list
     * being shown.
     */
    fun getTitle(): String {
        val brandId = arguments?.getInt(ARG_BRAND_ID) ?: 0
        return if (brandId == 0) getString(R.string.registration_auto_page_title_brand) else getString(R.string.registration_auto_page_title_model)
    }

    interface Callback {
        fun onAutoDataSelected(autoData: AutoData)
    }
}
