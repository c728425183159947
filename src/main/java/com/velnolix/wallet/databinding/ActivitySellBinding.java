/*
 * Turns an inflated activity_sell view tree into one object whose fields point straight at its
 * named child views, so callers skip their own findViewById calls. The inflate overloads build the
 * tree from R.layout.activity_sell, optionally add it to a parent, and hand the root to bind. bind
 * looks up each required child by id and stops at the first one it cannot find, throwing with that
 * id's resource name; when all are found it passes them to the private constructor. Instances hold
 * no other state, and getRoot returns the root so the caller can display or attach it.
 */
package com.velnolix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnolix.wallet.R;
import com.velnolix.wallet.common.widget.TopTitleView;

/**
 * Generated binding for {@code activity_sell.xml}.
 */
@SuppressWarnings("all")
public final class ActivitySellBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; typed FrameLayout because bind casts the view
   * it receives to that class before storing it.
   */
  @NonNull private final FrameLayout rootView;
  @NonNull public final TextView btnAll;
  @NonNull public final TextView btnSell;
  @NonNull public final CheckBox cbDefaultBank;
  @NonNull public final EditText etArb;
  @NonNull public final EditText etMinLimits;
  @NonNull public final ImageView ivArrow;
  @NonNull public final ImageView ivIcon;
  @NonNull public final RelativeLayout layoutAwardAmount;
  @NonNull public final LinearLayout layoutDefaultBank;
  @NonNull public final FrameLayout layoutIvLogo;
  @NonNull public final RelativeLayout layoutMinLimits;
  /**
   * Holds a nested LayoutRewardBinding rather than a View, so callers reach the included reward
   * layout's children through this object instead of through fields here.
   */
  @NonNull public final LayoutRewardBinding layoutReward;
  @NonNull public final RelativeLayout layoutSellInputNumber;
  @NonNull public final RelativeLayout layoutSellSelectPaymentMethods;
  @NonNull public final LinearLayout layoutSplitOrder;
  @NonNull public final LinearLayout layoutUpiTexts;
  /**
   * The id here is R.id.recyclerView, in camel case unlike the other ids; the same id also appears
   * in the cancel-order layout, which causes no clash because bind searches only below the root it
   * is given.
   */
  @NonNull public final RecyclerView recyclerView;
  @NonNull public final RecyclerView rvSplitOrder;
  @NonNull public final TopTitleView topTitleView;
  @NonNull public final TextView tvArbTxt;
  @NonNull public final TextView tvAwardAmount;
  @NonNull public final TextView tvAwardArbTxt;
  @NonNull public final TextView tvCurrencySymbol;
  @NonNull public final TextView tvKycValue;
  @NonNull public final TextView tvMinLimitHint;
  @NonNull public final TextView tvMinLimits;
  @NonNull public final TextView tvOrderAmount;
  @NonNull public final TextView tvSelectUpi;
  @NonNull public final TextView tvSelectUpiHint;
  @NonNull public final TextView tvSellAmount;
  @NonNull public final TextView tvSellAmountBalance;
  @NonNull public final TextView tvSellAmountTitleVal;
  @NonNull public final TextView tvSellInputHint;
  @NonNull public final TextView tvSellInputStaticHint;
  @NonNull public final TextView tvSellKycTips;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after
   * null-checking each view; most parameters share the TextView type, so this order must match
   * bind's argument list exactly, since swapping two would still compile but wire fields to the
   * wrong views.
   */
  private ActivitySellBinding(@NonNull FrameLayout rootView, @NonNull TextView btnAll,
      @NonNull TextView btnSell, @NonNull CheckBox cbDefaultBank, @NonNull EditText etArb,
      @NonNull EditText etMinLimits, @NonNull ImageView ivArrow, @NonNull ImageView ivIcon,
      @NonNull RelativeLayout layoutAwardAmount, @NonNull LinearLayout layoutDefaultBank,
      @NonNull FrameLayout layoutIvLogo, @NonNull RelativeLayout layoutMinLimits,
      @NonNull LayoutRewardBinding layoutReward, @NonNull RelativeLayout layoutSellInputNumber,
      @NonNull RelativeLayout layoutSellSelectPaymentMethods,
      @NonNull LinearLayout layoutSplitOrder, @NonNull LinearLayout layoutUpiTexts,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView rvSplitOrder,
      @NonNull TopTitleView topTitleView, @NonNull TextView tvArbTxt,
      @NonNull TextView tvAwardAmount, @NonNull TextView tvAwardArbTxt,
      @NonNull TextView tvCurrencySymbol, @NonNull TextView tvKycValue,
      @NonNull TextView tvMinLimitHint, @NonNull TextView tvMinLimits,
      @NonNull TextView tvOrderAmount, @NonNull TextView tvSelectUpi,
      @NonNull TextView tvSelectUpiHint, @NonNull TextView tvSellAmount,
      @NonNull TextView tvSellAmountBalance, @NonNull TextView tvSellAmountTitleVal,
      @NonNull TextView tvSellInputHint, @NonNull TextView tvSellInputStaticHint,
      @NonNull TextView tvSellKycTips) {
    // Fields are final and assigned once here, so a binding keeps pointing at the same views for
    // its whole life.
    this.rootView = rootView;
    this.btnAll = btnAll;
    this.btnSell = btnSell;
    this.cbDefaultBank = cbDefaultBank;
    this.etArb = etArb;
    this.etMinLimits = etMinLimits;
    this.ivArrow = ivArrow;
    this.ivIcon = ivIcon;
    this.layoutAwardAmount = layoutAwardAmount;
    this.layoutDefaultBank = layoutDefaultBank;
    this.layoutIvLogo = layoutIvLogo;
    this.layoutMinLimits = layoutMinLimits;
    this.layoutReward = layoutReward;
    this.layoutSellInputNumber = layoutSellInputNumber;
    this.layoutSellSelectPaymentMethods = layoutSellSelectPaymentMethods;
    this.layoutSplitOrder = layoutSplitOrder;
    this.layoutUpiTexts = layoutUpiTexts;
    this.recyclerView = recyclerView;
    this.rvSplitOrder = rvSplitOrder;
    this.topTitleView = topTitleView;
    this.tvArbTxt = tvArbTxt;
    this.tvAwardAmount = tvAwardAmount;
    this.tvAwardArbTxt = tvAwardArbTxt;
    this.tvCurrencySymbol = tvCurrencySymbol;
    this.tvKycValue = tvKycValue;
    this.tvMinLimitHint = tvMinLimitHint;
    this.tvMinLimits = tvMinLimits;
    this.tvOrderAmount = tvOrderAmount;
    this.tvSelectUpi = tvSelectUpi;
    this.tvSelectUpiHint = tvSelectUpiHint;
    this.tvSellAmount = tvSellAmount;
    this.tvSellAmountBalance = tvSellAmountBalance;
    this.tvSellAmountTitleVal = tvSellAmountTitleVal;
    this.tvSellInputHint = tvSellInputHint;
    this.tvSellInputStaticHint = tvSellInputStaticHint;
    this.tvSellKycTips = tvSellKycTips;
  }

  /**
   * Returns the exact view passed to bind, not a copy, so adding it to a window or parent shows
   * the views these fields refer to.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySellBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated without layout params from any
    // parent and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false even when attaching is requested, because LayoutInflater.inflate
    // returns the parent instead of the new root when it attaches; passing parent still lets it
    // supply layout params to the root.
    View root = inflater.inflate(R.layout.activity_sell, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null
    // and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view has been added, so if a required view is missing the exception is
    // thrown with the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySellBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing view for the error message.
    int id;
    // Any failed lookup does break to leave this block, skipping the return and falling through to
    // the throw below; the block's end can only be passed that way, since its last statement
    // returns.
    missingId: {
      // Lookups run in alphabetical order of id name, so when several views are missing the
      // message names the alphabetically first; findChildViewById returns null when no child under
      // rootView carries the id.
      id = R.id.btn_all;
      TextView btnAll = ViewBindings.findChildViewById(rootView, id);
      if (btnAll == null) {
        break missingId;
      }

      id = R.id.btn_sell;
      TextView btnSell = ViewBindings.findChildViewById(rootView, id);
      if (btnSell == null) {
        break missingId;
      }

      id = R.id.cb_default_bank;
      CheckBox cbDefaultBank = ViewBindings.findChildViewById(rootView, id);
      if (cbDefaultBank == null) {
        break missingId;
      }

      id = R.id.et_arb;
      EditText etArb = ViewBindings.findChildViewById(rootView, id);
      if (etArb == null) {
        break missingId;
      }

      id = R.id.et_min_limits;
      EditText etMinLimits = ViewBindings.findChildViewById(rootView, id);
      if (etMinLimits == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.layout_award_amount;
      RelativeLayout layoutAwardAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutAwardAmount == null) {
        break missingId;
      }

      id = R.id.layout_default_bank;
      LinearLayout layoutDefaultBank = ViewBindings.findChildViewById(rootView, id);
      if (layoutDefaultBank == null) {
        break missingId;
      }

      id = R.id.layout_iv_logo;
      FrameLayout layoutIvLogo = ViewBindings.findChildViewById(rootView, id);
      if (layoutIvLogo == null) {
        break missingId;
      }

      id = R.id.layout_min_limits;
      RelativeLayout layoutMinLimits = ViewBindings.findChildViewById(rootView, id);
      if (layoutMinLimits == null) {
        break missingId;
      }

      id = R.id.layout_reward;
      // Looked up as a plain View because it is the root of an included layout, then wrapped right
      // away so the constructor receives a LayoutRewardBinding.
      View layoutReward = ViewBindings.findChildViewById(rootView, id);
      if (layoutReward == null) {
        break missingId;
      }
      LayoutRewardBinding binding_layoutReward = LayoutRewardBinding.bind(layoutReward);

      id = R.id.layout_sell_input_number;
      RelativeLayout layoutSellInputNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutSellInputNumber == null) {
        break missingId;
      }

      id = R.id.layout_sell_select_payment_methods;
      RelativeLayout layoutSellSelectPaymentMethods = ViewBindings.findChildViewById(rootView, id);
      if (layoutSellSelectPaymentMethods == null) {
        break missingId;
      }

      id = R.id.layout_split_order;
      LinearLayout layoutSplitOrder = ViewBindings.findChildViewById(rootView, id);
      if (layoutSplitOrder == null) {
        break missingId;
      }

      id = R.id.layout_upi_texts;
      LinearLayout layoutUpiTexts = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpiTexts == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rv_split_order;
      RecyclerView rvSplitOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvSplitOrder == null) {
        break missingId;
      }

      id = R.id.top_title_view;
      TopTitleView topTitleView = ViewBindings.findChildViewById(rootView, id);
      if (topTitleView == null) {
        break missingId;
      }

      id = R.id.tv_arb_txt;
      TextView tvArbTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvArbTxt == null) {
        break missingId;
      }

      id = R.id.tv_award_amount;
      TextView tvAwardAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAwardAmount == null) {
        break missingId;
      }

      id = R.id.tv_award_arb_txt;
      TextView tvAwardArbTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvAwardArbTxt == null) {
        break missingId;
      }

      id = R.id.tv_currency_symbol;
      TextView tvCurrencySymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencySymbol == null) {
        break missingId;
      }

      id = R.id.tv_kyc_value;
      TextView tvKycValue = ViewBindings.findChildViewById(rootView, id);
      if (tvKycValue == null) {
        break missingId;
      }

      id = R.id.tv_min_limit_hint;
      TextView tvMinLimitHint = ViewBindings.findChildViewById(rootView, id);
      if (tvMinLimitHint == null) {
        break missingId;
      }

      id = R.id.tv_min_limits;
      TextView tvMinLimits = ViewBindings.findChildViewById(rootView, id);
      if (tvMinLimits == null) {
        break missingId;
      }

      id = R.id.tv_order_amount;
      TextView tvOrderAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderAmount == null) {
        break missingId;
      }

      id = R.id.tv_select_upi;
      TextView tvSelectUpi = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectUpi == null) {
        break missingId;
      }

      id = R.id.tv_select_upi_hint;
      TextView tvSelectUpiHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectUpiHint == null) {
        break missingId;
      }

      id = R.id.tv_sell_amount;
      TextView tvSellAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSellAmount == null) {
        break missingId;
      }

      id = R.id.tv_sell_amount_balance;
      TextView tvSellAmountBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvSellAmountBalance == null) {
        break missingId;
      }

      id = R.id.tv_sell_amount_title_val;
      TextView tvSellAmountTitleVal = ViewBindings.findChildViewById(rootView, id);
      if (tvSellAmountTitleVal == null) {
        break missingId;
      }

      id = R.id.tv_sell_input_hint;
      TextView tvSellInputHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSellInputHint == null) {
        break missingId;
      }

      id = R.id.tv_sell_input_static_hint;
      TextView tvSellInputStaticHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSellInputStaticHint == null) {
        break missingId;
      }

      id = R.id.tv_sell_kyc_tips;
      TextView tvSellKycTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSellKycTips == null) {
        break missingId;
      }

      // The cast requires rootView to be a FrameLayout; any other root type throws
      // ClassCastException here even when every id was found.
      return new ActivitySellBinding((FrameLayout) rootView, btnAll, btnSell, cbDefaultBank,
          etArb, etMinLimits, ivArrow, ivIcon, layoutAwardAmount, layoutDefaultBank, layoutIvLogo,
          layoutMinLimits, binding_layoutReward, layoutSellInputNumber,
          layoutSellSelectPaymentMethods, layoutSplitOrder, layoutUpiTexts, recyclerView,
          rvSplitOrder, topTitleView, tvArbTxt, tvAwardAmount, tvAwardArbTxt, tvCurrencySymbol,
          tvKycValue, tvMinLimitHint, tvMinLimits, tvOrderAmount, tvSelectUpi, tvSelectUpiHint,
          tvSellAmount, tvSellAmountBalance, tvSellAmountTitleVal, tvSellInputHint,
          tvSellInputStaticHint, tvSellKycTips);
    }
    // Reached only through a break, with id still holding the failed lookup; for example, if only
    // tv_sell_kyc_tips is absent, getResourceName yields a package:type/entry name ending in
    // id/tv_sell_kyc_tips.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning a binding with null fields, so the
    // NonNull fields hold for every instance that exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
