/*
 * Binds the item_sell layout to an object that holds its LinearLayout root and six views under it:
 * btnOrder, btnUtr, tvCurrencyAmount, tvKyc, tvStatus and tvTime. bind resolves each in turn and
 * either builds the binding or throws, naming the first missing id. The two inflate overloads
 * differ only in whether a parent is used and the view attached.
 */
package com.velnolix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnolix.wallet.R;

public final class ItemSellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnOrder;

  @NonNull
  public final TextView btnUtr;

  /**
   * Points to the root itself, which bind takes by a cast.
   */
  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final TextView tvCurrencyAmount;

  @NonNull
  public final TextView tvKyc;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  private ItemSellBinding(@NonNull LinearLayout rootView, @NonNull TextView btnOrder,
      @NonNull TextView btnUtr, @NonNull LinearLayout layoutItem,
      @NonNull TextView tvCurrencyAmount, @NonNull TextView tvKyc, @NonNull TextView tvStatus,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnOrder = btnOrder;
    this.btnUtr = btnUtr;
    this.layoutItem = layoutItem;
    this.tvCurrencyAmount = tvCurrencyAmount;
    this.tvKyc = tvKyc;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view. The attachToParent branch below does it, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_sell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout with every required id among its descendants; the first
   * failing check decides which exception is thrown.
   */
  @NonNull
  public static ItemSellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_order;
      // Searches below rootView; a null here sends control past the return to the throw.
      TextView btnOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnOrder == null) {
        break missingId;
      }

      id = R.id.btn_utr;
      TextView btnUtr = ViewBindings.findChildViewById(rootView, id);
      if (btnUtr == null) {
        break missingId;
      }

      // Runs after both btn lookups, so a root of the wrong type is reported as a
      // ClassCastException only once those ids have been found.
      LinearLayout layoutItem = (LinearLayout) rootView;

      id = R.id.tv_currency_amount;
      TextView tvCurrencyAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyAmount == null) {
        break missingId;
      }

      id = R.id.tv_kyc;
      TextView tvKyc = ViewBindings.findChildViewById(rootView, id);
      if (tvKyc == null) {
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

      return new ItemSellBinding((LinearLayout) rootView, btnOrder, btnUtr, layoutItem,
          tvCurrencyAmount, tvKyc, tvStatus, tvTime);
    }
    // Turns the int id into a readable resource name so the message identifies the view, for
    // example the tv_kyc entry when that lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
