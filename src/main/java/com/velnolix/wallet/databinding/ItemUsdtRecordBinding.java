/*
 * Wraps the item_usdt_record layout: a ConstraintLayout root, one plain View and ten TextViews.
 * Both inflate overloads end in bind, which resolves all eleven children in a fixed order and
 * throws a NullPointerException naming the first one it cannot find. Fields are final and set only
 * through the private constructor, so callers never see a partly bound holder.
 */
package com.velnolix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnolix.wallet.R;

public final class ItemUsdtRecordBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as plain View, so any view class carrying the title_bg ID satisfies the lookup.
     */
    @NonNull
    public final View titleBg;

    @NonNull
    public final TextView tvAward;

    @NonNull
    public final TextView tvAwardValue;

    @NonNull
    public final TextView tvNum;

    @NonNull
    public final TextView tvNumValue;

    @NonNull
    public final TextView tvOrderNum;

    @NonNull
    public final TextView tvOrderNumValue;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTimeValue;

    @NonNull
    public final TextView tvUsdt;

    /**
     * Argument order must match what bind passes. Ten parameters share the TextView type, so
     * swapping two of them would still compile but silently wire a field to the wrong view.
     */
    private ItemUsdtRecordBinding(@NonNull ConstraintLayout rootView, @NonNull View titleBg, @NonNull TextView tvAward,
            @NonNull TextView tvAwardValue, @NonNull TextView tvNum, @NonNull TextView tvNumValue,
            @NonNull TextView tvOrderNum, @NonNull TextView tvOrderNumValue, @NonNull TextView tvStatus,
            @NonNull TextView tvTime, @NonNull TextView tvTimeValue, @NonNull TextView tvUsdt) {
        this.rootView = rootView;
        this.titleBg = titleBg;
        this.tvAward = tvAward;
        this.tvAwardValue = tvAwardValue;
        this.tvNum = tvNum;
        this.tvNumValue = tvNumValue;
        this.tvOrderNum = tvOrderNum;
        this.tvOrderNumValue = tvOrderNumValue;
        this.tvStatus = tvStatus;
        this.tvTime = tvTime;
        this.tvTimeValue = tvTimeValue;
        this.tvUsdt = tvUsdt;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUsdtRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument form with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUsdtRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // If attachToParent is true, parent has to be non-null, since addView is called on it
        // directly.
        View root = inflater.inflate(R.layout.item_usdt_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUsdtRecordBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its ID kept for the error message.
        int id;
        // Eleven lookups run from title_bg to tv_usdt. For example, if both tv_num and tv_status
        // are absent, the break happens at tv_num, and only that ID is reported.
        missingId: {
            id = R.id.title_bg;
            View titleBg = ViewBindings.findChildViewById(rootView, id);
            if (titleBg == null) {
                break missingId;
            }

            id = R.id.tv_award;
            TextView tvAward = ViewBindings.findChildViewById(rootView, id);
            if (tvAward == null) {
                break missingId;
            }

            id = R.id.tv_award_value;
            TextView tvAwardValue = ViewBindings.findChildViewById(rootView, id);
            if (tvAwardValue == null) {
                break missingId;
            }

            id = R.id.tv_num;
            TextView tvNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }

            id = R.id.tv_num_value;
            TextView tvNumValue = ViewBindings.findChildViewById(rootView, id);
            if (tvNumValue == null) {
                break missingId;
            }

            id = R.id.tv_order_num;
            TextView tvOrderNum = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderNum == null) {
                break missingId;
            }

            id = R.id.tv_order_num_value;
            TextView tvOrderNumValue = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderNumValue == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_time_value;
            TextView tvTimeValue = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeValue == null) {
                break missingId;
            }

            id = R.id.tv_usdt;
            TextView tvUsdt = ViewBindings.findChildViewById(rootView, id);
            if (tvUsdt == null) {
                break missingId;
            }

            // Built only when all eleven children exist. The root cast fails with
            // ClassCastException if the layout's top view is not a ConstraintLayout.
            return new ItemUsdtRecordBinding((ConstraintLayout) rootView, titleBg, tvAward, tvAwardValue, tvNum,
                    tvNumValue, tvOrderNum, tvOrderNumValue, tvStatus, tvTime, tvTimeValue, tvUsdt);
        }
        // id still holds the ID whose lookup failed, and getResourceName turns it into a readable
        // name such as package:id/tv_time_value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
