/*
 * Gives the favorites screen its repository; it declares no state or methods.
 */
package app.tourism.ui.main.screens.favorites

import app.tourism.base.BaseViewModel
import app.tourism.data.repository.TourismRepository

class FavoritesViewModel(
    private val repository: TourismRepository
) : BaseViewModel() {

}
