/*
 * Shows the user's favorite objects both as a reorderable list and as markers on a Google map,
 * both driven by the view model's objects LiveData. Each emission replaces the list contents and
 * redraws the map. The GoogleMap is fetched once with getMapAsync, kept in map, and reused until
 * the view is destroyed. Row clicks, favorite/visited button taps and drag reorders are passed to
 * the view model, and changedObject updates a single row.
 */
package app.tourism.ui.main.screens.favorites.screens.objects

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import app.tourism.R
import app.tourism.base.BindingFragment
import app.tourism.databinding.FragmentFavoritesObjectsBinding
import app.tourism.model.ObjectDetails
import app.tourism.ui.main.screens.favorites.screens.objects.adapter.FavoritesObjectsAdapter
import app.tourism.utils.Screen
import app.tourism.utils.extensions.Strings
import app.tourism.utils.extensions.onDragEnd
import app.tourism.utils.extensions.showed
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import org.koin.androidx.viewmodel.ext.android.viewModel

class FavoritesObjectsFragment : BindingFragment<FragmentFavoritesObjectsBinding, FavoritesObjectsViewModel>() {
    override val viewModel by viewModel<FavoritesObjectsViewModel>()
    override val bindingInflater: (LayoutInflater) -> ViewBinding
        get() = FragmentFavoritesObjectsBinding::inflate

    private var map: GoogleMap? = null

    /**
     * Built on first access in setupUI. The listeners call getItem(position) when the click
     * happens, so they always act on the adapter's current data.
     */
    private val adapter by lazy {
        FavoritesObjectsAdapter().apply {
            setOnItemClickListener { _, _, position -> addScreen(Screen.OBJECT, getItem(position).id) }
            setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.btnFavorite -> viewModel.toggleFavorite(getItem(position))
                    R.id.btnVisited -> viewModel.toggleVisited(getItem(position))
                }
            }
            // After a drag, the adapter's data list is already in the new order, and that whole
            // list is sent back to the view model.
            draggableModule.onDragEnd { viewModel.updateObjects(data) }
        }
    }

    override fun setupUI() {
        super.setupUI()
        binding.rvObjects.adapter = adapter
        // MapView needs its lifecycle calls forwarded by hand. Null means no saved map state is
        // restored, and onResume only follows once the map is ready.
        binding.mapView.onCreate(null)
    }

    override fun onDestroyView() {
        // Before super, which drops the binding. The map goes with its view.
        binding.mapView.onDestroy()
        // The next setupMap after the view is recreated then requests a fresh GoogleMap instead of
        // using one bound to the dead view.
        map = null
        super.onDestroyView()
    }

    override fun observeViewModels() {
        super.observeViewModels()
        viewModel.objects.observe(this) {
            binding.groupMap.showed(it.isNotEmpty())
            // toMutableList gives the adapter its own copy, so drag reordering cannot change the
            // list held by the LiveData.
            adapter.setNewInstance(it.toMutableList())
            setupMap(it)
        }
        viewModel.changedObject.observe(this) { adapter.updateObject(it) }
    }

    private fun setupMap(objects: List<ObjectDetails>) {
        // A map that is already ready only needs its old markers cleared. Otherwise the async
        // callback configures and stores the map, then draws the markers.
        map?.run {
            clear()
            addMarkers(objects)
        } ?: run {
            binding.mapView.getMapAsync {
                map = it.apply {
                    clear()
                    isBuildingsEnabled = false
                    isTrafficEnabled = false
                    uiSettings.isCompassEnabled = false
                    uiSettings.isMyLocationButtonEnabled = false
                    uiSettings.isMapToolbarEnabled = false
                    uiSettings.isZoomControlsEnabled = false
                }
                binding.mapView.onResume()
                addMarkers(objects)
            }
        }
    }

    // Markers are placed once the map has loaded so the camera can be fitted to their bounds
    private fun addMarkers(objects: List<ObjectDetails>) = map?.run {
        // Each call replaces the previous callback, so only the latest objects list gets drawn.
        setOnMapLoadedCallback {
            val markers = mutableListOf<Marker>()

            with(LatLngBounds.Builder()) {
                objects.forEach {
                    // Objects without coordinates get no marker and do not widen the bounds.
                    it.coordinates?.run {
                        val position = LatLng(lat.toDouble(), lng.toDouble())
                        MarkerOptions()
                            .position(position)
                            .title(Strings.asHtml(it.name))
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_marker))
                            .let { options ->
                                map?.addMarker(options)?.apply {
                                    tag = it.id
                                    markers.add(this)
                                }
                            }
                        include(position)
                    }
                }

                // LatLngBounds.Builder.build throws when nothing was included, hence the guard.
                // The 100 is the padding in pixels.
                if (markers.isNotEmpty()) map?.animateCamera(CameraUpdateFactory.newLatLngBounds(build(), 100))
            }
        }
    }
}
