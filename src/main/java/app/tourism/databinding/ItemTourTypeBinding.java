/*
 * Binds the item_tour_type layout: a ConstraintLayout root with a rounded cover image, a
 * FrameLayout group around the image, a selection indicator image and a title text view. inflate
 * creates the view and passes it to bind, which resolves the four children in turn and constructs
 * the binding only when all are found, throwing with the missing resource name otherwise.
 */
package app.tourism.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.tourism.R;

import com.google.android.material.textview.MaterialTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemTourTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView cover;

  /**
   * groupImage is a FrameLayout container in the layout; the binding only stores the reference and
   * does not relate it to cover.
   */
  @NonNull
  public final FrameLayout groupImage;

  @NonNull
  public final ImageView selected;

  @NonNull
  public final MaterialTextView title;

  private ItemTourTypeBinding(@NonNull ConstraintLayout rootView, @NonNull RoundedImageView cover,
      @NonNull FrameLayout groupImage, @NonNull ImageView selected,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.cover = cover;
    this.groupImage = groupImage;
    this.selected = selected;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTourTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTourTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, not the parent; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_tour_type, parent, false);
    if (attachToParent) {
      // NullPointerException here if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTourTypeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // On the first failed lookup, control leaves this block with id set to that child's ID.
    missingId: {
      id = R.id.cover;
      RoundedImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.groupImage;
      FrameLayout groupImage = ViewBindings.findChildViewById(rootView, id);
      if (groupImage == null) {
        break missingId;
      }

      id = R.id.selected;
      ImageView selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new ItemTourTypeBinding((ConstraintLayout) rootView, cover, groupImage, selected,
          title);
    }
    // For a missing title view the message ends with the resource name in the form
    // package:id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
