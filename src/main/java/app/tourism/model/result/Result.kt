/*
 * Reports an operation's outcome with no payload; Success is a single shared object.
 */
package app.tourism.model.result

import app.tourism.model.Error

sealed class Result {
    object Success : Result()
    /**
     * Callers may omit the error and get Error() with its defaults.
     */
    data class Failure(val error: Error = Error()) : Result()

    companion object {
        fun fromException(exception: Exception): Result {
            return Failure(Error(0, exception.message))
        }
    }
}
