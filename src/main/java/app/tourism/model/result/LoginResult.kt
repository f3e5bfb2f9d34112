/*
 * Reports the outcome of a login: success carries no data, and failure carries an error.
 */
package app.tourism.model.result

import app.tourism.model.Error

sealed class LoginResult {

    /**
     * Success has no payload, so one shared instance serves every caller.
     */
    object Success : LoginResult()

    data class Failure(val error: Error) : LoginResult()

    companion object {

        fun fromException(exception: Exception): LoginResult {
            return Failure(Error(0, exception.message))
        }
    }
}
