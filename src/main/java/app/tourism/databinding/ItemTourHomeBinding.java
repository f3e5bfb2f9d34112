/*
 * Binds the item_tour_home layout and offers the same seven named children as the item_tour
 * binding, a favorite icon, a photo, a rating bar and city, comment-count, name and price text
 * views, under a ConstraintLayout root. The inflate overloads inflate the layout and defer to
 * bind; bind looks up each child and builds the instance only when none is missing, otherwise it
 * throws with the missing view's resource name.
 */
package app.tourism.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.tourism.R;

import com.google.android.material.textview.MaterialTextView;
import com.makeramen.roundedimageview.RoundedImageView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class ItemTourHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Final references filled by the constructor; they stay tied to the views found in the bound
   * root.
   */
  @NonNull
  public final ImageView btnFavorite;

  @NonNull
  public final RoundedImageView ivPhoto;

  @NonNull
  public final MaterialRatingBar rating;

  @NonNull
  public final MaterialTextView tvCity;

  @NonNull
  public final MaterialTextView tvCommentsCount;

  @NonNull
  public final MaterialTextView tvName;

  @NonNull
  public final MaterialTextView tvPrice;

  private ItemTourHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnFavorite,
      @NonNull RoundedImageView ivPhoto, @NonNull MaterialRatingBar rating,
      @NonNull MaterialTextView tvCity, @NonNull MaterialTextView tvCommentsCount,
      @NonNull MaterialTextView tvName, @NonNull MaterialTextView tvPrice) {
    this.rootView = rootView;
    this.btnFavorite = btnFavorite;
    this.ivPhoto = ivPhoto;
    this.rating = rating;
    this.tvCity = tvCity;
    this.tvCommentsCount = tvCommentsCount;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTourHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is left detached and its layout params come only from the layout's
    // own defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTourHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view equal to the layout's root, which
    // bind needs; passing parent still lets it supply layout params for that root.
    View root = inflater.inflate(R.layout.item_tour_home, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTourHomeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets any null lookup skip straight to the error path below; the String
    // also named missingId there is legal because labels and variables are in separate namespaces.
    missingId: {
      id = R.id.btnFavorite;
      ImageView btnFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) {
        break missingId;
      }

      // The lookup order decides which ID is reported when several are absent: if both ivPhoto and
      // tvPrice are missing, only ivPhoto is named.
      id = R.id.ivPhoto;
      RoundedImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.rating;
      MaterialRatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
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

      id = R.id.tvPrice;
      MaterialTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // ClassCastException results if the bound root is not a ConstraintLayout.
      return new ItemTourHomeBinding((ConstraintLayout) rootView, btnFavorite, ivPhoto, rating,
          tvCity, tvCommentsCount, tvName, tvPrice);
    }
    // id here is the last ID assigned before the break, which is always the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
