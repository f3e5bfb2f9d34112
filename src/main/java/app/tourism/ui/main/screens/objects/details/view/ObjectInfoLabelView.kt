/*
 * A FrameLayout that inflates the label layout into itself and shows the text given at
 * construction.
 */
package app.tourism.ui.main.screens.objects.details.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import app.tourism.R

class ObjectInfoLabelView(
    context: Context,
    text: String,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Every constructor requires the text, so this view can't be created from XML attributes
     * alone.
     */
    constructor(context: Context, text: String) : this(context, text, null, 0)
    constructor(context: Context, text: String, attrs: AttributeSet?) :
            this(context, text, attrs, 0)

    init {
        // Passing this as root attaches the inflated layout to this view and returns it, so
        // findViewById searches the new children.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.view_label_object_info, this)

        val textView = view.findViewById<TextView>(R.id.tvInfo)
        textView.text = text
    }

}
