/*
 * Binds tours to list rows with photo, city, name, price, comment count, rating and favorite icon,
 * supports load-more paging, and replaces single tours by id.
 */
package app.tourism.ui.main.screens.tours.list.adapter

import android.widget.ImageView
import app.tourism.R
import app.tourism.model.Tour
import app.tourism.utils.extensions.loadImage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import me.zhanghai.android.materialratingbar.MaterialRatingBar

class ToursAdapter: BaseQuickAdapter<Tour, BaseViewHolder>(R.layout.item_tour), LoadMoreModule {

    init {
        // Registering the favorite button routes its taps to the child-click listener rather than
        // the row click.
        addChildClickViewIds(R.id.btnFavorite)
    }

    override fun convert(holder: BaseViewHolder, item: Tour) {
        holder.getView<ImageView>(R.id.ivPhoto).loadImage(item.previewPicture)
        holder.setText(R.id.tvCity, item.city?.name)
        holder.setText(R.id.tvName, item.name)
        holder.setText(R.id.tvPrice, item.price)
        // A missing comment count is shown as "0".
        holder.setText(R.id.tvCommentsCount, item.commentsCount?.toString() ?: "0")
        val rating = holder.getView<MaterialRatingBar>(R.id.rating)
        // The rating is parsed from text, so "4.5" gives 4.5 stars, while null or unparsable text
        // gives 0.
        rating.rating = item.rating?.toFloatOrNull() ?: 0f

        // Only a favorite value of exactly 1 shows the filled icon.
        val favoriteIcon = if (item.favorite == 1) R.drawable.ic_favorite_filled else R.drawable.ic_favorite_default
        holder.setImageResource(R.id.btnFavorite, favoriteIcon)
    }

    fun updateTour(tour: Tour?) {
        tour ?: return
        // The whole tour object matched by id is replaced and only that row is redrawn; a null or
        // unknown tour leaves the list unchanged.
        val index = data.indexOfFirst { it.id == tour.id }
        if (index == -1) return
        data[index] = tour
        notifyItemChanged(index)
    }

}
