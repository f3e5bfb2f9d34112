/*
 * Shows the home screen's lists and keeps them in step with HomeViewModel. observeViewModels fills
 * the tours, cities and popular routes adapters from each homeDetails value and rebuilds the tabs
 * from its objectsFilter list. A tab selection sends that filter's id to selectObjectFilter, and
 * the objects LiveData then refills the objects list. Favorite taps in the tours and objects lists
 * go to checkUserForFavorite, and changedFavorite brings the changed item back to the adapter of
 * its type. Item taps, the search field's action key and NavAction.Show values all open screens
 * through addScreen.
 */
package app.tourism.ui.main.screens.home

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import app.tourism.base.BindingFragment
import app.tourism.databinding.FragmentHomeBinding
import app.tourism.model.ObjectDetails
import app.tourism.model.ObjectFilter
import app.tourism.model.Tour
import app.tourism.ui.main.screens.home.adapter.CitiesAdapter
import app.tourism.ui.main.screens.home.adapter.PopularRoutesHorizontalAdapter
import app.tourism.ui.main.screens.home.adapter.ToursHorizontalAdapter
import app.tourism.ui.main.screens.objects.list.adapter.ObjectsAdapter
import app.tourism.utils.NavAction
import app.tourism.utils.Screen
import app.tourism.utils.extensions.addOnImeActionClick
import app.tourism.utils.extensions.onTabSelected
import app.tourism.utils.extensions.text
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The start tab: tours, cities, popular routes and objects of the home details, and the search
 * field that opens the search screen.
 */
class HomeFragment : BindingFragment<FragmentHomeBinding, HomeViewModel>() {

    /**
     * Koin's viewModel() ties this instance to the fragment, not to the activity.
     */
    override val viewModel: HomeViewModel by viewModel()

    override val bindingInflater: (LayoutInflater) -> ViewBinding
        get() = FragmentHomeBinding::inflate

    /**
     * The filters behind the tabs, in tab order; the first is "Все" with a null id.
     */
    private var objectFilters: List<ObjectFilter> = emptyList()

    /**
     * Each adapter is built on first use in setupUI and belongs to the fragment, so a recreated
     * view reuses it with its current rows.
     */
    private val adapterTours: ToursHorizontalAdapter by lazy {
        ToursHorizontalAdapter().apply {
            setOnItemClickListener { _, _, position -> addScreen(Screen.TOUR, getItem(position).id) }
            // A tap on a row's child view goes to checkUserForFavorite; the row itself changes
            // only when changedFavorite delivers a Tour.
            setOnItemChildClickListener { _, _, position -> viewModel.checkUserForFavorite(getItem(position)) }
        }
    }

    private val adapterCities: CitiesAdapter by lazy {
        CitiesAdapter().apply {
            setOnItemClickListener { _, _, position -> addScreen(Screen.CITY, getItem(position).id) }
        }
    }

    private val adapterPopularRoutes: PopularRoutesHorizontalAdapter by lazy {
        PopularRoutesHorizontalAdapter().apply {
            // A popular route is a tour, so it opens the tour's details.
            setOnItemClickListener { _, _, position -> addScreen(Screen.TOUR, getItem(position).id) }
        }
    }

    private val adapterObjects: ObjectsAdapter by lazy {
        ObjectsAdapter().apply {
            setOnItemClickListener { _, _, position -> addScreen(Screen.OBJECT, getItem(position).id) }
            setOnItemChildClickListener { _, _, position -> viewModel.checkUserForFavorite(getItem(position)) }
        }
    }

    override fun setupUI() {
        super.setupUI()
        binding.rvTours.adapter = adapterTours
        binding.rvCities.adapter = adapterCities
        binding.rvPopularRoutes.adapter = adapterPopularRoutes
        binding.rvObjects.adapter = adapterObjects
        // Set before the tabs are added, so the first tab's selection filters too.
        binding.tabs.onTabSelected { position ->
            objectFilters.getOrNull(position)?.let { viewModel.selectObjectFilter(it.id) }
        }
        binding.etSearch.addOnImeActionClick {
            // The typed text is handed to the search screen unchanged; no trimming or empty check
            // happens here.
            addScreen(Screen.SEARCH, binding.etSearch.text())
        }
    }

    override fun observeViewModels() {
        super.observeViewModels()
        viewModel.homeDetails.observe(viewLifecycleOwner) { details ->
            adapterTours.setNewInstance(details.tours.toMutableList())
            adapterCities.setNewInstance(details.cities.toMutableList())
            // toMutableList gives each adapter its own copy, so the adapter's changes to its list
            // leave details untouched.
            adapterPopularRoutes.setNewInstance(details.popularRouts.toMutableList())
            // Assigned before the tabs are rebuilt: adding the first tab to an empty TabLayout
            // selects it, and the listener looks the filter up in this list by that position.
            objectFilters = details.objectsFilter
            binding.tabs.removeAllTabs()
            objectFilters.forEach { binding.tabs.addTab(binding.tabs.newTab().setText(it.name)) }
        }
        viewModel.objects.observe(viewLifecycleOwner) {
            adapterObjects.setNewInstance(it.toMutableList())
        }
        viewModel.changedFavorite.observe(viewLifecycleOwner) {
            // Only the objects and tours lists react; any other type is ignored.
            when (it) {
                is ObjectDetails -> adapterObjects.updateObject(it)
                is Tour -> adapterTours.updateTour(it)
            }
        }
        viewModel.navAction.observe(viewLifecycleOwner) {
            if (it is NavAction.Show) addScreen(it.screen)
        }
    }
}
