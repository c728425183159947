/*
 * Binds the activity_order_buy_confirming layout: a LinearLayout root with a title bar, a
 * StepView, an OrderDetailedView and two included sections. Each included section is wrapped in
 * its own nested binding, LayoutOrderStatusConfirmingBinding and
 * LayoutOrderKycDisconnectionBinding. The inflate overloads load the layout and delegate to bind.
 * bind walks the five children in a fixed order, wrapping the two included ones as it goes. It
 * returns a fully populated binding or throws naming the first id it could not resolve.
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
import com.velnolix.wallet.common.widget.StepView;
import com.velnolix.wallet.common.widget.TopTitleView;

public final class ActivityOrderBuyConfirmingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included confirming section, built in bind from the child with id
   * layout_confirming.
   */
  @NonNull
  public final LayoutOrderStatusConfirmingBinding layoutConfirming;

  /**
   * Nested binding for the child with id layout_kyc_disconnection. Like every other field, it is
   * required, so bind fails if that child is absent.
   */
  @NonNull
  public final LayoutOrderKycDisconnectionBinding layoutKycDisconnection;

  @NonNull
  public final OrderDetailedView layoutOrderItem;

  @NonNull
  public final StepView stepView;

  @NonNull
  public final TopTitleView topTitleView;

  /**
   * Private and called only by bind, so instances exist only when all five children were found.
   */
  private ActivityOrderBuyConfirmingBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutOrderStatusConfirmingBinding layoutConfirming,
      @NonNull LayoutOrderKycDisconnectionBinding layoutKycDisconnection,
      @NonNull OrderDetailedView layoutOrderItem, @NonNull StepView stepView,
      @NonNull TopTitleView topTitleView) {
    this.rootView = rootView;
    this.layoutConfirming = layoutConfirming;
    this.layoutKycDisconnection = layoutKycDisconnection;
    this.layoutOrderItem = layoutOrderItem;
    this.stepView = stepView;
    this.topTitleView = topTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderBuyConfirmingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attaching off, returning a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderBuyConfirmingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's own root. When a parent is given,
    // it only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_order_buy_confirming, parent, false);
    // Attaching with a null parent throws from addView, so true implies a parent must be passed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderBuyConfirmingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // Each failed lookup breaks to the code after this block. Only complete success returns from
    // inside.
    missingId: {
      id = R.id.layout_confirming;
      View layoutConfirming = ViewBindings.findChildViewById(rootView, id);
      if (layoutConfirming == null) {
        break missingId;
      }
      // Wrapping happens right after the null check, before the next lookup. So the nested bind
      // runs even if a later child turns out to be missing and the whole call then throws.
      LayoutOrderStatusConfirmingBinding binding_layoutConfirming = LayoutOrderStatusConfirmingBinding.bind(layoutConfirming);

      id = R.id.layout_kyc_disconnection;
      View layoutKycDisconnection = ViewBindings.findChildViewById(rootView, id);
      if (layoutKycDisconnection == null) {
        break missingId;
      }
      // Same pattern as the confirming section: the view is checked for null first, then handed to
      // its nested bind.
      LayoutOrderKycDisconnectionBinding binding_layoutKycDisconnection = LayoutOrderKycDisconnectionBinding.bind(layoutKycDisconnection);

      id = R.id.layout_order_item;
      OrderDetailedView layoutOrderItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderItem == null) {
        break missingId;
      }

      id = R.id.step_view;
      StepView stepView = ViewBindings.findChildViewById(rootView, id);
      if (stepView == null) {
        break missingId;
      }

      id = R.id.top_title_view;
      TopTitleView topTitleView = ViewBindings.findChildViewById(rootView, id);
      if (topTitleView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout and fails with a ClassCastException
      // otherwise.
      return new ActivityOrderBuyConfirmingBinding((LinearLayout) rootView,
          binding_layoutConfirming, binding_layoutKycDisconnection, layoutOrderItem, stepView,
          topTitleView);
    }
    // Only a break leads here. With id still set to the failed lookup, a layout lacking both
    // step_view and top_title_view reports step_view, the earlier of the two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
