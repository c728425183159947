/*
 * Binds the activity_order_buy_fail layout: a LinearLayout root with a title bar, a StepView, an
 * OrderDetailedView and an included status section wrapped in a LayoutOrderStatusBuyFailBinding.
 * The inflate overloads load the layout and pass the root to bind. bind resolves the four children
 * in order, wraps the included section, and either returns a binding with all fields set or throws
 * naming the first missing id.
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

public final class ActivityOrderBuyFailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding wrapping the child with id layout_fail. The included section's own views are
   * reached through it.
   */
  @NonNull
  public final LayoutOrderStatusBuyFailBinding layoutFail;

  @NonNull
  public final OrderDetailedView layoutOrderItem;

  @NonNull
  public final StepView stepView;

  @NonNull
  public final TopTitleView topTitleView;

  /**
   * Called only from bind once every lookup has produced a view.
   */
  private ActivityOrderBuyFailBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutOrderStatusBuyFailBinding layoutFail,
      @NonNull OrderDetailedView layoutOrderItem, @NonNull StepView stepView,
      @NonNull TopTitleView topTitleView) {
    this.rootView = rootView;
    this.layoutFail = layoutFail;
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
  public static ActivityOrderBuyFailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root is returned on its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderBuyFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root instead of the parent. A given
    // parent only lends its layout params.
    View root = inflater.inflate(R.layout.activity_order_buy_fail, parent, false);
    // A true flag with a null parent fails at addView, so attaching needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderBuyFailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // Breaking out skips the constructor call. Success returns from inside the block.
    missingId: {
      id = R.id.layout_fail;
      View layoutFail = ViewBindings.findChildViewById(rootView, id);
      if (layoutFail == null) {
        break missingId;
      }
      // The nested bind is called only after the null check, so it never gets null.
      LayoutOrderStatusBuyFailBinding binding_layoutFail = LayoutOrderStatusBuyFailBinding.bind(layoutFail);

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

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityOrderBuyFailBinding((LinearLayout) rootView, binding_layoutFail,
          layoutOrderItem, stepView, topTitleView);
    }
    // Runs only after a break. id then holds the earliest lookup that failed: for example
    // layout_fail, when the status section is missing, is reported even if step_view is also
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
