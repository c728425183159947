/*
 * Binds the views of the sell-order list item layout to typed fields. Either inflate overload
 * builds the item_order_sell layout and hands its root to bind. bind looks up eleven child views
 * in a fixed order and builds the holder only when all are present. The root LinearLayout is
 * returned by getRoot and also doubles as layoutItem. Any absent child ends binding with a
 * NullPointerException that names it.
 */
package com.velnolix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnolix.wallet.R;

public final class ItemOrderSellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnOrder;

  @NonNull
  public final TextView btnUtr;

  @NonNull
  public final ImageView ivStatus;

  /**
   * Holds the root view itself, assigned in bind without a lookup.
   */
  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final LinearLayout layoutKyc;

  @NonNull
  public final LinearLayout layoutStatusBadge;

  @NonNull
  public final LinearLayout layoutUtr;

  @NonNull
  public final TextView tvCurrencyAmount;

  @NonNull
  public final TextView tvKycValue;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed as a plain View, so callers get only View methods on it.
   */
  @NonNull
  public final View viewStatusDot;

  /**
   * Private, so instances come only from bind, after every argument has been found non-null.
   */
  private ItemOrderSellBinding(@NonNull LinearLayout rootView, @NonNull TextView btnOrder,
      @NonNull TextView btnUtr, @NonNull ImageView ivStatus, @NonNull LinearLayout layoutItem,
      @NonNull LinearLayout layoutKyc, @NonNull LinearLayout layoutStatusBadge,
      @NonNull LinearLayout layoutUtr, @NonNull TextView tvCurrencyAmount,
      @NonNull TextView tvKycValue, @NonNull TextView tvStatus, @NonNull TextView tvTime,
      @NonNull View viewStatusDot) {
    this.rootView = rootView;
    this.btnOrder = btnOrder;
    this.btnUtr = btnUtr;
    this.ivStatus = ivStatus;
    this.layoutItem = layoutItem;
    this.layoutKyc = layoutKyc;
    this.layoutStatusBadge = layoutStatusBadge;
    this.layoutUtr = layoutUtr;
    this.tvCurrencyAmount = tvCurrencyAmount;
    this.tvKycValue = tvKycValue;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.viewStatusDot = viewStatusDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderSellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only provides layout parameters to the inflated root; the root is attached through
   * addView afterward, so inflate still returns the root rather than parent.
   */
  @NonNull
  public static ItemOrderSellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_sell, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, because it is cast for both layoutItem and the root field.
   */
  @NonNull
  public static ItemOrderSellBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // id is reassigned before each lookup, so a break leaves it pointing at the first view that
      // failed. For example, a missing iv_status leaves id as R.id.iv_status, and layout_kyc
      // onward are skipped.
      id = R.id.btn_order;
      TextView btnOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnOrder == null) {
        break missingId;
      }

      id = R.id.btn_utr;
      TextView btnUtr = ViewBindings.findChildViewById(rootView, id);
      if (btnUtr == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      // The root is taken directly, because findChildViewById searches only among descendants and
      // would not find the root.
      LinearLayout layoutItem = (LinearLayout) rootView;

      id = R.id.layout_kyc;
      LinearLayout layoutKyc = ViewBindings.findChildViewById(rootView, id);
      if (layoutKyc == null) {
        break missingId;
      }

      id = R.id.layout_status_badge;
      LinearLayout layoutStatusBadge = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusBadge == null) {
        break missingId;
      }

      id = R.id.layout_utr;
      LinearLayout layoutUtr = ViewBindings.findChildViewById(rootView, id);
      if (layoutUtr == null) {
        break missingId;
      }

      id = R.id.tv_currency_amount;
      TextView tvCurrencyAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyAmount == null) {
        break missingId;
      }

      id = R.id.tv_kyc_value;
      TextView tvKycValue = ViewBindings.findChildViewById(rootView, id);
      if (tvKycValue == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_status_dot;
      View viewStatusDot = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusDot == null) {
        break missingId;
      }

      // Runs only after all eleven lookups succeed, so no null reaches the constructor.
      return new ItemOrderSellBinding((LinearLayout) rootView, btnOrder, btnUtr, ivStatus,
          layoutItem, layoutKyc, layoutStatusBadge, layoutUtr, tvCurrencyAmount, tvKycValue,
          tvStatus, tvTime, viewStatusDot);
    }
    // Names the absent view by its full resource name, such as "com.velnolix.wallet:id/tv_kyc_value".
    String missingId = rootView.getResources().getResourceName(id);
    // With several views absent, only the first in lookup order is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
