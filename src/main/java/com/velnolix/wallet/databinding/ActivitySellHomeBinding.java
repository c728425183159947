/*
 * Binds the activity_sell_home layout to typed view references, so callers reach its views without
 * their own findViewById calls. A caller either uses an inflate overload, which inflates the
 * layout and passes its root to bind, or calls bind directly on a view already inflated from that
 * layout. bind looks up each of the eighteen child views in a fixed order and calls the private
 * constructor only when every lookup has found its view. The first lookup that returns null ends
 * the walk, and bind throws an exception naming that view's resource. The resulting object holds
 * only these final references and returns the root through getRoot.
 */
package com.velnolix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnolix.wallet.R;
import com.velnolix.wallet.common.widget.TopTitleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Instances come only from bind, so every field refers to a non-null view found under the same
 * root.
 */
public final class ActivitySellHomeBinding implements ViewBinding {
  /**
   * Private and typed as LinearLayout because bind casts the given root to that type; getRoot is
   * the only accessor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout emptyStateContainer;

  @NonNull
  public final ImageView ivRewardGift;

  @NonNull
  public final ConstraintLayout ivSellRule;

  @NonNull
  public final ImageView ivSellRulesArrow;

  @NonNull
  public final ImageView ivSellRulesIcon;

  @NonNull
  public final LinearLayout layoutCustomerService;

  @NonNull
  public final LinearLayout layoutReceivingPayments;

  @NonNull
  public final RelativeLayout layoutRewardsCard;

  @NonNull
  public final LinearLayout layoutSell;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The SmartRefreshLayout found under R.id.srl; it comes from the third-party smart refresh
   * library, not from the platform widget set.
   */
  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TopTitleView topTitleView;

  @NonNull
  public final TextView tvAvailableBalance;

  @NonNull
  public final TextView tvSellArbTip;

  @NonNull
  public final TextView tvSellArbTxt;

  @NonNull
  public final TextView tvSellBalance;

  @NonNull
  public final TextView tvSellOrderNumber;

  @NonNull
  public final TextView tvTrading;

  /**
   * Private so that only bind can build an instance, after it has checked every view for null; the
   * constructor itself only stores the references.
   */
  private ActivitySellHomeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout emptyStateContainer, @NonNull ImageView ivRewardGift,
      @NonNull ConstraintLayout ivSellRule, @NonNull ImageView ivSellRulesArrow,
      @NonNull ImageView ivSellRulesIcon, @NonNull LinearLayout layoutCustomerService,
      @NonNull LinearLayout layoutReceivingPayments, @NonNull RelativeLayout layoutRewardsCard,
      @NonNull LinearLayout layoutSell, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout srl, @NonNull TopTitleView topTitleView,
      @NonNull TextView tvAvailableBalance, @NonNull TextView tvSellArbTip,
      @NonNull TextView tvSellArbTxt, @NonNull TextView tvSellBalance,
      @NonNull TextView tvSellOrderNumber, @NonNull TextView tvTrading) {
    this.rootView = rootView;
    this.emptyStateContainer = emptyStateContainer;
    this.ivRewardGift = ivRewardGift;
    this.ivSellRule = ivSellRule;
    this.ivSellRulesArrow = ivSellRulesArrow;
    this.ivSellRulesIcon = ivSellRulesIcon;
    this.layoutCustomerService = layoutCustomerService;
    this.layoutReceivingPayments = layoutReceivingPayments;
    this.layoutRewardsCard = layoutRewardsCard;
    this.layoutSell = layoutSell;
    this.recyclerView = recyclerView;
    this.srl = srl;
    this.topTitleView = topTitleView;
    this.tvAvailableBalance = tvAvailableBalance;
    this.tvSellArbTip = tvSellArbTip;
    this.tvSellArbTxt = tvSellArbTxt;
    this.tvSellBalance = tvSellBalance;
    this.tvSellOrderNumber = tvSellOrderNumber;
    this.tvTrading = tvTrading;
  }

  /**
   * Returns the LinearLayout that bind received, which for the inflate overloads is the freshly
   * inflated layout root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is attached nowhere and gets no layout parameters from a
   * container.
   */
  @NonNull
  public static ActivitySellHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToParent false, because LayoutInflater would otherwise return the
   * parent instead of the layout root. Passing the parent still gives the root layout parameters
   * that suit it, and addView attaches it afterwards when asked.
   */
  @NonNull
  public static ActivitySellHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sell_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout inflated from activity_sell_home; otherwise the final cast
   * fails. Each lookup goes through ViewBindings.findChildViewById, which searches the views below
   * the root.
   */
  @NonNull
  public static ActivitySellHomeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID kept in id for the error message.
    int id;
    missingId: {
      // The lookups run in a fixed order, so only the first missing view is reported. For example,
      // if both tv_sell_balance and tv_trading are absent, the exception names tv_sell_balance and
      // never reaches the tv_trading check.
      id = R.id.empty_state_container;
      FrameLayout emptyStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateContainer == null) {
        break missingId;
      }

      id = R.id.iv_reward_gift;
      ImageView ivRewardGift = ViewBindings.findChildViewById(rootView, id);
      if (ivRewardGift == null) {
        break missingId;
      }

      id = R.id.iv_sell_rule;
      ConstraintLayout ivSellRule = ViewBindings.findChildViewById(rootView, id);
      if (ivSellRule == null) {
        break missingId;
      }

      id = R.id.iv_sell_rules_arrow;
      ImageView ivSellRulesArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSellRulesArrow == null) {
        break missingId;
      }

      id = R.id.iv_sell_rules_icon;
      ImageView ivSellRulesIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSellRulesIcon == null) {
        break missingId;
      }

      id = R.id.layout_customer_service;
      LinearLayout layoutCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustomerService == null) {
        break missingId;
      }

      id = R.id.layout_receiving_payments;
      LinearLayout layoutReceivingPayments = ViewBindings.findChildViewById(rootView, id);
      if (layoutReceivingPayments == null) {
        break missingId;
      }

      id = R.id.layout_rewards_card;
      RelativeLayout layoutRewardsCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutRewardsCard == null) {
        break missingId;
      }

      id = R.id.layout_sell;
      LinearLayout layoutSell = ViewBindings.findChildViewById(rootView, id);
      if (layoutSell == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.top_title_view;
      TopTitleView topTitleView = ViewBindings.findChildViewById(rootView, id);
      if (topTitleView == null) {
        break missingId;
      }

      id = R.id.tv_available_balance;
      TextView tvAvailableBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableBalance == null) {
        break missingId;
      }

      id = R.id.tv_sell_arb_tip;
      TextView tvSellArbTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSellArbTip == null) {
        break missingId;
      }

      id = R.id.tv_sell_arb_txt;
      TextView tvSellArbTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvSellArbTxt == null) {
        break missingId;
      }

      id = R.id.tv_sell_balance;
      TextView tvSellBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvSellBalance == null) {
        break missingId;
      }

      id = R.id.tv_sell_order_number;
      TextView tvSellOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSellOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_trading;
      TextView tvTrading = ViewBindings.findChildViewById(rootView, id);
      if (tvTrading == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups have succeeded, so the constructor never receives a
      // null view.
      return new ActivitySellHomeBinding((LinearLayout) rootView, emptyStateContainer, ivRewardGift,
          ivSellRule, ivSellRulesArrow, ivSellRulesIcon, layoutCustomerService,
          layoutReceivingPayments, layoutRewardsCard, layoutSell, recyclerView, srl, topTitleView,
          tvAvailableBalance, tvSellArbTip, tvSellArbTxt, tvSellBalance, tvSellOrderNumber,
          tvTrading);
    }
    // getResourceName turns the numeric ID into its full name in package:type/entry form, so the
    // message identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers of bind and inflate declare nothing. It surfaces as
    // soon as a layout that no longer matches this binding is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
