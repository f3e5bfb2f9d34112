/*
 * Binds Tour items into item_tour_home rows showing image, city, name, price, comment count,
 * rating and a favorite icon. Callers can swap in an updated tour, matched by id.
 */
package app.tourism.ui.main.screens.home.adapter

import android.widget.ImageView
import app.tourism.R
import app.tourism.model.Tour
import app.tourism.utils.extensions.loadImage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import me.zhanghai.android.materialratingbar.MaterialRatingBar

class ToursHorizontalAdapter :
    BaseQuickAdapter<Tour, BaseViewHolder>(R.layout.item_tour_home) {

    init {
        // Clicks on the favorite button go through the child click listener instead of the row's
        // item click.
        addChildClickViewIds(R.id.btnFavorite)
    }

    override fun convert(holder: BaseViewHolder, item: Tour) {
        holder.getView<ImageView>(R.id.ivPhoto).loadImage(item.previewPicture)
        holder.setText(R.id.tvCity, item.city?.name)
        holder.setText(R.id.tvName, item.name)
        holder.setText(R.id.tvPrice, item.price)
        // A null comment count is shown as 0.
        holder.setText(R.id.tvCommentsCount, (item.commentsCount ?: 0).toString())
        // rating arrives as text. "4.5" gives 4.5 stars, while a null or unparsable value gives 0.
        holder.getView<MaterialRatingBar>(R.id.rating).rating = item.rating?.toFloatOrNull() ?: 0.0f
        // Only favorite == 1 shows the filled icon. Null, 0 or any other value shows the default
        // one.
        holder.setImageResource(
            R.id.btnFavorite,
            if (item.favorite == 1) R.drawable.ic_favorite_filled else R.drawable.ic_favorite_default
        )
    }

    fun updateTour(tour: Tour?) {
        if (tour == null) return
        val position = data.indexOfFirst { it.id == tour.id }
        // The whole item is replaced, so every bound field is refreshed from the new tour.
        data[position] = tour
        notifyItemChanged(position)
    }
}
