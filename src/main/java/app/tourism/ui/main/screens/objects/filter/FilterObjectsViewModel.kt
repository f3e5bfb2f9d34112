/*
 * Loads the object filter options from the repository, reapplies the choices from the stored
 * filter to them and publishes the result through filter. The screen toggles a city, type or
 * rating through the select methods. Each one flips the item's isSelected flag and posts the
 * changed item so its row can redraw. saveFilter writes the current choices back to the
 * repository. It reads the state that handleFilter sets, so it reflects the server data only after
 * loading has finished.
 */
package app.tourism.ui.main.screens.objects.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.tourism.base.BaseViewModel
import app.tourism.data.repository.TourismRepository
import app.tourism.model.City
import app.tourism.model.Filter
import app.tourism.model.response.FilterResponse
import app.tourism.model.result.FilterResult
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FilterObjectsViewModel(private val repository: TourismRepository) : BaseViewModel() {

    private val _filter = MutableLiveData<FilterResponse>()
    val filter: LiveData<FilterResponse> = _filter

    private val _changedCity = MutableLiveData<City>()
    val changedCity: LiveData<City> = _changedCity
    /**
     * The chosen city, or null. Both selectCity and handleFilter set it.
     */
    private var city: City? = null

    private val _changedType = MutableLiveData<Filter.Type>()
    val changedType: LiveData<Filter.Type> = _changedType
    /**
     * Holds every type from the server, not just the chosen ones. Selection lives in each type's
     * isSelected flag and is filtered when saving.
     */
    private var types = listOf<Filter.Type>()

    private val _changedRating = MutableLiveData<Filter.Rating>()
    val changedRating: LiveData<Filter.Rating> = _changedRating
    private var rating: Filter.Rating? = null

    override fun onCreate() {
        super.onCreate()
        loadData()
    }

    private fun loadData() {
        viewModelScope.launch {
            // Loading is flagged before the 300 ms delay and cleared after both success and
            // failure.
            _loadingInner.postValue(true)

            delay(300)

            when (val result = repository.getObjectsFilter()) {
                is FilterResult.Success -> {
                    handleFilter(result.filter)
                }
                is FilterResult.Failure -> {
                    _error.postValue(result.error.message)
                }
            }

            _loadingInner.postValue(false)
        }
    }

    fun selectCity(city: City) {
        city.isSelected = !city.isSelected
        // A second tap on the same city turns its flag from true to false, so city becomes null.
        this.city = if (city.isSelected) city else null
        _changedCity.postValue(city)
    }

    fun selectType(type: Filter.Type) {
        type.isSelected = !type.isSelected
        _changedType.postValue(type)
    }

    fun selectRating(rating: Filter.Rating) {
        rating.isSelected = !rating.isSelected
        this.rating = if (rating.isSelected) rating else null
        _changedRating.postValue(rating)
    }

    fun saveFilter() {
        // With nothing chosen, this saves a null city, an empty type list and a null rating. The
        // rating stored is the number, for example 4, not the Rating object.
        repository.objectsFilter = Filter(city, types.filter { it.isSelected }.toMutableList(), rating?.rating)
    }

    // приводим фильтр с сервера в соответствие с фильтром из локальной бд
    private fun handleFilter(newFilter: FilterResponse) {
        // The rating options are always the fixed values 5 down to 1, replacing whatever the
        // server sent.
        newFilter.ratings = mutableListOf(
            Filter.Rating(5),
            Filter.Rating(4),
            Filter.Rating(3),
            Filter.Rating(2),
            Filter.Rating(1)
        )

        // With no stored filter, the server's own isSelected flags are kept as they came.
        repository.objectsFilter?.let {

            // проверяем фильтр из локальной бд на существующие данные и применяем их к новым
            it.types?.forEach { type ->
                newFilter.type.firstOrNull { t -> t.id == type.id }?.let { t ->
                    t.isSelected = type.isSelected
                }
            }

            it.city?.let { c ->
                newFilter.cities.firstOrNull { cc -> cc.id == c.id }?.let { cc ->
                    cc.isSelected = true
                }
            }

            it.rating?.let { r ->
                newFilter.ratings.firstOrNull { rr -> rr.rating == r }?.let { rr ->
                    rr.isSelected = true
                }
            }
        }

        // Recomputed after the restore. For example, a stored rating of 4 flags Rating(4) above,
        // so rating becomes that object.
        city = newFilter.cities.firstOrNull { it.isSelected }
        types = newFilter.type
        rating = newFilter.ratings.firstOrNull { it.isSelected }

        _filter.postValue(newFilter)
    }

}
