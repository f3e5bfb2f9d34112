/*
 * Binds the item_filter_rating layout, whose root is a MaterialCardView. bind looks up one child,
 * rating, by id. It exposes the root twice: privately as rootView for getRoot, and publicly as
 * rootCard. If the rating view is absent, bind throws a NullPointerException naming its id.
 */
package app.tourism.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.tourism.R;

import com.google.android.material.card.MaterialCardView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class ItemFilterRatingBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialRatingBar rating;

  /**
   * The same object as the private rootView, not a child, so changes made through rootCard and
   * through getRoot act on one card.
   */
  @NonNull
  public final MaterialCardView rootCard;

  private ItemFilterRatingBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialRatingBar rating, @NonNull MaterialCardView rootCard) {
    this.rootView = rootView;
    this.rating = rating;
    this.rootCard = rootCard;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_filter_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterRatingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.rating;
      MaterialRatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      // Obtained by casting the root instead of by an id lookup, so this step can never report a
      // missing view. A root that is not a MaterialCardView throws a ClassCastException here,
      // after rating was already found.
      MaterialCardView rootCard = (MaterialCardView) rootView;

      return new ItemFilterRatingBinding((MaterialCardView) rootView, rating, rootCard);
    }
    // Only one lookup can break out of the block, so id always holds R.id.rating when this line
    // runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
