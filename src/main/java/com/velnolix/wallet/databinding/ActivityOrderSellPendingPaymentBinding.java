/*
 * Gives typed references to the views of the activity_order_sell_pending_payment layout, one of
 * them wrapped in its own nested binding. inflate builds the view tree and passes the root to
 * bind. bind looks up four child views by ID, wraps the one under layout_pending_payment with
 * LayoutOrderStatusSellPendingPaymentBinding.bind, and only then calls the constructor. A missing
 * view makes bind throw instead of returning.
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

public final class ActivityOrderSellPendingPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OrderDetailedView layoutOrderItem;

  /**
   * Holds the nested binding object rather than the raw view, so the children of that section are
   * reached through this object's fields.
   */
  @NonNull
  public final LayoutOrderStatusSellPendingPaymentBinding layoutPendingPayment;

  @NonNull
  public final StepView stepView;

  @NonNull
  public final TopTitleView topTitleView;

  private ActivityOrderSellPendingPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull OrderDetailedView layoutOrderItem,
      @NonNull LayoutOrderStatusSellPendingPaymentBinding layoutPendingPayment,
      @NonNull StepView stepView, @NonNull TopTitleView topTitleView) {
    this.rootView = rootView;
    this.layoutOrderItem = layoutOrderItem;
    this.layoutPendingPayment = layoutPendingPayment;
    this.stepView = stepView;
    this.topTitleView = topTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderSellPendingPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderSellPendingPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true, parent must be non-null for the addView call
    // below.
    View root = inflater.inflate(R.layout.activity_order_sell_pending_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderSellPendingPaymentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.layout_order_item;
      OrderDetailedView layoutOrderItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderItem == null) {
        break missingId;
      }

      id = R.id.layout_pending_payment;
      // Looked up as a plain View because only its presence matters here; the typed wrapper is
      // built from it on the next step.
      View layoutPendingPayment = ViewBindings.findChildViewById(rootView, id);
      if (layoutPendingPayment == null) {
        break missingId;
      }
      // The nested bind runs before step_view and top_title_view are checked, so it is called even
      // when one of those later lookups then fails.
      LayoutOrderStatusSellPendingPaymentBinding binding_layoutPendingPayment = LayoutOrderStatusSellPendingPaymentBinding.bind(layoutPendingPayment);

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

      // The cast needs the layout root to be a LinearLayout, or it throws ClassCastException.
      return new ActivityOrderSellPendingPaymentBinding((LinearLayout) rootView, layoutOrderItem,
          binding_layoutPendingPayment, stepView, topTitleView);
    }
    // getResourceName turns the integer ID that failed into its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
