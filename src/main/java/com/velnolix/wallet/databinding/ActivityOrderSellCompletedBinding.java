/*
 * Holds typed references into the activity_order_sell_completed layout: a nested completed-state
 * binding, an OrderDetailedView, a StepView and a TopTitleView under a LinearLayout root. inflate
 * creates the view tree and bind resolves it. bind checks the four children in declaration order
 * and builds the object only when all exist. Every field is final, so an instance stays tied to
 * the tree it was bound to.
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

public final class ActivityOrderSellCompletedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding built from the layout_order_completed child, giving access to the views inside
   * that block.
   */
  @NonNull
  public final LayoutOrderStatusSellCompletedBinding layoutOrderCompleted;

  @NonNull
  public final OrderDetailedView layoutOrderItem;

  @NonNull
  public final StepView stepView;

  @NonNull
  public final TopTitleView topTitleView;

  private ActivityOrderSellCompletedBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutOrderStatusSellCompletedBinding layoutOrderCompleted,
      @NonNull OrderDetailedView layoutOrderItem, @NonNull StepView stepView,
      @NonNull TopTitleView topTitleView) {
    this.rootView = rootView;
    this.layoutOrderCompleted = layoutOrderCompleted;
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
  public static ActivityOrderSellCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderSellCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. The root is added by hand below, so the
    // view handed to bind is the inflated layout, not the parent.
    View root = inflater.inflate(R.layout.activity_order_sell_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderSellCompletedBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.layout_order_completed;
      View layoutOrderCompleted = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderCompleted == null) {
        break missingId;
      }
      // Created before step_view and the other views are checked; if a later check fails, this
      // binding is discarded and the exception names that later id.
      LayoutOrderStatusSellCompletedBinding binding_layoutOrderCompleted = LayoutOrderStatusSellCompletedBinding.bind(layoutOrderCompleted);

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

      // The labeled block is the only route here; reaching this return means none of the four
      // breaks ran.
      return new ActivityOrderSellCompletedBinding((LinearLayout) rootView,
          binding_layoutOrderCompleted, layoutOrderItem, stepView, topTitleView);
    }
    // For instance, with layout_order_item missing, id was last set to R.id.layout_order_item
    // before the break, so that name is the one resolved here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
