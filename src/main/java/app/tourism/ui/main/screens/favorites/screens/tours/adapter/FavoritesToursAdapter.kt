/*
 * Shows favorite tours as rows built from the item_tour_home layout, filling in the photo, text
 * fields, rating and a filled or empty heart icon. Taps on the heart go to the host screen's
 * child-click listener. When a tour changes, updateTour swaps it in by id and redraws only that
 * row.
 */
package app.tourism.ui.main.screens.favorites.screens.tours.adapter

import android.widget.ImageView
import app.tourism.R
import app.tourism.model.Tour
import app.tourism.utils.extensions.loadImage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import me.zhanghai.android.materialratingbar.MaterialRatingBar

class FavoritesToursAdapter : BaseQuickAdapter<Tour, BaseViewHolder>(R.layout.item_tour_home) {

    init {
        // Registering the heart button as a child-click view sends its taps to the child-click
        // listener, not the row-click listener.
        addChildClickViewIds(R.id.btnFavorite)
    }

    override fun convert(holder: BaseViewHolder, item: Tour) {
        holder.getView<ImageView>(R.id.ivPhoto).loadImage(item.previewPicture)
        holder.setText(R.id.tvCity, item.city?.name)
        holder.setText(R.id.tvName, item.name)
        holder.setText(R.id.tvPrice, item.price)
        holder.setText(R.id.tvCommentsCount, (item.commentsCount ?: 0).toString())
        // The rating arrives as a string. "4.5" becomes 4.5f, while a null or non-numeric value
        // shows as 0 stars.
        holder.getView<MaterialRatingBar>(R.id.rating).rating = item.rating?.toFloatOrNull() ?: .0f
        holder.setImageResource(
            R.id.btnFavorite,
            if (item.favorite == 1) R.drawable.ic_favorite_filled else R.drawable.ic_favorite_default
        )
    }

    fun updateTour(tour: Tour?) {
        if (tour == null) return
        // Rows are matched by id, not by object identity, so a different instance of the same tour
        // still replaces its row.
        val index = data.indexOfFirst { it.id == tour.id }
        // The tour may not be in this list
        if (index == -1) return
        data[index] = tour
        // Only the changed position is redrawn, not the whole list.
        notifyItemChanged(index)
    }
}
