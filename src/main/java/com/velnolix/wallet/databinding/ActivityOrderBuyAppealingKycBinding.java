/*
 * Wraps the inflated activity_order_buy_appealing_kyc layout so callers reach each of its views
 * through a typed field. The layout is a LinearLayout root holding a title view, two bank
 * RecyclerViews, an other-wallets container and two text views. Callers either inflate the layout
 * through one of the inflate overloads, both of which end in bind, or pass an already inflated
 * root straight to bind. bind looks up all six required children by id and builds the object only
 * when every one is found. Otherwise it throws an exception naming the first absent id, so a
 * constructed binding never holds a null field.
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

public final class ActivityOrderBuyAppealingKycBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, the single accessor the ViewBinding
   * interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutOtherWallets;

  @NonNull
  public final RecyclerView rvAllBanks;

  @NonNull
  public final RecyclerView rvBindingBanks;

  @NonNull
  public final TopTitleView topTitleView;

  @NonNull
  public final TextView tvOtherWallets;

  @NonNull
  public final TextView tvSelectReceivingBank;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already passed its
   * null check there.
   */
  private ActivityOrderBuyAppealingKycBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutOtherWallets, @NonNull RecyclerView rvAllBanks,
      @NonNull RecyclerView rvBindingBanks, @NonNull TopTitleView topTitleView,
      @NonNull TextView tvOtherWallets, @NonNull TextView tvSelectReceivingBank) {
    this.rootView = rootView;
    this.layoutOtherWallets = layoutOtherWallets;
    this.rvAllBanks = rvAllBanks;
    this.rvBindingBanks = rvBindingBanks;
    this.topTitleView = topTitleView;
    this.tvOtherWallets = tvOtherWallets;
    this.tvSelectReceivingBank = tvSelectReceivingBank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderBuyAppealingKycBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent layout params and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderBuyAppealingKycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root, which bind
    // needs, rather than the parent. A supplied parent only contributes layout params.
    View root = inflater.inflate(R.layout.activity_order_buy_appealing_kyc, parent, false);
    // Passing true with a null parent fails with a NullPointerException on addView, so attaching
    // requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderBuyAppealingKycBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // Any failed lookup breaks past the constructor call. Only the path where all six views are
    // found returns from inside the block.
    missingId: {
      id = R.id.layout_other_wallets;
      // findChildViewById searches below rootView, not rootView itself, and yields null when no
      // descendant carries the id.
      LinearLayout layoutOtherWallets = ViewBindings.findChildViewById(rootView, id);
      if (layoutOtherWallets == null) {
        break missingId;
      }

      id = R.id.rv_all_banks;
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

      id = R.id.tv_other_wallets;
      TextView tvOtherWallets = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherWallets == null) {
        break missingId;
      }

      id = R.id.tv_select_receiving_bank;
      TextView tvSelectReceivingBank = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectReceivingBank == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. A root of any other type fails here
      // with a ClassCastException.
      return new ActivityOrderBuyAppealingKycBinding((LinearLayout) rootView, layoutOtherWallets,
          rvAllBanks, rvBindingBanks, topTitleView, tvOtherWallets, tvSelectReceivingBank);
    }
    // Reached only through a break, when id still holds the lookup that returned null. Lookups run
    // in field order, so if rv_all_banks and top_title_view were both absent, the message would
    // name rv_all_banks. getResourceName turns the int id into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
