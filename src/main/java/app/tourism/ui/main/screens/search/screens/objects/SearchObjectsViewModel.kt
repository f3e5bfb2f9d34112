/*
 * Runs a paged object search against the repository and reports results through LiveData. search
 * stores the query and calls refresh, which resets to page 1 before loading, while loadMore raises
 * the page counter before loading. Each load runs in viewModelScope, brackets the repository call
 * with loading true and false, and posts either a Page or an error message. Favorite changes first
 * check authorization and then either navigate to login or flip the flag and post the object back.
 */
package app.tourism.ui.main.screens.search.screens.objects

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.tourism.base.BaseViewModel
import app.tourism.data.repository.TourismRepository
import app.tourism.model.ItemFilter
import app.tourism.model.ObjectDetails
import app.tourism.model.result.ObjectsResult
import app.tourism.model.result.Result
import app.tourism.utils.NavAction
import app.tourism.utils.Screen
import kotlinx.coroutines.launch

class SearchObjectsViewModel(
    private val repository: TourismRepository
) : BaseViewModel() {

    /**
     * Each emitted Page carries the page number it was loaded for, so an observer can tell a first
     * page from one to append.
     */
    private val _page = MutableLiveData<Page>()
    val page: LiveData<Page> get() = _page

    private val _changedFavorite = MutableLiveData<ObjectDetails>()
    val changedFavorite: LiveData<ObjectDetails> get() = _changedFavorite

    /**
     * The query is reused by every later loadMore until search replaces it.
     */
    private var searchText = ""

    /**
     * The page number starts at 1. refresh resets it, and loadMore raises it before the request,
     * so the request asks for the new page.
     */
    private var currentPage = 1

    private fun loadFilters() {
        val objectsFilter = repository.objectsFilter
        val filters = ArrayList<ItemFilter>()
        objectsFilter?.city?.let {
            filters.add(ItemFilter(it.id, it.name, ItemFilter.Type.CITY))
        }
        objectsFilter?.types?.filter { it.isSelected }
            ?.map { ItemFilter(it.id, it.name, ItemFilter.Type.TYPE) }
            ?.let {
                filters.addAll(it)
            }
        objectsFilter?.rating?.let { rating ->
            filters.add(ItemFilter(rating,  "Рейтинг: $rating", ItemFilter.Type.RATING))
        }
    }

    fun refresh() {
        currentPage = 1
        loadFilters()
        loadObjects()
    }

    fun loadMore() {
        currentPage++
        loadObjects()
    }

    fun search(searchText: String) {
        this.searchText = searchText
        refresh()
    }

    fun checkUserForFavorite(objectDetails: ObjectDetails) {
        // An unauthorized user gets a navigation to login instead of a request.
        if (repository.isAuthorized()) toggleFavorite(objectDetails)
        else {
            _navAction.postValue(NavAction.Show(Screen.LOGIN))
        }
    }

    private fun loadObjects() {
        viewModelScope.launch {
            _loading.postValue(true)
            val result = repository.getObjectsSearch(currentPage, searchText)
            if (result is ObjectsResult.Success)
                // The Page holds the page number the request used. For example, refresh followed
                // by two loadMore calls posts a Page with currentPage 3.
                _page.postValue(Page(result.objects, currentPage, result.itemsCount))
            else if (result is ObjectsResult.Failure) {
                // A failed load more asks for the same page next time.
                if (currentPage > 1) currentPage--
                _error.postValue(result.error.message)
            }
            _loading.postValue(false)
        }
    }

    private fun toggleFavorite(objectDetails: ObjectDetails) {
        if (repository.isAuthorized()) {
            viewModelScope.launch {
                _loading.postValue(true)
                val result =
                    if (objectDetails.favorite != 1) repository.setFavorite(objectDetails.id)
                    else repository.unsetFavorite(objectDetails.id)
                if (result is Result.Success) {
                    // The caller's object is changed in place only after the call succeeds, and
                    // that same instance is posted so lists can redraw it.
                    objectDetails.toggleFavorite()
                    _changedFavorite.postValue(objectDetails)
                } else if (result is Result.Failure) _error.postValue(result.error.message)
                _loading.postValue(false)
            }

        } else _navAction.postValue(NavAction.Show(Screen.LOGIN))
    }

    /**
     * totalCount is the repository's itemsCount for the whole query, not the size of objects.
     */
    data class Page(val objects: List<ObjectDetails>, val currentPage: Int, val totalCount: Int)
}
