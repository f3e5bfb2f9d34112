/*
 * Turns R.layout.fragment_city_details into a typed holder. inflate builds the view tree, then
 * bind looks up each required child by ID in a fixed order and passes them all to the private
 * constructor. A lookup that returns null stops bind at once and throws, so a caller gets either
 * every field filled or no binding at all. CityDetailsFragment reaches this class through
 * FragmentCityDetailsBinding::inflate.
 */
package app.tourism.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.tourism.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the six views of R.layout.fragment_city_details that have an ID. Its root is a
 * LinearLayout.
 */
public final class FragmentCityDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final RecyclerView rvObjects;

  @NonNull
  public final RecyclerView rvTours;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvText;

  /**
   * Both RecyclerViews and both TextViews share types, so the order of bind's arguments must match
   * this one.
   */
  private FragmentCityDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnBack, @NonNull RecyclerView rvObjects,
      @NonNull RecyclerView rvTours, @NonNull TabLayout tabs, @NonNull TextView tvName,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.rvObjects = rvObjects;
    this.rvTours = rvTours;
    this.tabs = tabs;
    this.tvName = tvName;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCityDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without layout params from a container and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but attachToRoot stays false, so inflate returns the new
    // root itself rather than parent; when attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.fragment_city_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCityDetailsBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so a break reports the first missing one.
    int id;
    missingId: {
      id = R.id.btnBack;
      // findChildViewById searches the views below rootView, so an ID set on the root itself is
      // not matched here.
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.rvObjects;
      RecyclerView rvObjects = ViewBindings.findChildViewById(rootView, id);
      if (rvObjects == null) {
        break missingId;
      }

      id = R.id.rvTours;
      RecyclerView rvTours = ViewBindings.findChildViewById(rootView, id);
      if (rvTours == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new FragmentCityDetailsBinding((LinearLayout) rootView, btnBack, rvObjects, rvTours,
          tabs, tvName, tvText);
    }
    // Only a break reaches this line, and id still holds the ID that failed; for a layout without
    // tabs, for example, the message ends in something like app.tourism:id/tabs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
