package app.tourism.utils.extensions

import androidx.lifecycle.LiveData
import app.tourism.utils.NavAction

fun LiveData<out NavAction>.observeNavAction(onEventUnhandled: (NavAction) -> Unit) {
    // observeForever is never removed here and is bound to no lifecycle. The callback fires only
    // when getContentIfNotHandled() is non-null.
    this.observeForever {
        it?.getContentIfNotHandled()?.let { consumedData ->
            onEventUnhandled(consumedData)
        }
    }
}
