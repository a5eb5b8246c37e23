/*
 * Binds the item_source_material layout, whose root is an RConstraintLayout holding an ImageView
 * and two TextViews. Inflation goes through inflate, which delegates to bind. bind resolves
 * ivType, tvMessage and tvTitle by ID in that order and stops at the first one missing. The clAll
 * field is not looked up at all: it is the root itself, so clAll and getRoot return the same
 * object.
 */
package com.mb.bot.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.bot.app.R;
import com.ruffian.library.widget.RConstraintLayout;

public final class ItemSourceMaterialBinding implements ViewBinding {
    @NonNull
    private final RConstraintLayout rootView;

    @NonNull
    public final RConstraintLayout clAll;

    @NonNull
    public final ImageView ivType;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvTitle;

    private ItemSourceMaterialBinding(@NonNull RConstraintLayout rootView,
            @NonNull RConstraintLayout clAll, @NonNull ImageView ivType,
            @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.clAll = clAll;
        this.ivType = ivType;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSourceMaterialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSourceMaterialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params come from parent when one is given; without a parent the root has none
        // until it is added to a container.
        View root = inflater.inflate(R.layout.item_source_material, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSourceMaterialBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast happens before any lookup, so a root of the wrong type throws
            // ClassCastException even when every child exists.
            RConstraintLayout rConstraintLayout = (RConstraintLayout) rootView;

            id = R.id.ivType;
            ImageView ivType = ViewBindings.findChildViewById(rootView, id);
            if (ivType == null) {
                break missingId;
            }

            id = R.id.tvMessage;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // rootView is passed twice, once as the root and once as clAll.
            return new ItemSourceMaterialBinding((RConstraintLayout) rootView, rConstraintLayout,
                    ivType, tvMessage, tvTitle);
        }
        // id still holds the ID whose lookup returned null, e.g. R.id.tvMessage when ivType was
        // found but tvMessage was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
