/*
 * Shows one object's details, loaded by the id in the fragment arguments, and keeps the views in
 * step with the view model's LiveData. onViewCreated hides the activity's toolbar group and asks
 * the view model to load the object. setupUI wires the back and favorite buttons. On each
 * objectDetails emission, observeViewModels rebinds images, texts, contacts, map and description,
 * and it also reacts to favorite, comment, dialog and navigation state. The MapView gets onCreate
 * only when a map string exists, and the same check guards its onDestroy before the binding goes.
 */
package app.tourism.ui.main.screens.objects.details

import android.view.LayoutInflater
import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import app.tourism.R
import app.tourism.base.BindingFragment
import app.tourism.databinding.FragmentObjectDetailsBinding
import app.tourism.ui.main.screens.objects.details.adapter.CommentsAdapter
import app.tourism.ui.main.screens.objects.details.adapter.ImagesAdapter
import app.tourism.ui.main.screens.objects.details.view.ObjectInfoLabelView
import app.tourism.utils.NavAction
import app.tourism.utils.extensions.Strings
import app.tourism.utils.extensions.hide
import app.tourism.utils.extensions.show
import app.tourism.utils.extensions.showDialogNewComment
import app.tourism.utils.extensions.showed
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import org.koin.androidx.viewmodel.ext.android.viewModel

class ObjectDetailsFragment : BindingFragment<FragmentObjectDetailsBinding, ObjectDetailsViewModel>() {

    /**
     * Holds the last comment dialog shown, so that a false value from shownNewCommentDialog can
     * dismiss it; the reference is kept after dismissal.
     */
    private var newCommentDialog: MaterialDialog? = null

    override val viewModel: ObjectDetailsViewModel by viewModel()
    override val bindingInflater: (LayoutInflater) -> ViewBinding
        get() = FragmentObjectDetailsBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().findViewById<View>(R.id.groupToolbar).hide()
        // A missing or non-Int "id" argument makes this cast throw.
        viewModel.loadObject(requireArguments().get("id") as Int)
    }

    override fun setupUI() {
        super.setupUI()
        binding.btnBack.setOnClickListener { closeScreen() }
        binding.btnFavorite.setOnClickListener {
            viewModel.checkUserForFavorite()
        }
    }

    override fun observeViewModels() {
        super.observeViewModels()
        viewModel.objectDetails.observe(viewLifecycleOwner) {
            // The group shows when either field is set; without an image list the pager shows the
            // preview picture.
            binding.groupImages.showed(it.previewPicture != null || it.images != null)
            // With images null and previewPicture set, the pager gets a one-item list; with both
            // null it gets an empty list while the group stays hidden.
            binding.pager.adapter = ImagesAdapter(it.images ?: listOfNotNull(it.previewPicture))
            binding.indicator.attachToPager(binding.pager)
            binding.tvCity.text = it.city?.name
            binding.tvName.text = Strings.asHtml(it.name)
            // A null count shows as "0".
            binding.tvCommentsCount.text = (it.commentsCount ?: 0).toString()
            binding.tvCommentsCount2.text = (it.commentsCount ?: 0).toString()
            // The rating arrives as text: "4.5" becomes 4.5f, and null or unparsable text gives
            // 0f.
            binding.rating.rating = it.rating?.toFloatOrNull() ?: 0f
            binding.rating2.rating = it.rating?.toFloatOrNull() ?: 0f
            // Any favorite value other than 0 shows the filled icon; later isFavorite emissions
            // replace this icon.
            binding.btnFavorite.setImageResource(if (it.favorite == 0) R.drawable.ic_favorite_default else R.drawable.ic_favorite_filled)
            binding.tvPreviewText.showed(it.previewText != null)
            binding.tvPreviewText.text = it.previewText
            // Clearing first keeps labels from piling up when objectDetails emits again.
            binding.groupInfoTexts.removeAllViews()
            binding.groupInfoTexts.showed(!it.texts.isNullOrEmpty())
            it.texts?.forEach {
                binding.groupInfoTexts.addView(ObjectInfoLabelView(requireContext(), it))
            }


            binding.groupMap.showed(!it.map.isNullOrEmpty())
            if (!it.map.isNullOrEmpty()) {
                binding.mapView.onCreate(null)
            }
            binding.mapView.getMapAsync { googleMap ->
                googleMap.isBuildingsEnabled = false
                googleMap.isTrafficEnabled = false
                googleMap.uiSettings.isCompassEnabled = false
                googleMap.uiSettings.isMyLocationButtonEnabled = false
                googleMap.uiSettings.isMapToolbarEnabled = false
                googleMap.uiSettings.isZoomControlsEnabled = false

                binding.mapView.onResume()
                googleMap.setOnMapLoadedCallback {
                    // "map" holds the coordinates as "lat,lon"
                    val lat = it.map!!.split(",")[0].toDouble()
                    val lon = it.map!!.split(",")[1].toDouble()
                    // For example, "53.9,27.56" gives LatLng(53.9, 27.56).
                    val latLng = LatLng(lat, lon)

                    googleMap.addMarker(
                        MarkerOptions().position(latLng).title(Strings.asHtml(it.name))
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_marker))
                    )
                    // Centres the marker at zoom level 12.
                    googleMap.animateCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            latLng,
                            12f
                        )
                    )

                }
            }

            binding.tvAddress.showed(it.address != null)
            // The text is set even when address is null, in which case the view is hidden anyway;
            // the phone and email views below follow the same rule.
            binding.tvAddress.text = "Адрес:\n${it.address}"

            binding.tvPhone.showed(it.phone != null)
            binding.tvPhone.text = "Телефон:\n${it.phone}"

            binding.tvEmail.showed(it.email != null)
            binding.tvEmail.text = "Почта:\n${it.email}"



            binding.groupDescription.showed(it.detailText != null)
            it.detailText?.let {
                // Length is measured on the rendered HTML text, not on the markup; more than 500
                // characters collapses the view to 10 lines and shows the toggle button.
                if (Strings.asHtml(it).length > 500) {
                    binding.tvDetailText.maxLines = 10
                    binding.btnShowDescription.show()
                } else {
                    binding.btnShowDescription.hide()
                }


                binding.tvDetailText.text = Strings.asHtml(it)
                binding.btnShowDescription.setOnClickListener {
                    // A maxLines of 10 marks the collapsed state; each click switches between 10
                    // and 1000 lines and swaps the icon and label to match.
                    if (binding.tvDetailText.maxLines == 10) {
                        binding.btnShowDescription.setIconResource(R.drawable.ic_arrow_up)
                        binding.btnShowDescription.setText(R.string.object_details_action_hide_full_description)
                        binding.tvDetailText.maxLines = 1000
                    } else {
                        binding.btnShowDescription.setIconResource(R.drawable.ic_arrow_down)
                        binding.btnShowDescription.setText(R.string.object_details_action_show_full_description)

                        binding.tvDetailText.maxLines = 10
                    }

                }
            }
            // The click only informs the view model; the dialog itself appears through the
            // shownNewCommentDialog observer.
            binding.btnAddComment.setOnClickListener { viewModel.openNewCommentDialog() }
        }
        // Once this emits, it replaces the icon chosen from objectDetails: true shows filled,
        // false shows default.
        viewModel.isFavorite.observe(this) {
            binding.btnFavorite.setImageResource(if (it) R.drawable.ic_favorite_filled else R.drawable.ic_favorite_default)
        }
        viewModel.comments.observe(this) { list ->
            binding.groupComments.showed(list.isNotEmpty())
            // Builds a new adapter on each emission and shows the list in reverse order of the
            // view model's list.
            binding.rvComments.adapter = CommentsAdapter().also { it.setNewInstance(list.reversed().toMutableList()) }
        }

        viewModel.shownNewCommentDialog.observe(this) {
            if (it) {
                // addComment is the callback for the submitted text; with no context,
                // newCommentDialog becomes null.
                newCommentDialog = context?.showDialogNewComment(viewModel::addComment)
            } else {
                newCommentDialog?.dismiss()
            }
        }

        viewModel.navAction.observe(this) {
            // Only Show actions open a screen; any other NavAction is ignored here.
            if (it is NavAction.Show) addScreen(it.screen)
        }
    }

    override fun onDestroyView() {
        // Before super, which drops the binding; only a map view that got onCreate above.
        if (!viewModel.objectDetails.value?.map.isNullOrEmpty()) binding.mapView.onDestroy()
        super.onDestroyView()
    }
}
