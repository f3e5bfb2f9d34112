/*
 * Represents a tour-type load as either Success holding the types or Failure; fromException puts 0
 * and the exception's message into an Error.
 */
package app.tourism.model.result

import app.tourism.model.Error
import app.tourism.model.Tour

sealed class TourTypesResult {

    data class Success(val types: List<Tour.Type>) : TourTypesResult()

    data class Failure(val error: Error) : TourTypesResult()

    companion object {

        fun fromException(exception: Exception): TourTypesResult = Failure(Error(0, exception.message))
    }
}
