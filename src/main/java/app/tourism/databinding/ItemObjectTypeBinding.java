/*
 * Binds the item_object_type layout, a CardView holding an icon and a title. The inflate overloads
 * and bind follow the same route: inflate detached, optionally attach, then bind. Here the card
 * appears twice, as the private root returned by getRoot and as the public rootCard field.
 */
package app.tourism.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.tourism.R;

import com.google.android.material.textview.MaterialTextView;

public final class ItemObjectTypeBinding implements ViewBinding {

    /**
     * Holds the same object as rootCard; both are set from the single rootView passed to bind.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView icon;

    /**
     * Same view as {@link #getRoot()}.
     */
    @NonNull
    public final CardView rootCard;

    @NonNull
    public final MaterialTextView title;

    private ItemObjectTypeBinding(@NonNull CardView rootView, @NonNull ImageView icon,
            @NonNull CardView rootCard, @NonNull MaterialTextView title) {
        this.rootView = rootView;
        this.icon = icon;
        this.rootCard = rootCard;
        this.title = title;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemObjectTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the card is neither attached nor given parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemObjectTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the returned view is the card itself, which bind casts to CardView.
        View root = inflater.inflate(R.layout.item_object_type, parent, false);
        // Requires a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemObjectTypeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // rootCard is not searched by id; it is rootView itself cast to CardView, so it cannot
            // be missing, and a non-CardView root fails here with ClassCastException before title
            // is looked up.
            CardView rootCard = (CardView) rootView;

            id = R.id.title;
            MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new ItemObjectTypeBinding((CardView) rootView, icon, rootCard, title);
        }
        // id still holds icon or title, whichever lookup broke out of the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
