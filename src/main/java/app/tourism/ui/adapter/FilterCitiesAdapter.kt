/*
 * Binds cities into a single-choice list: convert draws each row from the item's isSelected flag,
 * and updateCity rewrites those flags so that at most one city stays selected, then redraws every
 * row.
 */
package app.tourism.ui.adapter

import android.widget.ImageView
import app.tourism.R
import app.tourism.model.City
import app.tourism.utils.extensions.loadImage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class FilterCitiesAdapter : BaseQuickAdapter<City, BaseViewHolder>(R.layout.item_city) {

    override fun convert(holder: BaseViewHolder, item: City) {
        holder.getView<ImageView>(R.id.ivPhoto).loadImage(item.previewPicture)
        holder.setGone(R.id.selected, !item.isSelected)
        holder.setText(R.id.tvName, item.name)
        holder.setTextColorRes(R.id.tvName, if (item.isSelected) R.color.accent else R.color.dark)
    }

    fun updateCity(city: City) {
        // The flag is read before the loop below, because the passed city may be one of the items
        // in data, and the loop would otherwise clear it.
        val isSelected = city.isSelected

        /** Uncheck previously selected */
        data.forEach { it.isSelected = false }

        /** Update data **/
        val index = data.indexOfFirst { it.id == city.id }
        // An unknown id gives index -1, so getOrNull yields null and the call only clears every
        // selection.
        data.getOrNull(index)?.isSelected = isSelected

        /** Update ui **/
        notifyDataSetChanged()
    }
}
