/*
 * Holds an object details screen's state as LiveData and fills it from repository calls run in
 * viewModelScope. Loading fetches the object and then its comments; the favorite and comment
 * actions work on the details already delivered by loadObject. Each action posts true to the
 * shared loading flag at its start and false at its end, and failures post their message to the
 * shared error stream.
 */
package app.tourism.ui.main.screens.objects.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.tourism.base.BaseViewModel
import app.tourism.data.repository.TourismRepository
import app.tourism.model.Comment
import app.tourism.model.ObjectDetails
import app.tourism.model.result.CommentsResult
import app.tourism.model.result.ObjectDetailsResult
import app.tourism.model.result.Result
import app.tourism.utils.NavAction
import app.tourism.utils.Screen
import kotlinx.coroutines.launch

class ObjectDetailsViewModel(private val repository: TourismRepository) : BaseViewModel() {
    val objectDetails: LiveData<ObjectDetails> get() = _objectDetails
    val isFavorite: LiveData<Boolean> get() = _isFavorite
    val comments: LiveData<List<Comment>> get() = _comments
    val shownNewCommentDialog: LiveData<Boolean> get() = _shownNewCommentDialog

    private val _objectDetails = MutableLiveData<ObjectDetails>()
    private val _isFavorite = MutableLiveData<Boolean>()
    private val _comments = MutableLiveData<List<Comment>>()
    private val _shownNewCommentDialog = MutableLiveData<Boolean>()

    fun loadObject(id: Int) {
        viewModelScope.launch {
            _loading.postValue(true)
            // Comments are fetched even if this request failed, so they can show without details.
            when (val result = repository.getObject(id)) {
                is ObjectDetailsResult.Success -> _objectDetails.postValue(result.objectDetails)
                is ObjectDetailsResult.Failure -> _error.postValue(result.error.message)
            }

            when (val result = repository.getComments(id)) {
                is CommentsResult.Success -> _comments.postValue(result.comments)
                is CommentsResult.Failure -> _error.postValue(result.error.message)
            }
            // Cleared only after both requests, which run one after another in this coroutine.
            _loading.postValue(false)
        }
    }

    fun checkUserForFavorite() {
        // Users who are not authorized are sent to login instead, and the favorite state stays as
        // it is.
        if (repository.isAuthorized())
            changeFavorite()
        else _navAction.postValue(NavAction.Show(Screen.LOGIN))
    }

    private fun changeFavorite() {
        // postValue is asynchronous, so this can still be null just after loadObject; then nothing
        // happens.
        val objectDetails = objectDetails.value
        if (objectDetails != null) {
            viewModelScope.launch {
                _loading.postValue(true)
                when (val result =
                    if (objectDetails.favorite != 1) repository.setFavorite(objectDetails.id)
                    else repository.unsetFavorite(objectDetails.id)) {
                    is Result.Success -> {
                        // Changes the object held by _objectDetails in place, which does not
                        // notify its observers; the new state reaches the screen through
                        // _isFavorite.
                        objectDetails.toggleFavorite()
                        _isFavorite.postValue(objectDetails.favorite == 1)
                    }
                    is Result.Failure -> _error.postValue(result.error.message)
                }
                _loading.postValue(false)
            }
        }
    }

    fun openNewCommentDialog() {
        _shownNewCommentDialog.postValue(true)
    }

    fun addComment(text: String, rating: Int) {
        if (text.isEmpty())
            // Only an empty string is rejected; text of only spaces is still sent.
            return _error.postValue("Введите комментарий")
        // Throws IllegalArgumentException if the details have not arrived yet.
        val objectId = requireNotNull(objectDetails.value).id
        viewModelScope.launch {
            _loading.postValue(true)
            when (val result = repository.saveComment(objectId, text, rating)) {
                is Result.Success -> {
                    // loadComments starts its own coroutine, so the dialog may close and loading
                    // turn false before the new list arrives.
                    loadComments(objectId)
                    _shownNewCommentDialog.postValue(false)
                }
                is Result.Failure -> _error.postValue(result.error.message)
            }
            _loading.postValue(false)
        }
    }

    private fun loadComments(objectId: Int) {
        viewModelScope.launch {
            _loading.postValue(true)
            when (val result = repository.getComments(objectId)) {
                is CommentsResult.Success -> _comments.postValue(result.comments)
                is CommentsResult.Failure -> _error.postValue(result.error.message)
            }
            _loading.postValue(false)
        }
    }

}
