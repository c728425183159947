/*
 * Holds typed references to the views of the user_lavel_recyclerview_item layout, so callers do
 * not repeat id lookups. Both inflate overloads inflate that layout and pass the root to bind.
 * bind looks up each required child by id in a fixed order. It returns a fully populated binding,
 * or throws naming the first id it could not find. The root must be a ConstraintLayout, and that
 * one root object is returned by getRoot() and also stored as layoutMemberLevelBg.
 */
package com.velnolix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnolix.wallet.R;

public final class UserLavelRecyclerviewItemBinding implements ViewBinding {
  /**
   * The inflated root view, which getRoot() returns; bind passes the same object in as
   * layoutMemberLevelBg, so the two fields refer to one view.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout clMemberLevelData;

  public final ConstraintLayout clProgressArea;

  public final FrameLayout flMemberLevel;

  public final FrameLayout flMemberLevelData;

  public final Guideline guideline1;

  public final Guideline guideline2;

  /**
   * Not found by a child lookup: bind assigns the root view itself here, so this field can never
   * be the missing view and always equals getRoot().
   */
  public final ConstraintLayout layoutMemberLevelBg;

  public final ProgressBar progressBarLevel;

  public final RelativeLayout rlGradeIsStandard;

  public final TextView tvBuysSuccessfulNumber;

  public final TextView tvBuysSuccessfulNumberTxt;

  public final TextView tvCurrentLevelTxt;

  public final TextView tvEffectiveTransactionAmount;

  public final TextView tvEffectiveTransactionAmountTxt;

  public final TextView tvGradeNotStandard;

  public final TextView tvGradeStandard;

  public final TextView tvMemberLevel;

  public final TextView tvMemberLevelCurrent;

  public final TextView tvMemberLevelNext;

  public final TextView tvSellSuccessfulNumber;

  public final TextView tvSellSuccessfulNumberTxt;

  /**
   * Private, so every instance comes from bind, which has already checked every argument for null
   * before calling it.
   */
  private UserLavelRecyclerviewItemBinding(ConstraintLayout rootView,
      ConstraintLayout clMemberLevelData, ConstraintLayout clProgressArea,
      FrameLayout flMemberLevel, FrameLayout flMemberLevelData,
      Guideline guideline1, Guideline guideline2,
      ConstraintLayout layoutMemberLevelBg, ProgressBar progressBarLevel,
      RelativeLayout rlGradeIsStandard, TextView tvBuysSuccessfulNumber,
      TextView tvBuysSuccessfulNumberTxt, TextView tvCurrentLevelTxt,
      TextView tvEffectiveTransactionAmount,
      TextView tvEffectiveTransactionAmountTxt, TextView tvGradeNotStandard,
      TextView tvGradeStandard, TextView tvMemberLevel,
      TextView tvMemberLevelCurrent, TextView tvMemberLevelNext,
      TextView tvSellSuccessfulNumber, TextView tvSellSuccessfulNumberTxt) {
    this.rootView = rootView;
    this.clMemberLevelData = clMemberLevelData;
    this.clProgressArea = clProgressArea;
    this.flMemberLevel = flMemberLevel;
    this.flMemberLevelData = flMemberLevelData;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.layoutMemberLevelBg = layoutMemberLevelBg;
    this.progressBarLevel = progressBarLevel;
    this.rlGradeIsStandard = rlGradeIsStandard;
    this.tvBuysSuccessfulNumber = tvBuysSuccessfulNumber;
    this.tvBuysSuccessfulNumberTxt = tvBuysSuccessfulNumberTxt;
    this.tvCurrentLevelTxt = tvCurrentLevelTxt;
    this.tvEffectiveTransactionAmount = tvEffectiveTransactionAmount;
    this.tvEffectiveTransactionAmountTxt = tvEffectiveTransactionAmountTxt;
    this.tvGradeNotStandard = tvGradeNotStandard;
    this.tvGradeStandard = tvGradeStandard;
    this.tvMemberLevel = tvMemberLevel;
    this.tvMemberLevelCurrent = tvMemberLevelCurrent;
    this.tvMemberLevelNext = tvMemberLevelNext;
    this.tvSellSuccessfulNumber = tvSellSuccessfulNumber;
    this.tvSellSuccessfulNumberTxt = tvSellSuccessfulNumberTxt;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_* attributes are not resolved against any
   * container; callers must attach the returned root themselves.
   */
  public static UserLavelRecyclerviewItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static UserLavelRecyclerviewItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so a non-null parent still supplies LayoutParams
    // for the root; the attach, if asked for, happens on the next line. With attachToParent true
    // the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.user_lavel_recyclerview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order, and the first null ends the search, so if several views are
   * absent only the earliest in this order is reported. The root is cast only after the first six
   * lookups succeed, so if, say, guideline2 is missing, that is reported before any wrong root
   * type is noticed.
   */
  public static UserLavelRecyclerviewItemBinding bind(View rootView) {
    // Each lookup records its id so the first missing view can be reported after the block.
    int id;
    // The labelled block lets each failed lookup jump with break straight to the error path after
    // it, skipping the constructor call.
    missingId: {
      id = R.id.cl_member_level_data;
      ConstraintLayout clMemberLevelData = ViewBindings.findChildViewById(rootView, id);
      if (clMemberLevelData == null) {
        break missingId;
      }

      id = R.id.cl_progress_area;
      ConstraintLayout clProgressArea = ViewBindings.findChildViewById(rootView, id);
      if (clProgressArea == null) {
        break missingId;
      }

      id = R.id.fl_member_level;
      FrameLayout flMemberLevel = ViewBindings.findChildViewById(rootView, id);
      if (flMemberLevel == null) {
        break missingId;
      }

      id = R.id.fl_member_level_data;
      FrameLayout flMemberLevelData = ViewBindings.findChildViewById(rootView, id);
      if (flMemberLevelData == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      // The root takes this role itself, so it is cast rather than searched for; a root that is
      // not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout layoutMemberLevelBg = (ConstraintLayout) rootView;

      id = R.id.progressBarLevel;
      ProgressBar progressBarLevel = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLevel == null) {
        break missingId;
      }

      id = R.id.rl_grade_is_standard;
      RelativeLayout rlGradeIsStandard = ViewBindings.findChildViewById(rootView, id);
      if (rlGradeIsStandard == null) {
        break missingId;
      }

      id = R.id.tv_buys_successful_number;
      TextView tvBuysSuccessfulNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvBuysSuccessfulNumber == null) {
        break missingId;
      }

      id = R.id.tv_buys_successful_number_txt;
      TextView tvBuysSuccessfulNumberTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvBuysSuccessfulNumberTxt == null) {
        break missingId;
      }

      id = R.id.tv_current_level_txt;
      TextView tvCurrentLevelTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLevelTxt == null) {
        break missingId;
      }

      id = R.id.tv_effective_transaction_amount;
      TextView tvEffectiveTransactionAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvEffectiveTransactionAmount == null) {
        break missingId;
      }

      id = R.id.tv_effective_transaction_amount_txt;
      TextView tvEffectiveTransactionAmountTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvEffectiveTransactionAmountTxt == null) {
        break missingId;
      }

      id = R.id.tv_grade_not_standard;
      TextView tvGradeNotStandard = ViewBindings.findChildViewById(rootView, id);
      if (tvGradeNotStandard == null) {
        break missingId;
      }

      id = R.id.tv_grade_standard;
      TextView tvGradeStandard = ViewBindings.findChildViewById(rootView, id);
      if (tvGradeStandard == null) {
        break missingId;
      }

      id = R.id.tv_member_level;
      TextView tvMemberLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberLevel == null) {
        break missingId;
      }

      id = R.id.tv_member_level_current;
      TextView tvMemberLevelCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberLevelCurrent == null) {
        break missingId;
      }

      id = R.id.tv_member_level_next;
      TextView tvMemberLevelNext = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberLevelNext == null) {
        break missingId;
      }

      id = R.id.tv_sell_successful_number;
      TextView tvSellSuccessfulNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSellSuccessfulNumber == null) {
        break missingId;
      }

      id = R.id.tv_sell_successful_number_txt;
      TextView tvSellSuccessfulNumberTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvSellSuccessfulNumberTxt == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is passed twice, once as rootView and
      // once as layoutMemberLevelBg.
      return new UserLavelRecyclerviewItemBinding((ConstraintLayout) rootView, clMemberLevelData,
          clProgressArea, flMemberLevel, flMemberLevelData, guideline1, guideline2,
          layoutMemberLevelBg, progressBarLevel, rlGradeIsStandard, tvBuysSuccessfulNumber,
          tvBuysSuccessfulNumberTxt, tvCurrentLevelTxt, tvEffectiveTransactionAmount,
          tvEffectiveTransactionAmountTxt, tvGradeNotStandard, tvGradeStandard, tvMemberLevel,
          tvMemberLevelCurrent, tvMemberLevelNext, tvSellSuccessfulNumber,
          tvSellSuccessfulNumberTxt);
    }
    // This is reached only through a break, so id holds the lookup that failed. The name has the
    // package:type/entry form, such as "com.velnolix.wallet:id/tv_member_level".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never get a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
