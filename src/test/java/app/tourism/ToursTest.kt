/*
 * Drives the tours list and its filter screen through AppTest. A test may preset the saved filter
 * and sort in repository before launch, then opens the tours tab and fires the BaseQuickAdapter
 * click listeners directly instead of touching rows. Each step is checked by awaitIds, which polls
 * until the list holds exactly the given tour ids in that order. So each expected sequence pins
 * down both which tours the filter keeps and how they are sorted.
 */
package app.tourism

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.tourism.model.City
import app.tourism.model.Filter
import app.tourism.model.ItemFilter
import app.tourism.model.Sort
import app.tourism.model.Tour
import app.tourism.ui.adapter.SortAdapter
import app.tourism.ui.login.LoginFragment
import app.tourism.ui.main.screens.tours.details.TourDetailsFragment
import app.tourism.ui.main.screens.tours.filter.FilterToursFragment
import app.tourism.ui.main.screens.tours.list.ToursFragment
import app.tourism.ui.main.screens.tours.list.ToursViewModel
import androidx.lifecycle.ViewModelProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.R as MaterialR
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** Jobs 7 and 8: the tours list and its filter; seed tours 101..105, tour types "1".."3". */
class ToursTest : AppTest() {

    @Test
    fun toursListJob() {
        // Preset before launch, so the screen starts from a saved city (id 2) and rating sort
        // rather than from defaults; only tours 104 and 103 match, the better rated first.
        repository.toursFilter = Filter(city = city(2, "Владимир"))
        repository.toursSort = Sort.RATING
        val activity = launch()
        activity.findViewById<View>(R.id.btnMenuTours).tap()
        val screen = activity.await<ToursFragment>()
        val list = screen.adapter(R.id.rvTours)
        val types = screen.adapter(R.id.rvTypes)

        // Saved filter and sort (RATING: highest first) reach the server; the types row loads.
        awaitIds(list, 104, 103)
        assertEquals(listOf("Пешие", "Автобусные", "Речные"), types.data.map { (it as Tour.Type).name })
        assertEquals("По рейтингу", screen.view<TextView>(R.id.btnSort).text.toString())
        // Only the city becomes a chip; the sort shows as the button text instead.
        assertEquals(listOf("Владимир"), screen.chips())

        // A tour type filters the list; tapping it again drops it.
        types.getOnItemClickListener()!!.onItemClick(types, screen.requireView(), 0)
        // Position 0 is Пешие from the row asserted above; with the city still applied only 103 is
        // left.
        awaitIds(list, 103)
        assertEquals(true, (types.data[0] as Tour.Type).isSelected)
        types.getOnItemClickListener()!!.onItemClick(types, screen.requireView(), 0)
        awaitIds(list, 104, 103)

        // Fires IME_ACTION_SEARCH as the keyboard would, after setting the text; with the city
        // still set only 104 matches.
        screen.view<EditText>(R.id.etSearch).run { setText("Суздаль"); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        awaitIds(list, 104)
        // The Material end icon of the search field clears the query, bringing back both city
        // tours.
        screen.view<View>(MaterialR.id.text_input_end_icon).tap()
        awaitIds(list, 104, 103)

        // The city chip is the only chip, so removing it drops the last filter, and RATING orders
        // all five tours.
        screen.removeChip(0)
        awaitIds(list, 104, 101, 103, 102, 105)

        // DATE_ASC from the sort dialog: newest first, remembered by the dialog.
        screen.view<View>(R.id.btnSort).tap()
        val sorts = sortAdapter()
        // Clicks by Sort ordinal, so the dialog must list the sorts in enum order.
        sorts.getOnItemClickListener()!!.onItemClick(sorts, screen.requireView(), Sort.DATE_ASC.ordinal)
        awaitIds(list, 105, 104, 102, 101, 103)
        assertEquals("По дате", screen.view<TextView>(R.id.btnSort).text.toString())
        // Reopening must preselect the sort just chosen; the dialog is then dismissed so the next
        // tap opens a fresh one.
        screen.view<View>(R.id.btnSort).tap()
        assertEquals(Sort.DATE_ASC, sortAdapter().selectedSort)
        ShadowDialog.getLatestDialog().dismiss()

        val refresher = screen.view<SwipeRefreshLayout>(R.id.swipeRefresher)
        val before = list.data
        refresher.isRefreshing = true
        // The refresh listener has no getter, so the private mListener is read by reflection and
        // called as a pull would; isRefreshing is set first so the wait can see the screen turn it
        // off.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(refresher) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // !== demands a new list object, not just equal contents, so the data really was reloaded.
        waitFor("refresh") { list.data !== before && !refresher.isRefreshing }

        val loaded = list.data
        // Asks for page 2; all five tours came on page 1, so the same list object keeps five items
        // and load more ends up disabled.
        list.loadMoreModule.loadMoreToLoading()
        // The activity-scoped ToursViewModel's page counter reaching 2 marks the second request as
        // finished.
        waitFor("load more") { ViewModelProvider(activity).get(ToursViewModel::class.java).page.value?.currentPage == 2 }
        assertTrue(list.data === loaded && list.data.size == 5)
        assertFalse(list.loadMoreModule.isEnableLoadMore)
        // A sort after loading more starts again from page 1.
        screen.view<View>(R.id.btnSort).tap()
        sortAdapter().run { getOnItemClickListener()!!.onItemClick(this, screen.requireView(), Sort.RATING.ordinal) }
        awaitIds(list, 104, 101, 103, 102, 105)

        // Row 0 is tour 104, so the details screen must get 104 as its id argument.
        list.getOnItemClickListener()!!.onItemClick(list, screen.requireView(), 0)
        assertEquals(104, activity.await<TourDetailsFragment>().requireArguments().getInt("id"))
        list.getOnItemChildClickListener()!!.onItemChildClick(list, screen.requireView(), 0)
        activity.await<LoginFragment>()
    }

    @Test
    fun filterToursJob() {
        val activity = launch()
        activity.findViewById<View>(R.id.btnMenuTours).tap()
        val screen = activity.await<ToursFragment>()
        awaitIds(screen.adapter(R.id.rvTours), 103, 101, 102, 104, 105)

        screen.view<View>(R.id.btnFilter).tap()
        val filter = activity.await<FilterToursFragment>()
        val cities = filter.adapter(R.id.rvCities)
        val types = filter.adapter(R.id.rvTypes)
        val ratings = filter.adapter(R.id.rvRatings)
        // Waits on cities only, then reads types and ratings at once, so all three lists must fill
        // in the same pass.
        waitFor("filter lists") { cities.data.isNotEmpty() }
        assertEquals(listOf("Казань", "Владимир", "Суздаль"), cities.data.map { (it as City).name })
        assertEquals(listOf("Пешие", "Автобусные", "Речные"), types.data.map { (it as Filter.Type).name })
        assertEquals(listOf(5, 4, 3, 2, 1), ratings.data.map { (it as Filter.Rating).rating })

        // Select Владимир, Автобусные and Пешие, rating 4; then deselect Пешие.
        for ((adapter, position) in listOf(cities to 1, types to 1, types to 0, ratings to 1, types to 0)) {
            adapter.getOnItemClickListener()!!.onItemClick(adapter, filter.requireView(), position)
        }
        idle()
        assertEquals(listOf(false, true), types.data.take(2).map { (it as Filter.Type).isSelected })

        filter.view<View>(R.id.btnSave).tap()
        waitFor("filter closed") { activity.shown<FilterToursFragment>() == null }
        // Владимир, Автобусные and a rating of at least 4 leave only tour 104.
        awaitIds(screen.adapter(R.id.rvTours), 104)
        // City and rating become chips; the chosen type shows only as the highlighted second entry
        // of the types row.
        assertEquals(listOf("Владимир", "Рейтинг: 4"), screen.chips())
        assertEquals(listOf(false, true, false), screen.adapter(R.id.rvTypes).data.map { (it as Tour.Type).isSelected })

        // Автобусные turned off in the filter is no longer highlighted in the row.
        screen.view<View>(R.id.btnFilter).tap()
        val again = activity.await<FilterToursFragment>()
        val savedTypes = again.adapter(R.id.rvTypes)
        waitFor("filter types") { savedTypes.data.isNotEmpty() }
        // Position 1 is Автобусные, selected since the first save, so this click turns it off;
        // city and rating alone then give 103 and 104.
        savedTypes.getOnItemClickListener()!!.onItemClick(savedTypes, again.requireView(), 1)
        again.view<View>(R.id.btnSave).tap()
        awaitIds(screen.adapter(R.id.rvTours), 103, 104)
        waitFor("row") { screen.adapter(R.id.rvTypes).data.none { (it as Tour.Type).isSelected } }
    }

    /** A saved filter is restored onto the fresh filter lists and kept by saving; city and rating chips remove their parts. */
    @Test
    fun savedFilterRestoredAndChipsRemoved() {
        // Preset city Казань (1), type "2" marked selected and rating 4, which together leave only
        // tour 102.
        repository.toursFilter = Filter(city(1, "Казань"), mutableListOf(Filter.Type("2", "Автобусные", true)), 4)
        val activity = launch()
        activity.findViewById<View>(R.id.btnMenuTours).tap()
        val screen = activity.await<ToursFragment>()
        val list = screen.adapter(R.id.rvTours)
        awaitIds(list, 102)
        assertEquals(listOf("Казань", "Рейтинг: 4"), screen.chips())

        screen.view<View>(R.id.btnFilter).tap()
        val filter = activity.await<FilterToursFragment>()
        val cities = filter.adapter(R.id.rvCities)
        waitFor("filter lists") { cities.data.isNotEmpty() }
        // Each filter list must come back with exactly the saved choice selected.
        assertEquals(listOf(1), cities.data.map { it as City }.filter { it.isSelected }.map { it.id })
        assertEquals(listOf("2"), filter.adapter(R.id.rvTypes).data.map { it as Filter.Type }.filter { it.isSelected }.map { it.id })
        assertEquals(listOf(4), filter.adapter(R.id.rvRatings).data.map { it as Filter.Rating }.filter { it.isSelected }.map { it.rating })
        filter.view<View>(R.id.btnSave).tap()
        waitFor("filter closed") { activity.shown<FilterToursFragment>() == null }
        awaitIds(list, 102)

        // Chip 0 is the city; dropping it widens the result to 102 and 104.
        screen.removeChip(0)
        awaitIds(list, 102, 104)
        waitFor("city chip gone") { screen.chips() == listOf("Рейтинг: 4") }
        // Chip 0 is now the rating; after removing it no chips remain and the expected tours are
        // still 102 and 104.
        screen.removeChip(0)
        waitFor("rating chip gone") { screen.chips().isEmpty() }
        awaitIds(list, 102, 104)
    }

    /**
     * Compares order as well as membership, casting every item to Tour; on timeout waitFor reports
     * the expected ids.
     */
    private fun awaitIds(adapter: BaseQuickAdapter<Any, *>, vararg ids: Int) =
        waitFor("ids ${ids.toList()}") { adapter.data.map { (it as Tour).id } == ids.toList() }

    /**
     * Reads the most recently opened dialog, so it must be called after the tap that opens the
     * sort dialog.
     */
    private fun sortAdapter() = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.items).adapter as SortAdapter
}
