/*
 * Binds the item_photo layout, whose root view is itself the rounded image, so no child lookups
 * are needed. inflate creates that single view and bind wraps it, exposing the same object as both
 * getRoot and ivPhoto.
 */
package app.tourism.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.tourism.R;

import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemPhotoBinding implements ViewBinding {

    @NonNull
    private final RoundedImageView rootView;

    @NonNull
    public final RoundedImageView ivPhoto;

    private ItemPhotoBinding(@NonNull RoundedImageView rootView,
            @NonNull RoundedImageView ivPhoto) {
        this.rootView = rootView;
        this.ivPhoto = ivPhoto;
    }

    @Override
    @NonNull
    public RoundedImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates the photo with no parent, so it is neither attached nor given layout params
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation means the returned view is the RoundedImageView itself, as bind
        // requires; attaching is a separate step below.
        View root = inflater.inflate(R.layout.item_photo, parent, false);
        // If attachToParent is true, parent must be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPhotoBinding bind(@NonNull View rootView) {
        // Casting null would succeed silently, so without this check a null rootView would yield a
        // binding whose fields are null; here it fails at once.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // ivPhoto is the root itself, and a root of any other type throws ClassCastException here.
        RoundedImageView ivPhoto = ((RoundedImageView) rootView);

        return new ItemPhotoBinding((RoundedImageView) rootView, ivPhoto);
    }
}
