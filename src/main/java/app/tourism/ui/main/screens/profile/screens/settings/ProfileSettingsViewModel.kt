/*
 * Backs a profile settings screen: it loads the user's profile and the city list from
 * TourismRepository and saves edits, uploaded photos and password changes back to it. Results
 * reach the UI through the profile and cities LiveData and through the error, message and loading
 * values inherited from BaseViewModel. Every save goes through saveProfile, which turns the chosen
 * city name into an id using the already loaded cities and then reloads the profile on success. A
 * photo is uploaded first, and only the returned id is then saved into the profile.
 */
package app.tourism.ui.main.screens.profile.screens.settings

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.tourism.base.BaseViewModel
import app.tourism.data.repository.TourismRepository
import app.tourism.model.City
import app.tourism.model.Gender
import app.tourism.model.Photo
import app.tourism.model.Profile
import app.tourism.model.result.CitiesResult
import app.tourism.model.result.ProfileResult
import app.tourism.model.result.Result
import app.tourism.model.result.SaveFileResult
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ProfileSettingsViewModel(private val repository: TourismRepository) : BaseViewModel() {

    private val _profile = MutableLiveData<Profile>()
    /**
     * Starts as an empty list rather than null, so the first loadProfile passes its emptiness
     * check and fetches the cities.
     */
    private val _cities = MutableLiveData<List<City>>(emptyList())

    val profile: LiveData<Profile>
    get() = _profile

    val cities: LiveData<List<City>>
    get() = _cities

    override fun onCreate() {
        super.onCreate()
        loadProfile()
    }

    /**
     * Mismatched passwords only post an error, and nothing is sent; matching ones are saved with
     * every other field left null.
     */
    fun validateChangePassword(
        newPassword: String,
        newPasswordRepeat: String
    ) {
        if (newPassword != newPasswordRepeat) {
            _error.postValue("Пароли не совпадают")
            return
        }
        saveProfile(
            password = newPassword
        )
    }

    /**
     * Only empty name and email are rejected; a null gender or any city string goes straight
     * through to saveProfile.
     */
    fun validateSaveSettings(
        name: String,
        email: String,
        gender: Gender?,
        city: String
    ) {
        if (name.isEmpty()) {
            _error.postValue("Введите имя")
            return
        }
        if (email.isEmpty()) {
            _error.postValue("Введите email")
            return
        }
        saveProfile(
            name = name,
            email = email,
            gender = gender,
            city = city
        )
    }

    private fun loadProfile() {
        viewModelScope.launch {
            _loading.postValue(true)
            val result = repository.getProfile()
            when (result) {
                is ProfileResult.Success -> _profile.postValue(result.profile)
                is ProfileResult.Failure -> _error.postValue(result.error.message)
            }

            // Cities are fetched only while the loaded list is still empty
            if (_cities.value?.isEmpty() == true) {
                val citiesResult = repository.getCities()
                when (citiesResult) {
                    is CitiesResult.Success -> _cities.postValue(citiesResult.cities)
                    is CitiesResult.Failure -> _error.postValue(citiesResult.error.message)
                }
            }
            _loading.postValue(false)
        }
    }

    private fun saveProfile(
        name: String? = null,
        email: String? = null,
        gender: Gender? = null,
        city: String? = null,
        password: String? = null,
        photo: Photo? = null
    ) {
        // The id is resolved before the coroutine starts, from the current cities list; if the
        // list is unloaded or no name matches exactly, null is sent for the city.
        val cityId =
            if (city != null) cities.value?.find { cityModel -> cityModel.name == city }?.id else null
        viewModelScope.launch {
            _loading.postValue(true)
            val result = repository.saveProfile(
                name = name,
                email = email,
                gender = gender,
                city = cityId,
                password = password,
                photo = photo
            )
            when (result) {
                is Result.Success -> {
                    _message.postValue("Настройки изменены")
                    // Reloads the profile so the screen shows the values the repository now holds.
                    loadProfile()
                }
                is Result.Failure -> _error.postValue(result.error.message)
            }
            _loading.postValue(false)
        }
    }

    fun savePhoto(fileUri: Uri) {
        viewModelScope.launch {
            _loading.postValue(true)
            val result = repository.saveProfilePhoto(fileUri)
            when (result) {
                is SaveFileResult.Success -> {
                    _message.postValue("Фотография изменена")
                    // Waits one second after the upload before the photo id is written into the
                    // profile.
                    delay(1000)
                    saveProfile(
                        photo = Photo(result.id)
                    )
                }
                is SaveFileResult.Failure -> _error.postValue(result.error.message)
                else -> {}
            }
            _loading.postValue(false)
        }
    }
}
