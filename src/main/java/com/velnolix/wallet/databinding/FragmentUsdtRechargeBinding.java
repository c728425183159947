/*
 * Holds typed references to the views of the fragment_usdt_recharge layout, so callers reach them
 * without repeated id lookups. Both inflate overloads inflate the layout and pass its root to
 * bind. bind looks up each required view by id in a fixed order and throws on the first one that
 * is absent. The constructor is private and reached only from bind, so every instance has all of
 * its public fields set to views that were found. The root is a NestedScrollView, and the
 * layout_empty child is exposed as a nested LayoutEmptyViewBinding rather than a raw View.
 */
package com.velnolix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnolix.wallet.R;

public final class FragmentUsdtRechargeBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, kept private and exposed through getRoot(). bind casts the
   * view it is given to NestedScrollView, so a root of any other type fails with
   * ClassCastException before an instance exists.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout constraintBuyArb;

  @NonNull
  public final ConstraintLayout constraintBuyUsdt;

  @NonNull
  public final ConstraintLayout constraintTips;

  @NonNull
  public final EditText etArb;

  @NonNull
  public final EditText etUsdt;

  @NonNull
  public final ImageView ivSwap;

  @NonNull
  public final LinearLayout layoutArbPill;

  @NonNull
  public final FrameLayout layoutBuyBtnWrapper;

  /**
   * Typed as the included layout's own binding, not as a View. Its children are reached through
   * this object, for example layoutEmpty.getRoot().
   */
  @NonNull
  public final LayoutEmptyViewBinding layoutEmpty;

  @NonNull
  public final FrameLayout layoutSwap;

  @NonNull
  public final LinearLayout layoutUsdtPill;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvAllRecord;

  @NonNull
  public final TextView tvArb;

  @NonNull
  public final TextView tvArbEarnTips;

  @NonNull
  public final TextView tvArbHint;

  @NonNull
  public final TextView tvArbRateTips;

  @NonNull
  public final TextView tvBonus;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvBuyMinUsdt;

  @NonNull
  public final TextView tvDepositAmountLabel;

  @NonNull
  public final TextView tvNetwork;

  @NonNull
  public final TextView tvRabRateValue;

  @NonNull
  public final TextView tvReceiveQuantityLabel;

  @NonNull
  public final TextView tvUsdt;

  @NonNull
  public final TextView tvUsdtBuyRecord;

  @NonNull
  public final TextView tvUsdtHint;

  private FragmentUsdtRechargeBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout constraintBuyArb, @NonNull ConstraintLayout constraintBuyUsdt,
      @NonNull ConstraintLayout constraintTips, @NonNull EditText etArb, @NonNull EditText etUsdt,
      @NonNull ImageView ivSwap, @NonNull LinearLayout layoutArbPill,
      @NonNull FrameLayout layoutBuyBtnWrapper, @NonNull LayoutEmptyViewBinding layoutEmpty,
      @NonNull FrameLayout layoutSwap, @NonNull LinearLayout layoutUsdtPill,
      @NonNull RecyclerView rv, @NonNull TextView tvAllRecord, @NonNull TextView tvArb,
      @NonNull TextView tvArbEarnTips, @NonNull TextView tvArbHint,
      @NonNull TextView tvArbRateTips, @NonNull TextView tvBonus, @NonNull TextView tvBuy,
      @NonNull TextView tvBuyMinUsdt, @NonNull TextView tvDepositAmountLabel,
      @NonNull TextView tvNetwork, @NonNull TextView tvRabRateValue,
      @NonNull TextView tvReceiveQuantityLabel, @NonNull TextView tvUsdt,
      @NonNull TextView tvUsdtBuyRecord, @NonNull TextView tvUsdtHint) {
    this.rootView = rootView;
    this.constraintBuyArb = constraintBuyArb;
    this.constraintBuyUsdt = constraintBuyUsdt;
    this.constraintTips = constraintTips;
    this.etArb = etArb;
    this.etUsdt = etUsdt;
    this.ivSwap = ivSwap;
    this.layoutArbPill = layoutArbPill;
    this.layoutBuyBtnWrapper = layoutBuyBtnWrapper;
    this.layoutEmpty = layoutEmpty;
    this.layoutSwap = layoutSwap;
    this.layoutUsdtPill = layoutUsdtPill;
    this.rv = rv;
    this.tvAllRecord = tvAllRecord;
    this.tvArb = tvArb;
    this.tvArbEarnTips = tvArbEarnTips;
    this.tvArbHint = tvArbHint;
    this.tvArbRateTips = tvArbRateTips;
    this.tvBonus = tvBonus;
    this.tvBuy = tvBuy;
    this.tvBuyMinUsdt = tvBuyMinUsdt;
    this.tvDepositAmountLabel = tvDepositAmountLabel;
    this.tvNetwork = tvNetwork;
    this.tvRabRateValue = tvRabRateValue;
    this.tvReceiveQuantityLabel = tvReceiveQuantityLabel;
    this.tvUsdt = tvUsdt;
    this.tvUsdtBuyRecord = tvUsdtBuyRecord;
    this.tvUsdtHint = tvUsdtHint;
  }

  /**
   * Returns the same NestedScrollView that bind received, typed narrowly so callers need no cast
   * when adding it to a container.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root therefore gets no layout params from a container until
   * someone adds it to one.
   */
  @NonNull
  public static FragmentUsdtRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it. With
   * false, a non-null parent still supplies layout params for the root without attaching it.
   */
  @NonNull
  public static FragmentUsdtRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and attaches by hand below. With true, LayoutInflater.inflate would
    // return the parent instead of the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.fragment_usdt_recharge, parent, false);
    if (attachToParent) {
      // Adds the root as the parent's last child, after inflation has already given it the
      // parent's layout params.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also bind a hierarchy that was inflated elsewhere. The view passed in must be the layout's
   * root NestedScrollView, and every id below must be found somewhere beneath it.
   */
  @NonNull
  public static FragmentUsdtRechargeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The return at the end of this block is the only normal exit. Falling out of the labeled
    // block happens only through a break, and id still holds the id that was just searched. For
    // example, if the three constraint layouts are found but et_arb is not, id equals R.id.et_arb
    // when control leaves the block.
    missingId: {
      // The order of these lookups decides which id is reported when several views are missing:
      // the earliest one in this sequence wins.
      id = R.id.constraint_buy_arb;
      ConstraintLayout constraintBuyArb = ViewBindings.findChildViewById(rootView, id);
      if (constraintBuyArb == null) {
        break missingId;
      }

      id = R.id.constraint_buy_usdt;
      ConstraintLayout constraintBuyUsdt = ViewBindings.findChildViewById(rootView, id);
      if (constraintBuyUsdt == null) {
        break missingId;
      }

      id = R.id.constraint_tips;
      ConstraintLayout constraintTips = ViewBindings.findChildViewById(rootView, id);
      if (constraintTips == null) {
        break missingId;
      }

      id = R.id.et_arb;
      EditText etArb = ViewBindings.findChildViewById(rootView, id);
      if (etArb == null) {
        break missingId;
      }

      id = R.id.et_usdt;
      EditText etUsdt = ViewBindings.findChildViewById(rootView, id);
      if (etUsdt == null) {
        break missingId;
      }

      id = R.id.iv_swap;
      ImageView ivSwap = ViewBindings.findChildViewById(rootView, id);
      if (ivSwap == null) {
        break missingId;
      }

      id = R.id.layout_arb_pill;
      LinearLayout layoutArbPill = ViewBindings.findChildViewById(rootView, id);
      if (layoutArbPill == null) {
        break missingId;
      }

      id = R.id.layout_buy_btn_wrapper;
      FrameLayout layoutBuyBtnWrapper = ViewBindings.findChildViewById(rootView, id);
      if (layoutBuyBtnWrapper == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      // Looked up as a plain View because only the included layout's root is needed here. That
      // root is then handed to the nested binding's own bind.
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // Wrapped only after the null check, so the nested bind never receives null.
      LayoutEmptyViewBinding binding_layoutEmpty = LayoutEmptyViewBinding.bind(layoutEmpty);

      id = R.id.layout_swap;
      FrameLayout layoutSwap = ViewBindings.findChildViewById(rootView, id);
      if (layoutSwap == null) {
        break missingId;
      }

      id = R.id.layout_usdt_pill;
      LinearLayout layoutUsdtPill = ViewBindings.findChildViewById(rootView, id);
      if (layoutUsdtPill == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_all_record;
      TextView tvAllRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvAllRecord == null) {
        break missingId;
      }

      id = R.id.tv_arb;
      TextView tvArb = ViewBindings.findChildViewById(rootView, id);
      if (tvArb == null) {
        break missingId;
      }

      id = R.id.tv_arb_earn_tips;
      TextView tvArbEarnTips = ViewBindings.findChildViewById(rootView, id);
      if (tvArbEarnTips == null) {
        break missingId;
      }

      id = R.id.tv_arb_hint;
      TextView tvArbHint = ViewBindings.findChildViewById(rootView, id);
      if (tvArbHint == null) {
        break missingId;
      }

      id = R.id.tv_arb_rate_tips;
      TextView tvArbRateTips = ViewBindings.findChildViewById(rootView, id);
      if (tvArbRateTips == null) {
        break missingId;
      }

      id = R.id.tv_bonus;
      TextView tvBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvBonus == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_buy_min_usdt;
      TextView tvBuyMinUsdt = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyMinUsdt == null) {
        break missingId;
      }

      id = R.id.tv_deposit_amount_label;
      TextView tvDepositAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositAmountLabel == null) {
        break missingId;
      }

      id = R.id.tv_network;
      TextView tvNetwork = ViewBindings.findChildViewById(rootView, id);
      if (tvNetwork == null) {
        break missingId;
      }

      id = R.id.tv_rab_rate_value;
      TextView tvRabRateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRabRateValue == null) {
        break missingId;
      }

      id = R.id.tv_receive_quantity_label;
      TextView tvReceiveQuantityLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveQuantityLabel == null) {
        break missingId;
      }

      id = R.id.tv_usdt;
      TextView tvUsdt = ViewBindings.findChildViewById(rootView, id);
      if (tvUsdt == null) {
        break missingId;
      }

      id = R.id.tv_usdt_buy_record;
      TextView tvUsdtBuyRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvUsdtBuyRecord == null) {
        break missingId;
      }

      id = R.id.tv_usdt_hint;
      TextView tvUsdtHint = ViewBindings.findChildViewById(rootView, id);
      if (tvUsdtHint == null) {
        break missingId;
      }

      // Every local passed here has passed its null check. The root cast happens here, after all
      // the lookups have run.
      return new FragmentUsdtRechargeBinding((NestedScrollView) rootView, constraintBuyArb,
          constraintBuyUsdt, constraintTips, etArb, etUsdt, ivSwap, layoutArbPill,
          layoutBuyBtnWrapper, binding_layoutEmpty, layoutSwap, layoutUsdtPill, rv, tvAllRecord,
          tvArb, tvArbEarnTips, tvArbHint, tvArbRateTips, tvBonus, tvBuy, tvBuyMinUsdt,
          tvDepositAmountLabel, tvNetwork, tvRabRateValue, tvReceiveQuantityLabel, tvUsdt,
          tvUsdtBuyRecord, tvUsdtHint);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException carrying the resource name. A layout that lacks any
    // required id therefore fails at bind time, never later at field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
