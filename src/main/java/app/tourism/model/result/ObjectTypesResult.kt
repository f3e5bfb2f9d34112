/*
 * Holds the outcome of loading object types: Success with a list of ObjectDetails.Type, or Failure
 * with an Error.
 */
package app.tourism.model.result

import app.tourism.model.Error
import app.tourism.model.ObjectDetails

sealed class ObjectTypesResult {
    data class Success(val types: List<ObjectDetails.Type>) : ObjectTypesResult()
    data class Failure(val error: Error) : ObjectTypesResult()

    companion object {
        /**
         * The exception's message is nullable, so the Error may carry no text.
         */
        fun fromException(exception: Exception): ObjectTypesResult =
            Failure(Error(0, exception.message))
    }
}
