package app.tourism.utils.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.tourism.utils.NavAction

fun LiveData<out NavAction>.observeNavAction(owner: LifecycleOwner, onEventUnhandled: (NavAction) -> Unit) {
    // Bound to the owner's lifecycle, so the observer goes when the owner (e.g. a fragment's view)
    // is destroyed. The callback fires only when getContentIfNotHandled() is non-null.
    this.observe(owner) {
        it?.getContentIfNotHandled()?.let { consumedData ->
            onEventUnhandled(consumedData)
        }
    }
}
