/*
 * Models a comments fetch as either Success, carrying the comments plus a separate item count, or
 * Failure carrying an Error.
 */
package app.tourism.model.result

import app.tourism.model.Comment
import app.tourism.model.Error

sealed class CommentsResult {

    data class Success(val comments: List<Comment>, val itemsCount: Int) : CommentsResult()

    data class Failure(val error: Error) : CommentsResult()

    companion object {
        /**
         * Any exception maps to Failure, building Error from 0 and the exception's message, which
         * may be null.
         */
        fun fromException(exception: Exception): CommentsResult =
            Failure(Error(0, exception.message))
    }
}
