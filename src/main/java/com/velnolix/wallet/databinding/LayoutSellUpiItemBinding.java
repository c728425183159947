/*
 * Binds one row of the sell UPI list. The row is a LinearLayout root containing an add-button
 * container, a check image, a logo image, a data container, and KYC and UPI text views. The
 * inflate overloads create the row from R.layout.layout_sell_upi_item and hand it to bind. bind
 * resolves all six children before building the binding, so a row whose layout lacks any of them
 * cannot be bound at all.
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

public final class LayoutSellUpiItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnAdd is a LinearLayout, not a Button, so click handling has to be set on this container.
   */
  @NonNull
  public final LinearLayout btnAdd;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout layoutData;

  @NonNull
  public final TextView tvKycValue;

  @NonNull
  public final TextView tvUpi;

  private LayoutSellUpiItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnAdd,
      @NonNull ImageView ivCheck, @NonNull ImageView ivLogo, @NonNull LinearLayout layoutData,
      @NonNull TextView tvKycValue, @NonNull TextView tvUpi) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.ivCheck = ivCheck;
    this.ivLogo = ivLogo;
    this.layoutData = layoutData;
    this.tvKycValue = tvKycValue;
    this.tvUpi = tvUpi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSellUpiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSellUpiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The row is added below when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_sell_upi_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSellUpiItemBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // The six lookups run in the order btn_add, iv_check, iv_logo, layout_data, tv_kyc_value,
    // tv_upi. The first null ends the block, and later ids are never searched.
    missingId: {
      id = R.id.btn_add;
      LinearLayout btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.layout_data;
      LinearLayout layoutData = ViewBindings.findChildViewById(rootView, id);
      if (layoutData == null) {
        break missingId;
      }

      id = R.id.tv_kyc_value;
      TextView tvKycValue = ViewBindings.findChildViewById(rootView, id);
      if (tvKycValue == null) {
        break missingId;
      }

      id = R.id.tv_upi;
      TextView tvUpi = ViewBindings.findChildViewById(rootView, id);
      if (tvUpi == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded, so every field of the result is non-null. The
      // root cast can still throw ClassCastException.
      return new LayoutSellUpiItemBinding((LinearLayout) rootView, btnAdd, ivCheck, ivLogo,
          layoutData, tvKycValue, tvUpi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a row missing only tv_upi gives "Missing required view with ID:
    // com.velnolix.wallet:id/tv_upi".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
