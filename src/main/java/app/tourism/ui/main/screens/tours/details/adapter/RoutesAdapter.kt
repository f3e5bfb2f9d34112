/*
 * Binds each stop of a tour route into a vertical timeline row with a tinted dot, connector lines
 * above and below, and the stop's title, distance and duration text.
 */
package app.tourism.ui.main.screens.tours.details.adapter

import android.widget.ImageView
import app.tourism.R
import app.tourism.model.Tour
import app.tourism.utils.extensions.setTintResource
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class RoutesAdapter(
    data: List<Tour.Route>,
) : BaseQuickAdapter<Tour.Route, BaseViewHolder>(R.layout.item_tour_route, data.toMutableList()) {

    override fun convert(holder: BaseViewHolder, item: Tour.Route) {
        val isFirst = data.first() == item
        val isLast = data.last() == item
        holder.getView<ImageView>(R.id.dot).setTintResource(
            when {
                isFirst -> R.color.accent
                isLast -> R.color.green
                else -> R.color.second
            }
        )
        holder.setVisible(R.id.lineTop, !isFirst)
        holder.setVisible(R.id.lineBottom, !isLast)
        holder.setText(R.id.tvTitle, item.text)
        holder.setText(R.id.tvDistance, item.distance)
        holder.setText(R.id.tvDuration, item.time)
    }

}
