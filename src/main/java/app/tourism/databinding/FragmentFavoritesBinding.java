/*
 * Builds the favourites screen's holder from R.layout.fragment_favorites. inflate creates the
 * tree, and bind finds the container and then the tabs before it casts the root. Any missing view
 * makes bind throw instead of returning a partly filled binding.
 */
package app.tourism.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.tourism.R;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding for fragment_favorites: the objects/tours tabs and the container their pages replace.
 */
public final class FragmentFavoritesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TabLayout tabs;

  private FragmentFavoritesBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.container = container;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoritesBinding bind(@NonNull View rootView) {
    // Each step stores its ID here before the lookup, so when a break leaves the labelled block,
    // id names the first view that was not found.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other type throws ClassCastException after both
      // lookups have succeeded.
      return new FragmentFavoritesBinding((LinearLayout) rootView, container, tabs);
    }
    // getResourceName turns the int ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
