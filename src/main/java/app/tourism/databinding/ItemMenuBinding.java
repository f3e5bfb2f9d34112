/*
 * Binds the item_menu layout, whose root is a LinearLayout with two children. bind looks up dot,
 * then tvName, and builds the binding only when both are found. Otherwise it throws a
 * NullPointerException naming the first absent id. The inflate methods create the view and pass it
 * to bind.
 */
package app.tourism.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.tourism.R;

import com.google.android.material.textview.MaterialTextView;

public final class ItemMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed ImageView, so the view under this id must be an ImageView or a subclass, or the lookup's
   * cast throws.
   */
  @NonNull
  public final ImageView dot;

  @NonNull
  public final MaterialTextView tvName;

  private ItemMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView dot,
      @NonNull MaterialTextView tvName) {
    this.rootView = rootView;
    this.dot = dot;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false. The parent only supplies layout params, and addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.item_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.dot;
      ImageView dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.tvName;
      MaterialTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemMenuBinding((LinearLayout) rootView, dot, tvName);
    }
    // For example, if dot is absent, id still holds R.id.dot, tvName is never looked up, and the
    // message ends in id/dot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
