/*
 * Wraps the item_object layout so callers get its root ConstraintLayout and six child views as
 * typed final fields instead of repeated lookups. Both inflate overloads build the view tree and
 * pass it to bind. bind can also be called on a view that already exists; it resolves each
 * required child by id and then constructs the binding. If a child is absent, construction stops
 * with a NullPointerException that names the missing id.
 */
package app.tourism.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.tourism.R;

import com.google.android.material.textview.MaterialTextView;
import com.makeramen.roundedimageview.RoundedImageView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class ItemObjectBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnFavorite;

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

    private ItemObjectBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnFavorite,
            @NonNull RoundedImageView ivPhoto, @NonNull MaterialRatingBar rating,
            @NonNull MaterialTextView tvCity, @NonNull MaterialTextView tvCommentsCount,
            @NonNull MaterialTextView tvName) {
        this.rootView = rootView;
        this.btnFavorite = btnFavorite;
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
    public static ItemObjectBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a container and is never
        // attached; use the three-argument form when the item goes into a list or other ViewGroup.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemObjectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false even when attaching is requested, so parent only
        // supplies layout params here; attaching with true would return the parent instead of the
        // item root, and bind would then search the wrong view.
        View root = inflater.inflate(R.layout.item_object, parent, false);
        // When attachToParent is true, parent must be non-null, otherwise addView is called on
        // null and throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemObjectBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id currently being looked up, so after a break it names the first
        // view not found; with btnFavorite present but ivPhoto and tvName both absent, the message
        // reports ivPhoto.
        missingId: {
            id = R.id.btnFavorite;
            ImageView btnFavorite = ViewBindings.findChildViewById(rootView, id);
            if (btnFavorite == null) {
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

            // Reached only when all six lookups succeeded; the cast throws ClassCastException if
            // rootView is not a ConstraintLayout.
            return new ItemObjectBinding((ConstraintLayout) rootView, btnFavorite, ivPhoto, rating,
                    tvCity, tvCommentsCount, tvName);
        }
        // getResourceName turns the numeric id into its readable resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
