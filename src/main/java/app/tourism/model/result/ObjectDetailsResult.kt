/*
 * Wraps the outcome of loading one object's details as either those details or an error, which a
 * when can match exhaustively.
 */
package app.tourism.model.result

import app.tourism.model.Error
import app.tourism.model.ObjectDetails

sealed class ObjectDetailsResult {

    data class Success(val objectDetails: ObjectDetails) : ObjectDetailsResult()

    data class Failure(val error: Error) : ObjectDetailsResult()

    companion object {
        fun fromException(exception: Exception): ObjectDetailsResult {
            // The error code is always 0.
            return Failure(Error(0, exception.message))
        }
    }
}
