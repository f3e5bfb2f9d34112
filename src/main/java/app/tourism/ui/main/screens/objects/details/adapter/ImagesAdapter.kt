/*
 * Shows a fixed list of image strings, one photo row each, with every row loading its string into
 * the row's ImageView.
 */
package app.tourism.ui.main.screens.objects.details.adapter

import android.widget.ImageView
import app.tourism.R
import app.tourism.utils.extensions.loadImage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ImagesAdapter(images: List<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_photo) {

    init {
        // The constructor list is copied into a new mutable list, so the adapter's data is
        // separate from the caller's list.
        setNewInstance(images.toMutableList())
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.getView<ImageView>(R.id.ivPhoto).loadImage(item)
    }

}
