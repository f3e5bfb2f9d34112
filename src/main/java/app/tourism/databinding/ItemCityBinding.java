/*
 * Binds the three children of the item_city layout, whose root is a ConstraintLayout. The inflate
 * methods create the view, and bind looks up ivPhoto, selected and tvName in that order. A binding
 * is returned only when all three are found; otherwise bind throws a NullPointerException naming
 * the first absent id.
 */
package app.tourism.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.tourism.R;

import com.google.android.material.textview.MaterialTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemCityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivPhoto;

  /**
   * Has the same type as ivPhoto, so both lookups pass the cast and only the id tells these two
   * views apart.
   */
  @NonNull
  public final RoundedImageView selected;

  @NonNull
  public final MaterialTextView tvName;

  private ItemCityBinding(@NonNull ConstraintLayout rootView, @NonNull RoundedImageView ivPhoto,
      @NonNull RoundedImageView selected, @NonNull MaterialTextView tvName) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.selected = selected;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below. A null parent gives no layout params here, and with
    // attachToParent true it makes addView throw.
    View root = inflater.inflate(R.layout.item_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.ivPhoto;
      RoundedImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.selected;
      RoundedImageView selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      id = R.id.tvName;
      MaterialTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three lookups succeed. A root of
      // another type therefore gives a ClassCastException, not the missing-view message.
      return new ItemCityBinding((ConstraintLayout) rootView, ivPhoto, selected, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
