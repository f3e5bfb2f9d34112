/*
 * Lists objects matching the search query, page by page. On view creation it asks the view model
 * to search, and each page it publishes either replaces the list or is appended to it. Reaching
 * the end calls loadMore, a tap opens the object screen, and a child-view tap passes the item to
 * checkUserForFavorite.
 */
package app.tourism.ui.main.screens.search.screens.objects

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import app.tourism.base.BindingFragment
import app.tourism.databinding.FragmentSearchObjectsBinding
import app.tourism.ui.main.screens.objects.list.adapter.ObjectsAdapter
import app.tourism.utils.NavAction
import app.tourism.utils.Screen
import app.tourism.utils.view.LoadMoreView
import org.koin.androidx.viewmodel.ext.android.viewModel

class SearchObjectsFragment : BindingFragment<FragmentSearchObjectsBinding, SearchObjectsViewModel>() {

    override val viewModel: SearchObjectsViewModel by viewModel()

    override val bindingInflater: (LayoutInflater) -> ViewBinding =
        FragmentSearchObjectsBinding::inflate

    /**
     * Built on first use in setupUI, after the view model exists.
     */
    private val adapter: ObjectsAdapter by lazy {
        ObjectsAdapter().apply {
            loadMoreModule.loadMoreView = LoadMoreView()
            // A first page too short to fill the list does not start loading more by itself.
            loadMoreModule.isEnableLoadMoreIfNotFullPage = false
            loadMoreModule.setOnLoadMoreListener { viewModel.loadMore() }
            setOnItemClickListener { _, _, position ->
                addScreen(Screen.OBJECT, this.getItem(position).id)
            }
            setOnItemChildClickListener { _, _, position ->
                viewModel.checkUserForFavorite(this.getItem(position))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument falls back to an empty query.
        viewModel.search(arguments?.getString("request") ?: "")
    }

    override fun setupUI() {
        super.setupUI()
        binding.rvObjects.adapter = adapter
    }

    override fun observeViewModels() {
        super.observeViewModels()
        viewModel.page.observe(this, {
            // Page 1 starts a new result set, so it replaces the old rows instead of being
            // appended.
            if (it.currentPage == 1) {
                adapter.setNewInstance(it.objects.toMutableList())
            } else {
                adapter.addData(it.objects.toMutableList())
                adapter.loadMoreModule.loadMoreComplete()
            }
            // Example: 20 objects listed with totalCount 45 keep load-more on, and 45 listed with
            // totalCount 45 turn it off.
            adapter.loadMoreModule.isEnableLoadMore = adapter.data.size < it.totalCount
        })
        viewModel.error.observe(this) {
            // A failed load more offers a retry in its footer.
            if (adapter.loadMoreModule.isLoading) adapter.loadMoreModule.loadMoreFail()
        }
        viewModel.changedFavorite.observe(this, {
            // Updates only the changed object in the list.
            adapter.updateObject(it)
        })
        // Each event is handled at most once, and only Show actions lead to navigation.
        viewModel.navAction.observe(this) {
            (it.getContentIfNotHandled() as? NavAction.Show)?.let { action -> addScreen(action.screen) }
        }
    }


}
