/*
 * Binds the item_partner layout: a ConstraintLayout root with a rounded photo, a discount-info
 * text and a name text. Whichever entry point a caller uses, construction ends in bind, which
 * finds the three children in order and fails on the first one absent. Callers set the photo and
 * texts through the public fields and insert getRoot into their list or container.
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

public final class ItemPartnerBinding implements ViewBinding {

    /**
     * Exposed only through getRoot, which returns it typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundedImageView ivPhoto;

    @NonNull
    public final MaterialTextView tvDiscountInfo;

    @NonNull
    public final MaterialTextView tvName;

    private ItemPartnerBinding(@NonNull ConstraintLayout rootView,
            @NonNull RoundedImageView ivPhoto, @NonNull MaterialTextView tvDiscountInfo,
            @NonNull MaterialTextView tvName) {
        this.rootView = rootView;
        this.ivPhoto = ivPhoto;
        this.tvDiscountInfo = tvDiscountInfo;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPartnerBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root's XML layout params are not applied and the view stays
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPartnerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here so inflate returns the partner item root instead of parent;
        // attaching, if requested, is done by addView afterwards.
        View root = inflater.inflate(R.layout.item_partner, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPartnerBinding bind(@NonNull View rootView) {
        int id;
        // id is set before every lookup, so if tvDiscountInfo is absent the message names
        // tvDiscountInfo even when tvName is absent too.
        missingId: {
            id = R.id.ivPhoto;
            RoundedImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivPhoto == null) {
                break missingId;
            }

            id = R.id.tvDiscountInfo;
            MaterialTextView tvDiscountInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscountInfo == null) {
                break missingId;
            }

            id = R.id.tvName;
            MaterialTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // All three children were found; the cast still throws ClassCastException if the root
            // is not a ConstraintLayout.
            return new ItemPartnerBinding((ConstraintLayout) rootView, ivPhoto, tvDiscountInfo,
                    tvName);
        }
        // getResourceName converts the failing id into its resource name for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
