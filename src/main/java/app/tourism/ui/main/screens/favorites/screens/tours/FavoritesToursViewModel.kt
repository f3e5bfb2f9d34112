/*
 * Loads the user's favorite tours from the repository and exposes them as LiveData, and removes a
 * tour once the repository confirms it is no longer a favorite. Both operations run in
 * viewModelScope, set the shared loading flag before the call and clear it after, and post failure
 * messages to the error LiveData.
 */
package app.tourism.ui.main.screens.favorites.screens.tours

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.tourism.base.BaseViewModel
import app.tourism.data.repository.TourismRepository
import app.tourism.model.Tour
import app.tourism.model.result.FavoritesResult
import app.tourism.model.result.Result
import kotlinx.coroutines.launch

class FavoritesToursViewModel(
    private val repository: TourismRepository
) : BaseViewModel() {

    private val _tours = MutableLiveData<List<Tour>>()
    val tours: LiveData<List<Tour>> = _tours

    override fun onCreate() {
        super.onCreate()
        // Tours stay unset until onCreate runs, so observers get no list before then.
        loadTours()
    }

    private fun loadTours() {
        viewModelScope.launch {
            _loading.postValue(true)
            when (val result = repository.getFavorites()) {
                // Every tour returned here is a favorite
                is FavoritesResult.Success -> _tours.postValue(
                    result.tours.onEach { tour ->
                        tour.favorite = 1
                    })
                is FavoritesResult.Failure -> _error.postValue(result.error.message)
            }
            // Cleared after either branch, so a failure never leaves the loading flag on.
            _loading.postValue(false)
        }
    }

    /**
     * Despite its name, this only unsets a favorite and never sets one.
     */
    fun toggleFavorite(tour: Tour) {
        viewModelScope.launch {
            _loading.postValue(true)
            when (val result = repository.unsetFavorite(tour.id)) {
                is Result.Success -> {
                    // The list is copied so observers receive a new list. If nothing has loaded
                    // yet, or the tour is no longer in it (e.g. a second tap), nothing is removed.
                    val list = _tours.value?.toMutableList()
                    list?.let { items ->
                        items.removeAll { it.id == tour.id }
                        _tours.postValue(items)
                    }
                }
                is Result.Failure -> _error.postValue(result.error.message)
            }
            _loading.postValue(false)
        }
    }
}
