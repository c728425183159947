/*
 * Gives typed access to the views of the activity_order_sell_amount_error layout. Both inflate
 * overloads end in bind, which finds each required child by id and only then calls the private
 * constructor, so a returned instance has every field filled. A missing view ends bind with a
 * NullPointerException that names its resource.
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

public final class ActivityOrderSellAmountErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding over the layout_amount_error_submitted child; the views inside that block are
   * reached through it.
   */
  @NonNull
  public final LayoutOrderStatusSellAmountErrorSubmittedBinding layoutAmountErrorSubmitted;

  @NonNull
  public final OrderDetailedView layoutOrderItem;

  @NonNull
  public final TopTitleView topTitleView;

  private ActivityOrderSellAmountErrorBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutOrderStatusSellAmountErrorSubmittedBinding layoutAmountErrorSubmitted,
      @NonNull OrderDetailedView layoutOrderItem, @NonNull TopTitleView topTitleView) {
    this.rootView = rootView;
    this.layoutAmountErrorSubmitted = layoutAmountErrorSubmitted;
    this.layoutOrderItem = layoutOrderItem;
    this.topTitleView = topTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderSellAmountErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the parent only supplies layout parameters, then adds the
   * root itself; parent must be non-null when attachToParent is true, or addView throws.
   */
  @NonNull
  public static ActivityOrderSellAmountErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_order_sell_amount_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderSellAmountErrorBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.layout_amount_error_submitted;
      View layoutAmountErrorSubmitted = ViewBindings.findChildViewById(rootView, id);
      if (layoutAmountErrorSubmitted == null) {
        break missingId;
      }
      // The nested bind runs before the later lookups, so a view missing inside the submitted
      // block throws from there first.
      LayoutOrderStatusSellAmountErrorSubmittedBinding binding_layoutAmountErrorSubmitted = LayoutOrderStatusSellAmountErrorSubmittedBinding.bind(layoutAmountErrorSubmitted);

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

      return new ActivityOrderSellAmountErrorBinding((LinearLayout) rootView,
          binding_layoutAmountErrorSubmitted, layoutOrderItem, topTitleView);
    }
    // With only top_title_view missing, the first two lookups pass and id stays at
    // R.id.top_title_view; getResourceName renders it as a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
