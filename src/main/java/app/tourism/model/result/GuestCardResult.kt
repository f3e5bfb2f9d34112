/*
 * Wraps the outcome of loading a guest card as either the card or an error; fromException turns
 * any caught exception into the error case.
 */
package app.tourism.model.result

import app.tourism.model.Error
import app.tourism.model.GuestCard

sealed class GuestCardResult {

    data class Success(val guestCard: GuestCard) : GuestCardResult()

    data class Failure(val error: Error) : GuestCardResult()

    companion object {
        fun fromException(exception: Exception): GuestCardResult {
            return Failure(Error(0, exception.message))
        }
    }
}
