/*
 * Binds tour types to list rows, showing each type's photo, its name and a selection marker, and
 * lets callers change one type's selection by id.
 */
package app.tourism.ui.main.screens.tours.list.adapter

import android.widget.ImageView
import app.tourism.R
import app.tourism.model.Tour
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class TourTypesAdapter: BaseQuickAdapter<Tour.Type, BaseViewHolder>(R.layout.item_tour_type) {

    override fun convert(holder: BaseViewHolder, item: Tour.Type) {
        val view = holder.getView<ImageView>(R.id.cover)
        val loader = Coil.imageLoader(view.context)
        // The photo is loaded through Coil's shared image loader, with a gray rectangle shown
        // while loading and when loading fails.
        val request = ImageRequest.Builder(view.context)
            .data(item.photo)
            .target(view)
            .placeholder(R.drawable.rectangle_gray)
            .error(R.drawable.rectangle_gray)
            .build()
        loader.enqueue(request)

        // The selection marker is hidden unless the type is selected.
        holder.setGone(R.id.selected, !item.isSelected)

        holder.setText(R.id.title, item.name)
        holder.setTextColorRes(R.id.title, if (item.isSelected) R.color.accent else R.color.dark)
    }

    fun updateType(type: Tour.Type) {
        val isSelected = type.isSelected
        // Only the selection flag is copied onto the item whose id matches; an unknown id changes
        // nothing but still redraws every row.
        data.find { it.id == type.id }?.isSelected = isSelected
        notifyDataSetChanged()
    }

}
