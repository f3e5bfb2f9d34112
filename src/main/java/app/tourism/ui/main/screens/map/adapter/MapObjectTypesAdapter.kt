/*
 * Shows object types as cards and paints each one by its selection flag: a selected type gets an
 * accent card with a white icon and title, and an unselected one gets a white card with a dark
 * icon and title. updateType copies the selection flag from a given type onto the adapter's own
 * item with the same id. It then redraws the list, so the cards follow the adapter's items rather
 * than the object passed in.
 */
package app.tourism.ui.main.screens.map.adapter

import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView

import app.tourism.R
import app.tourism.model.ObjectDetails
import app.tourism.utils.extensions.setTintResource

import coil.load

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import splitties.resources.color

class MapObjectTypesAdapter :
    BaseQuickAdapter<ObjectDetails.Type, BaseViewHolder>(R.layout.item_object_type) {

    override fun convert(holder: BaseViewHolder, item: ObjectDetails.Type) {
        val resources = holder.itemView.resources
        if (item.isSelected) {
            holder.getView<CardView>(R.id.rootCard)
                .setCardBackgroundColor(resources.getColor(R.color.accent))
            holder.getView<ImageView>(R.id.icon).setTintResource(R.color.white)
            holder.getView<TextView>(R.id.title).apply { setTextColor(color(R.color.white)) }
        } else {
            holder.getView<CardView>(R.id.rootCard)
                .setCardBackgroundColor(resources.getColor(R.color.white))
            holder.getView<ImageView>(R.id.icon).setTintResource(R.color.dark)
            holder.getView<TextView>(R.id.title).apply { setTextColor(color(R.color.dark)) }
        }
        // Coil loads the icon after the tint is set, so the tint for the current selection state
        // applies to the loaded image.
        holder.getView<ImageView>(R.id.icon).load(item.icon)
        holder.setText(R.id.title, item.name)
    }

    fun updateType(type: ObjectDetails.Type) {
        val isSelected = type.isSelected
        // Items are matched by id, not by identity; if no item has that id, nothing changes but
        // every row is still rebound.
        data.find { it.id == type.id }?.isSelected = isSelected
        notifyDataSetChanged()
    }
}
