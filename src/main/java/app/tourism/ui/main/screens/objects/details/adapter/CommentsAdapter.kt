/*
 * Binds each Comment to one comment row, showing the author's avatar, name, formatted insert date,
 * text and star rating. The base adapter calls convert for every row it binds.
 */
package app.tourism.ui.main.screens.objects.details.adapter

import android.widget.ImageView
import app.tourism.R
import app.tourism.model.Comment
import app.tourism.utils.extensions.loadAvatarRectangle
import app.tourism.utils.extensions.toFormattedDate
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import me.zhanghai.android.materialratingbar.MaterialRatingBar

class CommentsAdapter : BaseQuickAdapter<Comment, BaseViewHolder>(R.layout.item_object_details_comment) {

    override fun convert(holder: BaseViewHolder, item: Comment) {

        holder.getView<ImageView>(R.id.ivPhoto).loadAvatarRectangle(item.userPhoto)
        holder.setText(R.id.tvName, item.userName)
        holder.setText(R.id.tvDate, item.dateInsert.toFormattedDate())
        holder.setText(R.id.tvComment, item.text)

        val rating = holder.getView<MaterialRatingBar>(R.id.rating)
        // The rating arrives as a string, so "4.5" shows four and a half stars, while an empty or
        // non-numeric value shows zero stars instead of throwing.
        rating.rating = item.rating.toFloatOrNull() ?: 0f
    }

}
