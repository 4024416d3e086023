/*
 * Lists registration cities and highlights one row, tracked by its index in selectedItem.
 * setCities replaces the list and moves the highlight to the city whose id matches the default. A
 * tap on a row that is not highlighted moves the highlight and reports that city to the listener.
 * setSelection moves the highlight without notifying the listener.
 */
package acar.app.driver.feature.registration.ui

import acar.app.driver.R
import acar.app.driver.databinding.RecyclerItemRegistrationCityBinding
import acar.app.driver.domain.model.registration.RegistrationCity

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

class RegistrationCityAdapter(private val listener: ((RegistrationCity) -> Unit)? = null) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var cities: List<RegistrationCity> = ArrayList()
    /**
     * Starts at 0, so the first row is highlighted until a matching default city or a tap moves
     * it.
     */
    private var selectedItem: Int = 0

    fun setCities(cities: List<RegistrationCity>, defaultCityId: Int) {
        this.cities = cities

        // If no city has defaultCityId, selectedItem keeps its previous index, e.g. 0 for a fresh
        // adapter.
        val city = this.cities.firstOrNull { it.id == defaultCityId }

        if (city != null) {
            this.selectedItem = this.cities.indexOf(city)
        }

        notifyDataSetChanged()
    }

    /**
     * The index is not range-checked; an out-of-range value simply leaves no row highlighted.
     */
    fun setSelection(index: Int) {
        this.selectedItem = index

        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RecyclerItemRegistrationCityBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(cities[position])
    }

    override fun getItemCount(): Int {
        return cities.size
    }

    private inner class ViewHolder(private val binding: RecyclerItemRegistrationCityBinding, private val listener: ((RegistrationCity) -> Unit)? = null) : RecyclerView.ViewHolder(binding.root) {

        fun bind(city: RegistrationCity) {
            // Because of the explicit deselect branch, a recycled view never keeps a highlight
            // from an earlier position.
            if (selectedItem == adapterPosition) select() else deselect()

            binding.city.text = city.name

            itemView.setOnClickListener {
                // Tapping the already highlighted row does nothing, so the listener fires only
                // when the selection actually changes.
                if (selectedItem != adapterPosition) {
                    // Rebinds the old row so it loses its highlight, then the new row below is
                    // rebound to gain it.
                    notifyItemChanged(selectedItem)

                    selectedItem = adapterPosition

                    notifyItemChanged(selectedItem)

                    listener?.invoke(city)
                }
            }
        }

        private fun select() {
            binding.city.setBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.light_gray))
        }

        private fun deselect() {
            binding.city.setBackgroundColor(Color.TRANSPARENT)
        }
    }
}
