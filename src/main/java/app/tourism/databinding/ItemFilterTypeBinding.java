/*
 * Binds the item_filter_type layout, which has a LinearLayout root and three children. bind looks
 * up btnAddRemove, padding and tvName in that order and builds the binding only when all are
 * found. Otherwise it throws a NullPointerException naming the first absent id. The inflate
 * methods create the view and hand it to bind.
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

public final class ItemFilterTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain ImageView, so any ImageView subclass under this id passes the lookup's cast.
   */
  @NonNull
  public final ImageView btnAddRemove;

  /**
   * Typed as plain View, so a view of any class under this id passes the cast. Only its absence
   * makes bind fail.
   */
  @NonNull
  public final View padding;

  @NonNull
  public final MaterialTextView tvName;

  private ItemFilterTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnAddRemove,
      @NonNull View padding, @NonNull MaterialTextView tvName) {
    this.rootView = rootView;
    this.btnAddRemove = btnAddRemove;
    this.padding = padding;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. attachToParent true with a null parent
    // makes addView throw.
    View root = inflater.inflate(R.layout.item_filter_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.btnAddRemove;
      ImageView btnAddRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnAddRemove == null) {
        break missingId;
      }

      id = R.id.padding;
      View padding = ViewBindings.findChildViewById(rootView, id);
      if (padding == null) {
        break missingId;
      }

      id = R.id.tvName;
      MaterialTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // All three lookups succeeded. The root cast to LinearLayout is the last check, and a root
      // of another type throws a ClassCastException here.
      return new ItemFilterTypeBinding((LinearLayout) rootView, btnAddRemove, padding, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
