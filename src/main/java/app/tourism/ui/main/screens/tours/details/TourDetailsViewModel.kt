/*
 * Loads a tour and its comments by id for the details screen, and handles favorite toggling and
 * new comments. Each action runs in viewModelScope, wraps its repository calls in loading
 * true/false, and sends failure messages to the error LiveData inherited from BaseViewModel.
 * Favorite and comment actions need a tour already set by loadTour: changeFavorite does nothing
 * without one, while addComment throws.
 */
package app.tourism.ui.main.screens.tours.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.tourism.base.BaseViewModel
import app.tourism.data.repository.TourismRepository
import app.tourism.model.Comment
import app.tourism.model.Tour
import app.tourism.model.result.CommentsResult
import app.tourism.model.result.Result
import app.tourism.model.result.TourDetailsResult
import app.tourism.utils.NavAction
import app.tourism.utils.Screen
import kotlinx.coroutines.launch

class TourDetailsViewModel(
    private val repository: TourismRepository
) : BaseViewModel() {

    /**
     * Read-only views of the private mutable fields below, so only this view model can post
     * values.
     */
    val tour: LiveData<Tour> get() = _tour
    val isFavorite: LiveData<Boolean> get() = _isFavorite
    val comments: LiveData<List<Comment>> get() = _comments
    val shownNewCommentDialog: LiveData<Boolean> get() = _shownNewCommentDialog

    private val _tour = MutableLiveData<Tour>()
    private val _isFavorite = MutableLiveData<Boolean>()
    private val _comments = MutableLiveData<List<Comment>>()
    private val _shownNewCommentDialog = MutableLiveData<Boolean>()

    fun loadTour(id: Int) {
        viewModelScope.launch {
            _loading.postValue(true)
            // The tour and its comments are fetched one after the other in the same coroutine, and
            // comments are still requested when the tour call fails. A failure in both posts two
            // error values in a row.
            when (val response = repository.getTour(id)) {
                is TourDetailsResult.Success -> {
                    _tour.postValue(response.tour)
                }
                is TourDetailsResult.Failure -> {
                    _error.postValue(response.error.message)
                }
            }
            when (val response = repository.getComments(id)) {
                is CommentsResult.Success -> {
                    _comments.postValue(response.comments)
                }
                is CommentsResult.Failure -> {
                    _error.postValue(response.error.message)
                }
            }
            _loading.postValue(false)
        }
    }

    fun checkUserForFavorite() {
        // Unauthorized users are sent to the login screen instead of calling the repository.
        if (repository.isAuthorized()) {
            changeFavorite()
        } else {
            _navAction.postValue(NavAction.Show(Screen.LOGIN))
        }
    }

    private fun changeFavorite() {
        // Reads the current tour; if loadTour has not yet delivered one, the call is silently
        // skipped.
        tour.value?.let { tour ->
            viewModelScope.launch {
                _loading.postValue(true)
                // A favorite value of 1 means already favorite, so the unset call is chosen. For
                // example, favorite 1 leads to unsetFavorite and, on success, to isFavorite false.
                val response = if (tour.favorite == 1) {
                    repository.unsetFavorite(tour.id)
                } else {
                    repository.setFavorite(tour.id)
                }
                when (response) {
                    is Result.Success -> {
                        // The toggle happens only after the server call succeeds, and isFavorite
                        // is derived from the tour's favorite field afterwards.
                        tour.toggleFavorite()
                        _isFavorite.postValue(tour.favorite == 1)
                    }
                    is Result.Failure -> {
                        _error.postValue(response.error.message)
                    }
                }
                _loading.postValue(false)
            }
        }
    }

    fun openNewCommentDialog() {
        _shownNewCommentDialog.postValue(true)
    }

    fun addComment(text: String, rating: Int) {
        // Only empty text is rejected here; the message goes through the error LiveData instead of
        // the repository.
        if (text.isEmpty()) {
            _error.postValue("Введите комментарий")
            return
        }
        // Throws IllegalArgumentException if no tour is loaded yet.
        val id = requireNotNull(tour.value).id
        viewModelScope.launch {
            _loading.postValue(true)
            when (val response = repository.saveComment(id, text, rating)) {
                is Result.Success -> {
                    // The list is refreshed in a separate coroutine, so this call returns before
                    // the new comments arrive.
                    loadComments(id)
                    _shownNewCommentDialog.postValue(false)
                }
                is Result.Failure -> {
                    _error.postValue(response.error.message)
                }
            }
            _loading.postValue(false)
        }
    }

    private fun loadComments(id: Int) {
        viewModelScope.launch {
            _loading.postValue(true)
            when (val response = repository.getComments(id)) {
                is CommentsResult.Success -> {
                    _comments.postValue(response.comments)
                }
                is CommentsResult.Failure -> {
                    _error.postValue(response.error.message)
                }
            }
            _loading.postValue(false)
        }
    }
}
