/*
 * Keeps the map screen's state: object types loaded once on creation, map objects filtered by the
 * selected types and search text, and favorite changes. Each change to the search text or type
 * selection reloads the objects with both filters. Favorite toggles need an authorized user;
 * otherwise a login navigation is posted instead. Every request sets the base class's loading flag
 * and posts failure messages to its error LiveData.
 */
package app.tourism.ui.main.screens.map

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.tourism.base.BaseViewModel
import app.tourism.data.repository.TourismRepository
import app.tourism.model.ObjectDetails
import app.tourism.model.result.ObjectTypesResult
import app.tourism.model.result.ObjectsResult
import app.tourism.model.result.Result
import app.tourism.utils.NavAction
import app.tourism.utils.Screen
import kotlinx.coroutines.launch

class MapViewModel(private val repository: TourismRepository) : BaseViewModel() {

    private val _objects = MutableLiveData<List<ObjectDetails>>()
    val objects: LiveData<List<ObjectDetails>> = _objects

    private val _objectTypes = MutableLiveData<List<ObjectDetails.Type>>()
    val objectTypes: LiveData<List<ObjectDetails.Type>> = _objectTypes

    private val _changedFavorite = MutableLiveData<ObjectDetails>()
    val changedFavorite: LiveData<ObjectDetails> = _changedFavorite

    override fun onCreate() {
        super.onCreate()
        loadObjectTypes()
    }

    /**
     * Selected types and search text persist between calls and are sent together with every
     * getMapObjects request.
     */
    private var types: MutableList<ObjectDetails.Type> = mutableListOf()
    private var searchText: String = ""

    fun search(searchText: String) {
        this.searchText = searchText
        loadObjects()
    }

    fun updateType(type: ObjectDetails.Type) {
        // A selected type is appended without a duplicate check. An unselected one is removed by
        // id, so a different instance of the same type still matches.
        if (type.isSelected) types.add(type)
        else types.removeAll { it.id == type.id }
        loadObjects()
    }

    private fun loadObjectTypes() = viewModelScope.launch {
        _loading.postValue(true)
        when (val result = repository.getObjectTypes()) {
            is ObjectTypesResult.Success -> {
                // Objects load first only if at least one type exists. An empty type list leaves
                // objects unloaded and posts no error.
                if (result.types.isNotEmpty()) {
                    _objectTypes.postValue(result.types)
                    loadObjects()
                }
            }
            is ObjectTypesResult.Failure -> _error.postValue(result.error.message)
        }
        _loading.postValue(false)
    }

    private fun loadObjects() = viewModelScope.launch {
        _loading.postValue(true)
        when (val result = repository.getMapObjects(types, searchText)) {
            is ObjectsResult.Success -> _objects.postValue(result.objects)
            is ObjectsResult.Failure -> _error.postValue(result.error.message)
        }
        _loading.postValue(false)
    }

    fun checkUserForFavorite(objectDetails: ObjectDetails) {
        // An unauthorized user is sent to the login screen, no request is made, and the favorite
        // state stays unchanged.
        if (repository.isAuthorized()) {
            toggleFavorite(objectDetails)
        } else _navAction.postValue(NavAction.Show(Screen.LOGIN))
    }

    private fun toggleFavorite(objectDetails: ObjectDetails) = viewModelScope.launch {
        _loading.postValue(true)
        // favorite != 1 counts as not favorited, so null or 0 triggers setFavorite and only 1
        // triggers unsetFavorite.
        when (val result =
            if (objectDetails.favorite != 1) repository.setFavorite(objectDetails.id)
            else repository.unsetFavorite(objectDetails.id)) {
            is Result.Success -> {
                // The local flag flips only after the server accepts the change. The same instance
                // is then posted for the UI, and objects are reloaded.
                objectDetails.toggleFavorite()
                _changedFavorite.postValue(objectDetails)
                loadObjects()
            }
            is Result.Failure -> _error.postValue(result.error.message)
        }
        _loading.postValue(false)
    }
}
