/*
 * Turns R.layout.fragment_home into a typed holder whose root is a NestedScrollView. inflate
 * creates the tree, then bind looks up the search field, the four lists and the tabs in that order
 * and passes them to the private constructor. The first lookup that fails stops bind with an
 * exception, so a returned binding has every field set.
 */
package app.tourism.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.tourism.R;

import com.google.android.material.tabs.TabLayout;

/**
 * Holds the six views of R.layout.fragment_home that have an ID: the search field, the four lists
 * and the tabs of the objects filter.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView rvCities;

  @NonNull
  public final RecyclerView rvObjects;

  @NonNull
  public final RecyclerView rvPopularRoutes;

  @NonNull
  public final RecyclerView rvTours;

  @NonNull
  public final TabLayout tabs;

  /**
   * The four RecyclerViews share a type, so the order of bind's arguments must match this one.
   */
  private FragmentHomeBinding(@NonNull NestedScrollView rootView, @NonNull EditText etSearch,
      @NonNull RecyclerView rvCities, @NonNull RecyclerView rvObjects,
      @NonNull RecyclerView rvPopularRoutes, @NonNull RecyclerView rvTours,
      @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.rvCities = rvCities;
    this.rvObjects = rvObjects;
    this.rvPopularRoutes = rvPopularRoutes;
    this.rvTours = rvTours;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without a container and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent but keeps it
    // detached, so inflate returns the NestedScrollView itself for bind to cast.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so a break reports the first missing one.
    int id;
    missingId: {
      id = R.id.etSearch;
      // The search field comes first, so if it and a list are both missing, the error names
      // etSearch.
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.rvCities;
      RecyclerView rvCities = ViewBindings.findChildViewById(rootView, id);
      if (rvCities == null) {
        break missingId;
      }

      id = R.id.rvObjects;
      RecyclerView rvObjects = ViewBindings.findChildViewById(rootView, id);
      if (rvObjects == null) {
        break missingId;
      }

      id = R.id.rvPopularRoutes;
      // rvCities, rvObjects, rvPopularRoutes and rvTours are all RecyclerViews, so only the ID
      // tells these lookups apart; a view with the right ID but another class throws
      // ClassCastException at the assignment.
      RecyclerView rvPopularRoutes = ViewBindings.findChildViewById(rootView, id);
      if (rvPopularRoutes == null) {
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

      // A root that is not a NestedScrollView throws ClassCastException here.
      return new FragmentHomeBinding((NestedScrollView) rootView, etSearch, rvCities, rvObjects,
          rvPopularRoutes, rvTours, tabs);
    }
    // Resolves the failed int ID to its resource name, such as app.tourism:id/rvTours, and throws
    // a NullPointerException carrying that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
