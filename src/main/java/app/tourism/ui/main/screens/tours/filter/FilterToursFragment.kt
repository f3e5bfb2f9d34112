/*
 * Lets the user choose cities, types and ratings for the tours list, using the same layout as the
 * objects filter. Taps go to FilterToursViewModel's select methods. Its changedCity, changedType
 * and changedRating values redraw single rows, while filter refills all three lists. Save calls
 * saveFilter, then refresh on the activity-scoped ToursViewModel, and then closes; nothing waits
 * for either call to complete.
 */
package app.tourism.ui.main.screens.tours.filter

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import app.tourism.base.BindingFragment
import app.tourism.databinding.FragmentFilterBinding
import app.tourism.ui.adapter.FilterCitiesAdapter
import app.tourism.ui.adapter.FilterRatingsAdapter
import app.tourism.ui.adapter.FilterTypesAdapter
import app.tourism.ui.main.screens.tours.list.ToursViewModel
import app.tourism.utils.extensions.showed
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The tours filter, slid over ToursFragment: cities, types and ratings. Saving applies the
 * choice to the tours list.
 */
class FilterToursFragment : BindingFragment<FragmentFilterBinding, FilterToursViewModel>() {

    /**
     * Scoped to this fragment, so a fresh opening gets a fresh instance.
     */
    override val viewModel: FilterToursViewModel by viewModel()

    /**
     * The activity-scoped view model of the list under this filter.
     */
    private val toursViewModel: ToursViewModel by sharedViewModel()

    override val bindingInflater: (LayoutInflater) -> ViewBinding
        get() = FragmentFilterBinding::inflate

    private val adapterCities: FilterCitiesAdapter by lazy {
        FilterCitiesAdapter().apply {
            setOnItemClickListener { _, _, position -> viewModel.selectCity(getItem(position)) }
        }
    }

    private val adapterTypes: FilterTypesAdapter by lazy {
        FilterTypesAdapter().apply {
            setOnItemClickListener { _, _, position -> viewModel.selectType(getItem(position)) }
        }
    }

    private val adapterRatings: FilterRatingsAdapter by lazy {
        FilterRatingsAdapter().apply {
            setOnItemClickListener { _, _, position -> viewModel.selectRating(getItem(position)) }
        }
    }

    override fun setupUI() {
        super.setupUI()
        binding.rvCities.adapter = adapterCities
        binding.rvTypes.adapter = adapterTypes
        binding.rvRatings.adapter = adapterRatings
        // Leaves without saveFilter or refresh being called.
        binding.btnClose.setOnClickListener { closeScreen() }
        binding.btnSave.setOnClickListener {
            viewModel.saveFilter()
            // This reaches the same ToursViewModel that ToursFragment observes, since both take it
            // from the activity.
            toursViewModel.refresh()
            closeScreen()
        }
    }

    override fun observeViewModels() {
        super.observeViewModels()
        // Each new filter value replaces all three lists, discarding any row-level changes shown
        // before.
        viewModel.filter.observe(viewLifecycleOwner) {
            adapterCities.setNewInstance(it.cities.toMutableList())
            adapterTypes.setNewInstance(it.type.toMutableList())
            adapterRatings.setNewInstance(it.ratings.toMutableList())
        }
        // Each changed item replaces only its own row.
        viewModel.changedCity.observe(viewLifecycleOwner) { adapterCities.updateCity(it) }
        viewModel.changedType.observe(viewLifecycleOwner) { adapterTypes.updateType(it) }
        viewModel.changedRating.observe(viewLifecycleOwner) { adapterRatings.updateRating(it) }
        // Loading toggles the progress between visible and gone.
        viewModel.loadingInner.observe(viewLifecycleOwner) { binding.progress.showed(it) }
    }
}
