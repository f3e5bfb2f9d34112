/*
 * Holds the outcome of a profile request: Success with a Profile, or Failure with an Error.
 */
package app.tourism.model.result

import app.tourism.model.Error
import app.tourism.model.Profile

sealed class ProfileResult {
    data class Success(val profile: Profile) : ProfileResult()
    data class Failure(val error: Error) : ProfileResult()

    companion object {
        /**
         * Any exception becomes Failure, with Error built from 0 and its message.
         */
        fun fromException(exception: Exception): ProfileResult =
            Failure(Error(0, exception.message))
    }
}
