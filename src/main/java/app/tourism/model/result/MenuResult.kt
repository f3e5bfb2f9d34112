/*
 * Wraps the outcome of loading the menu as either lists of tour and object items, or an error.
 */
package app.tourism.model.result

import app.tourism.model.Error
import app.tourism.model.ItemMenu

sealed class MenuResult {

    /**
     * Both lists have the same type, so only the order of the arguments keeps them apart.
     */
    data class Success(
        val tours: List<ItemMenu>,
        val objects: List<ItemMenu>
    ) : MenuResult()

    data class Failure(val error: Error) : MenuResult()

    companion object {
        fun fromException(exception: Exception): MenuResult {
            return Failure(Error(0, exception.message))
        }
    }
}
