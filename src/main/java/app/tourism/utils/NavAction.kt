/*
 * Navigation commands that show a screen with optional arguments, or close with optional result
 * data.
 */
package app.tourism.utils

import android.os.Bundle

sealed class NavAction {

    private var hasBeenHandled: Boolean = false
    /**
     * Returns this action on the first call and null on every later call.
     */
    fun getContentIfNotHandled(): NavAction? = if (hasBeenHandled) null
    else { hasBeenHandled = true; this }

    data class Show(val screen: Screen, val data: Bundle? = null) : NavAction()
    data class Close(val data: Any? = null) : NavAction()

}
