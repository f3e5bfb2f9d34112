/*
 * Shows rating options as cards that act as a single choice. convert paints a selected card with
 * the accent background and turns every tint of its star bar white, while an unselected card stays
 * white with stars in the second color. updateRating clears all flags, sets the flag on the item
 * with the same rating value, and redraws the whole list, so at most one rating is marked.
 */
package app.tourism.ui.adapter

import android.content.res.ColorStateList
import app.tourism.R
import app.tourism.model.Filter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.card.MaterialCardView
import me.zhanghai.android.materialratingbar.MaterialRatingBar

class FilterRatingsAdapter : BaseQuickAdapter<Filter.Rating, BaseViewHolder>(R.layout.item_filter_rating) {

    override fun convert(holder: BaseViewHolder, item: Filter.Rating) {

        /** Set Rating **/
        holder.getView<MaterialRatingBar>(R.id.rating).run {
            setRating(item.rating.toFloat())

            val whiteColor = resources.getColor(R.color.white)
            val secondColor = resources.getColor(R.color.second)

            // All four tint lists are set in both branches, because recycled views would otherwise
            // keep the colors of the row they showed before.
            if (item.isSelected) {
                supportProgressTintList = ColorStateList.valueOf(whiteColor)
                supportProgressBackgroundTintList = ColorStateList.valueOf(whiteColor)
                supportSecondaryProgressTintList = ColorStateList.valueOf(whiteColor)
                supportIndeterminateTintList = ColorStateList.valueOf(whiteColor)
            } else {
                supportProgressTintList = ColorStateList.valueOf(secondColor)
                supportProgressBackgroundTintList = ColorStateList.valueOf(secondColor)
                supportSecondaryProgressTintList = ColorStateList.valueOf(secondColor)
                supportIndeterminateTintList = ColorStateList.valueOf(secondColor)
            }


        }

        /** Set Rating container selected **/
        holder.getView<MaterialCardView>(R.id.rootCard).setCardBackgroundColor(
                if (item.isSelected)
                    holder.itemView.resources.getColor(R.color.accent)
                else
                    holder.itemView.resources.getColor(R.color.white)
        )
    }

    fun updateRating(rating: Filter.Rating) {
        // Items are matched by rating value, not by identity. The flag is read first because
        // rating may be an element of data, and the loop would reset it.
        val isSelected = rating.isSelected

        /** Uncheck previously selected */
        data.forEach { it.isSelected = false }

        /** Update data **/
        val index = data.indexOfFirst { it.rating == rating.rating }
        // If no item has that rating value, index is -1 and only the clearing takes effect.
        data.getOrNull(index)?.isSelected = isSelected

        /** Update ui **/
        notifyDataSetChanged()
    }
}
