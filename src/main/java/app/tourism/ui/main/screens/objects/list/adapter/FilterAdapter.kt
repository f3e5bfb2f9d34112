package app.tourism.ui.main.screens.objects.list.adapter

import app.tourism.R
import app.tourism.model.ItemFilter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The chips of the applied filters; the screen removes a filter when its chip is tapped.
 */
class FilterAdapter : BaseQuickAdapter<ItemFilter, BaseViewHolder>(R.layout.item_objects_filter) {

    override fun convert(holder: BaseViewHolder, item: ItemFilter) {
        holder.setText(R.id.tvName, item.name)
    }
}
