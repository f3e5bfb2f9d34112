/*
 * Loads the menu when onCreate runs and publishes the tour and object categories through LiveData,
 * with an "all" entry at the head of each list. The loading flag is posted as true before the
 * repository call and false after it, on success or failure. A failure posts the error message
 * instead of any lists. The two select methods rewrite the filters stored in the repository, and
 * the fragment relies on them being set before it switches screens.
 */
package app.tourism.ui.main.screens.menu

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.tourism.base.BaseViewModel
import app.tourism.data.repository.TourismRepository
import app.tourism.model.Filter
import app.tourism.model.ItemMenu
import app.tourism.model.result.MenuResult

import kotlinx.coroutines.launch

class MenuViewModel(
    private val repository: TourismRepository,
) : BaseViewModel() {

    private val _tours = MutableLiveData<List<ItemMenu>>()
    val tours: LiveData<List<ItemMenu>>
        get() = _tours

    private val _objects = MutableLiveData<List<ItemMenu>>()
    val objects: LiveData<List<ItemMenu>>
        get() = _objects

    override fun onCreate() {
        super.onCreate()
        loadMenu()
    }

    private fun loadMenu() {
        viewModelScope.launch {
            _loading.postValue(true)
            // Success fills both lists; Failure posts only the message, so the lists keep their
            // previous values.
            when (val result = repository.getMenu()) {
                is MenuResult.Success -> handleMenu(result)
                is MenuResult.Failure -> _error.postValue(result.error.message)
            }
            _loading.postValue(false)
        }
    }

    // Prepends an "all" entry whose count is the sum of all categories
    private fun handleMenu(menu: MenuResult.Success) {
        // Example: tours with counts 3 and 5 become [all (8), first (3), second (5)].
        _tours.postValue(menu.tours.toMutableList().apply {
            // The null id marks the "all" entry; the select methods turn it into a filter with no
            // types.
            add(0, ItemMenu(null, "Все", menu.tours.sumOf { it.count }))
        })
        _objects.postValue(menu.objects.toMutableList().apply {
            add(0, ItemMenu(null, "Все", menu.objects.sumOf { it.count }))
        })
    }

    fun selectToursType(itemMenu: ItemMenu) {
        // If no filter exists yet, a new one is made. Otherwise the same instance is changed in
        // place: city and rating are cleared.
        repository.toursFilter = (repository.toursFilter ?: Filter()).apply {
            city = null
            rating = null
            // A category id gives a list holding just that type, marked selected; the "all" entry
            // sets types to null.
            types =
                if (itemMenu.id != null) mutableListOf(Filter.Type(itemMenu.id, itemMenu.name, true)) else null
        }
    }

    /**
     * Same rules as selectToursType, applied to the objects filter: an existing filter is changed
     * in place, and city and rating are cleared.
     */
    fun selectObjectsType(itemMenu: ItemMenu) {
        repository.objectsFilter = (repository.objectsFilter ?: Filter()).apply {
            city = null
            rating = null
            types =
                if (itemMenu.id != null) mutableListOf(Filter.Type(itemMenu.id, itemMenu.name, true)) else null
        }
    }
}
