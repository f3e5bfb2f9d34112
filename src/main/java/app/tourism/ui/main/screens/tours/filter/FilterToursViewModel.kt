/*
 * Loads the tour filter options, restores any selection already saved in the repository, and lets
 * the screen toggle a city, types and a rating before writing the result back. Loading starts from
 * onCreate. Toggles flip flags on the loaded option objects in place and post them to their
 * LiveData, and saveFilter reads those same objects.
 */
package app.tourism.ui.main.screens.tours.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.tourism.base.BaseViewModel
import app.tourism.data.repository.TourismRepository
import app.tourism.model.City
import app.tourism.model.Filter
import app.tourism.model.Filter.Rating
import app.tourism.model.Filter.Type
import app.tourism.model.response.FilterResponse
import app.tourism.model.result.FilterResult
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FilterToursViewModel(
    private val repository: TourismRepository,
) : BaseViewModel() {

    private val _filter = MutableLiveData<FilterResponse>()
    val filter: LiveData<FilterResponse> = _filter

    private val _changedCity = MutableLiveData<City>()
    val changedCity: LiveData<City> = _changedCity

    private val _changedType = MutableLiveData<Type>()
    val changedType: LiveData<Type> = _changedType

    private val _changedRating = MutableLiveData<Rating>()
    val changedRating: LiveData<Rating> = _changedRating

    /**
     * City and rating hold a single selection reference, while types keeps the whole loaded list
     * and selection is read from each item's flag.
     */
    private var city: City? = null
    private var types: List<Type> = emptyList()
    private var rating: Rating? = null

    override fun onCreate() {
        super.onCreate()
        loadData()
    }

    /**
     * Runs in viewModelScope; the loading flag is cleared after either outcome, and a failure
     * posts only the error message.
     */
    private fun loadData() {
        viewModelScope.launch {
            _loadingInner.postValue(true)
            delay(300)
            when (val result = repository.getToursFilter()) {
                is FilterResult.Success -> handleFilter(result.filter)
                is FilterResult.Failure -> _error.postValue(result.error.message)
            }
            _loadingInner.postValue(false)
        }
    }

    fun selectCity(city: City) {
        // A second tap on the same city clears its flag, so the saved filter then has no city.
        city.isSelected = !city.isSelected
        this.city = if (city.isSelected) city else null
        _changedCity.postValue(city)
    }

    fun selectType(type: Type) {
        // Types allow several selections, so only the flag changes; saveFilter collects every
        // flagged type from the loaded list.
        type.isSelected = !type.isSelected
        _changedType.postValue(type)
    }

    fun selectRating(rating: Rating) {
        rating.isSelected = !rating.isSelected
        this.rating = if (rating.isSelected) rating else null
        _changedRating.postValue(rating)
    }

    fun saveFilter() {
        // These are the same objects as the loaded filter's list, so flags toggled in selectType
        // are read here. Only the selected ones are kept. The rating is stored as its number
        // rather than as the Rating object.
        repository.toursFilter = Filter(city, types.filter { it.isSelected }.toMutableList(), rating?.rating)
    }

    private fun handleFilter(newFilter: FilterResponse) {
        // Rating options are built locally as five entries from 5 down to 1, replacing whatever
        // the response held.
        newFilter.ratings = mutableListOf(
            Rating(5),
            Rating(4),
            Rating(3),
            Rating(2),
            Rating(1),
        )

        // Restore the previously saved selection onto the freshly loaded filter
        repository.toursFilter?.let { currentFilter ->
            currentFilter.types?.let {
                for (type in it) {
                    // Copies the saved flag onto the type with the same id, so a type saved as
                    // unselected stays unselected.
                    newFilter.type.find { it.id == type.id }?.isSelected = type.isSelected
                }
            }
            currentFilter.city?.let { city -> newFilter.cities.find { it.id == city.id }?.isSelected = true }
            // The saved rating is a number matched against each option, so a saved 4 marks
            // Rating(4).
            currentFilter.rating?.let { newFilter.ratings.find { it.rating == currentFilter.rating }?.isSelected = true }
        }

        // Derives the local selection from the restored flags, so calling saveFilter without any
        // taps writes the same filter back.
        city = newFilter.cities.find { it.isSelected }
        types = newFilter.type
        rating = newFilter.ratings.find { it.isSelected }

        _filter.postValue(newFilter)
    }

}
