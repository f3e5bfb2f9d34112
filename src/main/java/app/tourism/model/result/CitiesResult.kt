/*
 * Models a city lookup outcome as either Success holding the cities or Failure holding an Error,
 * so callers must handle both branches.
 */
package app.tourism.model.result

import app.tourism.model.City
import app.tourism.model.Error

sealed class CitiesResult {

    data class Success(val cities: List<City>) : CitiesResult()

    data class Failure(val error: Error) : CitiesResult()

    companion object {
        /**
         * Any exception maps to Failure, building Error from 0 and the exception's message, which
         * may be null.
         */
        fun fromException(exception: Exception): CitiesResult =
            Failure(Error(0, exception.message))
    }
}
