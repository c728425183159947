/*
 * Binds the buy-order appeal screen: a LinearLayout root with an included appeal section, an order
 * detail view, a step indicator and a title bar. inflate builds the tree from
 * activity_order_buy_appealing and passes its root to bind. bind looks up the four parts by id in
 * a fixed order and wraps the included section in LayoutOrderStatusAppealBinding, so its inner
 * views are reached through layoutAppeal. The first id that is not found stops binding with a
 * NullPointerException naming it.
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

/**
 * 买入申诉中
 */
public final class ActivityOrderBuyAppealingBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built from the view with id layout_appeal rather than held as that view itself.
   */
  @NonNull
  public final LayoutOrderStatusAppealBinding layoutAppeal;

  @NonNull
  public final OrderDetailedView layoutOrderItem;

  @NonNull
  public final StepView stepView;

  @NonNull
  public final TopTitleView topTitleView;

  /**
   * Private, so every field comes from a successful bind and none is null.
   */
  private ActivityOrderBuyAppealingBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutOrderStatusAppealBinding layoutAppeal,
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
  public static ActivityOrderBuyAppealingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderBuyAppealingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false only sizes the root's layout params. Attaching is
    // done below, so bind receives the layout root rather than parent.
    View root = inflater.inflate(R.layout.activity_order_buy_appealing, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderBuyAppealingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.layout_appeal;
      // Fetched as a plain View first, so a missing include is reported by id before the nested
      // bind runs.
      View layoutAppeal = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppeal == null) {
        break missingId;
      }
      // Wraps the included root so its children become typed fields of the nested binding.
      LayoutOrderStatusAppealBinding binding_layoutAppeal = LayoutOrderStatusAppealBinding.bind(layoutAppeal);

      id = R.id.layout_order_item;
      OrderDetailedView layoutOrderItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderItem == null) {
        break missingId;
      }

      id = R.id.step_view;
      // The step indicator is checked third, after the include and the order detail view, so a
      // missing step_view is only reported when those two exist.
      StepView stepView = ViewBindings.findChildViewById(rootView, id);
      if (stepView == null) {
        break missingId;
      }

      id = R.id.top_title_view;
      TopTitleView topTitleView = ViewBindings.findChildViewById(rootView, id);
      if (topTitleView == null) {
        break missingId;
      }

      // Only reached once all four lookups have found a view.
      return new ActivityOrderBuyAppealingBinding((LinearLayout) rootView, binding_layoutAppeal,
          layoutOrderItem, stepView, topTitleView);
    }
    // getResourceName turns the failed id into its package:type/entry name for the message, for
    // example naming step_view when that lookup broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
