/*
 * Works the favourites screens for a signed-up user whose favourites were set through the
 * repository before launch. It opens them from the toolbar menu, reorders objects by dragging,
 * toggles visited, and removes an object and a tour. Each change is checked both in the adapter
 * and in what the server returns. secondTap calls a view model's toggle directly to repeat a tap
 * on an item that is already removed. It waits for the loading flag to clear, so the later asserts
 * see the settled result.
 */
package app.tourism

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.tourism.base.BaseViewModel
import app.tourism.model.result.FavoritesResult
import app.tourism.ui.main.MainFragment
import app.tourism.ui.main.screens.favorites.FavoritesFragment
import app.tourism.ui.main.screens.favorites.screens.objects.FavoritesObjectsFragment
import app.tourism.ui.main.screens.favorites.screens.objects.FavoritesObjectsViewModel
import app.tourism.ui.main.screens.favorites.screens.objects.adapter.FavoritesObjectsAdapter
import app.tourism.ui.main.screens.favorites.screens.tours.FavoritesToursFragment
import app.tourism.ui.main.screens.favorites.screens.tours.FavoritesToursViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class FavoritesTest : AppTest() {

    /**
     * Reads the favourites from the server, not from the screen; a failed answer makes the cast
     * throw.
     */
    private fun favorites() = runBlocking { repository.getFavorites() } as FavoritesResult.Success

    /** Lays the list out so its rows have view holders, as on a screen. */
    private fun RecyclerView.holder(position: Int): RecyclerView.ViewHolder {
        // A tall measured height lets rows below the first one get view holders as well.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
        return findViewHolderForAdapterPosition(position)!!
    }

    /** Runs [tap] on the screen's view model, as a tap does, then waits until its answer is handled. */
    private fun <VM : BaseViewModel> Fragment.secondTap(type: Class<VM>, tap: VM.() -> Unit) {
        val viewModel = ViewModelProvider(this).get(type)
        viewModel.tap()
        idle()
        // This waits on loading turning false rather than on a data change, because a repeated
        // toggle that removes nothing leaves the data as it was.
        waitFor("second answer") { viewModel.loading.value == false }
    }

    @Test
    fun objectsReorderUnfavouriteVisitedAndToursUnfavourite() {
        signUp()
        // Saved order 5, 2, 7; the server lists favourites by id.
        runBlocking { listOf(5, 2, 7, 101).forEach { repository.setFavorite(it) } }
        val activity = launch()
        val toolbar = activity.await<MainFragment>().view!!.findViewById<Toolbar>(R.id.toolbar)
        toolbar.menu.performIdentifierAction(toolbar.menu.getItem(0).itemId, 0)
        idle()
        val objects = activity.await<FavoritesObjectsFragment>().view!!
        val rv = objects.findViewById<RecyclerView>(R.id.rvObjects)
        val adapter = rv.adapter as FavoritesObjectsAdapter
        val ids = { adapter.data.map { it.id } }
        waitFor("favourite objects") { adapter.data.isNotEmpty() }
        assertEquals(listOf(5, 2, 7), ids())
        assertEquals(View.VISIBLE, objects.findViewById<View>(R.id.groupMap).visibility)

        // Dragging the first row to the end saves the new order, which the reloaded list shows.
        val dragged = rv.holder(0)
        val shown = adapter.data
        // These three calls make a drag: start on row 0, move onto row 2, then end. Object 5 goes
        // from first to last, so the order becomes 2, 7, 5.
        adapter.draggableModule.onItemDragStart(dragged)
        adapter.draggableModule.onItemDragMoving(dragged, rv.holder(2))
        adapter.draggableModule.onItemDragEnd(dragged)
        waitFor("saved order") { favorites().objects.map { it.id } == listOf(2, 7, 5) }
        // The identity check waits for a new list from the server, because the adapter's own list,
        // moved in place by the drag, already reads 2, 7, 5.
        waitFor("reloaded list") { adapter.data !== shown && ids() == listOf(2, 7, 5) }

        rv.holder(0).itemView.findViewById<View>(R.id.btnVisited).tap()
        waitFor("visited on") { adapter.data[0].visited == 1 }
        // The visited flag is also checked on the server, for object 2, which is now the first
        // row.
        assertEquals(1, favorites().objects.first { it.id == 2 }.visited)
        rv.holder(0).itemView.findViewById<View>(R.id.btnVisited).tap()
        waitFor("visited off") { adapter.data[0].visited == 0 }

        // After the reorder, row 1 holds object 7; removing it leaves 2 and 5.
        val gone = adapter.data[1]
        rv.holder(1).itemView.findViewById<View>(R.id.btnFavorite).tap()
        waitFor("unfavourited") { ids() == listOf(2, 5) }
        // A second tap whose answer comes after the first one's removes nothing more.
        activity.shown<FavoritesObjectsFragment>()!!.secondTap(FavoritesObjectsViewModel::class.java) { toggleFavorite(gone) }
        // The repeated toggle on the removed object leaves both the list and the server at 2 and
        // 5.
        assertEquals(listOf(2, 5), ids())
        assertEquals(listOf(2, 5), favorites().objects.map { it.id })

        activity.shown<FavoritesFragment>()!!.view!!.findViewById<TabLayout>(R.id.tabs).getTabAt(1)!!.select()
        val tours = activity.await<FavoritesToursFragment>().view!!.findViewById<ViewPager2>(R.id.pager)
        @Suppress("UNCHECKED_CAST")
        val toursAdapter = tours.adapter as BaseQuickAdapter<app.tourism.model.Tour, *>
        waitFor("favourite tours") { toursAdapter.data.isNotEmpty() }
        assertEquals(listOf(101), toursAdapter.data.map { it.id })
        val tour = toursAdapter.data[0]
        // Calls the child-click listener for the first tour directly; the wait below shows that it
        // removes the tour from favourites.
        toursAdapter.getOnItemChildClickListener()!!.onItemChildClick(toursAdapter, View(activity), 0)
        waitFor("tour unfavourited") { toursAdapter.data.isEmpty() }
        // Repeating the toggle on the removed tour must not add it back, so the server's tour list
        // stays empty.
        activity.shown<FavoritesToursFragment>()!!.secondTap(FavoritesToursViewModel::class.java) { toggleFavorite(tour) }
        assertEquals(emptyList<Any>(), favorites().tours)
    }
}
