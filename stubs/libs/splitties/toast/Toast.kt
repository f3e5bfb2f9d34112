// Stand-in for the Splitties toast module (splitties.toast), which cannot be had here.
// Written from this app's callers: BindingFragment builds its message toasts with it.
package splitties.toast

import android.content.Context
import android.widget.Toast

/**
 * A short toast with the text; the caller shows it. A null text shows an empty toast.
 */
fun createToast(context: Context, text: CharSequence?): Toast =
    Toast.makeText(context, text ?: "", Toast.LENGTH_SHORT)
