package app.tourism.utils.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.tourism.R
import app.tourism.databinding.ViewLoadMoreBinding
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The list footer for load-more on view_load_more: a progress while the next page loads, and
 * separate views for a failed load and the end of the list.
 */
class LoadMoreView : BaseLoadMoreView() {

    override fun getRootView(parent: ViewGroup): View =
        ViewLoadMoreBinding.inflate(LayoutInflater.from(parent.context), parent, false).root

    override fun getLoadingView(holder: BaseViewHolder): View =
        holder.getView(R.id.load_more_loading_view)

    /**
     * The layout has no view of its own for a completed page. The library sets the complete view
     * before the end view in every state, so sharing the end view leaves a completed page's footer
     * empty and every other state intact.
     */
    override fun getLoadComplete(holder: BaseViewHolder): View =
        holder.getView(R.id.load_more_load_end_view)

    override fun getLoadEndView(holder: BaseViewHolder): View =
        holder.getView(R.id.load_more_load_end_view)

    override fun getLoadFailView(holder: BaseViewHolder): View =
        holder.getView(R.id.load_more_load_fail_view)
}
