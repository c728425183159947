/*
 * Binds the activity_order_buy_confirmling_kyc layout: a LinearLayout root holding a TopTitleView,
 * two bank RecyclerViews and three TextViews, all found directly with no nested bindings. Both
 * inflate overloads finish in bind, which is also the entry point for an already inflated root.
 * bind checks the six children in field order and constructs the binding only when all are
 * present. A single missing child makes the whole call throw, naming that child's id.
 */
package com.velnolix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnolix.wallet.R;
import com.velnolix.wallet.common.widget.TopTitleView;

public final class ActivityOrderBuyConfirmlingKycBinding implements ViewBinding {
  /**
   * Private; exposed only through getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id rv_all_banks. This is the first lookup, so its absence is reported ahead of any
   * other missing view.
   */
  @NonNull
  public final RecyclerView rvAllBanks;

  @NonNull
  public final RecyclerView rvBindingBanks;

  @NonNull
  public final TopTitleView topTitleView;

  @NonNull
  public final TextView tvConfirmReceipt;

  @NonNull
  public final TextView tvConfirmReceiptHint;

  @NonNull
  public final TextView tvSelectReceivingBank;

  /**
   * Reached only from bind, so every argument is a non-null view found under the root.
   */
  private ActivityOrderBuyConfirmlingKycBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvAllBanks, @NonNull RecyclerView rvBindingBanks,
      @NonNull TopTitleView topTitleView, @NonNull TextView tvConfirmReceipt,
      @NonNull TextView tvConfirmReceiptHint, @NonNull TextView tvSelectReceivingBank) {
    this.rootView = rootView;
    this.rvAllBanks = rvAllBanks;
    this.rvBindingBanks = rvBindingBanks;
    this.topTitleView = topTitleView;
    this.tvConfirmReceipt = tvConfirmReceipt;
    this.tvConfirmReceiptHint = tvConfirmReceiptHint;
    this.tvSelectReceivingBank = tvSelectReceivingBank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderBuyConfirmlingKycBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the returned root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderBuyConfirmlingKycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate yields the layout root itself rather than the parent. bind
    // then searches beneath that root.
    View root = inflater.inflate(R.layout.activity_order_buy_confirmling_kyc, parent, false);
    // Requires a non-null parent when true, since addView is invoked on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderBuyConfirmlingKycBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // The first null lookup breaks out of this block. The constructor call at its end runs only if
    // all six lookups succeed.
    missingId: {
      id = R.id.rv_all_banks;
      // findChildViewById looks among the descendants of rootView, not at rootView itself, and
      // yields null when no match exists.
      RecyclerView rvAllBanks = ViewBindings.findChildViewById(rootView, id);
      if (rvAllBanks == null) {
        break missingId;
      }

      id = R.id.rv_binding_banks;
      RecyclerView rvBindingBanks = ViewBindings.findChildViewById(rootView, id);
      if (rvBindingBanks == null) {
        break missingId;
      }

      id = R.id.top_title_view;
      TopTitleView topTitleView = ViewBindings.findChildViewById(rootView, id);
      if (topTitleView == null) {
        break missingId;
      }

      // The two confirm-receipt text views are checked fourth and fifth. Whether a missing one
      // gets reported depends on the title view and both lists being present first.
      id = R.id.tv_confirm_receipt;
      TextView tvConfirmReceipt = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmReceipt == null) {
        break missingId;
      }

      id = R.id.tv_confirm_receipt_hint;
      TextView tvConfirmReceiptHint = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmReceiptHint == null) {
        break missingId;
      }

      id = R.id.tv_select_receiving_bank;
      TextView tvSelectReceivingBank = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectReceivingBank == null) {
        break missingId;
      }

      // Casting requires the layout root to be a LinearLayout.
      return new ActivityOrderBuyConfirmlingKycBinding((LinearLayout) rootView, rvAllBanks,
          rvBindingBanks, topTitleView, tvConfirmReceipt, tvConfirmReceiptHint,
          tvSelectReceivingBank);
    }
    // Only reachable through a break, with id holding the failed lookup. If
    // tv_confirm_receipt_hint alone were absent, the message would end in its
    // package:id/tv_confirm_receipt_hint resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
