/*
 * Shows tour search results in a list with endless scrolling, using an activity-scoped
 * SearchToursViewModel from Koin. When the view is created it starts a search with the "request"
 * argument. Page updates then either replace the list or append to it and close the load-more
 * footer. Reaching the end calls loadMore, item taps open the tour screen, and child taps go
 * through the view model's favorite check. That check comes back as changedFavorite or as a login
 * navigation.
 */
package app.tourism.ui.main.screens.search.screens.tours

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import app.tourism.base.BindingFragment
import app.tourism.databinding.FragmentSearchToursBinding
import app.tourism.ui.main.screens.tours.list.adapter.ToursAdapter
import app.tourism.utils.NavAction
import app.tourism.utils.Screen
import app.tourism.utils.view.LoadMoreView
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class SearchToursFragment : BindingFragment<FragmentSearchToursBinding, SearchToursViewModel>() {
    override val viewModel: SearchToursViewModel by sharedViewModel()
    override val bindingInflater: (LayoutInflater) -> ViewBinding
        get() = FragmentSearchToursBinding::inflate

    /**
     * The adapter is lazy, so it and its listeners are built on first use in setupUI.
     */
    private val adapter: ToursAdapter by lazy {
        ToursAdapter().apply {
            loadMoreModule.run {
                loadMoreView = LoadMoreView()
                // With this set to false, the footer does not start loading when the first page
                // does not fill the screen.
                isEnableLoadMoreIfNotFullPage = false
                setOnLoadMoreListener { viewModel.loadMore() }
            }
            setOnItemClickListener { _, _, position ->
                addScreen(Screen.TOUR, getItem(position).id)
            }
            // Any child view click counts as the favorite toggle, and the view model decides
            // whether login is needed.
            setOnItemChildClickListener { _, _, position ->
                viewModel.checkUserForFavorite(getItem(position))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every view creation, so each new view starts again from page 1. A missing
        // argument falls back to an empty query.
        viewModel.search(arguments?.getString("request") ?: "")
    }

    override fun setupUI() {
        super.setupUI()
        binding.rvTours.adapter = adapter
    }

    override fun observeViewModels() {
        super.observeViewModels()
        viewModel.page.observe(this) { page ->
            if(page.currentPage == 1)
                // Page 1 replaces the list, for example after a new search, rather than appending
                // to the old results.
                adapter.setNewInstance(page.tours.toMutableList())
            else{
                adapter.addData(page.tours.toMutableList())
                adapter.loadMoreModule.loadMoreComplete()
            }
            // Load more stays enabled while the list holds fewer tours than totalCount.
            adapter.loadMoreModule.isEnableLoadMore = adapter.data.size < page.totalCount
        }
        viewModel.error.observe(this) {
            // A failed load more offers a retry in its footer.
            if (adapter.loadMoreModule.isLoading) adapter.loadMoreModule.loadMoreFail()
        }
        viewModel.changedFavorite.observe(this){
            // The adapter redraws the tour whose favorite flag changed.
            adapter.updateTour(it)
        }
        viewModel.navAction.observe(this) {
            (it.getContentIfNotHandled() as? NavAction.Show)?.let { action -> addScreen(action.screen) }
        }
    }
}
