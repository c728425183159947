/*
 * Binds the activity_order_sell_appealing layout's views to typed fields: a nested
 * LayoutOrderStatusSellAppealBinding, an OrderDetailedView, a StepView and a TopTitleView, all
 * under a LinearLayout root. The inflate overloads inflate the layout and hand the result to bind.
 * bind resolves the children in a fixed order and builds the object only when each one is found.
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

public final class ActivityOrderSellAppealingBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns; the other views are all looked up
   * underneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutOrderStatusSellAppealBinding layoutAppeal;

  @NonNull
  public final OrderDetailedView layoutOrderItem;

  @NonNull
  public final StepView stepView;

  @NonNull
  public final TopTitleView topTitleView;

  private ActivityOrderSellAppealingBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutOrderStatusSellAppealBinding layoutAppeal,
      @NonNull OrderDetailedView layoutOrderItem, @NonNull StepView stepView,
      @NonNull TopTitleView topTitleView) {
    this.rootView = rootView;
    this.layoutAppeal = layoutAppeal;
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
  public static ActivityOrderSellAppealingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderSellAppealingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so attaching happens only through the
    // explicit addView below. This way bind receives the inflated root itself rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_order_sell_appealing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderSellAppealingBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.layout_appeal;
      View layoutAppeal = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppeal == null) {
        break missingId;
      }
      // Built as soon as layout_appeal is found; if a later lookup fails, this nested binding is
      // dropped and the exception is thrown instead.
      LayoutOrderStatusSellAppealBinding binding_layoutAppeal = LayoutOrderStatusSellAppealBinding.bind(layoutAppeal);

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

      return new ActivityOrderSellAppealingBinding((LinearLayout) rootView, binding_layoutAppeal,
          layoutOrderItem, stepView, topTitleView);
    }
    // Reached only by a break, with id naming the first missing view; for example, a layout
    // missing both layout_order_item and step_view yields a message for layout_order_item only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
