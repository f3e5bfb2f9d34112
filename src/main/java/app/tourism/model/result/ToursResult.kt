/*
 * Represents a tour list load as Success, holding the tours and an itemsCount, or Failure;
 * fromException puts 0 and the exception's message into an Error.
 */
package app.tourism.model.result

import app.tourism.model.Error
import app.tourism.model.Tour

sealed class ToursResult {

    data class Success(val tours: List<Tour>, val itemsCount: Int) : ToursResult()

    data class Failure(val error: Error) : ToursResult()

    companion object {

        fun fromException(exception: Exception): ToursResult = Failure(Error(0, exception.message))
    }
}
