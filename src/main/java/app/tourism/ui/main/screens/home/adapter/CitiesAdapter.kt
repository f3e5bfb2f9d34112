/*
 * Binds City items into item_city rows with a preview image, a name and a selected marker. Callers
 * can refresh one row's selection in place without rebuilding the list.
 */
package app.tourism.ui.main.screens.home.adapter

import android.widget.ImageView
import app.tourism.R
import app.tourism.model.City
import app.tourism.utils.extensions.loadImage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Display-only list of cities: image and name per row, with no child click views registered.
 */
class CitiesAdapter :
    BaseQuickAdapter<City, BaseViewHolder>(R.layout.item_city) {

    override fun convert(holder: BaseViewHolder, item: City) {
        holder.getView<ImageView>(R.id.ivPhoto).loadImage(item.previewPicture)
        // setGone hides the marker for unselected cities. In the same selected case, the name also
        // switches to the accent color.
        holder.setGone(R.id.selected, !item.isSelected)
        holder.setText(R.id.tvName, item.name)
        holder.setTextColorRes(
            R.id.tvName,
            if (item.isSelected) R.color.accent else R.color.dark
        )
    }

    fun updateCity(city: City) {
        // Matches by id rather than by instance. Only the isSelected flag is copied onto the
        // existing item before that single row is redrawn.
        val position = data.indexOfFirst { it.id == city.id }
        data[position].isSelected = city.isSelected
        notifyItemChanged(position)
    }
}
