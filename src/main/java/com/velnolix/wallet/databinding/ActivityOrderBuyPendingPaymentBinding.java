/*
 * Binds the activity_order_buy_pending_payment layout: a LinearLayout root holding a title bar, a
 * StepView, an OrderDetailedView and an included section. That section is wrapped in a
 * LayoutOrderStatusConfirmingBinding, the same nested binding class the confirming screen uses.
 * Both inflate overloads end in bind, which finds the four children in a fixed order. bind returns
 * a binding only when all are present and otherwise throws naming the first missing id.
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

public final class ActivityOrderBuyPendingPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up first, so its absence is reported before any other missing child.
   */
  @NonNull
  public final OrderDetailedView layoutOrderItem;

  /**
   * Holds a LayoutOrderStatusConfirmingBinding built from the child with id
   * layout_pending_payment. The field name follows the id, not the nested class.
   */
  @NonNull
  public final LayoutOrderStatusConfirmingBinding layoutPendingPayment;

  @NonNull
  public final StepView stepView;

  @NonNull
  public final TopTitleView topTitleView;

  /**
   * Private, so instances come only from bind with all four fields already checked for null.
   */
  private ActivityOrderBuyPendingPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull OrderDetailedView layoutOrderItem,
      @NonNull LayoutOrderStatusConfirmingBinding layoutPendingPayment,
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
  public static ActivityOrderBuyPendingPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with a null parent and no attaching, yielding a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderBuyPendingPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root rather than the parent, which bind
    // requires. A supplied parent only contributes layout params.
    View root = inflater.inflate(R.layout.activity_order_buy_pending_payment, parent, false);
    // Attaching calls addView on the parent directly, so true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderBuyPendingPaymentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // Each null lookup breaks to the code after the block. Only full success returns here.
    missingId: {
      id = R.id.layout_order_item;
      OrderDetailedView layoutOrderItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderItem == null) {
        break missingId;
      }

      id = R.id.layout_pending_payment;
      View layoutPendingPayment = ViewBindings.findChildViewById(rootView, id);
      if (layoutPendingPayment == null) {
        break missingId;
      }
      // The nested bind runs only after the null check above, so it is never given null.
      LayoutOrderStatusConfirmingBinding binding_layoutPendingPayment = LayoutOrderStatusConfirmingBinding.bind(layoutPendingPayment);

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

      // The cast expects the layout root to be a LinearLayout and throws a ClassCastException
      // otherwise.
      return new ActivityOrderBuyPendingPaymentBinding((LinearLayout) rootView, layoutOrderItem,
          binding_layoutPendingPayment, stepView, topTitleView);
    }
    // Only reached through a break. id still names the failed lookup, so a layout missing only
    // top_title_view reports that id, since it is checked last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
