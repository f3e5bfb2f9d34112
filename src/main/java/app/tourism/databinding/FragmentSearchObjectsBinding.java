/*
 * Binds the search objects layout, a LinearLayout root containing one RecyclerView, to typed
 * fields. inflate builds R.layout.fragment_search_objects and passes it to bind, which throws with
 * the resource name of rvObjects if that view is absent.
 */
package app.tourism.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.tourism.R;

public final class FragmentSearchObjectsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvObjects;

  private FragmentSearchObjectsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvObjects) {
    this.rootView = rootView;
    this.rvObjects = rvObjects;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchObjectsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchObjectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView below attaches, and needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_search_objects, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchObjectsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvObjects;
      // If the view under this id is not a RecyclerView, the cast on assignment throws
      // ClassCastException instead of returning null.
      RecyclerView rvObjects = ViewBindings.findChildViewById(rootView, id);
      if (rvObjects == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the given root is of another type.
      return new FragmentSearchObjectsBinding((LinearLayout) rootView, rvObjects);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
