/*
 * Pages through tour search results and toggles a tour's favorite flag through the repository.
 * search stores the query and refresh resets to page one, while loadMore advances the counter;
 * loadTours then fetches that page and posts it with its number and the total count. Both
 * coroutines post loading true before the call and false after it, and send failure messages to
 * the error stream.
 */
package app.tourism.ui.main.screens.search.screens.tours

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.tourism.base.BaseViewModel
import app.tourism.data.repository.TourismRepository
import app.tourism.model.Tour
import app.tourism.model.result.Result
import app.tourism.model.result.ToursResult
import app.tourism.utils.NavAction
import app.tourism.utils.Screen
import kotlinx.coroutines.launch

class SearchToursViewModel(
    private val repository: TourismRepository
) : BaseViewModel() {

    data class Page(
        val tours: List<Tour>,
        val currentPage: Int,
        val totalCount: Int
    )

    private val _page = MutableLiveData<Page>()
    val page: LiveData<Page> get() = _page

    private val _changedFavorite = MutableLiveData<Tour>()
    val changedFavorite: LiveData<Tour>
        get() = _changedFavorite

    private var searchText = ""
    /**
     * Pages start at 1, so loadMore from page 1 requests page 2, and a failed load steps the
     * counter back.
     */
    private var currentPage = 1

    fun refresh() {
        currentPage = 1
        loadTours()
    }

    fun loadMore() {
        currentPage++
        loadTours()
    }

    fun search(searchText: String) {
        this.searchText = searchText
        refresh()
    }

    fun checkUserForFavorite(tour: Tour) {
        if (repository.isAuthorized()) {
            toggleFavorite(tour)
        } else {
            // Users without authorization are sent to login, and the tour is left unchanged.
            _navAction.postValue(NavAction.Show(Screen.LOGIN))
        }
    }

    private fun toggleFavorite(tour: Tour) {
        viewModelScope.launch {
            _loading.postValue(true)
            // A favorite value of 1 leads to unsetting; any other value, such as 0, leads to
            // setting.
            val result = if (tour.favorite != 1) repository.setFavorite(tour.id) else repository.unsetFavorite(tour.id)
            if (result is Result.Success) {
                // The tour passed in is flipped in place only after the repository call succeeds,
                // then posted.
                tour.toggleFavorite()
                _changedFavorite.postValue(tour)
            } else if (result is Result.Failure) {
                _error.postValue(result.error.message)
            }
            _loading.postValue(false)
        }
    }

    private fun loadTours() {
        viewModelScope.launch {
            _loading.postValue(true)
            val result = repository.getToursSearch(currentPage, searchText)
            if (result is ToursResult.Success) {
                _page.postValue(Page(result.tours, currentPage, result.itemsCount))
            } else if (result is ToursResult.Failure) {
                // A failed load more asks for the same page next time.
                if (currentPage > 1) currentPage--
                _error.postValue(result.error.message)
            }
            _loading.postValue(false)
        }
    }

}
