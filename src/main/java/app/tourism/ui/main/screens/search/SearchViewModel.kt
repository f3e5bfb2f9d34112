/*
 * Keeps the repository it is given and adds nothing to BaseViewModel.
 */
package app.tourism.ui.main.screens.search

import app.tourism.base.BaseViewModel
import app.tourism.data.repository.TourismRepository

class SearchViewModel(
    private val repository: TourismRepository
) : BaseViewModel() {

}
