/*
 * Binds the amount-error order screen: a LinearLayout root with an included status section, an
 * order detail view and a title bar. bind looks each one up by id in order. The included section
 * is found as a plain View and wrapped in LayoutOrderStatusAmountErrorBinding, so callers reach
 * its inner views through layoutAmountError. Any id that is not found stops binding with a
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
import com.velnolix.wallet.common.widget.TopTitleView;

public final class ActivityOrderBuyAmountErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a view, built from the view with id layout_amount_error.
   */
  @NonNull
  public final LayoutOrderStatusAmountErrorBinding layoutAmountError;

  @NonNull
  public final OrderDetailedView layoutOrderItem;

  @NonNull
  public final TopTitleView topTitleView;

  /**
   * Private, so every instance comes from bind with all three parts present.
   */
  private ActivityOrderBuyAmountErrorBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutOrderStatusAmountErrorBinding layoutAmountError,
      @NonNull OrderDetailedView layoutOrderItem, @NonNull TopTitleView topTitleView) {
    this.rootView = rootView;
    this.layoutAmountError = layoutAmountError;
    this.layoutOrderItem = layoutOrderItem;
    this.topTitleView = topTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderBuyAmountErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderBuyAmountErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows layout params from parent. Attaching is done separately so that
    // bind gets the layout root.
    View root = inflater.inflate(R.layout.activity_order_buy_amount_error, parent, false);
    // attachToParent true requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderBuyAmountErrorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.layout_amount_error;
      // Fetched as a plain View and only then wrapped, so the null check runs before the nested
      // bind sees the view.
      View layoutAmountError = ViewBindings.findChildViewById(rootView, id);
      if (layoutAmountError == null) {
        break missingId;
      }
      // Wraps the included root so its child views become typed fields of the nested binding,
      // instead of being looked up one by one here.
      LayoutOrderStatusAmountErrorBinding binding_layoutAmountError = LayoutOrderStatusAmountErrorBinding.bind(layoutAmountError);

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

      return new ActivityOrderBuyAmountErrorBinding((LinearLayout) rootView,
          binding_layoutAmountError, layoutOrderItem, topTitleView);
    }
    // Reached only by a break, with id naming the first lookup that returned null; getResourceName
    // makes it readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
