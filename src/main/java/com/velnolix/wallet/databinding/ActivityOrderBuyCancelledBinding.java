/*
 * Binds the activity_order_buy_cancelled layout: a LinearLayout root holding a TopTitleView, an
 * OrderDetailedView and an included status section. That section is itself wrapped in a
 * LayoutOrderStatusCancelledBinding. Both inflate methods load the layout and pass its root to
 * bind. bind resolves the three children in turn and either returns a binding with every field set
 * or throws naming the first id it could not find.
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

public final class ActivityOrderBuyCancelledBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a plain view, so the included section's own children are reached
   * through this object.
   */
  @NonNull
  public final LayoutOrderStatusCancelledBinding layoutCancelled;

  @NonNull
  public final OrderDetailedView layoutOrderItem;

  @NonNull
  public final TopTitleView topTitleView;

  /**
   * Called only from bind, after every lookup has succeeded.
   */
  private ActivityOrderBuyCancelledBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutOrderStatusCancelledBinding layoutCancelled,
      @NonNull OrderDetailedView layoutOrderItem, @NonNull TopTitleView topTitleView) {
    this.rootView = rootView;
    this.layoutCancelled = layoutCancelled;
    this.layoutOrderItem = layoutOrderItem;
    this.topTitleView = topTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderBuyCancelledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderBuyCancelledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the step below so that inflate returns the layout root itself and never
    // the parent.
    View root = inflater.inflate(R.layout.activity_order_buy_cancelled, parent, false);
    // When true, the parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderBuyCancelledBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.layout_cancelled;
      View layoutCancelled = ViewBindings.findChildViewById(rootView, id);
      if (layoutCancelled == null) {
        break missingId;
      }
      // The nested bind runs only after the null check above, so it never receives null.
      LayoutOrderStatusCancelledBinding binding_layoutCancelled = LayoutOrderStatusCancelledBinding.bind(layoutCancelled);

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

      // Casting assumes the layout root is a LinearLayout.
      return new ActivityOrderBuyCancelledBinding((LinearLayout) rootView, binding_layoutCancelled,
          layoutOrderItem, topTitleView);
    }
    // Runs only after a break. id then names the first lookup, in order, that found nothing: for
    // example layout_order_item when the cancelled section exists but the order view does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
