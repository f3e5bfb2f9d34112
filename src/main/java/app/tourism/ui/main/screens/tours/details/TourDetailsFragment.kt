/*
 * Shows one tour's detail screen. It reads an integer "id" argument, asks the view model to load
 * that tour, then fills the layout from five observed values: tour, favorite flag, comments,
 * new-comment dialog flag and navigation action. Each tour emission rebinds the whole screen:
 * image pager, price, buy buttons, ratings, routes list, a map with markers and a dashed line
 * through the tour's objects, and a collapsible description. The map view's lifecycle is driven by
 * hand, with onCreate and onResume in the tour observer and onDestroy in onDestroyView only once a
 * tour has arrived.
 */
package app.tourism.ui.main.screens.tours.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBinding
import app.tourism.R
import app.tourism.base.BindingFragment
import app.tourism.databinding.FragmentTourDetailsBinding
import app.tourism.ui.main.screens.objects.details.adapter.CommentsAdapter
import app.tourism.ui.main.screens.objects.details.adapter.ImagesAdapter
import app.tourism.ui.main.screens.tours.details.adapter.RoutesAdapter
import app.tourism.utils.NavAction
import app.tourism.utils.Screen
import app.tourism.utils.extensions.Strings
import app.tourism.utils.extensions.hide
import app.tourism.utils.extensions.show
import app.tourism.utils.extensions.showDialogNewComment
import app.tourism.utils.extensions.showed
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Dash
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.JointType
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import org.koin.androidx.viewmodel.ext.android.viewModel
import splitties.resources.color

class TourDetailsFragment : BindingFragment<FragmentTourDetailsBinding, TourDetailsViewModel>() {

    override val viewModel: TourDetailsViewModel by viewModel()

    override val bindingInflater: (LayoutInflater) -> ViewBinding
        get() = FragmentTourDetailsBinding::inflate

    /**
     * Holds the last dialog opened for a new comment, so that a false value from
     * shownNewCommentDialog can dismiss it; the reference is kept after dismissal.
     */
    private var newCommentDialog: MaterialDialog? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hide the toolbar group
        requireActivity().findViewById<View>(R.id.groupToolbar).hide()

        // The cast throws if the argument is missing or is not an Int, so this screen must be
        // opened with an Int "id" in its bundle.
        val id = requireArguments().get("id") as Int
        viewModel.loadTour(id)
    }

    override fun setupUI() {
        super.setupUI()

        binding.btnBack.setOnClickListener { closeScreen() }
        binding.btnFavorite.setOnClickListener {
            // Only forwards the tap; the resulting state comes back through isFavorite, observed
            // below.
            viewModel.checkUserForFavorite()
        }
    }

    override fun observeViewModels() {
        super.observeViewModels()

        // Every emission rebuilds the adapters and listeners from scratch instead of updating them
        // in place.
        viewModel.tour.observe(viewLifecycleOwner) { item ->
            val binding = this.binding

            // The group shows if either picture field is set; without an image list the pager
            // shows the preview picture.
            binding.groupImages.showed(item.previewPicture != null || item.images != null)
            // Example: images null and previewPicture set gives a one-page pager; if both are null
            // the adapter is empty and the group is hidden.
            binding.pager.adapter = ImagesAdapter(item.images ?: listOfNotNull(item.previewPicture))
            binding.indicator.attachToPager(binding.pager)

            binding.tvCity.text = item.city?.name
            binding.tvName.text = Strings.asHtml(item.name)

            binding.tvPrice.text = item.price

            binding.btnBuy.showed(item.buyLink != null)
            binding.btnBuy.setOnClickListener {
                // buyLink is read from this item when tapped; the button is hidden when it is
                // null.
                addScreen(Screen.BROWSER, bundleOf("link" to item.buyLink))
            }

            binding.btnBuy2.showed(item.buyLink != null)
            binding.btnBuy2.setOnClickListener {
                addScreen(Screen.BROWSER, bundleOf("link" to item.buyLink))
            }

            binding.tvCommentsCount.text = (item.commentsCount ?: 0).toString()
            binding.tvCommentsCount2.text = (item.commentsCount ?: 0).toString()

            // rating arrives as a string: "4.5" becomes 4.5f, while null or unparsable text
            // becomes 0.
            binding.rating.rating = item.rating?.toFloatOrNull() ?: 0.0f
            binding.rating2.rating = item.rating?.toFloatOrNull() ?: 0.0f

            // Only a favorite value of 0 shows the empty icon; any other value shows it filled
            // until isFavorite overrides it.
            binding.btnFavorite.setImageResource(
                if (item.favorite == 0) {
                    R.drawable.ic_favorite_default
                } else {
                    R.drawable.ic_favorite_filled
                }
            )

            // Routes
            binding.rvRoutes.showed(item.routeOverview != null)
            binding.rvRoutes.adapter = RoutesAdapter(item.routeOverview ?: listOf())

            // Map
            binding.groupMap.showed(!item.objects.isNullOrEmpty())
            // No saved state is passed, and this runs on every tour emission; onResume follows
            // inside the async callback once the map is ready.
            binding.mapView.onCreate(null)
            binding.mapView.getMapAsync { map ->
                map.isBuildingsEnabled = false
                map.isTrafficEnabled = false
                map.uiSettings.isCompassEnabled = false
                map.uiSettings.isMyLocationButtonEnabled = false
                map.uiSettings.isMapToolbarEnabled = false
                map.uiSettings.isZoomControlsEnabled = false

                binding.mapView.onResume()

                // Markers and camera wait until the map has loaded, so the bounds update has a
                // laid-out map to fit into.
                map.setOnMapLoadedCallback {
                    val markers = mutableListOf<Marker>()
                    val positions = LatLngBounds.Builder()
                    val poly = PolylineOptions()

                    // The non-null assertion throws if the fragment is detached before the map
                    // finishes loading.
                    poly.color(context!!.color(R.color.accent))
                    poly.pattern(listOf(Dash(30f), Gap(10f), Dash(30f), Gap(10f)))
                    poly.jointType(JointType.ROUND)

                    item.objects?.forEach { obj ->
                        obj.map?.let {
                            // "map" holds the coordinates as "latitude,longitude"
                            val latitude = it.split(",")[0].toDouble()
                            val longitude = it.split(",")[1].toDouble()
                            val position = LatLng(latitude, longitude)

                            map.addMarker(
                                MarkerOptions()
                                    .position(position)
                                    .title(Strings.asHtml(obj.name))
                                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_marker))
                            )?.let(markers::add)

                            // The position enters the bounds and the line even when addMarker
                            // returned null; only successful markers count toward the check below.
                            positions.include(position)
                            poly.add(position)
                        }
                    }

                    if (markers.isNotEmpty()) {
                        // build() needs at least one included position, which each marker has.
                        val bounds = positions.build()

                        // The 100 pixel padding keeps edge markers off the map border; the line
                        // joins positions in the order of item.objects.
                        map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100))
                        map.addPolyline(poly)
                    }
                }
            }

            // Description
            binding.groupDescription.showed(item.detailText != null)
            item.detailText?.let { text ->
                binding.tvDetailText.text = Strings.asHtml(text)
                // Posting waits for layout, because lineCount is 0 until the text has been laid
                // out.
                binding.tvDetailText.post {
                    when {
                        // Example: 14 rendered lines are clamped to 10 and the toggle is shown; 8
                        // lines leave the text whole and hide it.
                        binding.tvDetailText.lineCount > 10 -> {
                            binding.tvDetailText.maxLines = 10

                            binding.btnShowDescription.show()
                        }

                        else -> {
                            binding.btnShowDescription.hide()
                        }
                    }
                }
                binding.btnShowDescription.setOnClickListener {
                    when {
                        // A maxLines of exactly 10 marks the collapsed state; expanding uses 1000
                        // as a practical no-limit, and the next tap collapses again.
                        binding.tvDetailText.maxLines == 10 -> {
                            binding.btnShowDescription.setIconResource(R.drawable.ic_arrow_up)
                            binding.btnShowDescription.setText(R.string.object_details_action_hide_full_description)
                            binding.tvDetailText.maxLines = 1000
                        }

                        else -> {
                            binding.btnShowDescription.setIconResource(R.drawable.ic_arrow_down)
                            binding.btnShowDescription.setText(R.string.object_details_action_show_full_description)
                            binding.tvDetailText.maxLines = 10
                        }
                    }
                }
            }
            binding.btnAddComment.setOnClickListener {
                viewModel.openNewCommentDialog()
            }
        }

        // Emissions here replace the icon that the tour observer chose from item.favorite.
        viewModel.isFavorite.observe(this) {
            binding.btnFavorite.setImageResource(
                if (it) {
                    R.drawable.ic_favorite_filled
                } else {
                    R.drawable.ic_favorite_default
                }
            )
        }
        viewModel.comments.observe(this) { comments ->
            binding.groupComments.showed(comments.isNotEmpty())
            binding.rvComments.adapter = CommentsAdapter().apply {
                // Reversed, so the last comment in the view model's list appears first.
                setNewInstance(comments.reversed().toMutableList())
            }
        }
        viewModel.shownNewCommentDialog.observe(this) { shown ->
            if (shown) {
                // addComment is handed to the dialog as its callback; with no context the dialog
                // is not shown and the reference becomes null.
                newCommentDialog = context?.showDialogNewComment(viewModel::addComment)
            } else {
                newCommentDialog?.dismiss()
            }
        }
        viewModel.navAction.observe(this) { action ->
            if (action is NavAction.Show) {
                // Any other NavAction kind is ignored by this screen.
                addScreen(action.screen, action.data)
            }
        }
    }

    override fun onDestroyView() {
        // Before super, which drops the binding; only a map view that got onCreate above.
        if (viewModel.tour.value != null) binding.mapView.onDestroy()
        super.onDestroyView()
    }
}
