/*
 * Maps the activity_order_sell_cancelled layout onto three typed views plus its LinearLayout root.
 * Callers use either inflate overload or call bind on an existing tree, and both paths meet in
 * bind. bind checks each required child and throws a NullPointerException with the resource name
 * of the first one absent. An instance is created only when bind succeeds.
 */
package com.velnolix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnolix.wallet.R;
import com.velnolix.wallet.common.widget.OrderDetailedView;
import com.velnolix.wallet.common.widget.TopTitleView;

public final class ActivityOrderSellCancelledBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the layout_cancelled child; the views inside that block are reached through
   * it.
   */
  @NonNull
  public final LayoutOrderStatusCancelledBinding layoutCancelled;

  @NonNull
  public final OrderDetailedView layoutOrderItem;

  @NonNull
  public final TopTitleView topTitleView;

  private ActivityOrderSellCancelledBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutOrderStatusCancelledBinding layoutCancelled,
      @NonNull OrderDetailedView layoutOrderItem, @NonNull TopTitleView topTitleView) {
    this.rootView = rootView;
    this.layoutCancelled = layoutCancelled;
    this.layoutOrderItem = layoutOrderItem;
    this.topTitleView = topTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderSellCancelledBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so no parent layout parameters are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderSellCancelledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_order_sell_cancelled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderSellCancelledBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.layout_cancelled;
      View layoutCancelled = ViewBindings.findChildViewById(rootView, id);
      if (layoutCancelled == null) {
        break missingId;
      }
      // LayoutOrderStatusCancelledBinding.bind can throw for its own missing children before
      // layout_order_item and top_title_view are checked.
      LayoutOrderStatusCancelledBinding binding_layoutCancelled = LayoutOrderStatusCancelledBinding.bind(layoutCancelled);

      id = R.id.layout_order_item;
      OrderDetailedView layoutOrderItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderItem == null) {
        break missingId;
      }

      id = R.id.top_title_view;
      TopTitleView topTitleView = ViewBindings.findChildViewById(rootView, id);
      if (topTitleView == null) {
        break missingId;
      }

      // Each local has passed its null check by this point; the cast still throws
      // ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityOrderSellCancelledBinding((LinearLayout) rootView,
          binding_layoutCancelled, layoutOrderItem, topTitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With layout_cancelled absent, the first check breaks out at once and the message ends in the
    // id/layout_cancelled resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
