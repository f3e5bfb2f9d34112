/*
 * Holds the outcome of loading one tour: Success with the Tour, or Failure with an Error.
 */
package app.tourism.model.result

import app.tourism.model.Error
import app.tourism.model.Tour

sealed class TourDetailsResult {
    data class Success(val tour: Tour) : TourDetailsResult()
    data class Failure(val error: Error) : TourDetailsResult()

    companion object {
        /**
         * Any exception becomes Failure, with Error built from 0 and its message.
         */
        fun fromException(exception: Exception): TourDetailsResult =
            Failure(Error(0, exception.message))
    }
}
