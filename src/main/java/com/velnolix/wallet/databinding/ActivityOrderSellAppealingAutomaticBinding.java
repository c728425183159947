/*
 * Gives typed access to the views of the activity_order_sell_appealing_automatic layout: a nested
 * appeal binding, an OrderDetailedView, a StepView and a TopTitleView under a LinearLayout root.
 * Both inflate overloads funnel into bind. The private constructor is reached only after all four
 * lookups succeed. The fields are final and stay tied to the one view tree that bind was given.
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

public final class ActivityOrderSellAppealingAutomaticBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutOrderStatusSellAppealAutomaticBinding layoutAppeal;

  @NonNull
  public final OrderDetailedView layoutOrderItem;

  @NonNull
  public final StepView stepView;

  @NonNull
  public final TopTitleView topTitleView;

  private ActivityOrderSellAppealingAutomaticBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutOrderStatusSellAppealAutomaticBinding layoutAppeal,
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
  public static ActivityOrderSellAppealingAutomaticBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the root receives no parent-derived layout parameters and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderSellAppealingAutomaticBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_order_sell_appealing_automatic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderSellAppealingAutomaticBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.layout_appeal;
      // Lookup order decides which id is reported when several views are missing: layout_appeal is
      // checked first and top_title_view last.
      View layoutAppeal = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppeal == null) {
        break missingId;
      }
      // Binding the appeal block here can itself throw if one of that block's own required
      // children is absent.
      LayoutOrderStatusSellAppealAutomaticBinding binding_layoutAppeal = LayoutOrderStatusSellAppealAutomaticBinding.bind(layoutAppeal);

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

      // The cast requires the layout's root to be a LinearLayout; a different root type fails with
      // ClassCastException rather than the missing-view error.
      return new ActivityOrderSellAppealingAutomaticBinding((LinearLayout) rootView,
          binding_layoutAppeal, layoutOrderItem, stepView, topTitleView);
    }
    // For example, if step_view is absent, id still holds R.id.step_view when the block is left,
    // so the message ends with that view's package:id/step_view resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
