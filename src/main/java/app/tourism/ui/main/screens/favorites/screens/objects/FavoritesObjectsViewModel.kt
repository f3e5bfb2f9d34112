/*
 * Keeps the user's favorite objects and exposes them, plus any single object whose visited state
 * changed, through LiveData. Each action runs a repository call in a coroutine, posts loading true
 * before it and false after it, and posts the error message on failure. Removing a favorite edits
 * the shown list in place, while reordering saves the new order and then reloads the list.
 */
package app.tourism.ui.main.screens.favorites.screens.objects

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.tourism.base.BaseViewModel
import app.tourism.data.repository.TourismRepository
import app.tourism.model.ObjectDetails
import app.tourism.model.result.FavoritesResult
import app.tourism.model.result.Result
import kotlinx.coroutines.launch

class FavoritesObjectsViewModel(private val repository: TourismRepository) : BaseViewModel() {

    private val _objects = MutableLiveData<List<ObjectDetails>>()

    val objects: LiveData<List<ObjectDetails>>
        get() = _objects

    private val _changedObject = MutableLiveData<ObjectDetails>()

    val changedObject: LiveData<ObjectDetails>
        get() = _changedObject

    override fun onCreate() {
        super.onCreate()

        // The first load happens here, so the list stays empty until this call's request succeeds.
        loadObjects()
    }

    fun toggleFavorite(objectDetails: ObjectDetails) {
        viewModelScope.launch {
            _loading.postValue(true)

            val result = repository.unsetFavorite(objectDetails.id)
            if (result is Result.Success) {
                // Works on the currently shown list; if none has been loaded yet, or the object
                // is no longer in it (e.g. a second tap), nothing is removed.
                _objects.value?.let {
                    val list = it.toMutableList()

                    val index = it.indexOfFirst { obj -> obj.id == objectDetails.id }
                    if (index >= 0) list.removeAt(index)

                    _objects.postValue(list)
                }
            } else if (result is Result.Failure) {
                _error.postValue(result.error.message)
            }

            _loading.postValue(false)
        }
    }

    fun toggleVisited(objectDetails: ObjectDetails) {
        viewModelScope.launch {
            _loading.postValue(true)

            // Any visited value other than 1 counts as not visited: 0 is sent as 1, and 1 is sent
            // as 0.
            val result =
                if (objectDetails.visited != 1) repository.setVisited(objectDetails.id, 1)
                else repository.setVisited(objectDetails.id, 0)

            if (result is Result.Success) {
                // The local object flips only after the server accepts the change, and the same
                // instance is posted.
                objectDetails.toggleVisited()
                _changedObject.postValue(objectDetails)
            } else if (result is Result.Failure) {
                _error.postValue(result.error.message)
            }

            _loading.postValue(false)
        }
    }

    fun updateObjects(objects: List<ObjectDetails>) {
        viewModelScope.launch {
            _loading.postValue(true)

            // Only the ids are sent, and their order in the given list is the new sort order.
            val listId = objects.map { it.id }
            val result = repository.setSortFavorites(listId)
            if (result is Result.Success) {
                // The reload runs in its own coroutine, so this call's loading false may be posted
                // before the reload finishes.
                loadObjects()
            } else if (result is Result.Failure) {
                _error.postValue(result.error.message)
            }

            _loading.postValue(false)
        }
    }

    private fun loadObjects() {
        viewModelScope.launch {
            _loading.postValue(true)

            val result = repository.getFavorites()
            if (result is FavoritesResult.Success) {
                // Every returned object is marked favorite, so each item in this list reads as a
                // favorite.
                result.objects.forEach { it.favorite = 1 }

                _objects.postValue(result.objects)
            } else if (result is FavoritesResult.Failure) {
                _error.postValue(result.error.message)
            }

            _loading.postValue(false)
        }
    }
}
