package app.tourism.ui.main.screens.menu.adapter

import app.tourism.R
import app.tourism.model.ItemMenu
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * One menu category per row, its name followed by its count, e.g. "Музеи (5)".
 */
class MenuAdapter : BaseQuickAdapter<ItemMenu, BaseViewHolder>(R.layout.item_menu) {

    override fun convert(holder: BaseViewHolder, item: ItemMenu) {
        holder.setText(R.id.tvName, "${item.name} (${item.count})")
    }
}
