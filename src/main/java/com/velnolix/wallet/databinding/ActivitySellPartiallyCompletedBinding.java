/*
 * Binds the activity_sell_partially_completed layout to typed references for its root LinearLayout
 * and thirty child views. These include three tab groups, each made of a container, a count text
 * and a label text, plus a ViewPager2 and the order, KYC, bank card and UPI text fields. As in the
 * other binding, the inflate overloads inflate the layout and hand the root to bind. bind resolves
 * every child in a fixed order and calls the private constructor only after all of them are found.
 * If any view is missing, bind throws with that view's resource name, and no partially filled
 * binding is ever returned.
 */
package com.velnolix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.velnolix.wallet.R;
import com.velnolix.wallet.common.widget.TopTitleView;

/**
 * Instances come only from bind, so every public field refers to a non-null view under the root
 * held in rootView.
 */
public final class ActivitySellPartiallyCompletedBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that type before building the binding;
   * getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layoutBankCard;

  @NonNull
  public final RelativeLayout layoutKyc;

  @NonNull
  public final LinearLayout layoutSubOrders;

  /**
   * The container of the first tab group, found by ID like every other field. tabAllCount and
   * tabAllTxt are looked up from the root rather than from inside this container, so bind does not
   * depend on how they are nested.
   */
  @NonNull
  public final LinearLayout tabAll;

  /**
   * The three groups follow the same pattern (tabAll, tabCompleted and tabProgress, each with a
   * Count and a Txt view). The binding links none of them to the others or to viewPager, so any
   * selection or count logic lives with whatever code uses these fields.
   */
  @NonNull
  public final TextView tabAllCount;

  @NonNull
  public final TextView tabAllTxt;

  @NonNull
  public final LinearLayout tabCompleted;

  @NonNull
  public final TextView tabCompletedCount;

  @NonNull
  public final TextView tabCompletedTxt;

  @NonNull
  public final LinearLayout tabProgress;

  @NonNull
  public final TextView tabProgressCount;

  @NonNull
  public final TextView tabProgressTxt;

  /**
   * R.id.top_title_view is the same ID constant the sell home binding uses. Resource IDs are
   * shared across layouts, so each binding finds the view only within its own root, and the two
   * bindings never see each other's title view.
   */
  @NonNull
  public final TopTitleView topTitleView;

  @NonNull
  public final TextView tvAlreadyTxt;

  @NonNull
  public final TextView tvArbTxt;

  @NonNull
  public final TextView tvBankCard;

  @NonNull
  public final TextView tvBonusValue;

  @NonNull
  public final TextView tvInProgressNumber;

  @NonNull
  public final TextView tvInProgressNumberTxt;

  @NonNull
  public final TextView tvKycStatus;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvParentOrderStatus;

  @NonNull
  public final TextView tvSellAlreadyNumber;

  @NonNull
  public final TextView tvSellAmountValue;

  @NonNull
  public final TextView tvSellNumber;

  @NonNull
  public final TextView tvSurplusNumber;

  @NonNull
  public final TextView tvSurplusNumberTxt;

  @NonNull
  public final TextView tvUpi;

  /**
   * The ViewPager2 from androidx; the binding only locates it and sets no adapter, page or
   * orientation.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private so that only bind, after checking each of the thirty lookups, can create an instance.
   * Its parameters follow the same order as the lookups in bind and the field declarations.
   */
  private ActivitySellPartiallyCompletedBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layoutBankCard, @NonNull RelativeLayout layoutKyc,
      @NonNull LinearLayout layoutSubOrders, @NonNull LinearLayout tabAll,
      @NonNull TextView tabAllCount, @NonNull TextView tabAllTxt, @NonNull LinearLayout tabCompleted,
      @NonNull TextView tabCompletedCount, @NonNull TextView tabCompletedTxt,
      @NonNull LinearLayout tabProgress, @NonNull TextView tabProgressCount,
      @NonNull TextView tabProgressTxt, @NonNull TopTitleView topTitleView,
      @NonNull TextView tvAlreadyTxt, @NonNull TextView tvArbTxt, @NonNull TextView tvBankCard,
      @NonNull TextView tvBonusValue, @NonNull TextView tvInProgressNumber,
      @NonNull TextView tvInProgressNumberTxt, @NonNull TextView tvKycStatus,
      @NonNull TextView tvOrderNo, @NonNull TextView tvOrderTime,
      @NonNull TextView tvParentOrderStatus, @NonNull TextView tvSellAlreadyNumber,
      @NonNull TextView tvSellAmountValue, @NonNull TextView tvSellNumber,
      @NonNull TextView tvSurplusNumber, @NonNull TextView tvSurplusNumberTxt,
      @NonNull TextView tvUpi, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.layoutBankCard = layoutBankCard;
    this.layoutKyc = layoutKyc;
    this.layoutSubOrders = layoutSubOrders;
    this.tabAll = tabAll;
    this.tabAllCount = tabAllCount;
    this.tabAllTxt = tabAllTxt;
    this.tabCompleted = tabCompleted;
    this.tabCompletedCount = tabCompletedCount;
    this.tabCompletedTxt = tabCompletedTxt;
    this.tabProgress = tabProgress;
    this.tabProgressCount = tabProgressCount;
    this.tabProgressTxt = tabProgressTxt;
    this.topTitleView = topTitleView;
    this.tvAlreadyTxt = tvAlreadyTxt;
    this.tvArbTxt = tvArbTxt;
    this.tvBankCard = tvBankCard;
    this.tvBonusValue = tvBonusValue;
    this.tvInProgressNumber = tvInProgressNumber;
    this.tvInProgressNumberTxt = tvInProgressNumberTxt;
    this.tvKycStatus = tvKycStatus;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderTime = tvOrderTime;
    this.tvParentOrderStatus = tvParentOrderStatus;
    this.tvSellAlreadyNumber = tvSellAlreadyNumber;
    this.tvSellAmountValue = tvSellAmountValue;
    this.tvSellNumber = tvSellNumber;
    this.tvSurplusNumber = tvSurplusNumber;
    this.tvSurplusNumberTxt = tvSurplusNumberTxt;
    this.tvUpi = tvUpi;
    this.viewPager = viewPager;
  }

  /**
   * Returns the root view that bind received, which for the inflate overloads is the newly
   * inflated layout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root is neither attached nor given layout parameters from a container.
   */
  @NonNull
  public static ActivitySellPartiallyCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent is dereferenced for addView, so a caller asking to attach
   * must pass a parent.
   */
  @NonNull
  public static ActivitySellPartiallyCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to LayoutInflater even when attaching is wanted, because with true the inflater
    // returns the parent rather than the layout root. Passing the parent still lets the root get
    // layout parameters generated for that parent type, and addView below attaches it.
    View root = inflater.inflate(R.layout.activity_sell_partially_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts an already inflated root, for example from a fragment's own inflation. The root must
   * be a LinearLayout inflated from activity_sell_partially_completed; otherwise the cast at the
   * end throws ClassCastException even if every child is found.
   */
  @NonNull
  public static ActivitySellPartiallyCompletedBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID kept in id for the error message.
    int id;
    // Each step stores the ID in id before the lookup, so after a break id holds exactly the ID
    // that failed. The labeled block lets a single exit path after it build the error message.
    missingId: {
      id = R.id.layout_bank_card;
      RelativeLayout layoutBankCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutBankCard == null) {
        break missingId;
      }

      id = R.id.layout_kyc;
      RelativeLayout layoutKyc = ViewBindings.findChildViewById(rootView, id);
      if (layoutKyc == null) {
        break missingId;
      }

      id = R.id.layout_sub_orders;
      LinearLayout layoutSubOrders = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubOrders == null) {
        break missingId;
      }

      // The lookups follow the alphabetical order of the ID names, so the reported view is the
      // alphabetically first missing one. For example, if tab_all and view_pager are both gone,
      // the message names tab_all.
      id = R.id.tab_all;
      LinearLayout tabAll = ViewBindings.findChildViewById(rootView, id);
      if (tabAll == null) {
        break missingId;
      }

      id = R.id.tab_all_count;
      TextView tabAllCount = ViewBindings.findChildViewById(rootView, id);
      if (tabAllCount == null) {
        break missingId;
      }

      id = R.id.tab_all_txt;
      TextView tabAllTxt = ViewBindings.findChildViewById(rootView, id);
      if (tabAllTxt == null) {
        break missingId;
      }

      id = R.id.tab_completed;
      LinearLayout tabCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tabCompleted == null) {
        break missingId;
      }

      id = R.id.tab_completed_count;
      TextView tabCompletedCount = ViewBindings.findChildViewById(rootView, id);
      if (tabCompletedCount == null) {
        break missingId;
      }

      id = R.id.tab_completed_txt;
      TextView tabCompletedTxt = ViewBindings.findChildViewById(rootView, id);
      if (tabCompletedTxt == null) {
        break missingId;
      }

      id = R.id.tab_progress;
      LinearLayout tabProgress = ViewBindings.findChildViewById(rootView, id);
      if (tabProgress == null) {
        break missingId;
      }

      id = R.id.tab_progress_count;
      TextView tabProgressCount = ViewBindings.findChildViewById(rootView, id);
      if (tabProgressCount == null) {
        break missingId;
      }

      id = R.id.tab_progress_txt;
      TextView tabProgressTxt = ViewBindings.findChildViewById(rootView, id);
      if (tabProgressTxt == null) {
        break missingId;
      }

      id = R.id.top_title_view;
      TopTitleView topTitleView = ViewBindings.findChildViewById(rootView, id);
      if (topTitleView == null) {
        break missingId;
      }

      id = R.id.tv_already_txt;
      TextView tvAlreadyTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvAlreadyTxt == null) {
        break missingId;
      }

      id = R.id.tv_arb_txt;
      TextView tvArbTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvArbTxt == null) {
        break missingId;
      }

      id = R.id.tv_bank_card;
      TextView tvBankCard = ViewBindings.findChildViewById(rootView, id);
      if (tvBankCard == null) {
        break missingId;
      }

      id = R.id.tv_bonus_value;
      TextView tvBonusValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusValue == null) {
        break missingId;
      }

      id = R.id.tv_in_progress_number;
      TextView tvInProgressNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvInProgressNumber == null) {
        break missingId;
      }

      id = R.id.tv_in_progress_number_txt;
      TextView tvInProgressNumberTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvInProgressNumberTxt == null) {
        break missingId;
      }

      id = R.id.tv_kyc_status;
      TextView tvKycStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvKycStatus == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_parent_order_status;
      TextView tvParentOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvParentOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_sell_already_number;
      TextView tvSellAlreadyNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSellAlreadyNumber == null) {
        break missingId;
      }

      id = R.id.tv_sell_amount_value;
      TextView tvSellAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSellAmountValue == null) {
        break missingId;
      }

      id = R.id.tv_sell_number;
      TextView tvSellNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSellNumber == null) {
        break missingId;
      }

      id = R.id.tv_surplus_number;
      TextView tvSurplusNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSurplusNumber == null) {
        break missingId;
      }

      id = R.id.tv_surplus_number_txt;
      TextView tvSurplusNumberTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvSurplusNumberTxt == null) {
        break missingId;
      }

      id = R.id.tv_upi;
      TextView tvUpi = ViewBindings.findChildViewById(rootView, id);
      if (tvUpi == null) {
        break missingId;
      }

      // The last lookup; a missing view_pager is reported only if all twenty-nine earlier views
      // were found.
      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when no lookup broke out, so every argument is non-null. The cast to
      // LinearLayout happens here, after all the child lookups have succeeded.
      return new ActivitySellPartiallyCompletedBinding((LinearLayout) rootView, layoutBankCard,
          layoutKyc, layoutSubOrders, tabAll, tabAllCount, tabAllTxt, tabCompleted, tabCompletedCount,
          tabCompletedTxt, tabProgress, tabProgressCount, tabProgressTxt, topTitleView, tvAlreadyTxt,
          tvArbTxt, tvBankCard, tvBonusValue, tvInProgressNumber, tvInProgressNumberTxt, tvKycStatus,
          tvOrderNo, tvOrderTime, tvParentOrderStatus, tvSellAlreadyNumber, tvSellAmountValue,
          tvSellNumber, tvSurplusNumber, tvSurplusNumberTxt, tvUpi, viewPager);
    }
    // getResourceName expands the numeric ID into its package:type/entry name, so the message
    // shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so neither bind nor the inflate overloads declare it, and it
    // propagates to whatever code inflated or bound the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
