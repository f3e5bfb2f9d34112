/*
 * Binds each PopularRoute into an item_popular_route row by loading its preview picture and
 * setting its name. It registers no child click views.
 */
package app.tourism.ui.main.screens.home.adapter

import android.widget.ImageView
import app.tourism.R
import app.tourism.model.PopularRoute
import app.tourism.utils.extensions.loadImage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class PopularRoutesHorizontalAdapter :
    BaseQuickAdapter<PopularRoute, BaseViewHolder>(R.layout.item_popular_route) {

    override fun convert(holder: BaseViewHolder, item: PopularRoute) {
        holder.getView<ImageView>(R.id.ivPhoto).loadImage(item.previewPicture)
        holder.setText(R.id.tvName, item.name)
    }
}
