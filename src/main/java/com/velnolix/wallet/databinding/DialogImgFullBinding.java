package com.velnolix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnolix.wallet.R;
import com.velnolix.wallet.common.widget.AspectRatioImageView;

/**
 * This class provides a binding for the layout 'dialog_img_full.xml'.
 * It contains references to all the views within the layout.
 */
public final class DialogImgFullBinding implements ViewBinding {
    /**
     * The root view of the layout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The image view within the layout.
     */
    @NonNull
    public final AspectRatioImageView img;

    /**
     * The cancel button within the layout.
     */
    @NonNull
    public final ImageView ivCancel;

    /**
     * Private so every instance comes from bind, with both child views already found.
     */
    private DialogImgFullBinding(@NonNull ConstraintLayout rootView, @NonNull AspectRatioImageView img,
            @NonNull ImageView ivCancel) {
        this.rootView = rootView;
        this.img = img;
        this.ivCancel = ivCancel;
    }

    /**
     * Returns the root view of the layout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Creates a non-attached instance of the binding. To create a binding that is attached to a parent, use inflate(LayoutInflater, ViewGroup, boolean).
     */
    @NonNull
    public static DialogImgFullBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_* attributes are dropped until the view is added
        // somewhere with params.
        return inflate(inflater, null, false);
    }

    /**
     * Creates an instance of the binding, inflated with the given LayoutInflater. If attachToParent is true, then the newly-created binding will be added as a child of the parent.
     */
    @NonNull
    public static DialogImgFullBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflate against the parent for layout params only; attaching is done by addView, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_img_full, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * This method binds the layout's views to the provided root view.
     */
    @NonNull
    public static DialogImgFullBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it still holds the id of the view that was not
        // found.
        int id;
        // A break skips the return and reaches the exception; the first missing view stops the
        // search, and later ids are not checked.
        missingId:
        {
            id = R.id.img;
            // A view with this id that is not an AspectRatioImageView throws ClassCastException
            // here rather than a null.
            AspectRatioImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.iv_cancel;
            ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
            if (ivCancel == null) {
                break missingId;
            }

            // The cast comes after all lookups, so a missing child is reported before a root that
            // is not a ConstraintLayout.
            return new DialogImgFullBinding((ConstraintLayout) rootView, img, ivCancel);
        }
        // The resource name, such as com.velnolix.wallet:id/iv_cancel, makes the message point at the
        // layout id to check.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
