/*
 * Wraps the outcome of loading home details as either the details or an error.
 */
package app.tourism.model.result

import app.tourism.model.Error
import app.tourism.model.HomeDetails

sealed class HomeDetailsResult {

    data class Success(val homeDetails: HomeDetails) : HomeDetailsResult()

    data class Failure(val error: Error) : HomeDetailsResult()

    companion object {
        /**
         * Maps any exception to Failure, with error code 0 and the exception's message.
         */
        fun fromException(exception: Exception): HomeDetailsResult {
            return Failure(Error(0, exception.message))
        }
    }
}
