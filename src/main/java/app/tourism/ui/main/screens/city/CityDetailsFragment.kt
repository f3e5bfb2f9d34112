/*
 * Shows one city. It asks the view model for the city's details using the id argument, then fills
 * the name, the text, the tour list and one tab per object filter from cityDetails. Selecting a
 * tab sends that filter's id to selectObjectFilter, and the resulting objects arrive through
 * objects. Favourite toggles from either list come back through changedFavorite and update the
 * matching adapter.
 */
package app.tourism.ui.main.screens.city

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import app.tourism.R
import app.tourism.base.BindingFragment
import app.tourism.databinding.FragmentCityDetailsBinding
import app.tourism.model.ObjectDetails
import app.tourism.model.ObjectFilter
import app.tourism.model.Tour
import app.tourism.ui.main.screens.home.adapter.ToursHorizontalAdapter
import app.tourism.ui.main.screens.objects.list.adapter.ObjectsAdapter
import app.tourism.utils.Screen
import app.tourism.utils.extensions.Strings
import app.tourism.utils.extensions.hide
import app.tourism.utils.extensions.onTabSelected
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * One city: its name and text, its tours, and its objects filtered by the type tabs.
 */
class CityDetailsFragment : BindingFragment<FragmentCityDetailsBinding, CityViewModel>() {

    /**
     * Obtained through Koin's viewModel delegate, so the instance belongs to this fragment.
     */
    override val viewModel: CityViewModel by viewModel()

    override val bindingInflater: (LayoutInflater) -> ViewBinding
        get() = FragmentCityDetailsBinding::inflate

    /**
     * The filters behind the tabs, in tab order.
     */
    private var objectFilters: List<ObjectFilter> = emptyList()

    /**
     * Created on first access, which happens in setupUI; a tap on a card opens Screen.TOUR with
     * that tour's id, and a tap on a child view toggles the tour's favourite state in the view
     * model.
     */
    private val adapterTours: ToursHorizontalAdapter by lazy {
        ToursHorizontalAdapter().apply {
            setOnItemClickListener { _, _, position -> addScreen(Screen.TOUR, getItem(position).id) }
            setOnItemChildClickListener { _, _, position -> viewModel.toggleFavoriteItem(getItem(position)) }
        }
    }

    private val adapterObjects: ObjectsAdapter by lazy {
        ObjectsAdapter().apply {
            setOnItemClickListener { _, _, position -> addScreen(Screen.OBJECT, getItem(position).id) }
            setOnItemChildClickListener { _, _, position -> viewModel.toggleFavoriteItem(getItem(position)) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Like the other detail screens, this one covers the activity's toolbar.
        requireActivity().findViewById<View>(R.id.groupToolbar)?.hide()
        // The "id" argument must be present and be an Int, or the cast throws.
        viewModel.loadCityDetails(requireArguments().get("id") as Int)
    }

    override fun setupUI() {
        super.setupUI()
        binding.btnBack.setOnClickListener { closeScreen() }
        binding.rvTours.adapter = adapterTours
        binding.rvObjects.adapter = adapterObjects
        // Set before the tabs are added, so the first tab's selection filters too.
        binding.tabs.onTabSelected { position ->
            objectFilters.getOrNull(position)?.id?.let { viewModel.selectObjectFilter(it) }
        }
    }

    override fun observeViewModels() {
        super.observeViewModels()
        viewModel.cityDetails.observe(viewLifecycleOwner) { details ->
            binding.tvName.text = details.city.name
            binding.tvText.text = details.city.previewText?.let { Strings.asHtml(it) }
            adapterTours.setNewInstance(details.tours.orEmpty().toMutableList())
            // Stored before the tabs are rebuilt, because adding the first tab selects it and the
            // listener reads objectFilters by position.
            objectFilters = details.objectsFilter.orEmpty()
            // Clearing first keeps a second cityDetails value from appending a duplicate set of
            // tabs.
            binding.tabs.removeAllTabs()
            objectFilters.forEach { binding.tabs.addTab(binding.tabs.newTab().setText(it.name)) }
        }
        viewModel.objects.observe(viewLifecycleOwner) {
            // setNewInstance receives a MutableList, so the delivered list is copied rather than
            // passed on.
            adapterObjects.setNewInstance(it.toMutableList())
        }
        viewModel.changedFavorite.observe(viewLifecycleOwner) {
            // Only the two item types from these lists are handled; any other value is ignored.
            when (it) {
                is ObjectDetails -> adapterObjects.updateObject(it)
                is Tour -> adapterTours.updateTour(it)
            }
        }
    }
}
