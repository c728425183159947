/*
 * Binds the screen shown while a buy order's appeal is handled automatically: a LinearLayout root
 * with an included appeal section, an order detail view and a title bar. inflate builds the tree
 * from activity_order_buy_appealing_automatic and passes its root to bind. bind looks up the three
 * parts by id in order and wraps the included section in LayoutOrderStatusAppealAutomaticBinding.
 * The first id that is not found stops binding with a NullPointerException naming it.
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

/**
 * 买入申诉中（自动执行）
 */
public final class ActivityOrderBuyAppealingAutomaticBinding implements ViewBinding {
  /**
   * bind casts the root it is given to LinearLayout, so another root type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included section, built from the view with id layout_appeal.
   */
  @NonNull
  public final LayoutOrderStatusAppealAutomaticBinding layoutAppeal;

  @NonNull
  public final OrderDetailedView layoutOrderItem;

  @NonNull
  public final TopTitleView topTitleView;

  private ActivityOrderBuyAppealingAutomaticBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutOrderStatusAppealAutomaticBinding layoutAppeal,
      @NonNull OrderDetailedView layoutOrderItem, @NonNull TopTitleView topTitleView) {
    this.rootView = rootView;
    this.layoutAppeal = layoutAppeal;
    this.layoutOrderItem = layoutOrderItem;
    this.topTitleView = topTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderBuyAppealingAutomaticBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderBuyAppealingAutomaticBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root takes its layout params from parent without being attached, so bind always
    // works on the layout's own root.
    View root = inflater.inflate(R.layout.activity_order_buy_appealing_automatic, parent, false);
    // attachToParent true with a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderBuyAppealingAutomaticBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.layout_appeal;
      // Looked up as a plain View, so the null check guards the nested bind call below.
      View layoutAppeal = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppeal == null) {
        break missingId;
      }
      // Turns the included root into a typed binding, giving callers its inner views through
      // layoutAppeal.
      LayoutOrderStatusAppealAutomaticBinding binding_layoutAppeal = LayoutOrderStatusAppealAutomaticBinding.bind(layoutAppeal);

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

      // Only reached once layout_appeal, layout_order_item and top_title_view were all found.
      return new ActivityOrderBuyAppealingAutomaticBinding((LinearLayout) rootView,
          binding_layoutAppeal, layoutOrderItem, topTitleView);
    }
    // id still holds the lookup that failed. For example, a missing top_title_view passes the
    // first two checks and is the name reported here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
