/*
 * Lists every Sort value and highlights the one equal to selectedSort. Selection lives in the
 * adapter, not in the items, so selectItem only swaps selectedSort and redraws all rows. A direct
 * assignment to selectedSort shows up on the next redraw.
 */
package app.tourism.ui.adapter

import android.widget.ImageView
import app.tourism.R
import app.tourism.model.Sort
import app.tourism.utils.extensions.setTintResource
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SortAdapter(
        var selectedSort: Sort
) : BaseQuickAdapter<Sort, BaseViewHolder>(R.layout.item_sort_by) {

    init {
        // Rows follow the enum's declaration order, so a position passed to selectItem maps to the
        // entry at that index in Sort.values().
        setNewInstance(Sort.values().toMutableList())
    }

    override fun convert(holder: BaseViewHolder, item: Sort) {
        val isSelected = selectedSort == item
        holder.setGone(R.id.padding, !isSelected)
        holder.setText(R.id.title, item.title)
        holder.setTextColorRes(R.id.title, if (isSelected) R.color.accent else R.color.dark)
        holder.getView<ImageView>(R.id.dot).setTintResource(if (isSelected) R.color.accent else R.color.dark)
    }

    fun selectItem(position: Int) {
        // position must be inside the list; data[position] throws for any index outside it.
        selectedSort = data[position]
        notifyDataSetChanged()
    }
}
