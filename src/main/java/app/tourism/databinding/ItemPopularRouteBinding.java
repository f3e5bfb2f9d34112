/*
 * Binds the item_popular_route layout: a ConstraintLayout root with a rounded photo and a name
 * text. inflate builds the tree detached, optionally adds it to the given parent, then calls bind.
 * bind looks up ivPhoto and then tvName, and throws naming the first one absent.
 */
package app.tourism.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.tourism.R;

import com.google.android.material.textview.MaterialTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemPopularRouteBinding implements ViewBinding {

    /**
     * The route item root, returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundedImageView ivPhoto;

    @NonNull
    public final MaterialTextView tvName;

    private ItemPopularRouteBinding(@NonNull ConstraintLayout rootView,
            @NonNull RoundedImageView ivPhoto, @NonNull MaterialTextView tvName) {
        this.rootView = rootView;
        this.ivPhoto = ivPhoto;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPopularRouteBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPopularRouteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the returned view is the route item, not parent;
        // otherwise bind would search the parent's tree.
        View root = inflater.inflate(R.layout.item_popular_route, parent, false);
        // A null parent with attachToParent true makes addView throw.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPopularRouteBinding bind(@NonNull View rootView) {
        int id;
        // The two lookups run in order; if ivPhoto is missing, tvName is never checked and id
        // still names ivPhoto.
        missingId: {
            id = R.id.ivPhoto;
            RoundedImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivPhoto == null) {
                break missingId;
            }

            id = R.id.tvName;
            MaterialTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // Reached only when both children exist; a root that is not a ConstraintLayout throws
            // ClassCastException here.
            return new ItemPopularRouteBinding((ConstraintLayout) rootView, ivPhoto, tvName);
        }
        // Builds the message from the resource name of whichever id caused the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
