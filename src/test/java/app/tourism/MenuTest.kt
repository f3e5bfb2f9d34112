/*
 * Opens the menu from the main toolbar and checks both of its lists. The tours list starts with
 * "Все" holding the total count, followed by one entry per tour type with its count. Tapping an
 * entry opens the tours or objects tab filtered to that entry. openMenu is called again before
 * each later tap, because a tap closes the menu, as the test asserts after the first tap.
 */
package app.tourism

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.tourism.model.ItemMenu
import app.tourism.model.ObjectDetails
import app.tourism.model.Tour
import app.tourism.ui.main.MainFragment
import app.tourism.ui.main.screens.menu.MenuFragment
import app.tourism.ui.main.screens.objects.list.ObjectsFragment
import app.tourism.ui.main.screens.tours.list.ToursFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.appbar.MaterialToolbar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class MenuTest : AppTest() {

    /** Taps the toolbar's navigation (menu) button and waits for both category lists. */
    private fun MainActivity.openMenu(): View {
        val toolbar = await<MainFragment>().view!!.findViewById<MaterialToolbar>(R.id.toolbar)
        val found = ArrayList<View>()
        // The navigation button is found by its content description; single() fails the test if no
        // view, or more than one view, matches.
        toolbar.findViewsWithText(found, toolbar.navigationContentDescription, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        found.single().tap()
        return await<MenuFragment>().view!!.also { menu ->
            waitFor("menu") { menu.list<ItemMenu>(R.id.rvTours).itemCount > 0 && menu.list<ItemMenu>(R.id.rvObjects).itemCount > 0 }
        }
    }

    /**
     * Collects the ids of a list's items into a set, so the comparisons that use it ignore the
     * order of the rows.
     */
    private fun <T> View.ids(id: Int, of: (T) -> Int) = list<T>(id).data.map(of).toSet()

    @Test
    fun menuListsCategoriesWithAllFirstAndATapFiltersTheTab() {
        val activity = launch()
        var menu = activity.openMenu()
        assertEquals(listOf("Все" to 5, "Пешие" to 2, "Автобусные" to 2, "Речные" to 1),
            menu.list<ItemMenu>(R.id.rvTours).data.map { it.name to it.count })
        assertEquals(ItemMenu(null, "Все", 10), menu.list<ItemMenu>(R.id.rvObjects).data[0])

        menu.row(R.id.rvTours, 1).tap()
        var tours = activity.await<ToursFragment>().view!!
        waitFor("walking tours") { tours.ids<Tour>(R.id.rvTours) { it.id } == setOf(101, 103) }
        // Row 1, "Пешие", leaves the saved tours filter holding exactly type "1" and shows tours
        // 101 and 103.
        assertEquals(listOf("1"), repository.toursFilter!!.types!!.map { it.id })
        assertNull(activity.shown<MenuFragment>())

        // "Все" drops the type chosen before.
        activity.openMenu().row(R.id.rvTours, 0).tap()
        tours = activity.await<ToursFragment>().view!!
        waitFor("all tours") { tours.list<Any>(R.id.rvTours).itemCount == 5 }
        // After "Все" the filter's types are null, not an empty list.
        assertNull(repository.toursFilter!!.types)

        menu = activity.openMenu()
        // The "Парки" row is found by name rather than by a fixed position.
        menu.row(R.id.rvObjects, menu.list<ItemMenu>(R.id.rvObjects).data.indexOfFirst { it.name == "Парки" }).tap()
        val objects = activity.await<ObjectsFragment>().view!!
        waitFor("parks") { objects.ids<ObjectDetails>(R.id.rvObjects) { it.id } == setOf(3, 7) }
    }
}
