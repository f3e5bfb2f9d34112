/*
 * Lists tour types as a multi-choice list: each row shows the name passed through Strings.asHtml
 * and a close or add icon. Both the name and the icon are colored accent when the row is selected
 * and dimmed otherwise. updateType copies one item's flag into the entry with the matching id and
 * redraws, leaving other selections untouched.
 */
package app.tourism.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import app.tourism.R
import app.tourism.model.Filter
import app.tourism.utils.extensions.Strings
import app.tourism.utils.extensions.setTintResource
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import splitties.resources.color

class FilterTypesAdapter : BaseQuickAdapter<Filter.Type, BaseViewHolder>(R.layout.item_filter_type) {

    override fun convert(holder: BaseViewHolder, item: Filter.Type) {
        // The padding view is shown only on selected rows.
        holder.setGone(R.id.padding, !item.isSelected)

        /** Set tour type name **/
        holder.getView<TextView>(R.id.tvName).run {
            text = Strings.asHtml(item.name)
            setTextColor(context.color(
                    if (item.isSelected) R.color.accent else R.color.dark_50opacity
            ))
        }

        /** Set add_remove button **/
        holder.getView<ImageView>(R.id.btnAddRemove).run {
            setImageResource(
                    if (item.isSelected) {
                        R.drawable.ic_close
                    } else {
                        R.drawable.ic_add
                    }
            )
            setTintResource(
                    if (item.isSelected) {
                        R.color.accent
                    } else {
                        R.color.dark_50opacity
                    }
            )
        }
    }

    /**
     * Unlike the city and rating adapters, nothing is cleared here, so several types can be
     * selected at once. An id that is not in data changes nothing but still triggers a full
     * redraw.
     */
    fun updateType(type: Filter.Type) {
        val isSelected = type.isSelected
        val index = data.indexOfFirst { it.id == type.id }
        data.getOrNull(index)?.isSelected = isSelected
        notifyDataSetChanged()
    }
}
