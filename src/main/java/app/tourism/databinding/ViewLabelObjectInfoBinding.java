/*
 * Binds the view_label_object_info layout, whose root is itself a MaterialTextView with no
 * children. The root serves both as getRoot and as tvInfo, so bind performs no child lookups and
 * never reports a missing ID.
 */
package app.tourism.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.tourism.R;

import com.google.android.material.textview.MaterialTextView;

public final class ViewLabelObjectInfoBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView rootView;

  /**
   * Same object as rootView; the two names refer to one view.
   */
  @NonNull
  public final MaterialTextView tvInfo;

  private ViewLabelObjectInfoBinding(@NonNull MaterialTextView rootView,
      @NonNull MaterialTextView tvInfo) {
    this.rootView = rootView;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLabelObjectInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLabelObjectInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view equal to the text view root; parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.view_label_object_info, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLabelObjectInfoBinding bind(@NonNull View rootView) {
    // An explicit check despite the @NonNull annotation, since that annotation is not enforced at
    // run time; the exception message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed to bind is not a MaterialTextView.
    MaterialTextView tvInfo = (MaterialTextView) rootView;

    return new ViewLabelObjectInfoBinding((MaterialTextView) rootView, tvInfo);
  }
}
