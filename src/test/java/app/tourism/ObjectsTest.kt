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
import app.tourism.model.Sort
import app.tourism.ui.adapter.SortAdapter
import app.tourism.ui.login.LoginFragment
import app.tourism.ui.main.screens.objects.details.ObjectDetailsFragment
import app.tourism.ui.main.screens.objects.filter.FilterObjectsFragment
import app.tourism.ui.main.screens.objects.list.ObjectsFragment
import app.tourism.ui.main.screens.objects.list.ObjectsViewModel
import androidx.lifecycle.ViewModelProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.google.android.material.R as MaterialR
import app.tourism.utils.Navigator
import app.tourism.utils.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** Jobs 4 and 5: the objects list and its filter; seed objects 1..10 (see seed.json). */
class ObjectsTest : AppTest() {

    @Test
    fun objectsListJob() {
        repository.objectsFilter = Filter(city = city(2, "Владимир"))
        val activity = launch()
        activity.findViewById<View>(R.id.btnMenuObjects).tap()
        val screen = activity.await<ObjectsFragment>()
        val list = screen.adapter(R.id.rvObjects)

        // Saved filter and default sort (DATE_DESC: oldest first) reach the server.
        awaitIds(list, 5, 6, 7)
        assertEquals(listOf("Владимир"), screen.chips())

        // The sort dialog applies NAME_ASC (Я..А) and remembers it.
        screen.view<View>(R.id.btnSort).tap()
        pickSort(Sort.NAME_ASC)
        awaitIds(list, 6, 7, 5)
        assertEquals("По названию", screen.view<TextView>(R.id.btnSort).text.toString())
        screen.view<View>(R.id.btnSort).tap()
        assertEquals(Sort.NAME_ASC, (sortList().adapter as SortAdapter).selectedSort)
        ShadowDialog.getLatestDialog().dismiss()

        // Search by the keyboard's action, then the clear icon.
        screen.view<EditText>(R.id.etSearch).run { setText("сад"); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        awaitIds(list, 7)
        screen.view<View>(MaterialR.id.text_input_end_icon).tap()
        awaitIds(list, 6, 7, 5)

        // Removing the chip reloads everything, still sorted Я..А.
        screen.removeChip(0)
        awaitIds(list, 2, 6, 10, 8, 9, 4, 7, 3, 1, 5)
        assertEquals(View.GONE, screen.view<View>(R.id.rvFilters).visibility)

        // Pull to refresh reloads the page and stops the spinner.
        val before = list.data
        pullToRefresh(screen)
        waitFor("refresh") { list.data !== before && !screen.view<SwipeRefreshLayout>(R.id.swipeRefresher).isRefreshing }

        // Load more asks for page 2, which is appended (nothing left here), not swapped in. When
        // it fails to connect, the footer offers a retry, which asks for page 2 again.
        val loaded = list.data
        withBackendStopped {
            list.loadMoreModule.isEnableLoadMore = true // as when rows are left to list
            list.loadMoreModule.loadMoreToLoading()
            waitFor("failed load more") { list.loadMoreModule.loadMoreStatus == LoadMoreStatus.Fail }
        }
        list.loadMoreModule.loadMoreToLoading()
        waitFor("load more") { ViewModelProvider(activity).get(ObjectsViewModel::class.java).page.value?.currentPage == 2 }
        assertTrue(list.data === loaded && list.data.size == 10)
        // All ten are listed, so no further page is asked for.
        assertFalse(list.loadMoreModule.isEnableLoadMore)

        // Tapping a row opens its details; a guest's favourite opens the login.
        list.getOnItemClickListener()!!.onItemClick(list, screen.requireView(), 1)
        assertEquals(6, activity.await<ObjectDetailsFragment>().requireArguments().getInt("id"))
        list.getOnItemChildClickListener()!!.onItemChildClick(list, screen.requireView(), 0)
        activity.await<LoginFragment>()

        // Backed out of the login, the guest does not get it again on the next visit to Места.
        activity.back()
        activity.back()
        activity.findViewById<View>(R.id.btnMenuHome).tap()
        activity.findViewById<View>(R.id.btnMenuObjects).tap()
        awaitIds(activity.await<ObjectsFragment>().adapter(R.id.rvObjects), 2, 6, 10, 8, 9, 4, 7, 3, 1, 5)
        assertNull(activity.shown<LoginFragment>())
    }

    @Test
    fun filterObjectsJob() {
        val activity = launch()
        activity.findViewById<View>(R.id.btnMenuObjects).tap()
        val screen = activity.await<ObjectsFragment>()
        awaitIds(screen.adapter(R.id.rvObjects), 8, 5, 6, 1, 2, 3, 4, 7, 9, 10)

        // The device's Back closes only the filter.
        screen.view<View>(R.id.btnFilter).tap()
        activity.await<FilterObjectsFragment>()
        activity.back()
        assertNull(activity.shown<FilterObjectsFragment>())
        assertEquals(listOf(Screen.OBJECTS), Navigator.screens)
        assertFalse(activity.isFinishing)

        screen.view<View>(R.id.btnFilter).tap()
        val filter = activity.await<FilterObjectsFragment>()
        val cities = filter.adapter(R.id.rvCities)
        val types = filter.adapter(R.id.rvTypes)
        val ratings = filter.adapter(R.id.rvRatings)
        waitFor("filter lists") { cities.data.isNotEmpty() }
        assertEquals(listOf("Казань", "Владимир", "Суздаль"), cities.data.map { (it as City).name })
        assertEquals(listOf("Музеи", "Храмы", "Парки", "Рестораны"), types.data.map { (it as Filter.Type).name })
        assertEquals(listOf(5, 4, 3, 2, 1), ratings.data.map { (it as Filter.Rating).rating })

        // Select Владимир, Музеи and Храмы, rating 4; then deselect Музеи.
        for ((adapter, position) in listOf(cities to 1, types to 0, types to 1, ratings to 1, types to 0)) {
            adapter.getOnItemClickListener()!!.onItemClick(adapter, filter.requireView(), position)
        }
        idle()
        assertEquals(listOf(false, true), types.data.take(2).map { (it as Filter.Type).isSelected })

        filter.view<View>(R.id.btnSave).tap()
        waitFor("filter closed") { activity.shown<FilterObjectsFragment>() == null }
        awaitIds(screen.adapter(R.id.rvObjects), 6)
        assertEquals(listOf("Владимир", "Храмы", "Рейтинг: 4"), screen.chips())
    }

    /**
     * A saved filter (several types, one unknown to the server) reaches the query, is restored onto
     * the fresh filter lists and kept by saving; each kind of chip removes its part of the filter.
     */
    @Test
    fun savedFilterRestoredAndChipsRemoved() {
        val types = listOf("2" to "Храмы", "4" to "Рестораны", "99" to "Старый")
        repository.objectsFilter = Filter(city(3, "Суздаль"), types.map { Filter.Type(it.first, it.second, true) }.toMutableList(), 4)
        val activity = launch()
        activity.findViewById<View>(R.id.btnMenuObjects).tap()
        val screen = activity.await<ObjectsFragment>()
        val list = screen.adapter(R.id.rvObjects)
        awaitIds(list, 9)
        assertEquals(listOf("Суздаль", "Храмы", "Рестораны", "Старый", "Рейтинг: 4"), screen.chips())

        screen.view<View>(R.id.btnFilter).tap()
        val filter = activity.await<FilterObjectsFragment>()
        val cities = filter.adapter(R.id.rvCities)
        waitFor("filter lists") { cities.data.isNotEmpty() }
        assertEquals(listOf(3), cities.data.filter { (it as City).isSelected }.map { (it as City).id })
        assertEquals(listOf("2", "4"), filter.adapter(R.id.rvTypes).data.map { it as Filter.Type }.filter { it.isSelected }.map { it.id })
        assertEquals(listOf(4), filter.adapter(R.id.rvRatings).data.map { it as Filter.Rating }.filter { it.isSelected }.map { it.rating })
        filter.view<View>(R.id.btnSave).tap()
        waitFor("filter closed") { activity.shown<FilterObjectsFragment>() == null }
        waitFor("chips") { screen.chips() == listOf("Суздаль", "Храмы", "Рестораны", "Рейтинг: 4") }
        awaitIds(list, 9)

        screen.removeChip(3)
        awaitIds(list, 9, 10)
        screen.removeChip(2)
        awaitIds(list, 9)
        screen.removeChip(0)
        awaitIds(list, 6, 2, 9)
        assertEquals(listOf("Храмы"), screen.chips())
    }

    private fun awaitIds(adapter: BaseQuickAdapter<Any, *>, vararg ids: Int) = waitFor("ids ${ids.toList()}") {
        adapter.data.map { (it as app.tourism.model.ObjectDetails).id } == ids.toList()
    }

    private fun sortList() = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.items)

    private fun pickSort(sort: Sort) {
        val sorts = sortList().adapter as SortAdapter
        sorts.getOnItemClickListener()!!.onItemClick(sorts, sortList(), sort.ordinal)
    }

    /** The swipe gesture's end: the layout calls its listener. */
    private fun pullToRefresh(screen: Fragment) {
        val layout = screen.view<SwipeRefreshLayout>(R.id.swipeRefresher)
        layout.isRefreshing = true
        val field = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (field.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }
}
