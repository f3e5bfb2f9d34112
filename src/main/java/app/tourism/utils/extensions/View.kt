package app.tourism.utils.extensions

import android.content.res.ColorStateList
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.tourism.R
import coil.load
import coil.transform.CircleCropTransformation
import coil.transform.RoundedCornersTransformation
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.chad.library.adapter.base.module.BaseDraggableModule
import com.google.android.material.tabs.TabLayout

fun View.show() {
    visibility = View.VISIBLE
}

/**
 * Gone, not invisible, so the view takes no space.
 */
fun View.hide() {
    visibility = View.GONE
}

fun View.showed(isShown: Boolean) {
    if (isShown) show() else hide()
}

/**
 * The current text as a plain String, e.g. an empty field gives "".
 */
fun TextView.text(): String = text.toString()

/**
 * rectangle_gray shows while the image loads and when it fails or the url is null.
 */
fun ImageView.loadImage(url: String?) {
    load(url) {
        placeholder(R.drawable.rectangle_gray)
        error(R.drawable.rectangle_gray)
    }
}

fun ImageView.loadAvatarOval(url: String?) {
    load(url) {
        placeholder(R.drawable.rectangle_gray)
        error(R.drawable.rectangle_gray)
        transformations(CircleCropTransformation())
    }
}

/**
 * The corners are rounded by 8dp.
 */
fun ImageView.loadAvatarRectangle(url: String?) {
    load(url) {
        placeholder(R.drawable.rectangle_gray)
        error(R.drawable.rectangle_gray)
        transformations(RoundedCornersTransformation(8 * resources.displayMetrics.density))
    }
}

fun ImageView.setTint(@ColorInt color: Int) {
    ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(color))
}

fun ImageView.setTintResource(@ColorRes colorRes: Int) {
    setTint(ContextCompat.getColor(context, colorRes))
}

/**
 * Calls the listener with the position of each newly selected tab; reselection is ignored.
 */
fun TabLayout.onTabSelected(listener: (position: Int) -> Unit) {
    addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) = listener(tab.position)
        override fun onTabUnselected(tab: TabLayout.Tab) {}
        override fun onTabReselected(tab: TabLayout.Tab) {}
    })
}

/**
 * Runs the action when the keyboard's action key is pressed. A hardware Enter arrives as IME_NULL
 * twice (key down and up), so only its key down counts.
 */
fun EditText.addOnImeActionClick(action: () -> Unit) {
    setOnEditorActionListener { _, actionId, event ->
        if (actionId != EditorInfo.IME_NULL || event?.action == KeyEvent.ACTION_DOWN) action()
        true
    }
}

/**
 * Turns dragging on (a long press moves a row and the adapter's data follows) and runs the action
 * each time a drag ends.
 */
fun BaseDraggableModule.onDragEnd(action: () -> Unit) {
    isDragEnabled = true
    setOnItemDragListener(object : OnItemDragListener {
        override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {}
        override fun onItemDragMoving(
            source: RecyclerView.ViewHolder?,
            from: Int,
            target: RecyclerView.ViewHolder?,
            to: Int
        ) {}
        override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, pos: Int) = action()
    })
}
