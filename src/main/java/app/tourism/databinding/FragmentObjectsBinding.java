/*
 * Holds typed references to the views of the objects-list layout: a search field and its
 * TextInputLayout, a LinearLayout filter button, a sort label, two RecyclerViews, a
 * SwipeRefreshLayout and a FrameLayout container, all under a FrameLayout root. Callers get an
 * instance either from inflate, which builds R.layout.fragment_objects and passes the result to
 * bind, or by calling bind directly on a view that is already inflated. bind resolves every child
 * id in a fixed order and throws on the first one it cannot find, so a returned instance has all
 * of its child view fields non-null.
 */
package app.tourism.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.tourism.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentObjectsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type narrows ViewBinding's View to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout btnFilter;

  @NonNull
  public final MaterialTextView btnSort;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextInputEditText etSearch;

  @NonNull
  public final RecyclerView rvFilters;

  @NonNull
  public final RecyclerView rvObjects;

  @NonNull
  public final SwipeRefreshLayout swipeRefresher;

  @NonNull
  public final TextInputLayout tilSearch;

  private FragmentObjectsBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout btnFilter,
      @NonNull MaterialTextView btnSort, @NonNull FrameLayout container,
      @NonNull TextInputEditText etSearch, @NonNull RecyclerView rvFilters,
      @NonNull RecyclerView rvObjects, @NonNull SwipeRefreshLayout swipeRefresher,
      @NonNull TextInputLayout tilSearch) {
    this.rootView = rootView;
    this.btnFilter = btnFilter;
    this.btnSort = btnSort;
    this.container = container;
    this.etSearch = etSearch;
    this.rvFilters = rvFilters;
    this.rvObjects = rvObjects;
    this.swipeRefresher = swipeRefresher;
    this.tilSearch = tilSearch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentObjectsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means nothing is attached and no parent-derived layout params are
    // applied to the inflated root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentObjectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the parent only supplies layout
    // params for the root and the explicit addView below does the attaching; a true attachToParent
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_objects, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentObjectsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // holds the identifier that failed; for example, if btnFilter and btnSort are found but
    // container is not, the break leaves id at R.id.container and the message names that view.
    missingId: {
      id = R.id.btnFilter;
      // Each variable's declared type must match the element type in the layout, because the
      // generic result of findChildViewById is cast on assignment and a mismatch throws
      // ClassCastException.
      LinearLayout btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.btnSort;
      MaterialTextView btnSort = ViewBindings.findChildViewById(rootView, id);
      if (btnSort == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.etSearch;
      TextInputEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.rvFilters;
      RecyclerView rvFilters = ViewBindings.findChildViewById(rootView, id);
      if (rvFilters == null) {
        break missingId;
      }

      id = R.id.rvObjects;
      RecyclerView rvObjects = ViewBindings.findChildViewById(rootView, id);
      if (rvObjects == null) {
        break missingId;
      }

      id = R.id.swipeRefresher;
      SwipeRefreshLayout swipeRefresher = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresher == null) {
        break missingId;
      }

      id = R.id.tilSearch;
      TextInputLayout tilSearch = ViewBindings.findChildViewById(rootView, id);
      if (tilSearch == null) {
        break missingId;
      }

      // The cast assumes the root is a FrameLayout; a view of another type throws
      // ClassCastException here instead of reaching the constructor.
      return new FragmentObjectsBinding((FrameLayout) rootView, btnFilter, btnSort, container,
          etSearch, rvFilters, rvObjects, swipeRefresher, tilSearch);
    }
    // getResourceName turns the numeric id into its package-qualified resource name so the
    // exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
