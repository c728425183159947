/*
 * Binds the item_sub_order layout to typed fields: its LinearLayout root, which is also exposed as
 * layoutItem, and five TextViews found by id. inflate creates the tree and delegates to bind,
 * which is also the entry point for a root the caller already has. Lookups run in the order
 * btn_order, btn_utr, tv_amount, tv_status, tv_time. The first one that is absent stops the work
 * and raises a NullPointerException naming it.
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

public final class ItemSubOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnOrder;

  @NonNull
  public final TextView btnUtr;

  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  private ItemSubOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView btnOrder,
      @NonNull TextView btnUtr, @NonNull LinearLayout layoutItem, @NonNull TextView tvAmount,
      @NonNull TextView tvStatus, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnOrder = btnOrder;
    this.btnUtr = btnUtr;
    this.layoutItem = layoutItem;
    this.tvAmount = tvAmount;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving inflate the parent with attachToRoot false makes the parent create the root's layout
    // parameters without adding the view, which leaves attachment to the branch below.
    View root = inflater.inflate(R.layout.item_sub_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubOrderBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block; id then names the view that was not found.
    int id;
    missingId: {
      id = R.id.btn_order;
      TextView btnOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnOrder == null) {
        break missingId;
      }

      id = R.id.btn_utr;
      TextView btnUtr = ViewBindings.findChildViewById(rootView, id);
      if (btnUtr == null) {
        break missingId;
      }

      // layoutItem is the root cast to LinearLayout; if the root is another type this throws
      // ClassCastException after the two button lookups have already succeeded.
      LinearLayout layoutItem = (LinearLayout) rootView;

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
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

      return new ItemSubOrderBinding((LinearLayout) rootView, btnOrder, btnUtr, layoutItem,
          tvAmount, tvStatus, tvTime);
    }
    // getResourceName turns the saved id back into its full resource name for the message, for
    // example one ending in id/tv_status when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
