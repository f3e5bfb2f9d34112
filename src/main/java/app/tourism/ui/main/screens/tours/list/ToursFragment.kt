/*
 * Lists tours page by page from the activity-scoped ToursViewModel, which FilterToursFragment
 * refreshes after saving. Search, sort, type toggles, filter chip taps and swipe-to-refresh only
 * call the view model. The page LiveData then either replaces or extends the list and decides
 * whether the load-more footer stays active. Favorite taps go through checkUserForFavorite and
 * come back as changedFavorite. The sort dialog opens and closes with shownSortByDialog, and
 * navigation events are consumed once.
 */
package app.tourism.ui.main.screens.tours.list

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import app.tourism.base.BindingFragment
import app.tourism.databinding.FragmentToursBinding
import app.tourism.ui.main.screens.objects.list.adapter.FilterAdapter
import app.tourism.ui.main.screens.tours.list.adapter.TourTypesAdapter
import app.tourism.ui.main.screens.tours.list.adapter.ToursAdapter
import app.tourism.utils.NavAction
import app.tourism.utils.Screen
import app.tourism.utils.extensions.addOnImeActionClick
import app.tourism.utils.extensions.showDialogToursSort
import app.tourism.utils.extensions.showed
import app.tourism.utils.extensions.text
import app.tourism.utils.view.LoadMoreView
import com.afollestad.materialdialogs.MaterialDialog
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * The tours counterpart of ObjectsFragment, with a row of tour types above the list.
 */
class ToursFragment : BindingFragment<FragmentToursBinding, ToursViewModel>() {

    /**
     * Scoped to the host activity, so the tours filter reaches the same instance.
     */
    override val viewModel: ToursViewModel by sharedViewModel()

    private val adapterTypes: TourTypesAdapter by lazy {
        TourTypesAdapter().also {
            it.setOnItemClickListener { _, _, position ->
                val type = it.getItem(position)
                // The type is toggled in place and its row redrawn before the view model hears of
                // it; other types keep their state, so several can be on.
                type.isSelected = !type.isSelected
                it.updateType(type)
                viewModel.updateType(type)
            }
        }
    }

    private val adapterFilter: FilterAdapter by lazy {
        FilterAdapter().also {
            // Tapping a chip removes that filter; the chips are redrawn from filterItems.
            it.setOnItemClickListener { _, _, position ->
                viewModel.removeFilter(it.getItem(position))
            }
        }
    }

    private val adapter: ToursAdapter by lazy {
        val adapter = ToursAdapter()
        adapter.loadMoreModule.loadMoreView = LoadMoreView()
        // With this off, load more is not started while the rows do not fill the screen.
        adapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        // Fires when the footer comes into view; the next page arrives through page.
        adapter.loadMoreModule.setOnLoadMoreListener {
            viewModel.loadMore()
        }
        adapter.setOnItemClickListener { _, _, position ->
            addScreen(Screen.TOUR, adapter.getItem(position).id)
        }
        adapter.setOnItemChildClickListener { _, _, position ->
            viewModel.checkUserForFavorite(adapter.getItem(position))
        }
        adapter
    }

    /**
     * Null until the first sort dialog is shown.
     */
    private var sortDialog: MaterialDialog? = null

    override val bindingInflater: (LayoutInflater) -> ViewBinding
        get() = FragmentToursBinding::inflate

    override fun setupUI() {
        super.setupUI()
        binding.rvTypes.adapter = adapterTypes
        binding.rvFilters.adapter = adapterFilter
        binding.rvTours.adapter = adapter
        binding.swipeRefresher.setOnRefreshListener {
            viewModel.refresh()
        }
        binding.btnFilter.setOnClickListener {
            addScreen(Screen.FILTER_TOURS)
        }
        binding.btnSort.setOnClickListener {
            viewModel.openDialogSortBy()
        }
        binding.etSearch.addOnImeActionClick {
            viewModel.search(binding.etSearch.text())
        }
        binding.etSearch.hint = "Поиск по впечатлениям"
        binding.tilSearch.setEndIconOnClickListener {
            binding.etSearch.setText("")
            // Clearing the field searches again with the empty text.
            viewModel.search(binding.etSearch.text())
        }
    }

    override fun observeViewModels() {
        super.observeViewModels()

        viewModel.types.observe(viewLifecycleOwner) {
            adapterTypes.setNewInstance(it.toMutableList())
        }

        viewModel.page.observe(viewLifecycleOwner) {
            // Page 1 replaces the list; later pages append and close the load-more footer.
            if (it.currentPage == 1) adapter.setNewInstance(it.tours.toMutableList())
            else {
                adapter.addData(it.tours.toMutableList())
                adapter.loadMoreModule.loadMoreComplete()
            }
            // Load more stays on while fewer rows are shown than totalCount: with 45 tours and 20
            // per page, 20 and 40 rows keep it on, and 45 turns it off.
            adapter.loadMoreModule.isEnableLoadMore = adapter.data.size < it.totalCount
        }

        // Other errors leave the list untouched here.
        viewModel.error.observe(viewLifecycleOwner) {
            // A failed load more offers a retry in its footer.
            if (adapter.loadMoreModule.isLoading) adapter.loadMoreModule.loadMoreFail()
        }
        viewModel.filterItems.observe(viewLifecycleOwner) {
            // The chip row is gone when no filter is applied.
            binding.rvFilters.showed(it.isNotEmpty())
            adapterFilter.setNewInstance(it.toMutableList())
        }

        viewModel.changedFavorite.observe(viewLifecycleOwner) {
            adapter.updateTour(it)
        }

        // The dialog is kept so a false value can dismiss it.
        viewModel.shownSortByDialog.observe(viewLifecycleOwner) {
            // Without a context no dialog opens and sortDialog keeps its old value; the chosen
            // sort is passed to applyToursSort.
            if (it) sortDialog = context?.showDialogToursSort(viewModel::applyToursSort)
            else sortDialog?.dismiss()
        }

        viewModel.toursSort.observe(viewLifecycleOwner) {
            binding.btnSort.text = it.shortTitle
        }

        viewModel.navAction.observe(viewLifecycleOwner) {
            // The view model outlives this view, so an action is taken only once.
            val action = it.getContentIfNotHandled()
            // A handled event gives null, which fails the type check, so a restored view does not
            // open the screen again.
            if (action is NavAction.Show) addScreen(action.screen)
        }
    }
}
