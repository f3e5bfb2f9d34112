/*
 * Holds the outcome of loading favorites: either lists of tours and objects, or an error. Because
 * the class is sealed, a when over it needs no else branch.
 */
package app.tourism.model.result

import app.tourism.model.Error
import app.tourism.model.ObjectDetails
import app.tourism.model.Tour

sealed class FavoritesResult {

    data class Success(
        val tours: List<Tour>,
        val objects: List<ObjectDetails>
    ) : FavoritesResult()

    data class Failure(val error: Error) : FavoritesResult()

    companion object {
        fun fromException(exception: Exception): FavoritesResult {
            // The error code is always 0, and the text is the exception's message.
            return Failure(Error(0, exception.message))
        }
    }
}
