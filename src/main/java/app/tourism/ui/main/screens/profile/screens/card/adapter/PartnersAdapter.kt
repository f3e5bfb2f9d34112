/*
 * Binds each Partner to an item_partner row: the preview picture goes into ivPhoto through
 * loadImage, and the name and discount text go into tvName and tvDiscountInfo.
 */
package app.tourism.ui.main.screens.profile.screens.card.adapter

import android.widget.ImageView
import app.tourism.R
import app.tourism.model.Partner
import app.tourism.utils.extensions.loadImage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class PartnersAdapter : BaseQuickAdapter<Partner, BaseViewHolder>(R.layout.item_partner) {

    override fun convert(holder: BaseViewHolder, item: Partner) {
        holder.getView<ImageView>(R.id.ivPhoto).
            loadImage(item.previewPicture)
        holder.setText(R.id.tvName, item.name)
        holder.setText(R.id.tvDiscountInfo, item.discountText)
    }
}
