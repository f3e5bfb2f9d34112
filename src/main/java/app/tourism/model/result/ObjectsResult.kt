/*
 * Holds the outcome of loading objects: Success with the objects plus a count, or Failure with an
 * Error.
 */
package app.tourism.model.result

import app.tourism.model.Error
import app.tourism.model.ObjectDetails

sealed class ObjectsResult {
    /**
     * itemsCount is stored apart from the list, so nothing here ties it to objects.size.
     */
    data class Success(
        val objects: List<ObjectDetails>,
        val itemsCount: Int
    ) : ObjectsResult()

    data class Failure(val error: Error) : ObjectsResult()

    companion object {
        fun fromException(exception: Exception): ObjectsResult =
            Failure(Error(0, exception.message))
    }
}
