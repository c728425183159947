/*
 * Wraps the layout_date_picker_order_filter layout: a ConstraintLayout root with a DatePicker and
 * three TextViews. inflate builds the tree and calls bind, which resolves all four children or
 * throws a NullPointerException naming the first absent ID.
 */
package com.velnolix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnolix.wallet.R;

public final class LayoutDatePickerOrderFilterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Must be a DatePicker or a subclass, because assigning the found view to this type casts it.
     */
    @NonNull
    public final DatePicker datePicker;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvChoose;

    @NonNull
    public final TextView tvConfirm;

    /**
     * Private, so only bind creates instances, and only after all four lookups pass.
     */
    private LayoutDatePickerOrderFilterBinding(@NonNull ConstraintLayout rootView,
            @NonNull DatePicker datePicker, @NonNull TextView tvCancel, @NonNull TextView tvChoose,
            @NonNull TextView tvConfirm) {
        this.rootView = rootView;
        this.datePicker = datePicker;
        this.tvCancel = tvCancel;
        this.tvChoose = tvChoose;
        this.tvConfirm = tvConfirm;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDatePickerOrderFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the root starts without container
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDatePickerOrderFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done separately below and needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.layout_date_picker_order_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDatePickerOrderFilterBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its ID kept for the error message.
        int id;
        // Order is date_picker, tv_cancel, tv_choose, tv_confirm. If tv_choose and tv_confirm are
        // both absent, only tv_choose is reported.
        missingId: {
            id = R.id.date_picker;
            DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
            if (datePicker == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_choose;
            TextView tvChoose = ViewBindings.findChildViewById(rootView, id);
            if (tvChoose == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout, even when every
            // child was found.
            return new LayoutDatePickerOrderFilterBinding((ConstraintLayout) rootView, datePicker,
                    tvCancel, tvChoose, tvConfirm);
        }
        // Converts the last assigned ID, the one that failed, into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
