package com.velnolix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnolix.wallet.R;

/**
 * This class describes the view binding of the layout file 'dialog_manual_review.xml'.
 * It provides references to the views in the layout.
 */
public final class DialogManualReviewBinding implements ViewBinding {
    /**
     * The root view of the layout file.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The button to confirm in the layout.
     */
    @NonNull
    public final TextView btnConfirm;

    /**
     * The time text view in the layout.
     */
    @NonNull
    public final TextView tvTime;

    /**
     * Private so every instance comes from bind, with both views already found.
     */
    private DialogManualReviewBinding(@NonNull LinearLayout rootView, @NonNull TextView btnConfirm,
            @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the DialogManualReviewBinding from the provided LayoutInflater.
     */
    @NonNull
    public static DialogManualReviewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root's layout_* attributes are not turned into layout params.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the DialogManualReviewBinding from the provided LayoutInflater and ViewGroup.
     */
    @NonNull
    public static DialogManualReviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflate against the parent for layout params only; attaching is done by addView, which
        // fails with a null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_manual_review, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the layout file 'dialog_manual_review.xml' to the DialogManualReviewBinding.
     */
    @NonNull
    public static DialogManualReviewBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup so that a break leaves the id of the missing view.
        int id;
        missingId:
        {
            // btn_confirm is checked first; if it is missing, tv_time is never looked up.
            id = R.id.btn_confirm;
            TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // This cast runs only after both views are found, and throws if the root is not a
            // LinearLayout.
            return new DialogManualReviewBinding((LinearLayout) rootView, btnConfirm, tvTime);
        }
        // The name, such as com.velnolix.wallet:id/tv_time, points at the layout id that has to
        // exist.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
