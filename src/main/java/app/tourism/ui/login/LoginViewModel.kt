/*
 * Validates input for sign-in, sign-up and password reset, then runs the matching repository call
 * in viewModelScope. Results go out through LiveData: _error, _loading, _navAction and _message
 * from BaseViewModel, plus a dialog-visibility flag owned here. Each public entry point posts the
 * first missing-field message and returns before any repository work. The private launchers wrap
 * the call in loading true and false, and turn success into navigation or a message and failure
 * into its error text.
 */
package app.tourism.ui.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.tourism.base.BaseViewModel
import app.tourism.data.repository.TourismRepository
import app.tourism.model.result.LoginResult
import app.tourism.model.result.Result
import app.tourism.utils.NavAction
import app.tourism.utils.Screen
import kotlinx.coroutines.launch

class LoginViewModel(private val repository: TourismRepository) : BaseViewModel() {

    /**
     * Drives the forgot-password dialog: it is set true by forgotPassword() and false only after a
     * successful reset, so a failed reset leaves the dialog open.
     */
    private val _shownForgotPasswordDialog = MutableLiveData<Boolean>()
    val shownForgotPasswordDialog: LiveData<Boolean>
        get() = _shownForgotPasswordDialog

    fun signIn(email: String, password: String) {
        if (email.isEmpty()) {
            _error.postValue("Введите email")
            return
        }
        if (password.isEmpty()) {
            _error.postValue("Введите пароль")
            return
        }
        login(email, password)
    }

    /**
     * Checks run in order and stop at the first empty field, so signUp("", "", "x") reports only
     * the missing name.
     */
    fun signUp(name: String, email: String, password: String) {
        if (name.isEmpty()) {
            _error.postValue("Введите имя")
            return
        }
        if (email.isEmpty()) {
            _error.postValue("Введите email")
            return
        }
        if (password.isEmpty()) {
            _error.postValue("Введите пароль")
            return
        }
        register(name, email, password)
    }

    fun forgotPassword() {
        _shownForgotPasswordDialog.postValue(true)
    }

    fun sendEmail(email: String) {
        if (email.isEmpty()) {
            _error.postValue("Введите email")
            return
        }
        restorePassword(email)
    }

    private fun login(email: String, password: String) {
        viewModelScope.launch {
            _loading.postValue(true)
            val result = repository.login(email, password)
            // Only the two known subtypes are handled; in every case the loading flag is cleared
            // below.
            if (result is LoginResult.Success) {
                _navAction.postValue(NavAction.Show(Screen.MAIN))
            } else if (result is LoginResult.Failure) {
                _error.postValue(result.error.message)
            }
            _loading.postValue(false)
        }
    }

    private fun register(name: String, email: String, password: String) {
        viewModelScope.launch {
            _loading.postValue(true)
            val result = repository.register(name, email, password)
            if (result is LoginResult.Success) {
                _navAction.postValue(NavAction.Show(Screen.MAIN))
            } else if (result is LoginResult.Failure) {
                _error.postValue(result.error.message)
            }
            _loading.postValue(false)
        }
    }

    private fun restorePassword(email: String) {
        viewModelScope.launch {
            _loading.postValue(true)
            val result = repository.restorePassword(email)
            // Password reset returns the generic Result rather than LoginResult; success closes
            // the dialog and confirms with a message instead of navigating.
            if (result is Result.Success) {
                _shownForgotPasswordDialog.postValue(false)
                _message.postValue("Информация отправлена на указанную электронную почту")
            } else if (result is Result.Failure) {
                _error.postValue(result.error.message)
            }
            _loading.postValue(false)
        }
    }

}
