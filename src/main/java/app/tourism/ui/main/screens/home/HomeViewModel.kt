/*
 * Loads the home details once when created and exposes them along with a filterable list of
 * objects. The filter always works on the full list stored in homeDetails, so it gives an empty
 * list until loading has succeeded. A favorite tap follows this path: checkUserForFavorite, then
 * toggleFavoriteItem, then setFavorite and the repository. On success the item's favorite flag is
 * flipped in place and the item is posted on changedFavorite.
 */
package app.tourism.ui.main.screens.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.tourism.base.BaseViewModel
import app.tourism.data.repository.TourismRepository
import app.tourism.model.HomeDetails
import app.tourism.model.ObjectDetails
import app.tourism.model.ObjectFilter
import app.tourism.model.Tour
import app.tourism.model.result.HomeDetailsResult
import app.tourism.model.result.Result
import app.tourism.utils.NavAction
import app.tourism.utils.Screen
import kotlinx.coroutines.launch

class HomeViewModel(
    private val repository: TourismRepository
) : BaseViewModel() {

    private val _homeDetails = MutableLiveData<HomeDetails>()
    val homeDetails: LiveData<HomeDetails> = _homeDetails

    private val _objects = MutableLiveData<List<ObjectDetails>>(listOf())
    val objects: LiveData<List<ObjectDetails>> = _objects

    private val _changedFavorite = MutableLiveData<Any>()
    val changedFavorite: LiveData<Any> = _changedFavorite

    override fun onCreate() {
        super.onCreate()
        loadHomeDetails()
    }

    /* Objects Filter */

    fun selectObjectFilter(objectFilterId: String?) {
        // A null id keeps every object. Otherwise only objects whose type equals the id remain;
        // for example, "park" keeps only objects with type "park".
        val objects = if (objectFilterId == null) homeDetails.value?.objects
        else homeDetails.value?.objects?.filter { it.type == objectFilterId }
        _objects.postValue(objects.orEmpty())
    }

    /* Home Details */

    private fun loadHomeDetails() {
        viewModelScope.launch {
            _loading.postValue(true)
            when (val result = repository.getHomeDetails()) {
                is HomeDetailsResult.Success -> {
                    _objects.postValue(result.homeDetails.objects)
                    // A null-id "Все" entry is put at index 0, so choosing it reaches the null
                    // case of selectObjectFilter and shows all objects.
                    result.homeDetails.objectsFilter = result.homeDetails.objectsFilter
                        .toMutableList().apply { add(0, ObjectFilter(null, "Все", 0)) }
                    _homeDetails.postValue(result.homeDetails)
                }
                is HomeDetailsResult.Failure -> _error.postValue(result.error.message)
            }
            // The loading flag is cleared after both success and failure.
            _loading.postValue(false)
        }
    }

    fun checkUserForFavorite(item: Any) {
        if (repository.isAuthorized()) toggleFavoriteItem(item)
        else _navAction.postValue(NavAction.Show(Screen.LOGIN))
    }

    private fun toggleFavoriteItem(item: Any) {
        if (repository.isAuthorized()) when (item) {
            is ObjectDetails -> setFavorite(item.id, item.favorite == 1) {
                // The flag flips only after the server succeeds. The same instance is posted so
                // observers can match it by id.
                item.toggleFavorite()
                _changedFavorite.postValue(item)
            }
            is Tour -> setFavorite(item.id, item.favorite == 1) {
                item.toggleFavorite()
                _changedFavorite.postValue(item)
            }
        } else _navAction.postValue(NavAction.Show(Screen.LOGIN))
    }

    private fun setFavorite(id: Int, favorite: Boolean, onSuccess: () -> Unit) {
        viewModelScope.launch {
            _loading.postValue(true)
            val result =
                if (!favorite) repository.setFavorite(id)
                else repository.unsetFavorite(id)
            when (result) {
                is Result.Success -> onSuccess()
                is Result.Failure -> _error.postValue(result.error.message)
            }
            _loading.postValue(false)
        }
    }
}
