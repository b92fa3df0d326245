/*
 * The option list of the bottom-sheet spinner: one item_spinner_option row per item (its icon, its
 * code and description, or the description alone when the item shows only that, and additional
 * data), the selected row marked, and a tap handed to onItemClick with the item and its position. updateItems swaps in a new (filtered) list.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.valrenix.components.extensions.loadImageFromUrl
import com.valrenix.payments.R
import com.valrenix.payments.features.base.ui.views.ListItem

internal class SpinnerAdapter(
    private val context: Context,
    private var items: List<ListItem>,
    private val onItemClick: (ListItem, Int) -> Unit,
) : RecyclerView.Adapter<SpinnerAdapter.OptionHolder>() {
    var selectedPosition: Int = RecyclerView.NO_POSITION

    class OptionHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.optionIcon)
        val text: TextView = view.findViewById(R.id.optionText)
        val additionalData: TextView = view.findViewById(R.id.optionAdditionalData)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        OptionHolder(LayoutInflater.from(context).inflate(R.layout.item_spinner_option, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: OptionHolder, position: Int) {
        val item = items[position]
        holder.text.text = if (item.showOnlyDescription) item.description else listOf(item.code, item.description.orEmpty()).filter { it.isNotEmpty() }.distinct().joinToString(" ")
        holder.additionalData.text = item.additionalData?.joinToString("\n").orEmpty()
        holder.additionalData.isVisible = !item.additionalData.isNullOrEmpty()
        holder.icon.isVisible = !item.iconUrl.isNullOrEmpty()
        item.iconUrl?.takeIf { it.isNotEmpty() }?.let { holder.icon.loadImageFromUrl(it) }
        holder.itemView.isSelected = position == selectedPosition
        holder.itemView.setOnClickListener { onItemClick(item, holder.bindingAdapterPosition) }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(items: List<ListItem>, selectedIndex: Int?) {
        this.items = items
        selectedPosition = selectedIndex ?: RecyclerView.NO_POSITION
        notifyDataSetChanged()
    }
}
