/*
 * Feeds a RecyclerView with brand or model entries and keeps the full list apart from the visible
 * one, so a search query can narrow the list and an empty query restores it. Each row shows the
 * name in a medium typeface when marked popular and in a regular one otherwise, and a tap on it is
 * passed to the optional listener.
 */
package acar.app.driver.feature.registration.ui

import acar.app.driver.databinding.RecyclerItemBrandModelBinding
import acar.app.driver.domain.model.registration.AutoData
import acar.app.driver.utils.MyFont

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class BrandModelAdapter(val listener: ((AutoData) -> Unit)? = null)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Full list from setItems; filterItemsBy always starts from it, so successive queries do not
     * narrow the list further and further.
     */
    private var sourceItems : List<AutoData> = emptyList()
    private var items : List<AutoData> = emptyList()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RecyclerItemBrandModelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, listener)
    }

    fun setItems(items: List<AutoData>) {
        this.sourceItems = items
        this.items = items
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(items[position])
    }

    fun filterItemsBy(query: String) {
        // Case-insensitive substring match: the query "AN" keeps "Banner" and drops "Bolt".
        items = if ( query.isEmpty() ) sourceItems else sourceItems.filter { it.name.contains(query, true) }
        notifyDataSetChanged()
    }

    private class ViewHolder(
        private val binding: RecyclerItemBrandModelBinding,
        private val listener: ((AutoData) -> Unit)? = null
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: AutoData) {
            binding.value.text = data.name
            if ( data.isPopular ) {
                // The typeface is set in both branches because a recycled holder would otherwise
                // keep the previous row's font.
                binding.value.typeface = MyFont.get(binding.root.context, "fonts/roboto_medium.ttf")
            }
            else {
                binding.value.typeface = MyFont.get(binding.root.context, "fonts/roboto_regular.ttf")
            }
            // The click listener is replaced on each bind, so a recycled row reports the item it
            // currently shows.
            binding.value.setOnClickListener { listener?.invoke(data) }
        }
    }
}
