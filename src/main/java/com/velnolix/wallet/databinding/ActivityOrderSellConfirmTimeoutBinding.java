/*
 * Exposes the activity_order_sell_confirm_timeout layout's views through typed final fields: an
 * OrderDetailedView, a nested timeout binding, a StepView and a TopTitleView under a LinearLayout
 * root. Both inflate overloads lead to bind, which looks up the children one by one. It constructs
 * the object only after all of them are found; otherwise it throws a NullPointerException naming
 * the missing id.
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

public final class ActivityOrderSellConfirmTimeoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OrderDetailedView layoutOrderItem;

  /**
   * Nested binding over the layout_timeout child; its own views are resolved when it is created in
   * bind.
   */
  @NonNull
  public final LayoutOrderStatusSellTimeoutBinding layoutTimeout;

  @NonNull
  public final StepView stepView;

  @NonNull
  public final TopTitleView topTitleView;

  private ActivityOrderSellConfirmTimeoutBinding(@NonNull LinearLayout rootView,
      @NonNull OrderDetailedView layoutOrderItem,
      @NonNull LayoutOrderStatusSellTimeoutBinding layoutTimeout, @NonNull StepView stepView,
      @NonNull TopTitleView topTitleView) {
    this.rootView = rootView;
    this.layoutOrderItem = layoutOrderItem;
    this.layoutTimeout = layoutTimeout;
    this.stepView = stepView;
    this.topTitleView = topTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderSellConfirmTimeoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderSellConfirmTimeoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never inflates straight into parent; attaching waits for the explicit addView, so bind
    // receives the layout's root. A null parent with attachToParent set to true fails at addView.
    View root = inflater.inflate(R.layout.activity_order_sell_confirm_timeout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderSellConfirmTimeoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Unlike the other sell-order bindings in this package, this one checks layout_order_item
      // before the nested block, so layout_order_item is the view reported when both are missing.
      id = R.id.layout_order_item;
      OrderDetailedView layoutOrderItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderItem == null) {
        break missingId;
      }

      id = R.id.layout_timeout;
      View layoutTimeout = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeout == null) {
        break missingId;
      }
      // The nested bind runs only after layout_order_item has passed, and it can throw for a view
      // missing inside the timeout block.
      LayoutOrderStatusSellTimeoutBinding binding_layoutTimeout = LayoutOrderStatusSellTimeoutBinding.bind(layoutTimeout);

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

      return new ActivityOrderSellConfirmTimeoutBinding((LinearLayout) rootView, layoutOrderItem,
          binding_layoutTimeout, stepView, topTitleView);
    }
    // For example, with layout_timeout and top_title_view both absent, the break happens at
    // layout_timeout, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
