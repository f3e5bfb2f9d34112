/*
 * Binds the view_object_map layout: a ConstraintLayout root with close and favorite icons, a
 * rounded photo, a rating bar and city, comment-count and name text views. It carries the same
 * children as the item_tour binding except that btnClose replaces tvPrice. The inflate overloads
 * inflate and delegate to bind, which resolves all seven children and builds the binding only if
 * every lookup succeeds.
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

public final class ViewObjectMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up first, so it is the ID reported when several children are missing.
   */
  @NonNull
  public final ImageView btnClose;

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

  private ViewObjectMapBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose,
      @NonNull ImageView btnFavorite, @NonNull RoundedImageView ivPhoto,
      @NonNull MaterialRatingBar rating, @NonNull MaterialTextView tvCity,
      @NonNull MaterialTextView tvCommentsCount, @NonNull MaterialTextView tvName) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnFavorite = btnFavorite;
    this.ivPhoto = ivPhoto;
    this.rating = rating;
    this.tvCity = tvCity;
    this.tvCommentsCount = tvCommentsCount;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewObjectMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewObjectMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false ensures the view passed to bind is the inflated root; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.view_object_map, parent, false);
    if (attachToParent) {
      // Calls addView on parent, so a null parent with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewObjectMapBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each null lookup jumps past this block; id then holds the ID that failed, which the code
    // after the block turns into a message.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnFavorite;
      ImageView btnFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) {
        break missingId;
      }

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

      // The cast requires the root to be a ConstraintLayout, otherwise ClassCastException.
      return new ViewObjectMapBinding((ConstraintLayout) rootView, btnClose, btnFavorite, ivPhoto,
          rating, tvCity, tvCommentsCount, tvName);
    }
    // A missing btnClose produces a message ending in id/btnClose, built from the numeric ID left
    // in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
