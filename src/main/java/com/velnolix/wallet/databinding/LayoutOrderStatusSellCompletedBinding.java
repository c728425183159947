/*
 * Wraps layout_order_status_sell_completed, whose root LinearLayout is the only view exposed, so
 * bind performs no child lookups. The inflate overloads create the tree, optionally attach it, and
 * pass it to bind, which rejects null and casts the root.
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

public final class LayoutOrderStatusSellCompletedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final LinearLayout layoutOrderCompleted;

  private LayoutOrderStatusSellCompletedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutOrderCompleted) {
    this.rootView = rootView;
    this.layoutOrderCompleted = layoutOrderCompleted;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderStatusSellCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderStatusSellCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the call returns the new root; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_order_status_sell_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderStatusSellCompletedBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast and produce a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    LinearLayout layoutOrderCompleted = (LinearLayout) rootView;

    return new LayoutOrderStatusSellCompletedBinding((LinearLayout) rootView, layoutOrderCompleted);
  }
}
