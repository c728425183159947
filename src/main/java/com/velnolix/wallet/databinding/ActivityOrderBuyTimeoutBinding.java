/*
 * Gives typed, null-checked access to the views of the activity_order_buy_timeout layout. Both
 * inflate overloads inflate that layout and hand its root to bind, which also accepts a root
 * inflated elsewhere. bind checks four children in a fixed order and throws on the first missing
 * one with its resource name. It wraps the child under R.id.layout_timeout in its own
 * LayoutOrderStatusTimeoutBinding before building the instance.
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

public final class ActivityOrderBuyTimeoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OrderDetailedView layoutOrderItem;

  /**
   * A nested binding, not a view; the inner views of the timeout section are reached through it.
   */
  @NonNull
  public final LayoutOrderStatusTimeoutBinding layoutTimeout;

  @NonNull
  public final StepView stepView;

  @NonNull
  public final TopTitleView topTitleView;

  private ActivityOrderBuyTimeoutBinding(@NonNull LinearLayout rootView,
      @NonNull OrderDetailedView layoutOrderItem,
      @NonNull LayoutOrderStatusTimeoutBinding layoutTimeout, @NonNull StepView stepView,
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
  public static ActivityOrderBuyTimeoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderBuyTimeoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the layout root is returned; the addView below attaches it when
    // asked, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_order_buy_timeout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderBuyTimeoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // id tracks the view being looked up; with layout_order_item present but layout_timeout
      // absent, the break leaves id at R.id.layout_timeout, and that name goes into the message.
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
      // Wrapped only after the null check, so the nested bind is never handed a null view.
      LayoutOrderStatusTimeoutBinding binding_layoutTimeout = LayoutOrderStatusTimeoutBinding.bind(layoutTimeout);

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

      // The cast expects the layout's root to be a LinearLayout.
      return new ActivityOrderBuyTimeoutBinding((LinearLayout) rootView, layoutOrderItem,
          binding_layoutTimeout, stepView, topTitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
