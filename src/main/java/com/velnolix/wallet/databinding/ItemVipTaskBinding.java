/*
 * Wraps the item_vip_task layout: a ConstraintLayout root, an ImageView, five TextViews and a
 * divider View. Callers inflate through either overload or call bind on an existing view. bind
 * fills every field or throws, so a returned holder has no null views.
 */
package com.velnolix.wallet.databinding;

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

import com.velnolix.wallet.R;

public final class ItemVipTaskBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivCoin;

    /**
     * Refers to the same object as rootView, so changes made through either field affect one view.
     */
    @NonNull
    public final ConstraintLayout layoutItem;

    @NonNull
    public final TextView tvAction;

    @NonNull
    public final TextView tvCoin;

    @NonNull
    public final TextView tvMeta;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvUnlock;

    /**
     * Plain View type, so any view class with the v_divider ID is accepted.
     */
    @NonNull
    public final View vDivider;

    private ItemVipTaskBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCoin,
            @NonNull ConstraintLayout layoutItem, @NonNull TextView tvAction, @NonNull TextView tvCoin,
            @NonNull TextView tvMeta, @NonNull TextView tvTitle, @NonNull TextView tvUnlock,
            @NonNull View vDivider) {
        this.rootView = rootView;
        this.ivCoin = ivCoin;
        this.layoutItem = layoutItem;
        this.tvAction = tvAction;
        this.tvCoin = tvCoin;
        this.tvMeta = tvMeta;
        this.tvTitle = tvTitle;
        this.tvUnlock = tvUnlock;
        this.vDivider = vDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVipTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVipTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is done by hand after inflating, which requires a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_vip_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVipTaskBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its ID kept for the error message.
        int id;
        // The root cast for layoutItem sits after the iv_coin lookup. A root that is not a
        // ConstraintLayout and lacks iv_coin therefore gets the missing-view error, not a
        // ClassCastException.
        missingId: {
            id = R.id.iv_coin;
            ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
            if (ivCoin == null) {
                break missingId;
            }

            // No search is used here, because the child lookup never matches rootView itself. The
            // root plays this role directly.
            ConstraintLayout layoutItem = (ConstraintLayout) rootView;

            id = R.id.tv_action;
            TextView tvAction = ViewBindings.findChildViewById(rootView, id);
            if (tvAction == null) {
                break missingId;
            }

            id = R.id.tv_coin;
            TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
            if (tvCoin == null) {
                break missingId;
            }

            id = R.id.tv_meta;
            TextView tvMeta = ViewBindings.findChildViewById(rootView, id);
            if (tvMeta == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_unlock;
            TextView tvUnlock = ViewBindings.findChildViewById(rootView, id);
            if (tvUnlock == null) {
                break missingId;
            }

            id = R.id.v_divider;
            View vDivider = ViewBindings.findChildViewById(rootView, id);
            if (vDivider == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed. rootView is passed twice, as the root and
            // as layoutItem.
            return new ItemVipTaskBinding((ConstraintLayout) rootView, ivCoin, layoutItem, tvAction, tvCoin, tvMeta,
                    tvTitle, tvUnlock, vDivider);
        }
        // Maps the failed ID to its resource name, for example package:id/tv_unlock when that text
        // view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
