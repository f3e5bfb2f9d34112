/*
 * Gives typed access to the thirteen required views of the fragment_map layout. Both inflate
 * overloads inflate the layout and send the root through bind, which can also be called on any
 * already-inflated root. bind searches for each id in a fixed order, stops at the first absent
 * one, and reports it in a NullPointerException. When all are found, it passes them positionally
 * to the private constructor. Instances hold only final references, so a binding is tied to the
 * single view tree it was built from.
 */
package app.tourism.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.tourism.R;

import com.google.android.gms.maps.MapView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.makeramen.roundedimageview.RoundedImageView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class FragmentMapBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as the RelativeLayout that bind casts the
   * root to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnFavorite;

  @NonNull
  public final TextInputEditText etSearch;

  @NonNull
  public final CardView groupObjectDetails;

  @NonNull
  public final FrameLayout groupSearch;

  @NonNull
  public final RoundedImageView ivPhoto;

  /**
   * This is a MapView from the Google Maps library. It is bound here like any other child and is
   * only looked up, never set up, by this class.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final MaterialRatingBar rating;

  @NonNull
  public final RecyclerView rvTypes;

  @NonNull
  public final TextInputLayout tilSearch;

  @NonNull
  public final MaterialTextView tvCity;

  @NonNull
  public final MaterialTextView tvCommentsCount;

  @NonNull
  public final MaterialTextView tvName;

  /**
   * Arguments are positional. bind must pass them in this exact order, because same-typed
   * neighbours such as tvCity, tvCommentsCount and tvName would compile in any order and bind the
   * wrong views.
   */
  private FragmentMapBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnClose,
      @NonNull ImageView btnFavorite, @NonNull TextInputEditText etSearch,
      @NonNull CardView groupObjectDetails, @NonNull FrameLayout groupSearch,
      @NonNull RoundedImageView ivPhoto, @NonNull MapView mapView,
      @NonNull MaterialRatingBar rating, @NonNull RecyclerView rvTypes,
      @NonNull TextInputLayout tilSearch, @NonNull MaterialTextView tvCity,
      @NonNull MaterialTextView tvCommentsCount, @NonNull MaterialTextView tvName) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnFavorite = btnFavorite;
    this.etSearch = etSearch;
    this.groupObjectDetails = groupObjectDetails;
    this.groupSearch = groupSearch;
    this.ivPhoto = ivPhoto;
    this.mapView = mapView;
    this.rating = rating;
    this.rvTypes = rvTypes;
    this.tilSearch = tilSearch;
    this.tvCity = tvCity;
    this.tvCommentsCount = tvCommentsCount;
    this.tvName = tvName;
  }

  /**
   * Returns the same root instance on every call. It is the value that callers hand to the
   * framework as the content view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root is built without a container's
   * layout params.
   */
  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root even when a
    // parent is given. Attaching happens separately below, which requires parent to be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labeled block is the only route to the throw below. Falling through to
    // its end cannot happen, because the block ends in a return.
    missingId: {
      id = R.id.btnClose;
      // findChildViewById is generic, so the cast to ImageView happens at this assignment. A view
      // with this id but another class fails with ClassCastException here rather than returning
      // null.
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnFavorite;
      ImageView btnFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) {
        break missingId;
      }

      id = R.id.etSearch;
      TextInputEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.groupObjectDetails;
      CardView groupObjectDetails = ViewBindings.findChildViewById(rootView, id);
      if (groupObjectDetails == null) {
        break missingId;
      }

      id = R.id.groupSearch;
      FrameLayout groupSearch = ViewBindings.findChildViewById(rootView, id);
      if (groupSearch == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      RoundedImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      // The id must belong to a MapView in the layout. A plain view with the same id would fail at
      // the assignment, not at the null check.
      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.rating;
      MaterialRatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.rvTypes;
      RecyclerView rvTypes = ViewBindings.findChildViewById(rootView, id);
      if (rvTypes == null) {
        break missingId;
      }

      id = R.id.tilSearch;
      TextInputLayout tilSearch = ViewBindings.findChildViewById(rootView, id);
      if (tilSearch == null) {
        break missingId;
      }

      id = R.id.tvCity;
      MaterialTextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvCommentsCount;
      MaterialTextView tvCommentsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentsCount == null) {
        break missingId;
      }

      id = R.id.tvName;
      MaterialTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only after all thirteen checks pass. The cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new FragmentMapBinding((RelativeLayout) rootView, btnClose, btnFavorite, etSearch,
          groupObjectDetails, groupSearch, ivPhoto, mapView, rating, rvTypes, tilSearch, tvCity,
          tvCommentsCount, tvName);
    }
    // id still holds the value set just before the failed lookup. For example, if only tvName is
    // absent, the message ends with the resource name of R.id.tvName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
