/*
 * Holds typed references to the views of the activity_order_sell_timeout layout, so callers reach
 * them as fields instead of looking each one up by id. A caller gets an instance from one of the
 * inflate overloads or by calling bind on a view it already has. Every inflate path ends in bind,
 * and bind is the only path to the private constructor. bind finds all thirty-one views under the
 * root before it builds the object, so a returned binding has every field set. A layout that lacks
 * any of these views makes bind throw instead of returning.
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

public final class ActivityOrderSellTimeoutBinding implements ViewBinding {
  /**
   * The layout's outermost view, returned by getRoot. bind receives it as a plain View and casts
   * it, so the layout's root must be a LinearLayout or construction fails with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is final and is set once by the constructor from the matching lookup
   * in bind. It never changes for the life of this binding and never holds null.
   */
  @NonNull
  public final TextView btnCancelOrder;

  @NonNull
  public final TextView btnContinueMatch;

  @NonNull
  public final TextView btnUtr;

  @NonNull
  public final RelativeLayout layoutAward;

  @NonNull
  public final RelativeLayout layoutBankCard;

  @NonNull
  public final RelativeLayout layoutKyc;

  @NonNull
  public final LinearLayout layoutSellSplitOrderInfo;

  @NonNull
  public final LinearLayout layoutSubOrders;

  /**
   * The three tab groups (all, completed, progress) each come as a container plus a count view and
   * a label view, and bind looks up each one separately, so the layout must define all nine ids.
   */
  @NonNull
  public final LinearLayout tabAll;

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

  @NonNull
  public final TopTitleView topTitleView;

  @NonNull
  public final TextView tvAward;

  @NonNull
  public final TextView tvBankCard;

  @NonNull
  public final TextView tvInProgressNumber;

  @NonNull
  public final TextView tvKycStatus;

  @NonNull
  public final TextView tvMatchTime;

  @NonNull
  public final TextView tvOrderLeft;

  @NonNull
  public final TextView tvSellAlreadyNumber;

  @NonNull
  public final TextView tvSellAmount;

  @NonNull
  public final TextView tvSellNumber;

  @NonNull
  public final TextView tvSellTime;

  @NonNull
  public final TextView tvSurplusNumber;

  @NonNull
  public final TextView tvUpi;

  /**
   * Looked up last in bind, so when several views are missing the error names an earlier one,
   * because the first missing view in lookup order stops the search.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind, which passes views already checked for null, in the
   * same order as this parameter list.
   */
  private ActivityOrderSellTimeoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCancelOrder, @NonNull TextView btnContinueMatch,
      @NonNull TextView btnUtr, @NonNull RelativeLayout layoutAward,
      @NonNull RelativeLayout layoutBankCard, @NonNull RelativeLayout layoutKyc,
      @NonNull LinearLayout layoutSellSplitOrderInfo, @NonNull LinearLayout layoutSubOrders,
      @NonNull LinearLayout tabAll, @NonNull TextView tabAllCount, @NonNull TextView tabAllTxt,
      @NonNull LinearLayout tabCompleted, @NonNull TextView tabCompletedCount,
      @NonNull TextView tabCompletedTxt, @NonNull LinearLayout tabProgress,
      @NonNull TextView tabProgressCount, @NonNull TextView tabProgressTxt,
      @NonNull TopTitleView topTitleView, @NonNull TextView tvAward, @NonNull TextView tvBankCard,
      @NonNull TextView tvInProgressNumber, @NonNull TextView tvKycStatus,
      @NonNull TextView tvMatchTime, @NonNull TextView tvOrderLeft,
      @NonNull TextView tvSellAlreadyNumber, @NonNull TextView tvSellAmount,
      @NonNull TextView tvSellNumber, @NonNull TextView tvSellTime,
      @NonNull TextView tvSurplusNumber, @NonNull TextView tvUpi, @NonNull ViewPager2 viewPager) {
    // Only stores references; no view is changed, measured or attached here.
    this.rootView = rootView;
    this.btnCancelOrder = btnCancelOrder;
    this.btnContinueMatch = btnContinueMatch;
    this.btnUtr = btnUtr;
    this.layoutAward = layoutAward;
    this.layoutBankCard = layoutBankCard;
    this.layoutKyc = layoutKyc;
    this.layoutSellSplitOrderInfo = layoutSellSplitOrderInfo;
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
    this.tvAward = tvAward;
    this.tvBankCard = tvBankCard;
    this.tvInProgressNumber = tvInProgressNumber;
    this.tvKycStatus = tvKycStatus;
    this.tvMatchTime = tvMatchTime;
    this.tvOrderLeft = tvOrderLeft;
    this.tvSellAlreadyNumber = tvSellAlreadyNumber;
    this.tvSellAmount = tvSellAmount;
    this.tvSellNumber = tvSellNumber;
    this.tvSellTime = tvSellTime;
    this.tvSurplusNumber = tvSurplusNumber;
    this.tvUpi = tvUpi;
    this.viewPager = viewPager;
  }

  /**
   * Overrides ViewBinding's getRoot with a narrower LinearLayout return type, so callers get the
   * concrete root type without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root the binding was built from; every view held in the fields lies beneath it.
    return rootView;
  }

  @NonNull
  public static ActivityOrderSellTimeoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root comes back detached and the inflater
    // applies no parent's layout parameters to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderSellTimeoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the root by hand below. When
    // LayoutInflater attaches, it returns the parent, but bind needs the layout's own root. The
    // parent, when given, still supplies layout parameters here.
    View root = inflater.inflate(R.layout.activity_order_sell_timeout, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws after the root has already been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityOrderSellTimeoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    // Labeled block: getting through every lookup reaches the return inside it, and each break
    // jumps past it, so the throw below runs only for a missing view. The label shares its name
    // with the String below without clashing, because labels and variables live in separate
    // namespaces.
    missingId: {
      // id is assigned before every lookup, so at any break it still holds the id that failed. For
      // example, if tab_all is absent while the eight views before it exist, the break at the
      // tab_all check leaves id equal to R.id.tab_all, and no later lookup runs.
      id = R.id.btn_cancel_order;
      // findChildViewById searches under rootView and returns null when no view has this id. Its
      // generic return type is cast implicitly on assignment, so a view of another class under
      // this id throws ClassCastException here instead of breaking out.
      TextView btnCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelOrder == null) {
        break missingId;
      }

      id = R.id.btn_continue_match;
      TextView btnContinueMatch = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueMatch == null) {
        break missingId;
      }

      id = R.id.btn_utr;
      TextView btnUtr = ViewBindings.findChildViewById(rootView, id);
      if (btnUtr == null) {
        break missingId;
      }

      id = R.id.layout_award;
      RelativeLayout layoutAward = ViewBindings.findChildViewById(rootView, id);
      if (layoutAward == null) {
        break missingId;
      }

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

      id = R.id.layout_sell_split_order_info;
      LinearLayout layoutSellSplitOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutSellSplitOrderInfo == null) {
        break missingId;
      }

      id = R.id.layout_sub_orders;
      LinearLayout layoutSubOrders = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubOrders == null) {
        break missingId;
      }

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
      // The layout element with this id must be a TopTitleView or a subclass of it for the
      // implicit cast to succeed.
      TopTitleView topTitleView = ViewBindings.findChildViewById(rootView, id);
      if (topTitleView == null) {
        break missingId;
      }

      id = R.id.tv_award;
      TextView tvAward = ViewBindings.findChildViewById(rootView, id);
      if (tvAward == null) {
        break missingId;
      }

      id = R.id.tv_bank_card;
      TextView tvBankCard = ViewBindings.findChildViewById(rootView, id);
      if (tvBankCard == null) {
        break missingId;
      }

      id = R.id.tv_in_progress_number;
      TextView tvInProgressNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvInProgressNumber == null) {
        break missingId;
      }

      id = R.id.tv_kyc_status;
      TextView tvKycStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvKycStatus == null) {
        break missingId;
      }

      id = R.id.tv_match_time;
      TextView tvMatchTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchTime == null) {
        break missingId;
      }

      id = R.id.tv_order_left;
      TextView tvOrderLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderLeft == null) {
        break missingId;
      }

      id = R.id.tv_sell_already_number;
      TextView tvSellAlreadyNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSellAlreadyNumber == null) {
        break missingId;
      }

      id = R.id.tv_sell_amount;
      TextView tvSellAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSellAmount == null) {
        break missingId;
      }

      id = R.id.tv_sell_number;
      TextView tvSellNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSellNumber == null) {
        break missingId;
      }

      id = R.id.tv_sell_time;
      TextView tvSellTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSellTime == null) {
        break missingId;
      }

      id = R.id.tv_surplus_number;
      TextView tvSurplusNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSurplusNumber == null) {
        break missingId;
      }

      id = R.id.tv_upi;
      TextView tvUpi = ViewBindings.findChildViewById(rootView, id);
      if (tvUpi == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all thirty-one lookups have succeeded; the root is cast to LinearLayout
      // here, after the child checks.
      return new ActivityOrderSellTimeoutBinding((LinearLayout) rootView, btnCancelOrder,
          btnContinueMatch, btnUtr, layoutAward, layoutBankCard, layoutKyc,
          layoutSellSplitOrderInfo, layoutSubOrders, tabAll, tabAllCount, tabAllTxt, tabCompleted,
          tabCompletedCount, tabCompletedTxt, tabProgress, tabProgressCount, tabProgressTxt,
          topTitleView, tvAward, tvBankCard, tvInProgressNumber, tvKycStatus, tvMatchTime,
          tvOrderLeft, tvSellAlreadyNumber, tvSellAmount, tvSellNumber, tvSellTime,
          tvSurplusNumber, tvUpi, viewPager);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so if tv_upi were
    // absent the message would end in id/tv_upi. It throws Resources.NotFoundException if the id
    // is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never see a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
