/*
 * Binds the item_wastebasket layout, exposing its ConstraintLayout root and six children: two
 * ImageViews, three TextViews and a plain View. inflate builds the tree and passes it to bind.
 * bind resolves the children by ID one after another and either returns a binding holding all six
 * or throws for the first absent one. The binding holds no state beyond these final references, so
 * a caller keeps one instance per inflated view.
 */
package com.mb.bot.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.bot.app.R;

public final class ItemWastebasketBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ImageView ivSelected;

    @NonNull
    public final TextView textName;

    @NonNull
    public final TextView textTime;

    @NonNull
    public final TextView textType;

    /**
     * Typed as plain View, so callers get only View methods unless they cast.
     */
    @NonNull
    public final View view;

    private ItemWastebasketBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
            @NonNull ImageView ivSelected, @NonNull TextView textName, @NonNull TextView textTime,
            @NonNull TextView textType, @NonNull View view) {
        this.rootView = rootView;
        this.image = image;
        this.ivSelected = ivSelected;
        this.textName = textName;
        this.textTime = textTime;
        this.textType = textType;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWastebasketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWastebasketBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Whether or not attachToParent is set, bind receives the inflated root rather than the
        // parent.
        View root = inflater.inflate(R.layout.item_wastebasket, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWastebasketBinding bind(@NonNull View rootView) {
        int id;
        // Six lookups share one exit: any null result breaks here with id set to that view's ID;
        // findChildViewById searches the root's descendants, not the root itself.
        missingId: {
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.ivSelected;
            ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
            if (ivSelected == null) {
                break missingId;
            }

            id = R.id.textName;
            TextView textName = ViewBindings.findChildViewById(rootView, id);
            if (textName == null) {
                break missingId;
            }

            id = R.id.textTime;
            TextView textTime = ViewBindings.findChildViewById(rootView, id);
            if (textTime == null) {
                break missingId;
            }

            id = R.id.textType;
            TextView textType = ViewBindings.findChildViewById(rootView, id);
            if (textType == null) {
                break missingId;
            }

            // Looked up as View, so any widget with this ID satisfies the check.
            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            return new ItemWastebasketBinding((ConstraintLayout) rootView, image, ivSelected,
                    textName, textTime, textType, view);
        }
        // For example, a root lacking ivSelected yields a message ending in
        // com.mb.bot.app:id/ivSelected, since image was found and the block stopped at the second
        // lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
