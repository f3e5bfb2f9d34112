/*
 * Opens the map screen from the main screen's map button and checks that choosing object types
 * narrows the loaded objects, and that a text search replaces them with the matches. The first
 * test reads the objects from MapViewModel rather than from the map, and it selects types in a
 * fixed order: position 0, then position 1, then the search. The second test only checks that
 * MapsActivity hosts a SupportMapFragment under R.id.map.
 */
package app.tourism

import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.tourism.model.ObjectDetails
import app.tourism.ui.main.MainFragment
import app.tourism.ui.main.screens.map.MapFragment
import app.tourism.ui.main.screens.map.MapViewModel
import app.tourism.ui.main.screens.map.adapter.MapObjectTypesAdapter
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.material.textfield.TextInputEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** Jobs 10 and 17. Without Google Play services no map answers, so no marker is drawn. */
class MapTest : AppTest() {

    @Test
    fun mapLoadsObjectsByTypesAndSearch() {
        val activity = launch()
        activity.await<MainFragment>().view!!.findViewById<View>(R.id.btnMenuMap).tap()
        val map = activity.await<MapFragment>()
        // The view model is scoped to the map fragment, and the lambda below reads its current
        // objects again on each call, treating null as an empty list.
        val viewModel = ViewModelProvider(map).get(MapViewModel::class.java)
        val objects = { viewModel.objects.value.orEmpty() }
        val rvTypes = map.view!!.findViewById<RecyclerView>(R.id.rvTypes)
        waitFor("objects") { objects().size == 10 }
        val types = rvTypes.adapter as MapObjectTypesAdapter
        assertEquals(listOf("1", "2", "3", "4"), types.data.map { it.id })

        // Two types selected at once: only their objects stay.
        types.getOnItemClickListener()!!.onItemClick(types, rvTypes, 0)
        // The range 1..9 rules out both an empty list and the unfiltered ten, so the wait ends
        // only once the filter by type 1 has taken effect.
        waitFor("objects of type 1") { objects().size in 1..9 && objects().all { it.type == "1" } }
        types.getOnItemClickListener()!!.onItemClick(types, rvTypes, 1)
        assertEquals(listOf(true, true, false, false), types.data.map(ObjectDetails.Type::isSelected))
        waitFor("objects of types 1 and 2") { objects().size == 6 }
        assertTrue(objects().all { it.type in setOf("1", "2") })

        val search = map.view!!.findViewById<TextInputEditText>(R.id.etSearch)
        search.setText("кремль")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The ids are sorted before comparing, so the order of the results does not matter, only
        // that they are objects 1 and 8.
        waitFor("found objects") { objects().map { it.id }.sorted() == listOf(1, 8) }
    }

    @Test
    fun mapsActivityHostsTheMap() {
        // setup() takes the activity through create, start and resume, so its fragments exist when
        // the fragment manager is queried.
        val activity = Robolectric.buildActivity(MapsActivity::class.java).setup().get()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.map) is SupportMapFragment)
    }
}
