/*
 * Loads the authorized user's profile once, when created, and decides where requested screens
 * lead. checkUserForScreen emits a Show event for the requested screen when the user is
 * authorized, and for LOGIN otherwise.
 */
package app.tourism.ui.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.tourism.base.BaseViewModel
import app.tourism.data.repository.TourismRepository
import app.tourism.model.Profile
import app.tourism.model.result.ProfileResult
import app.tourism.utils.NavAction
import app.tourism.utils.Screen

import kotlinx.coroutines.launch

class MainViewModel(
    private val repository: TourismRepository
) : BaseViewModel() {

    private val _profile = MutableLiveData<Profile>()
    val profile: LiveData<Profile> = _profile

    override fun onCreate() {
        super.onCreate()
        loadProfile()
    }

    fun checkUserForScreen(screen: Screen) {
        if (repository.isAuthorized()) {
            _navAction.postValue(NavAction.Show(screen))
        } else {
            _navAction.postValue(NavAction.Show(Screen.LOGIN))
        }
    }

    private fun loadProfile() {
        // Without authorization no request is made, so profile never gets a value.
        if (!repository.isAuthorized()) return

        viewModelScope.launch {
            _loading.postValue(true)
            when (val result = repository.getProfile()) {
                is ProfileResult.Success -> _profile.postValue(result.profile)
                is ProfileResult.Failure -> _error.postValue(result.error.message)
            }
            // Loading is reset after both the success and the failure branch.
            _loading.postValue(false)
        }
    }

}
