/*
 * Inflates or wraps the item_tour layout and exposes its root ConstraintLayout plus seven children
 * (a favorite icon, a rounded photo, a rating bar and four text views) as final fields. Callers
 * either use an inflate overload, which inflates the layout and passes the new view to bind, or
 * call bind on a view they already hold. bind resolves every child by ID and only then calls the
 * private constructor, so an instance exists only once all seven children were found.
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

public final class ItemTourBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set once in the constructor and never reassigned, so each field points at the same child view
   * for the life of the binding.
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

  private ItemTourBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnFavorite,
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
  public static ItemTourBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: with true, LayoutInflater would return the parent rather
    // than the new view, and bind would then search the wrong view. The parent is still passed so
    // it can generate layout params for the root.
    View root = inflater.inflate(R.layout.item_tour, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTourBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this block with id still holding the ID that failed; falling
    // through to the return means every child was found.
    missingId: {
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

      id = R.id.tvPrice;
      MaterialTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, for example when
      // bind is handed the root of a different layout.
      return new ItemTourBinding((ConstraintLayout) rootView, btnFavorite, ivPhoto, rating, tvCity,
          tvCommentsCount, tvName, tvPrice);
    }
    // getResourceName turns the numeric ID into its full name, so a missing tvPrice yields a
    // message ending in the form package:id/tvPrice. An ID unknown to the resources would raise
    // Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
