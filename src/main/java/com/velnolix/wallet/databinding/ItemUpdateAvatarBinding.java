/*
 * Wraps the item_update_avatar layout, a ConstraintLayout root holding one ImageFilterView.
 * inflate builds the tree and hands it to bind, which checks for the avatar child and throws if it
 * is absent.
 */
package com.velnolix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnolix.wallet.R;

public final class ItemUpdateAvatarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Refers to the same object as rootView, because the root itself is the view this field stands
     * for.
     */
    @NonNull
    public final ConstraintLayout constraint;

    @NonNull
    public final ImageFilterView ivAvatar;

    private ItemUpdateAvatarBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout constraint,
            @NonNull ImageFilterView ivAvatar) {
        this.rootView = rootView;
        this.constraint = constraint;
        this.ivAvatar = ivAvatar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUpdateAvatarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUpdateAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout params here. Attaching happens next and needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_update_avatar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUpdateAvatarBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its ID kept for the error message.
        int id;
        missingId: {
            // Taken directly from the root rather than searched for, since the child search never
            // matches rootView itself. A root of another type throws ClassCastException here.
            ConstraintLayout constraint = (ConstraintLayout) rootView;

            id = R.id.iv_avatar;
            ImageFilterView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            return new ItemUpdateAvatarBinding((ConstraintLayout) rootView, constraint, ivAvatar);
        }
        // iv_avatar is the only lookup, so the message can only name it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
