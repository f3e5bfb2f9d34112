/*
 * Holds a search outcome: Success with matching objects and tours, or Failure with an Error.
 */
package app.tourism.model.result

import app.tourism.model.Error
import app.tourism.model.ObjectDetails
import app.tourism.model.Tour

sealed class SearchResult {
    /**
     * Objects and tours come back as two separate lists, so either can be empty while the other is
     * not.
     */
    data class Success(
        val objects: List<ObjectDetails>,
        val tours: List<Tour>
    ) : SearchResult()

    data class Failure(val error: Error) : SearchResult()

    companion object {
        fun fromException(exception: Exception): SearchResult =
            Failure(Error(0, exception.message))
    }
}
