/*
 * Binds the activity_order_buy_completed layout: a LinearLayout root with a title bar, a StepView,
 * an OrderDetailedView and an included status section wrapped in a
 * LayoutOrderStatusBuySuccessBinding. Both inflate overloads end in bind. bind checks the four
 * children in a fixed order and constructs the binding only if none is missing; otherwise it
 * throws with the first absent id. The fields are public and final, so callers read views directly
 * from the returned object.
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

public final class ActivityOrderBuyCompletedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding built from the child with id layout_cancelled. The field name follows
   * that id, not the nested binding's class.
   */
  @NonNull
  public final LayoutOrderStatusBuySuccessBinding layoutCancelled;

  @NonNull
  public final OrderDetailedView layoutOrderItem;

  @NonNull
  public final StepView stepView;

  @NonNull
  public final TopTitleView topTitleView;

  /**
   * Reached only from bind, once all four lookups have returned non-null views.
   */
  private ActivityOrderBuyCompletedBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutOrderStatusBuySuccessBinding layoutCancelled,
      @NonNull OrderDetailedView layoutOrderItem, @NonNull StepView stepView,
      @NonNull TopTitleView topTitleView) {
    this.rootView = rootView;
    this.layoutCancelled = layoutCancelled;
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
  public static ActivityOrderBuyCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderBuyCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent with attachToRoot false gives the root the parent's layout params
    // without adding it to the parent.
    View root = inflater.inflate(R.layout.activity_order_buy_completed, parent, false);
    // A true flag needs a non-null parent, because addView is called on it unguarded.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderBuyCompletedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // A break leaves this block at the first null lookup. A full success returns from within it.
    missingId: {
      id = R.id.layout_cancelled;
      View layoutCancelled = ViewBindings.findChildViewById(rootView, id);
      if (layoutCancelled == null) {
        break missingId;
      }
      // Wraps the found view only after its null check, so the nested bind never sees null.
      LayoutOrderStatusBuySuccessBinding binding_layoutCancelled = LayoutOrderStatusBuySuccessBinding.bind(layoutCancelled);

      id = R.id.layout_order_item;
      OrderDetailedView layoutOrderItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderItem == null) {
        break missingId;
      }

      // step_view is checked third, so a missing StepView is reported only when the status section
      // and the order view were both found.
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

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityOrderBuyCompletedBinding((LinearLayout) rootView, binding_layoutCancelled,
          layoutOrderItem, stepView, topTitleView);
    }
    // Only a break reaches here, and id then holds the failing lookup, converted to its
    // package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
