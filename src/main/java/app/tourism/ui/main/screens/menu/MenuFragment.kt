/*
 * Shows two menu lists, tours and objects, each filled from the view model's LiveData. Tapping an
 * entry first writes the chosen type into the matching repository filter through the view model.
 * It then asks the parent MainFragment to switch to tours or objects, so the filter is already set
 * when that screen is selected. The fragment must be a child of MainFragment, because the click
 * handlers cast parentFragment to it.
 */
package app.tourism.ui.main.screens.menu

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

import app.tourism.base.BindingFragment
import app.tourism.databinding.FragmentMenuBinding
import app.tourism.ui.main.MainFragment
import app.tourism.ui.main.screens.menu.adapter.MenuAdapter
import app.tourism.utils.NavAction
import app.tourism.utils.extensions.showed

import org.koin.androidx.viewmodel.ext.android.viewModel

class MenuFragment : BindingFragment<FragmentMenuBinding, MenuViewModel>() {

    override val viewModel: MenuViewModel by viewModel()

    /**
     * Lazy, so the adapter and its click handler are built the first time setupUI assigns it to
     * the RecyclerView.
     */
    private val adapterTours: MenuAdapter by lazy {
        MenuAdapter().apply {
            setOnItemClickListener { _, _, position ->
                viewModel.selectToursType(getItem(position))
                (parentFragment as MainFragment).selectTours()
            }
        }
    }

    private val adapterObjects: MenuAdapter by lazy {
        MenuAdapter().apply {
            setOnItemClickListener { _, _, position ->
                viewModel.selectObjectsType(getItem(position))
                (parentFragment as MainFragment).selectObjects()
            }
        }
    }

    override val bindingInflater: (LayoutInflater) -> ViewBinding
        get() = FragmentMenuBinding::inflate

    override fun setupUI() {
        super.setupUI()
        binding.rvTours.adapter = adapterTours
        binding.rvObjects.adapter = adapterObjects
    }

    override fun observeViewModels() {
        super.observeViewModels()
        // An empty list hides both the section title and its RecyclerView; the adapter gets a
        // mutable copy of the list.
        viewModel.tours.observe(this) { list ->
            binding.tvToursTitle.showed(list.isNotEmpty())
            binding.rvTours.showed(list.isNotEmpty())
            adapterTours.setNewInstance(list.toMutableList())
        }
        viewModel.objects.observe(this) { list ->
            binding.tvObjectsTitle.showed(list.isNotEmpty())
            binding.rvObjects.showed(list.isNotEmpty())
            adapterObjects.setNewInstance(list.toMutableList())
        }
        // Only NavAction.Show opens a screen; any other action is ignored here.
        viewModel.navAction.observe(this) { action ->
            if (action is NavAction.Show) addScreen(action.screen)
        }
    }
}
