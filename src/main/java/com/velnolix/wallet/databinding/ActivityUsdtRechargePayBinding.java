/*
 * Binds the activity_usdt_recharge_pay layout, rooted in a LinearLayout, to eleven required views:
 * two ImageViews, a RelativeLayout, a TopTitleView and seven TextViews. Both inflate overloads
 * build the tree and pass its root to bind. bind resolves each id in a fixed order and returns a
 * holder whose final fields keep those views for its whole life. If any id is not found, no holder
 * is built and a NullPointerException names that id.
 */
package com.velnolix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnolix.wallet.R;
import com.velnolix.wallet.common.widget.TopTitleView;

public final class ActivityUsdtRechargePayBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as LinearLayout so callers can use it without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCopyOrder;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final RelativeLayout layoutOrderNumber;

  @NonNull
  public final TopTitleView topTitleView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountHint;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvNetwork;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvRechargePayHint;

  @NonNull
  public final TextView tvWalletAddress;

  /**
   * Reached only from bind after all eleven lookups have passed, so none of the stored views can
   * be null. The parameter order must match the call at the end of bind, because several
   * neighbouring parameters share the TextView type and a swap would still compile.
   */
  private ActivityUsdtRechargePayBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCopyOrder, @NonNull ImageView ivQrCode,
      @NonNull RelativeLayout layoutOrderNumber, @NonNull TopTitleView topTitleView,
      @NonNull TextView tvAmount, @NonNull TextView tvAmountHint, @NonNull TextView tvCountdown,
      @NonNull TextView tvNetwork, @NonNull TextView tvOrderNumber,
      @NonNull TextView tvRechargePayHint, @NonNull TextView tvWalletAddress) {
    this.rootView = rootView;
    this.ivCopyOrder = ivCopyOrder;
    this.ivQrCode = ivQrCode;
    this.layoutOrderNumber = layoutOrderNumber;
    this.topTitleView = topTitleView;
    this.tvAmount = tvAmount;
    this.tvAmountHint = tvAmountHint;
    this.tvCountdown = tvCountdown;
    this.tvNetwork = tvNetwork;
    this.tvOrderNumber = tvOrderNumber;
    this.tvRechargePayHint = tvRechargePayHint;
    this.tvWalletAddress = tvWalletAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUsdtRechargePayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the XML layout params of the root are then
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUsdtRechargePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, not the parent. The
    // parent, if present, only supplies layout params, and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.activity_usdt_recharge_pay, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and it then needs a non-null parent or it throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUsdtRechargePayBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Each lookup stores its id in the shared variable before searching, so a break always
      // leaves the id of the view that failed.
      id = R.id.iv_copy_order;
      ImageView ivCopyOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyOrder == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.layout_order_number;
      RelativeLayout layoutOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderNumber == null) {
        break missingId;
      }

      id = R.id.top_title_view;
      TopTitleView topTitleView = ViewBindings.findChildViewById(rootView, id);
      if (topTitleView == null) {
        break missingId;
      }

      // The seven TextView lookups run from tv_amount to tv_wallet_address. If tv_countdown and
      // tv_network are both absent, the error names tv_countdown because it is checked first.
      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_amount_hint;
      TextView tvAmountHint = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountHint == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_network;
      TextView tvNetwork = ViewBindings.findChildViewById(rootView, id);
      if (tvNetwork == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_recharge_pay_hint;
      TextView tvRechargePayHint = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargePayHint == null) {
        break missingId;
      }

      id = R.id.tv_wallet_address;
      TextView tvWalletAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletAddress == null) {
        break missingId;
      }

      // The cast to LinearLayout fails with ClassCastException if the inflated root is of another
      // type.
      return new ActivityUsdtRechargePayBinding((LinearLayout) rootView, ivCopyOrder, ivQrCode,
          layoutOrderNumber, topTitleView, tvAmount, tvAmountHint, tvCountdown, tvNetwork,
          tvOrderNumber, tvRechargePayHint, tvWalletAddress);
    }
    // Turns the failed numeric id into its package:type/entry name so the message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
