/*
 * Binds the item_object_favorites layout, which extends the plain object item with a visited
 * button and a LinearLayout of dots beside the favourite button, photo, rating and three text
 * views. inflate creates the tree detached, optionally adds it to a parent, and passes it to bind.
 * bind then resolves all eight children in a fixed order before building the binding. Ids such as
 * btnFavorite and ivPhoto are also looked up by other item bindings; each lookup is scoped to this
 * rootView, so a view with the same id elsewhere is never picked up.
 */
package app.tourism.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.tourism.R;

import com.google.android.material.textview.MaterialTextView;
import com.makeramen.roundedimageview.RoundedImageView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class ItemObjectFavoritesBinding implements ViewBinding {
  /**
   * Root of the favourites item; callers obtain it through getRoot, not directly.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnFavorite;

  @NonNull
  public final ImageView btnVisited;

  /**
   * Plain LinearLayout container, so whatever views it holds are handled by callers, not by this
   * binding.
   */
  @NonNull
  public final LinearLayout groupDots;

  @NonNull
  public final RoundedImageView ivPhoto;

  @NonNull
  public final MaterialRatingBar rating;

  @NonNull
  public final MaterialTextView tvCity;

  @NonNull
  public final MaterialTextView tvCommentsCount;

  @NonNull
  public final MaterialTextView tvName;

  private ItemObjectFavoritesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnFavorite, @NonNull ImageView btnVisited,
      @NonNull LinearLayout groupDots, @NonNull RoundedImageView ivPhoto,
      @NonNull MaterialRatingBar rating, @NonNull MaterialTextView tvCity,
      @NonNull MaterialTextView tvCommentsCount, @NonNull MaterialTextView tvName) {
    this.rootView = rootView;
    this.btnFavorite = btnFavorite;
    this.btnVisited = btnVisited;
    this.groupDots = groupDots;
    this.ivPhoto = ivPhoto;
    this.rating = rating;
    this.tvCity = tvCity;
    this.tvCommentsCount = tvCommentsCount;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemObjectFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's own layout_* attributes from the XML are dropped, since
    // LayoutInflater has no container to build params for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemObjectFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root get the parent's layout params while
    // inflate still returns the item root, which bind needs.
    View root = inflater.inflate(R.layout.item_object_favorites, parent, false);
    // parent must be non-null whenever attachToParent is true, otherwise addView is called on
    // null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemObjectFavoritesBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path; the value left in
    // id tells which of the eight views broke the chain.
    missingId: {
      id = R.id.btnFavorite;
      ImageView btnFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) {
        break missingId;
      }

      id = R.id.btnVisited;
      ImageView btnVisited = ViewBindings.findChildViewById(rootView, id);
      if (btnVisited == null) {
        break missingId;
      }

      // Both lookup and field use LinearLayout, so a layout that changes groupDots to another
      // container type breaks at this line.
      id = R.id.groupDots;
      LinearLayout groupDots = ViewBindings.findChildViewById(rootView, id);
      if (groupDots == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      RoundedImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.rating;
      MaterialRatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.tvCity;
      MaterialTextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvCommentsCount;
      MaterialTextView tvCommentsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentsCount == null) {
        break missingId;
      }

      id = R.id.tvName;
      MaterialTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Only reached after eight successful lookups; the root cast is the last check and throws
      // ClassCastException for a non-ConstraintLayout root.
      return new ItemObjectFavoritesBinding((ConstraintLayout) rootView, btnFavorite, btnVisited,
          groupDots, ivPhoto, rating, tvCity, tvCommentsCount, tvName);
    }
    // Resolves the failing numeric id to its resource name so the message points at the view
    // missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
