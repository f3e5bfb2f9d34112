/*
 * Gives typed access to fragment_favorites_objects. inflate creates the views, and bind looks up
 * groupMap, mapView and rvObjects in that order and hands them, with the root, to the private
 * constructor. The map is an AppMapView, and bind finds it the same way as any other child.
 */
package app.tourism.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.tourism.R;
import app.tourism.utils.view.AppMapView;

/**
 * Binding for fragment_favorites_objects: the map of the favourite objects, its group, and their
 * list.
 */
public final class FragmentFavoritesObjectsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout groupMap;

  @NonNull
  public final AppMapView mapView;

  @NonNull
  public final RecyclerView rvObjects;

  private FragmentFavoritesObjectsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout groupMap, @NonNull AppMapView mapView,
      @NonNull RecyclerView rvObjects) {
    this.rootView = rootView;
    this.groupMap = groupMap;
    this.mapView = mapView;
    this.rvObjects = rvObjects;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoritesObjectsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoritesObjectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_favorites_objects, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoritesObjectsBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump straight to the throw below, with id still
    // set to the view it was looking for.
    missingId: {
      id = R.id.groupMap;
      ConstraintLayout groupMap = ViewBindings.findChildViewById(rootView, id);
      if (groupMap == null) {
        break missingId;
      }

      id = R.id.mapView;
      // If groupMap is present but mapView is not, the error names mapView; the order of these
      // steps decides which ID is reported when several are missing.
      AppMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.rvObjects;
      RecyclerView rvObjects = ViewBindings.findChildViewById(rootView, id);
      if (rvObjects == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null views; the root must be a
      // LinearLayout or the cast throws.
      return new FragmentFavoritesObjectsBinding((LinearLayout) rootView, groupMap, mapView,
          rvObjects);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
