/*
 * Binds each ObjectDetails to an item_object row and can replace one loaded row in place. convert
 * fills the photo, the HTML-rendered name, the city, the comment count, the rating and the
 * favorite icon. updateObject finds a row by id in the adapter's data, swaps in the new object and
 * redraws only that position. Through LoadMoreModule the list can page in more items.
 */
package app.tourism.ui.main.screens.objects.list.adapter

import android.widget.ImageView
import app.tourism.R
import app.tourism.model.ObjectDetails
import app.tourism.utils.extensions.Strings
import app.tourism.utils.extensions.loadImage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import me.zhanghai.android.materialratingbar.MaterialRatingBar

class ObjectsAdapter :
        BaseQuickAdapter<ObjectDetails, BaseViewHolder>(R.layout.item_object),
        LoadMoreModule {

    init {
        // Registers the favorite button so that taps on it reach the adapter's child-click
        // listener.
        addChildClickViewIds(R.id.btnFavorite)
    }

    override fun convert(holder: BaseViewHolder, item: ObjectDetails) {
        holder.getView<ImageView>(R.id.ivPhoto).loadImage(item.previewPicture)
        holder.setText(R.id.tvName, Strings.asHtml(item.name))
        holder.setText(R.id.tvCity, item.city?.name)
        // A null count is shown as "0".
        holder.setText(R.id.tvCommentsCount, (item.commentsCount ?: 0).toString())
        holder.getView<MaterialRatingBar>(R.id.rating).rating = item.getRatingFormatted()
        // Only favorite == 1 shows the filled icon; any other value, null included, shows the
        // default icon.
        holder.setImageResource(R.id.btnFavorite, if (item.favorite == 1) R.drawable.ic_favorite_filled else R.drawable.ic_favorite_default)
    }

    fun updateObject(objectDetails: ObjectDetails?) {
        if (objectDetails == null) return
        // Rows are matched by id, and only the first match is replaced.
        val index: Int = data.indexOfFirst { it.id == objectDetails.id }
        // The object may not be part of the currently loaded data
        if (index < 0) return
        data[index] = objectDetails
        // Re-runs convert for this one position instead of rebinding the whole list.
        notifyItemChanged(index)
    }
}
