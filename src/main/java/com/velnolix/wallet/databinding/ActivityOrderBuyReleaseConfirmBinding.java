/*
 * Gives typed, null-checked access to the views of the activity_order_buy_release_confirm layout.
 * Both inflate overloads inflate that layout and hand its root to bind, which can also take a root
 * inflated elsewhere. bind looks up four children by id in a fixed order, stops at the first one
 * absent and throws naming it, and otherwise passes them all to the private constructor. The child
 * under R.id.layout_confirming is wrapped in its own binding, so its inner views are reached
 * through layoutConfirming.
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

public final class ActivityOrderBuyReleaseConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a view but the binding built by LayoutOrderStatusConfirmingBinding.bind from the child
   * under R.id.layout_confirming.
   */
  @NonNull
  public final LayoutOrderStatusConfirmingBinding layoutConfirming;

  @NonNull
  public final OrderDetailedView layoutOrderItem;

  @NonNull
  public final StepView stepView;

  @NonNull
  public final TopTitleView topTitleView;

  private ActivityOrderBuyReleaseConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutOrderStatusConfirmingBinding layoutConfirming,
      @NonNull OrderDetailedView layoutOrderItem, @NonNull StepView stepView,
      @NonNull TopTitleView topTitleView) {
    this.rootView = rootView;
    this.layoutConfirming = layoutConfirming;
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
  public static ActivityOrderBuyReleaseConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderBuyReleaseConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true, so it returns the
    // layout root rather than parent; a given parent still supplies the root's layout params, and
    // the addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_order_buy_release_confirm, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderBuyReleaseConfirmBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it holds the id of the missing view; with
      // step_view absent, the message names step_view.
      id = R.id.layout_confirming;
      View layoutConfirming = ViewBindings.findChildViewById(rootView, id);
      if (layoutConfirming == null) {
        break missingId;
      }
      LayoutOrderStatusConfirmingBinding binding_layoutConfirming = LayoutOrderStatusConfirmingBinding.bind(layoutConfirming);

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

      // Reached only when all four lookups returned non-null; the cast expects the layout's root
      // to be a LinearLayout.
      return new ActivityOrderBuyReleaseConfirmBinding((LinearLayout) rootView,
          binding_layoutConfirming, layoutOrderItem, stepView, topTitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
