/*
 * Shows a paged, filterable and sortable list of places, backed by a view model shared with other
 * screens. The list reloads when the view is created and on swipe-to-refresh. User actions are
 * forwarded to the view model: search, removing a filter chip, the sort button, item and favorite
 * taps, and reaching the list end. The view model's live data pushes pages, errors, filter chips,
 * favorite changes, sort-dialog state and navigation back into the two adapters and the views.
 */
package app.tourism.ui.main.screens.objects.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import app.tourism.base.BindingFragment
import app.tourism.databinding.FragmentObjectsBinding
import app.tourism.ui.main.screens.objects.list.adapter.FilterAdapter
import app.tourism.ui.main.screens.objects.list.adapter.ObjectsAdapter
import app.tourism.utils.NavAction
import app.tourism.utils.Screen
import app.tourism.utils.extensions.addOnImeActionClick
import app.tourism.utils.extensions.showDialogObjectsSort
import app.tourism.utils.extensions.showed
import app.tourism.utils.extensions.text
import app.tourism.utils.view.LoadMoreView
import com.afollestad.materialdialogs.MaterialDialog
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ObjectsFragment : BindingFragment<FragmentObjectsBinding, ObjectsViewModel>() {

    override val viewModel: ObjectsViewModel by sharedViewModel()

    /**
     * Tapping a chip removes that filter. The listener is attached once, on first access in
     * setupUI.
     */
    private val adapterFilter: FilterAdapter by lazy {
        FilterAdapter().also {
            it.setOnItemClickListener { _, _, position ->
                viewModel.removeFilter(it.getItem(position))
            }
        }
    }

    /**
     * Item taps open the object screen with the item's id. Child taps, such as the favorite icon,
     * go through checkUserForFavorite instead of changing the item here.
     */
    private val adapter: ObjectsAdapter by lazy {
        val adapter = ObjectsAdapter()
        adapter.loadMoreModule.loadMoreView = LoadMoreView()
        // When the first page does not fill the screen, no further page is requested
        // automatically.
        adapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        adapter.loadMoreModule.setOnLoadMoreListener {
            viewModel.loadMore()
        }
        adapter.setOnItemClickListener { _, _, position ->
            addScreen(Screen.OBJECT, adapter.getItem(position).id)
        }
        adapter.setOnItemChildClickListener { _, _, position ->
            viewModel.checkUserForFavorite(adapter.getItem(position))
        }
        adapter
    }

    /**
     * Kept so that a later false from shownSortByDialog can dismiss the dialog shown earlier.
     */
    private var sortDialog: MaterialDialog? = null

    override val bindingInflater: (LayoutInflater) -> ViewBinding
        get() = FragmentObjectsBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so coming back to this screen fetches the list again even
        // though the view model is shared.
        viewModel.refresh()
    }

    override fun setupUI() {
        super.setupUI()
        binding.rvFilters.adapter = adapterFilter
        binding.rvObjects.adapter = adapter
        binding.swipeRefresher.setOnRefreshListener {
            viewModel.refresh()
        }
        binding.btnFilter.setOnClickListener {
            addScreen(Screen.FILTER_OBJECTS)
        }
        binding.btnSort.setOnClickListener {
            viewModel.openDialogSortBy()
        }
        // Search runs on the keyboard's action key with the field's current text.
        binding.etSearch.addOnImeActionClick {
            viewModel.search(binding.etSearch.text())
        }
        binding.etSearch.hint = "Поиск по местам"
        // Clearing the field also runs search with empty text, so the results reset.
        binding.tilSearch.setEndIconOnClickListener {
            binding.etSearch.setText("")
            viewModel.search(binding.etSearch.text())
        }
    }

    override fun observeViewModels() {
        super.observeViewModels()

        viewModel.page.observe(this) {
            // Example: a page with currentPage 1 replaces the whole list, while currentPage 2
            // appends its objects and ends the loading footer.
            if (it.currentPage == 1) adapter.setNewInstance(it.objects.toMutableList())
            else {
                adapter.addData(it.objects.toMutableList())
                adapter.loadMoreModule.loadMoreComplete()
            }
            // Load-more stays on only while the list holds fewer objects than totalCount; once all
            // are loaded, no further pages are requested.
            adapter.loadMoreModule.isEnableLoadMore = adapter.data.size < it.totalCount
        }

        viewModel.error.observe(this) {
            // A failed load more offers a retry in its footer.
            if (adapter.loadMoreModule.isLoading) adapter.loadMoreModule.loadMoreFail()
        }
        viewModel.filterItems.observe(this) {
            binding.rvFilters.showed(it.isNotEmpty())
            adapterFilter.setNewInstance(it.toMutableList())
        }

        viewModel.changedFavorite.observe(this) {
            adapter.updateObject(it)
        }

        // The dialog receives applyObjectsSort as its callback, so a chosen sort goes straight
        // back to the view model.
        viewModel.shownSortByDialog.observe(this) {
            if (it) sortDialog =
                context?.showDialogObjectsSort(viewModel::applyObjectsSort)
            else sortDialog?.dismiss()
        }

        // The sort button shows the short title of whichever sort is currently active.
        viewModel.objectsSort.observe(this) {
            binding.btnSort.text = it.shortTitle
        }

        viewModel.navAction.observe(this) {
            // The shared view model outlives this view, so an action is taken only once; other
            // navigation actions are ignored here.
            val action = it.getContentIfNotHandled()
            if (action !is NavAction.Show) return@observe
            addScreen(action.screen)
        }
    }


}
