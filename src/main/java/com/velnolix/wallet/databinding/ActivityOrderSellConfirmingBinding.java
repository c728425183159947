/*
 * Wraps the activity_order_sell_confirming layout in typed fields for its nested confirming
 * binding, OrderDetailedView, StepView and TopTitleView, plus the LinearLayout root. The private
 * constructor is reachable only from bind, which inflate calls after inflating. bind resolves the
 * children in order and throws a NullPointerException for the first one missing. As a result, the
 * constructor runs only after every lookup has succeeded.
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

public final class ActivityOrderSellConfirmingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutOrderStatusSellConfirmingBinding layoutConfirming;

  @NonNull
  public final OrderDetailedView layoutOrderItem;

  @NonNull
  public final StepView stepView;

  @NonNull
  public final TopTitleView topTitleView;

  private ActivityOrderSellConfirmingBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutOrderStatusSellConfirmingBinding layoutConfirming,
      @NonNull OrderDetailedView layoutOrderItem, @NonNull StepView stepView,
      @NonNull TopTitleView topTitleView) {
    this.rootView = rootView;
    this.layoutConfirming = layoutConfirming;
    this.layoutOrderItem = layoutOrderItem;
    this.stepView = stepView;
    this.topTitleView = topTitleView;
  }

  /**
   * Returns the same root that was passed to bind, typed as LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderSellConfirmingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no parent layout parameters and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderSellConfirmingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_order_sell_confirming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderSellConfirmingBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.layout_confirming;
      View layoutConfirming = ViewBindings.findChildViewById(rootView, id);
      if (layoutConfirming == null) {
        break missingId;
      }
      // The confirming binding is built from the child just found; if that block's own required
      // views are missing, its bind throws before the remaining checks here.
      LayoutOrderStatusSellConfirmingBinding binding_layoutConfirming = LayoutOrderStatusSellConfirmingBinding.bind(layoutConfirming);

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

      // All four references have passed their null checks here; only the LinearLayout cast can
      // still fail, with ClassCastException.
      return new ActivityOrderSellConfirmingBinding((LinearLayout) rootView, binding_layoutConfirming,
          layoutOrderItem, stepView, topTitleView);
    }
    // For example, a layout lacking top_title_view passes three lookups and leaves id at
    // R.id.top_title_view, whose resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
