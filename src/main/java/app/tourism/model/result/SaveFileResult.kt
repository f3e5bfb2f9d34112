/*
 * Holds the outcome of saving a file: Success with an Int id, or Failure with an Error.
 */
package app.tourism.model.result

import app.tourism.model.Error

sealed class SaveFileResult {
    data class Success(val id: Int) : SaveFileResult()
    data class Failure(val error: Error) : SaveFileResult()

    companion object {
        fun fromException(exception: Exception): SaveFileResult =
            Failure(Error(0, exception.message))
    }
}
