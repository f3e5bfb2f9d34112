/*
 * Loads a city's details from the repository and exposes them as LiveData, along with a filterable
 * list of its objects and favorite-change events. Each repository call runs in viewModelScope and
 * sets the inherited loading flag around it. Failure messages are posted to the inherited error
 * LiveData.
 */
package app.tourism.ui.main.screens.city

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.tourism.base.BaseViewModel
import app.tourism.data.repository.TourismRepository
import app.tourism.model.CityDetails
import app.tourism.model.ObjectDetails
import app.tourism.model.Tour
import app.tourism.model.result.CityDetailsResult
import app.tourism.model.result.Result
import kotlinx.coroutines.launch

class CityViewModel(
    private val repository: TourismRepository
) : BaseViewModel() {

    private val _cityDetails = MutableLiveData<CityDetails>()
    val cityDetails: LiveData<CityDetails> = _cityDetails

    private val _objects = MutableLiveData<List<ObjectDetails>>()
    val objects: LiveData<List<ObjectDetails>> = _objects

    /**
     * Carries the ObjectDetails or Tour whose favorite flag was just flipped, so observers can
     * refresh that item.
     */
    private val _changedFavorite = MutableLiveData<Any>()
    val changedFavorite: LiveData<Any> = _changedFavorite

    fun loadCityDetails(id: Int) {
        viewModelScope.launch {
            _loading.postValue(true)
            val result = repository.getCityDetails(id)
            when (result) {
                is CityDetailsResult.Success -> {
                    // A null object list is posted as an empty one, so observers never receive
                    // null.
                    _objects.postValue(result.cityDetails.objects ?: emptyList())
                    _cityDetails.postValue(result.cityDetails)
                }
                is CityDetailsResult.Failure -> _error.postValue(result.error.message)
            }
            _loading.postValue(false)
        }
    }

    fun selectObjectFilter(objectFilterId: String) {
        // Reads the full list from cityDetails rather than _objects, so each filter starts from
        // all objects instead of narrowing the last result. Before any details load, the result is
        // empty.
        val filteredObjects = cityDetails.value?.objects
                ?.filter { it.type == objectFilterId } ?: emptyList()
        _objects.postValue(filteredObjects)
    }

    fun toggleFavoriteItem(item: Any) {
        // Only ObjectDetails and Tour are handled; any other item is ignored. The local flag flips
        // only in onSuccess, after the repository call succeeds.
        when (item) {
            is ObjectDetails -> setFavorite(item.id, item.favorite == 1) {
                item.toggleFavorite()
                _changedFavorite.postValue(item)
            }
            is Tour -> setFavorite(item.id, item.favorite == 1) {
                item.toggleFavorite()
                _changedFavorite.postValue(item)
            }
        }
    }

    private fun setFavorite(id: Int, favorite: Boolean, onSuccess: () -> Unit) {
        viewModelScope.launch {
            _loading.postValue(true)
            // A favorite of 1 means the item is already a favorite, so it is unset. For example,
            // favorite == 0 gives false and calls setFavorite.
            val result = if (!favorite) repository.setFavorite(id) else repository.unsetFavorite(id)
            when (result) {
                is Result.Success -> onSuccess()
                is Result.Failure -> _error.postValue(result.error.message)
            }
            _loading.postValue(false)
        }
    }
}
