/*
 * Wraps the outcome of a filter request as either the filter response or an error, so callers can
 * branch with one exhaustive when.
 */
package app.tourism.model.result

import app.tourism.model.Error
import app.tourism.model.response.FilterResponse

sealed class FilterResult {

    data class Success(val filter: FilterResponse) : FilterResult()

    data class Failure(val error: Error) : FilterResult()

    companion object {
        fun fromException(exception: Exception): FilterResult {
            return Failure(Error(0, exception.message))
        }
    }
}
