/*
 * Turns the item_ticket_record layout into a typed holder for its root LinearLayout and six text
 * views. Both inflate overloads build the view tree and pass it to bind, which can also wrap a
 * view that already exists. bind looks up every child and throws if one is absent. The fields are
 * final and set once in the private constructor, so a holder that bind returns has all six views
 * resolved.
 */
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

public final class ItemTicketRecordBinding implements ViewBinding {
    /**
     * Same object that was passed to bind, cast to LinearLayout, and the value getRoot returns.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTicketCategory;

    @NonNull
    public final TextView tvTicketDesc;

    @NonNull
    public final TextView tvTicketName;

    @NonNull
    public final TextView tvTicketOrderNo;

    @NonNull
    public final TextView tvTicketStatus;

    @NonNull
    public final TextView tvTicketTime;

    /**
     * Private so that instances come only from bind, after every lookup has succeeded.
     */
    private ItemTicketRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTicketCategory,
            @NonNull TextView tvTicketDesc, @NonNull TextView tvTicketName, @NonNull TextView tvTicketOrderNo,
            @NonNull TextView tvTicketStatus, @NonNull TextView tvTicketTime) {
        this.rootView = rootView;
        this.tvTicketCategory = tvTicketCategory;
        this.tvTicketDesc = tvTicketDesc;
        this.tvTicketName = tvTicketName;
        this.tvTicketOrderNo = tvTicketOrderNo;
        this.tvTicketStatus = tvTicketStatus;
        this.tvTicketTime = tvTicketTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTicketRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTicketRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater derive layout params from it,
        // and attaching is then done by hand. If attachToParent is true, parent must be non-null
        // or addView throws.
        View root = inflater.inflate(R.layout.item_ticket_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTicketRecordBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its ID kept for the error message.
        int id;
        // Lookups run in field order, so when several children are absent only the first one
        // reached is reported.
        missingId: {
            id = R.id.tv_ticket_category;
            TextView tvTicketCategory = ViewBindings.findChildViewById(rootView, id);
            if (tvTicketCategory == null) {
                break missingId;
            }

            id = R.id.tv_ticket_desc;
            TextView tvTicketDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvTicketDesc == null) {
                break missingId;
            }

            id = R.id.tv_ticket_name;
            TextView tvTicketName = ViewBindings.findChildViewById(rootView, id);
            if (tvTicketName == null) {
                break missingId;
            }

            id = R.id.tv_ticket_order_no;
            TextView tvTicketOrderNo = ViewBindings.findChildViewById(rootView, id);
            if (tvTicketOrderNo == null) {
                break missingId;
            }

            id = R.id.tv_ticket_status;
            TextView tvTicketStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvTicketStatus == null) {
                break missingId;
            }

            id = R.id.tv_ticket_time;
            TextView tvTicketTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTicketTime == null) {
                break missingId;
            }

            // Runs only after all six lookups pass, and throws ClassCastException if rootView is
            // not a LinearLayout.
            return new ItemTicketRecordBinding((LinearLayout) rootView, tvTicketCategory, tvTicketDesc, tvTicketName,
                    tvTicketOrderNo, tvTicketStatus, tvTicketTime);
        }
        // Reached only through a break. getResourceName turns the integer ID into its
        // package:type/entry name, so an absent tv_ticket_name gives a message ending in
        // id/tv_ticket_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
