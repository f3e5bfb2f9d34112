/*
 * Models one city's details lookup as either Success with a CityDetails or Failure with an Error,
 * so callers must handle both branches.
 */
package app.tourism.model.result

import app.tourism.model.CityDetails
import app.tourism.model.Error

sealed class CityDetailsResult {

    data class Success(val cityDetails: CityDetails) : CityDetailsResult()

    data class Failure(val error: Error) : CityDetailsResult()

    companion object {
        /**
         * Any exception maps to Failure, building Error from 0 and the exception's message, which
         * may be null.
         */
        fun fromException(exception: Exception): CityDetailsResult =
            Failure(Error(0, exception.message))
    }
}
