// Stand-in for the Splitties resources module (splitties.resources), which cannot be had here.
// Written from this app's callers: the colour lookups of the adapters and the tour map.
package splitties.resources

import android.content.Context
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * The colour of the resource, resolved for this context's theme.
 */
@ColorInt
fun Context.color(@ColorRes colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

@ColorInt
fun View.color(@ColorRes colorRes: Int): Int = context.color(colorRes)
