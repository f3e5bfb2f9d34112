/*
 * Binds favorite place details into list rows, showing photo, city, HTML-rendered name, comment
 * count and rating, and showing the favorite and visited states through icons, tint and text
 * colour. The favorite and visited buttons are registered as child click targets, so a host's
 * child-click listener receives taps on them. updateObject swaps one row's data by matching id and
 * refreshes only that position.
 */
package app.tourism.ui.main.screens.favorites.screens.objects.adapter

import android.widget.ImageView
import app.tourism.R
import app.tourism.model.ObjectDetails
import app.tourism.utils.extensions.Strings
import app.tourism.utils.extensions.loadImage
import app.tourism.utils.extensions.setTintResource
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import me.zhanghai.android.materialratingbar.MaterialRatingBar

class FavoritesObjectsAdapter :
    BaseQuickAdapter<ObjectDetails, BaseViewHolder>(R.layout.item_object_favorites),
    DraggableModule {

    /**
     * The ids must be registered before clicks can reach the adapter's child-click listener.
     */
    init {
        addChildClickViewIds(R.id.btnFavorite)
        addChildClickViewIds(R.id.btnVisited)
    }

    override fun convert(holder: BaseViewHolder, item: ObjectDetails) {
        holder.getView<ImageView>(R.id.ivPhoto).loadImage(item.previewPicture)
        holder.setText(R.id.tvCity, item.city?.name)
        holder.setText(R.id.tvName, Strings.asHtml(item.name))
        // A null count is shown as "0".
        holder.setText(R.id.tvCommentsCount, "${item.commentsCount ?: 0}")
        // The rating arrives as a string: "4.5" becomes 4.5f, while null or non-numeric text gives
        // 0.
        holder.getView<MaterialRatingBar>(R.id.rating).rating = item.rating?.toFloatOrNull() ?: 0f
        holder.setImageResource(
            R.id.btnFavorite,
            if (item.favorite == 1) R.drawable.ic_favorite_filled else R.drawable.ic_favorite_default
        )

        // Both branches set the same five properties because row views are reused, so a greyed
        // visited row would otherwise leave its look on a later unvisited row.
        if (item.visited == 1) {
            holder.getView<ImageView>(R.id.btnVisited).isSelected = true
            holder.getView<ImageView>(R.id.btnFavorite).setTintResource(R.color.dark_30opacity)
            holder.getView<MaterialRatingBar>(R.id.rating).isEnabled = false
            holder.setTextColorRes(R.id.tvName, R.color.dark_30opacity)
            holder.setTextColorRes(R.id.tvCommentsCount, R.color.dark_30opacity)
        } else {
            holder.getView<ImageView>(R.id.btnVisited).isSelected = false
            holder.getView<MaterialRatingBar>(R.id.rating).isEnabled = true
            holder.getView<ImageView>(R.id.btnFavorite).setTintResource(R.color.red)
            holder.setTextColorRes(R.id.tvName, R.color.dark)
            holder.setTextColorRes(R.id.tvCommentsCount, R.color.dark)
        }
    }

    fun updateObject(objectDetails: ObjectDetails?) {
        objectDetails?.let {
            val index = data.indexOfFirst { it.id == objectDetails.id }
            data[index] = objectDetails
            notifyItemChanged(index)
        }
    }
}
