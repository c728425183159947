/*
 * Wraps layout_order_status_sell_amount_error, whose root LinearLayout is the only view exposed,
 * so bind needs no child lookups and has no missing-id case. The inflate overloads build the tree
 * and pass it to bind, which rejects null and casts the root.
 */
package com.velnolix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnolix.wallet.R;

public final class LayoutOrderStatusSellAmountErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; both fields hold the root.
   */
  @NonNull
  public final LinearLayout layoutAmountError;

  private LayoutOrderStatusSellAmountErrorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutAmountError) {
    this.rootView = rootView;
    this.layoutAmountError = layoutAmountError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderStatusSellAmountErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderStatusSellAmountErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the new root; a true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.layout_order_status_sell_amount_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderStatusSellAmountErrorBinding bind(@NonNull View rootView) {
    // Casting null would succeed and yield a binding whose fields are null, so a null root is
    // rejected here with the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    LinearLayout layoutAmountError = (LinearLayout) rootView;

    return new LayoutOrderStatusSellAmountErrorBinding((LinearLayout) rootView, layoutAmountError);
  }
}
