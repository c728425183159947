/*
 * Binds a layout with a ConstraintLayout root that holds nested containers, two guidelines, a
 * progress bar, a RecyclerView and a set of text views, exposing them as typed final fields.
 * inflate inflates the layout detached, optionally adds it to a parent, then calls bind. bind
 * looks each child up by id in a fixed order, and the constructor only stores the results. The
 * fields are never reassigned, so an instance stays tied to the view tree it was built from, and
 * another tree needs a fresh bind call. Only layoutMemberLevel skips the id lookup, because it is
 * the root itself.
 */
package com.velnolix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnolix.wallet.R;

public final class LayoutMemberLevelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMemberLevelData;

  @NonNull
  public final ConstraintLayout clProgressArea;

  @NonNull
  public final FrameLayout flMemberLevel;

  @NonNull
  public final FrameLayout flMemberLevelData;

  /**
   * A Guideline draws nothing. Holding it lets callers move the anchor that other views are
   * constrained to, for example through setGuidelinePercent.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  /**
   * This is the same object as rootView and getRoot(), so changes made through either reference
   * act on the same view.
   */
  @NonNull
  public final ConstraintLayout layoutMemberLevel;

  @NonNull
  public final ConstraintLayout layoutMemberLevelBg;

  /**
   * The bar draws its progress relative to its own max, so any progress value set on it must use
   * that scale.
   */
  @NonNull
  public final ProgressBar progressBarLevel;

  @NonNull
  public final RelativeLayout rlGradeIsStandard;

  /**
   * Nothing is shown until an adapter and a layout manager are set on this RecyclerView. The
   * binding sets neither.
   */
  @NonNull
  public final RecyclerView rvLevel;

  /**
   * Several TextViews come in pairs whose names differ only by a Txt suffix. They are separate
   * views, and bind checks each one on its own.
   */
  @NonNull
  public final TextView tvBuysSuccessfulNumber;

  @NonNull
  public final TextView tvBuysSuccessfulNumberTxt;

  @NonNull
  public final TextView tvCurrentLevelTxt;

  @NonNull
  public final TextView tvEffectiveTransactionAmount;

  @NonNull
  public final TextView tvEffectiveTransactionAmountTxt;

  @NonNull
  public final TextView tvGradeNotStandard;

  @NonNull
  public final TextView tvGradeStandard;

  @NonNull
  public final TextView tvMemberLevel;

  @NonNull
  public final TextView tvMemberLevelCurrent;

  @NonNull
  public final TextView tvMemberLevelNext;

  @NonNull
  public final TextView tvSellSuccessfulNumber;

  @NonNull
  public final TextView tvSellSuccessfulNumberTxt;

  /**
   * Arguments arrive by position in the same alphabetical order as the fields. Many share a type,
   * so swapping two in the call from bind would still compile but store the wrong view.
   */
  private LayoutMemberLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMemberLevelData, @NonNull ConstraintLayout clProgressArea,
      @NonNull FrameLayout flMemberLevel, @NonNull FrameLayout flMemberLevelData,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2,
      @NonNull ConstraintLayout layoutMemberLevel, @NonNull ConstraintLayout layoutMemberLevelBg,
      @NonNull ProgressBar progressBarLevel, @NonNull RelativeLayout rlGradeIsStandard,
      @NonNull RecyclerView rvLevel, @NonNull TextView tvBuysSuccessfulNumber,
      @NonNull TextView tvBuysSuccessfulNumberTxt, @NonNull TextView tvCurrentLevelTxt,
      @NonNull TextView tvEffectiveTransactionAmount,
      @NonNull TextView tvEffectiveTransactionAmountTxt, @NonNull TextView tvGradeNotStandard,
      @NonNull TextView tvGradeStandard, @NonNull TextView tvMemberLevel,
      @NonNull TextView tvMemberLevelCurrent, @NonNull TextView tvMemberLevelNext,
      @NonNull TextView tvSellSuccessfulNumber, @NonNull TextView tvSellSuccessfulNumberTxt) {
    this.rootView = rootView;
    this.clMemberLevelData = clMemberLevelData;
    this.clProgressArea = clProgressArea;
    this.flMemberLevel = flMemberLevel;
    this.flMemberLevelData = flMemberLevelData;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.layoutMemberLevel = layoutMemberLevel;
    this.layoutMemberLevelBg = layoutMemberLevelBg;
    this.progressBarLevel = progressBarLevel;
    this.rlGradeIsStandard = rlGradeIsStandard;
    this.rvLevel = rvLevel;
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
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMemberLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMemberLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached makes inflate return this layout's root rather than the parent, and bind
    // depends on that. The parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.layout_member_level, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMemberLevelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup first stores its id in id, so a break leaves id naming exactly the view that
    // failed. Later views are not searched after a break.
    missingId: {
      id = R.id.cl_member_level_data;
      // findChildViewById searches only below the root and returns null on a missing id. A view
      // found with the id but of another class throws ClassCastException on this assignment
      // instead.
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

      // The root is not among its own descendants, so a lookup by id would not find it. It is cast
      // instead and cannot be reported missing.
      ConstraintLayout layoutMemberLevel = (ConstraintLayout) rootView;

      id = R.id.layout_member_level_bg;
      ConstraintLayout layoutMemberLevelBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutMemberLevelBg == null) {
        break missingId;
      }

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

      id = R.id.rv_level;
      RecyclerView rvLevel = ViewBindings.findChildViewById(rootView, id);
      if (rvLevel == null) {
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

      // The root is cast again for rootView, so rootView and layoutMemberLevel end up as the same
      // reference.
      return new LayoutMemberLevelBinding((ConstraintLayout) rootView, clMemberLevelData,
          clProgressArea, flMemberLevel, flMemberLevelData, guideline1, guideline2,
          layoutMemberLevel, layoutMemberLevelBg, progressBarLevel, rlGradeIsStandard, rvLevel,
          tvBuysSuccessfulNumber, tvBuysSuccessfulNumberTxt, tvCurrentLevelTxt,
          tvEffectiveTransactionAmount, tvEffectiveTransactionAmountTxt, tvGradeNotStandard,
          tvGradeStandard, tvMemberLevel, tvMemberLevelCurrent, tvMemberLevelNext,
          tvSellSuccessfulNumber, tvSellSuccessfulNumberTxt);
    }
    // For example, if every view up to tv_member_level is found but tv_member_level_current is
    // not, id holds R.id.tv_member_level_current here. The message names that resource, and the
    // two views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
