/*
 * Holds the state that screen view models share. Subclasses write errors, messages, loading flags
 * and navigation actions to the mutable fields, and fragments observe the read-only views of them.
 */
package app.tourism.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.tourism.utils.NavAction

abstract class BaseViewModel : ViewModel() {

    val _error = MutableLiveData<String>()
    val error: LiveData<String> get() = _error

    val _message = MutableLiveData<String>()
    val message: LiveData<String> get() = _message

    val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> get() = _loading

    val _loadingInner = MutableLiveData<Boolean>()
    val loadingInner: LiveData<Boolean> get() = _loadingInner

    val _navAction = MutableLiveData<NavAction>()
    val navAction: LiveData<NavAction> get() = _navAction

    open fun onCreate() {}

    override fun onCleared() {
        // Posts false as the last loading state before the model is discarded.
        _loading.postValue(false)
        super.onCleared()
    }
}
