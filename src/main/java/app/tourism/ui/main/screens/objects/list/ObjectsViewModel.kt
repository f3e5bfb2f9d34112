/*
 * Drives a paged, searchable and sortable list of objects. Refresh, search, a sort change or a
 * filter removal each reset to page 1 and ask the repository for objects using the current page
 * and search text, while loadMore moves the page counter forward. Each result is posted as a Page
 * tagged with the page it answers, so the screen can tell a first page from one to append. The
 * saved filter and sort are held by the repository; this model turns the filter into removable
 * chips and writes any change back before reloading.
 */
package app.tourism.ui.main.screens.objects.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.tourism.base.BaseViewModel
import app.tourism.data.repository.TourismRepository
import app.tourism.model.Filter
import app.tourism.model.ItemFilter
import app.tourism.model.ObjectDetails
import app.tourism.model.Sort
import app.tourism.model.result.ObjectsResult
import app.tourism.model.result.Result
import app.tourism.utils.NavAction
import app.tourism.utils.Screen
import kotlinx.coroutines.launch

class ObjectsViewModel(private val repository: TourismRepository) : BaseViewModel() {

    private val _page = MutableLiveData<Page>()
    val page: LiveData<Page>
        get() = _page

    private val _filterItems = MutableLiveData<List<ItemFilter>>()
    val filterItems: LiveData<List<ItemFilter>>
        get() = _filterItems

    private val _changedFavorite = MutableLiveData<ObjectDetails>()
    val changedFavorite: LiveData<ObjectDetails>
        get() = _changedFavorite

    private val _shownSortByDialog = MutableLiveData<Boolean>()
    val shownSortByDialog: LiveData<Boolean>
        get() = _shownSortByDialog

    private val _objectsSort = MutableLiveData<Sort>()
    val objectsSort: LiveData<Sort>
        get() = _objectsSort

    /**
     * Kept between requests so loadMore repeats the last search; stays empty until search is
     * called.
     */
    private var searchText: String = ""

    /**
     * One-based page counter, read by loadObjects when its coroutine starts.
     */
    private var currentPage: Int = 1

    override fun onCreate() {
        super.onCreate()
        // Publishes the stored sort so the screen can show it before the user changes anything.
        _objectsSort.postValue(repository.objectsSort)
    }

    /**
     * Builds chips in a fixed order: city, then each selected type, then rating. With no saved
     * filter an empty list is still posted, which clears any old chips.
     */
    private fun loadFilters() {
        val savedFilter = repository.objectsFilter
        val filterItems = mutableListOf<ItemFilter>().apply {
            savedFilter?.city?.let {
                add(
                    ItemFilter(
                        id = it.id,
                        name = it.name,
                        type = ItemFilter.Type.CITY
                    )
                )
            }

            // Only selected types become chips; for example, type A selected and type B not
            // selected gives one TYPE chip, for A.
            savedFilter?.types?.filter { it.isSelected }?.map {
                ItemFilter(
                    id = it.id,
                    name = it.name,
                    type = ItemFilter.Type.TYPE
                )
            }?.let {
                addAll(it)
            }

            // The rating value is used as both the chip id and its label text.
            savedFilter?.rating?.let {
                add(
                    ItemFilter(
                        id = it,
                        name = "Рейтинг: $it",
                        type = ItemFilter.Type.RATING
                    )
                )
            }
        }

        _filterItems.postValue(filterItems)
    }

    fun refresh() {
        // Reset before loading so the request asks for page 1.
        currentPage = 1
        loadFilters()
        loadObjects()
    }

    fun loadMore() {
        // Incremented before the request, so after page 2 has loaded the next call asks for page
        // 3.
        currentPage++
        loadObjects()
    }

    fun search(searchText: String) {
        // Stored before refresh, so the first page and every later page use the new text.
        this.searchText = searchText
        refresh()
    }

    fun openDialogSortBy() {
        _shownSortByDialog.postValue(true)
    }

    fun applyObjectsSort(objectsSort: Sort) {
        // Saved in the repository so later loads keep this sort.
        repository.objectsSort = objectsSort
        _shownSortByDialog.postValue(false)
        _objectsSort.postValue(objectsSort)
        // A new sort starts again from page 1.
        currentPage = 1
        loadObjects()
    }

    fun checkUserForFavorite(objectDetails: ObjectDetails) {
        // An unauthorized user is sent to the login screen instead of toggling.
        if (repository.isAuthorized()) {
            toggleFavorite(objectDetails)
        } else {
            _navAction.postValue(NavAction.Show(Screen.LOGIN))
        }
    }

    /**
     * Edits the saved filter in place according to the chip type, stores it back, then refreshes
     * so the chips and the results both reflect the removal.
     */
    fun removeFilter(item: ItemFilter) {
        val savedFilter = repository.objectsFilter
        when(item.type) {
            ItemFilter.Type.CITY -> {
                savedFilter?.city = null
            }
            ItemFilter.Type.TYPE -> {
                // The matching entry is dropped from the list, so loadFilters no longer builds a
                // chip for it.
                val types = savedFilter?.types?.toMutableList()
                val typeIndex = types?.indexOfFirst { it.id == item.id }
                typeIndex?.let {
                    types?.removeAt(it)
                }
                savedFilter?.types = types
            }
            ItemFilter.Type.RATING -> {
                savedFilter?.rating = null
            }
        }

        repository.objectsFilter = savedFilter
        refresh()
    }

    private fun loadObjects() {
        viewModelScope.launch {
            // Read once, so the answer is tagged with the page it was asked for even if a refresh
            // starts meanwhile.
            val page = currentPage
            _loading.postValue(true)
            val result = repository.getObjects(page, searchText)
            when(result) {
                is ObjectsResult.Success -> {
                    // Carries the repository's total item count together with the page that was
                    // asked for.
                    _page.postValue(Page(
                        objects = result.objects,
                        currentPage = page,
                        totalCount = result.itemsCount
                    ))
                }
                is ObjectsResult.Failure -> {
                    // A failed load more asks for the same page next time.
                    if (currentPage > 1) currentPage--
                    _error.postValue(result.error.message)
                }
            }
            // Reached after success or failure, so the spinner is always cleared.
            _loading.postValue(false)
        }
    }

    private fun toggleFavorite(objectDetails: ObjectDetails) {
        if (repository.isAuthorized()) {
            viewModelScope.launch {
                _loading.postValue(true)
                // A favorite value of 1 means the object is currently a favorite, so the call
                // unsets it; any other value sets it.
                val result = if (objectDetails.favorite != 1) {
                    repository.setFavorite(objectDetails.id)
                } else {
                    repository.unsetFavorite(objectDetails.id)
                }
                when(result) {
                    is Result.Success -> {
                        // The local flag flips only after the call succeeds, and the same object
                        // is then posted so its row can update.
                        objectDetails.toggleFavorite()
                        _changedFavorite.postValue(objectDetails)
                    }
                    is Result.Failure -> {
                        _error.postValue(result.error.message)
                    }
                }
                _loading.postValue(false)
            }
        } else {
            _navAction.postValue(NavAction.Show(Screen.LOGIN))
        }
    }

    /**
     * One loaded page of results; currentPage is the page the request asked for.
     */
    data class Page(
        val objects: List<ObjectDetails>,
        val currentPage: Int,
        val totalCount: Int
    )
}
