/*
 * Shows objects from MapViewModel as markers on a Google map, with a card for the tapped one. The
 * map arrives asynchronously, so addMarkers runs both when getMapAsync answers and whenever the
 * objects LiveData changes, returning early until the map exists; the stored objects list bridges
 * the two. A marker tap finds its object through the marker's tag and fills the card, whose
 * favorite icon follows changedFavorite for the same id. The MapView receives the fragment's
 * lifecycle calls by hand.
 */
package app.tourism.ui.main.screens.map

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import app.tourism.R
import app.tourism.base.BindingFragment
import app.tourism.databinding.FragmentMapBinding
import app.tourism.model.ObjectDetails
import app.tourism.ui.main.screens.map.adapter.MapObjectTypesAdapter
import app.tourism.utils.NavAction
import app.tourism.utils.Screen
import app.tourism.utils.extensions.Strings
import app.tourism.utils.extensions.addOnImeActionClick
import app.tourism.utils.extensions.hide
import app.tourism.utils.extensions.loadImage
import app.tourism.utils.extensions.show
import app.tourism.utils.extensions.text
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The objects on a map, filtered by the type row and the search field. A marker tap shows the
 * object's card.
 */
class MapFragment : BindingFragment<FragmentMapBinding, MapViewModel>() {

    override val viewModel: MapViewModel by viewModel()

    override val bindingInflater: (LayoutInflater) -> ViewBinding
        get() = FragmentMapBinding::inflate

    /**
     * Null until getMapAsync answers, which it never does without Google Play services.
     */
    private var map: GoogleMap? = null

    /**
     * The latest list from the view model, kept for redrawing markers once the map is ready and
     * for matching tapped markers.
     */
    private var objects: List<ObjectDetails> = emptyList()

    /**
     * The object shown in the card.
     */
    private var selectedObject: ObjectDetails? = null

    private val adapterTypes: MapObjectTypesAdapter by lazy {
        MapObjectTypesAdapter().apply {
            // Several types may be selected at once.
            setOnItemClickListener { _, _, position ->
                val type = getItem(position)
                // The type is flipped in place, its row redrawn, and only then is the view model
                // told.
                type.isSelected = !type.isSelected
                updateType(type)
                viewModel.updateType(type)
            }
        }
    }

    override fun setupUI() {
        super.setupUI()
        // A null bundle means the MapView starts without saved state each time the view is
        // created.
        binding.mapView.onCreate(null)
        binding.rvTypes.adapter = adapterTypes
        binding.etSearch.addOnImeActionClick {
            viewModel.search(binding.etSearch.text())
        }
        binding.tilSearch.setEndIconOnClickListener {
            binding.etSearch.setText("")
            viewModel.search(binding.etSearch.text())
        }
        // The card stays hidden until a marker is tapped.
        binding.groupObjectDetails.hide()
        binding.groupObjectDetails.setOnClickListener {
            selectedObject?.let { addScreen(Screen.OBJECT, it.id) }
        }
        // Closing hides the card but keeps selectedObject, so its favorite icon still follows
        // changedFavorite.
        binding.btnClose.setOnClickListener { binding.groupObjectDetails.hide() }
        binding.btnFavorite.setOnClickListener {
            selectedObject?.let { viewModel.checkUserForFavorite(it) }
        }
        binding.mapView.getMapAsync { googleMap ->
            map = googleMap.apply {
                isBuildingsEnabled = false
                isTrafficEnabled = false
                uiSettings.isCompassEnabled = false
                uiSettings.isMyLocationButtonEnabled = false
                uiSettings.isMapToolbarEnabled = false
                uiSettings.isZoomControlsEnabled = false
                // The tag of a marker is its object's id.
                setOnMarkerClickListener { marker ->
                    objects.firstOrNull { it.id == marker.tag }?.let { showObject(it) }
                    // Returning true consumes the tap, so the map skips its default info window
                    // and camera move.
                    true
                }
            }
            // Draws whatever objects arrived before the map was ready.
            addMarkers()
        }
    }

    override fun observeViewModels() {
        super.observeViewModels()
        viewModel.objectTypes.observe(viewLifecycleOwner) {
            adapterTypes.setNewInstance(it.toMutableList())
        }
        viewModel.objects.observe(viewLifecycleOwner) {
            objects = it
            addMarkers()
        }
        viewModel.changedFavorite.observe(viewLifecycleOwner) {
            if (it.id == selectedObject?.id) setFavoriteIcon(it)
        }
        viewModel.navAction.observe(viewLifecycleOwner) {
            if (it is NavAction.Show) addScreen(it.screen)
        }
    }

    /**
     * Replaces the markers with one per object that has coordinates, and fits the camera to them.
     */
    private fun addMarkers() {
        val map = map ?: return
        // Clearing first makes every call a full redraw, so markers of objects no longer in the
        // list disappear.
        map.clear()
        val bounds = LatLngBounds.Builder()
        var count = 0
        objects.forEach { item ->
            item.coordinates?.run {
                val position = LatLng(lat.toDouble(), lng.toDouble())
                // addMarker can return null, hence the safe call; the tag is what the marker click
                // listener compares against item.id.
                map.addMarker(
                    MarkerOptions()
                        .position(position)
                        .title(Strings.asHtml(item.name))
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_marker))
                )?.tag = item.id
                bounds.include(position)
                // The builder cannot report whether it holds a point, so this counter guards
                // build() below.
                count++
            }
        }
        // build() throws without a point. The camera waits for the map's layout, which bounds need.
        if (count > 0) map.setOnMapLoadedCallback {
            // The padding of 100 is in pixels, kept between the outermost markers and the map's
            // edges.
            map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 100))
        }
    }

    private fun showObject(item: ObjectDetails) {
        selectedObject = item
        binding.ivPhoto.loadImage(item.previewPicture)
        binding.tvName.text = Strings.asHtml(item.name)
        binding.tvCity.text = item.city?.name
        // A missing or non-numeric rating shows zero stars; "4.5" gives 4.5.
        binding.rating.rating = item.rating?.toFloatOrNull() ?: 0f
        binding.tvCommentsCount.text = (item.commentsCount ?: 0).toString()
        setFavoriteIcon(item)
        binding.groupObjectDetails.show()
    }

    private fun setFavoriteIcon(item: ObjectDetails) {
        // Only favorite == 1 shows the filled heart; 0, null or any other value shows the default
        // one.
        binding.btnFavorite.setImageResource(
            if (item.favorite == 1) R.drawable.ic_favorite_filled else R.drawable.ic_favorite_default
        )
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onPause() {
        binding.mapView.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        // Before super, which drops the binding.
        binding.mapView.onDestroy()
        super.onDestroyView()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // Low memory can arrive while no view exists, and the binding only exists together with a
        // view.
        if (view != null) binding.mapView.onLowMemory()
    }
}
