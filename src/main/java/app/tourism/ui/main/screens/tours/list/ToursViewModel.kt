/*
 * Keeps the state of a paged, filterable tour list and exposes it as LiveData, while the saved
 * filter, the sort, favorites and tour data live in the repository. onCreate posts the saved sort
 * and loads the tour types, and only when that succeeds does refresh rebuild the filter chips,
 * sync type selection and fetch page 1. Search, sort, type and filter changes all set currentPage
 * to 1 before loading, and loadMore raises it. Favorite toggles first check authorization and send
 * users who are not signed in to the login screen.
 */
package app.tourism.ui.main.screens.tours.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.tourism.base.BaseViewModel
import app.tourism.data.repository.TourismRepository
import app.tourism.model.Filter
import app.tourism.model.ItemFilter
import app.tourism.model.Sort
import app.tourism.model.Tour
import app.tourism.model.result.Result
import app.tourism.model.result.TourTypesResult
import app.tourism.model.result.ToursResult
import app.tourism.utils.NavAction
import app.tourism.utils.Screen
import kotlinx.coroutines.launch

class ToursViewModel(
    private val repository: TourismRepository
) : BaseViewModel() {

    private val _page = MutableLiveData<Page>()
    val page: LiveData<Page>
        get() = _page

    private val _filterItems = MutableLiveData<List<ItemFilter>>()
    val filterItems: LiveData<List<ItemFilter>>
        get() = _filterItems

    private val _types = MutableLiveData<List<Tour.Type>>()
    val types: LiveData<List<Tour.Type>>
        get() = _types

    private val _changedFavorite = MutableLiveData<Tour>()
    val changedFavorite: LiveData<Tour>
        get() = _changedFavorite

    /**
     * True asks the screen to show the sort dialog, and applyToursSort posts false to close it.
     */
    private val _shownSortByDialog = MutableLiveData<Boolean>()
    val shownSortByDialog: LiveData<Boolean>
        get() = _shownSortByDialog

    private val _toursSort = MutableLiveData<Sort>()
    val toursSort: LiveData<Sort>
        get() = _toursSort

    /**
     * Sent with every load, including loadMore and the refreshes after filter or sort changes, and
     * only search replaces it.
     */
    private var searchText: String = ""
    /**
     * Page number sent to getTours, starting at 1, raised by loadMore and lowered again by a
     * failed load above page 1.
     */
    private var currentPage = 1

    override fun onCreate() {
        super.onCreate()
        _toursSort.postValue(repository.toursSort)
        currentPage = 1
        loadTypes()
    }

    fun updateType(type: Tour.Type) {
        val typeId = type.id
        val isSelected = type.isSelected
        // The saved filter, or a new empty one, is changed in place and then written back to the
        // repository.
        val filter = repository.toursFilter ?: Filter()
        if (filter.types == null) {
            filter.types = arrayListOf()
        }
        if (isSelected) {
            // typeId is asserted non-null, and selecting appends an entry marked selected, while
            // deselecting below drops every entry with that id.
            filter.types?.add(Filter.Type(typeId!!, type.name, true))
        } else {
            filter.types?.removeAll { it.id == typeId }
        }
        repository.toursFilter = filter
        // A type change starts again from page 1.
        currentPage = 1
        loadTours()
    }

    /**
     * Chips and type selection are rebuilt from the saved filter before page 1 is fetched.
     */
    fun refresh() {
        currentPage = 1
        loadFilter()
        loadTours()
    }

    /**
     * The number rises before the request, so going from page 2 loads page 3 and posts a Page with
     * currentPage 3 on success.
     */
    fun loadMore() {
        currentPage++
        loadTours()
    }

    fun search(searchText: String) {
        this.searchText = searchText
        refresh()
    }

    fun openDialogSortBy() {
        _shownSortByDialog.postValue(true)
    }

    fun applyToursSort(toursSort: Sort) {
        repository.toursSort = toursSort
        _shownSortByDialog.postValue(false)
        _toursSort.postValue(toursSort)
        // A new sort starts again from page 1.
        currentPage = 1
        loadTours()
    }

    fun checkUserForFavorite(tour: Tour) {
        if (repository.isAuthorized())
            toggleFavorite(tour)
        else
            _navAction.postValue(NavAction.Show(Screen.LOGIN))
    }

    fun removeFilter(item: ItemFilter) {
        // With no saved filter every branch does nothing, and null is written back before the
        // refresh.
        val filter = repository.toursFilter
        when (item.type) {
            ItemFilter.Type.CITY -> {
                filter?.city = null
            }
            ItemFilter.Type.TYPE -> {
                // Removes only the first type entry with the chip's id from a copy, then stores
                // the copy in the filter.
                val list = filter?.types?.toMutableList()
                val index = list?.indexOfFirst { it.id == item.id }
                index?.let { list?.removeAt(it) }
                filter?.types = list
            }
            ItemFilter.Type.RATING -> {
                filter?.rating = null
            }
        }
        repository.toursFilter = filter
        refresh()
    }

    private fun toggleFavorite(tour: Tour) {
        viewModelScope.launch {
            _loading.postValue(true)
            val result: Result =
                if (tour.favorite != 1) {
                    repository.setFavorite(tour.id)
                } else {
                    repository.unsetFavorite(tour.id)
                }
            if (result is Result.Success) {
                // The local tour flips only after the server call succeeds, and that same object
                // is posted so the list can update its row.
                tour.toggleFavorite()
                _changedFavorite.postValue(tour)
            } else if (result is Result.Failure) {
                _error.postValue(result.error.message)
            }
            _loading.postValue(false)
        }
    }

    private fun loadFilter() {
        val filter = repository.toursFilter
        val list = arrayListOf<ItemFilter>()
        filter?.city?.let { city ->
            list.add(ItemFilter(city.id, city.name, ItemFilter.Type.CITY))
        }
        // Only city and rating become chips, and the rating converted with toInt serves as both
        // chip id and label number.
        filter?.rating?.toInt()?.let { rating ->
            list.add(ItemFilter(rating, "Рейтинг: $rating", ItemFilter.Type.RATING))
        }
        _filterItems.postValue(list)
        // Every type on the row takes its selection from the saved filter (a type missing there is
        // not selected), in place, and the row is posted again.
        _types.value?.let { types ->
            types.forEach { type -> type.isSelected = filter?.types?.any { it.id == type.id && it.isSelected } == true }
            _types.postValue(types)
        }
    }

    private fun loadTypes() {
        viewModelScope.launch {
            _loading.postValue(true)
            val result = repository.getTourTypes()
            if (result is TourTypesResult.Success) {
                // Set with value rather than postValue, so loadFilter in the refresh that follows
                // already sees the list.
                _types.value = result.types
                refresh()
            } else if (result is TourTypesResult.Failure) {
                _error.postValue(result.error.message)
            }
            _loading.postValue(false)
        }
    }

    private fun loadTours() {
        viewModelScope.launch {
            _loading.postValue(true)
            val result = repository.getTours(currentPage, searchText)
            if (result is ToursResult.Success) {
                _page.postValue(
                    Page(
                        result.tours,
                        currentPage,
                        result.itemsCount
                    )
                )
            } else if (result is ToursResult.Failure) {
                // A failed load more asks for the same page next time.
                if (currentPage > 1) currentPage--
                _error.postValue(result.error.message)
            }
            _loading.postValue(false)
        }
    }

    /**
     * Carries the page number that was requested and the result's itemsCount as totalCount.
     */
    data class Page(
        val tours: List<Tour>,
        val currentPage: Int,
        val totalCount: Int
    )
}
