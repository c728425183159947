/*
 * Binds the team center layout, R.layout.activity_team_center, to typed view references so callers
 * get every required child view at once instead of looking each one up. Either inflate method
 * builds the view tree and hands its root to bind. bind finds all eighteen child views by ID and
 * only then calls the private constructor, so every public field of a returned binding is non-null
 * for its lifetime. If any ID is absent, bind throws instead of returning a partial binding. The
 * layout's root must be a LinearLayout, which getRoot returns typed.
 */
package com.velnolix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.velnolix.wallet.R;
import com.velnolix.wallet.common.widget.TopTitleView;

public final class ActivityTeamCenterBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which meets the ViewBinding contract; it is the
   * same view object that was passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnDedicatedCustomerService;

  @NonNull
  public final TextView btnTutorial;

  @NonNull
  public final ConstraintLayout constraintTop;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutLinkCopy;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TopTitleView topTitleView;

  @NonNull
  public final TextView tvBuyBonus;

  @NonNull
  public final TextView tvInvitationCount;

  @NonNull
  public final ImageView tvInvitationCountRedDot;

  @NonNull
  public final TextView tvNumberInviteesTxt;

  @NonNull
  public final TextView tvRebateRewardsTxt;

  @NonNull
  public final TextView tvSellBonus;

  @NonNull
  public final TextView tvTotalCommission;

  @NonNull
  public final ImageView tvTotalCommissionRedDot;

  @NonNull
  public final TextView tvTotalReward;

  @NonNull
  public final TextView tvUid;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private so that instances come only from bind, after each view has been checked non-null; it
   * only stores the references and does no lookups of its own.
   */
  private ActivityTeamCenterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnDedicatedCustomerService, @NonNull TextView btnTutorial,
      @NonNull ConstraintLayout constraintTop, @NonNull LinearLayout layoutBottom,
      @NonNull LinearLayout layoutLinkCopy, @NonNull TabLayout tabLayout,
      @NonNull TopTitleView topTitleView, @NonNull TextView tvBuyBonus,
      @NonNull TextView tvInvitationCount, @NonNull ImageView tvInvitationCountRedDot,
      @NonNull TextView tvNumberInviteesTxt, @NonNull TextView tvRebateRewardsTxt,
      @NonNull TextView tvSellBonus, @NonNull TextView tvTotalCommission,
      @NonNull ImageView tvTotalCommissionRedDot, @NonNull TextView tvTotalReward,
      @NonNull TextView tvUid, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnDedicatedCustomerService = btnDedicatedCustomerService;
    this.btnTutorial = btnTutorial;
    this.constraintTop = constraintTop;
    this.layoutBottom = layoutBottom;
    this.layoutLinkCopy = layoutLinkCopy;
    this.tabLayout = tabLayout;
    this.topTitleView = topTitleView;
    this.tvBuyBonus = tvBuyBonus;
    this.tvInvitationCount = tvInvitationCount;
    this.tvInvitationCountRedDot = tvInvitationCountRedDot;
    this.tvNumberInviteesTxt = tvNumberInviteesTxt;
    this.tvRebateRewardsTxt = tvRebateRewardsTxt;
    this.tvSellBonus = tvSellBonus;
    this.tvTotalCommission = tvTotalCommission;
    this.tvTotalCommissionRedDot = tvTotalCommissionRedDot;
    this.tvTotalReward = tvTotalReward;
    this.tvUid = tvUid;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root gets no layout params from a parent and is not
   * attached, so the caller must attach it itself, for example through setContentView.
   */
  @NonNull
  public static ActivityTeamCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always passed as false, so a non-null parent is used only to build the root's
   * layout params. Attaching is done by the separate addView call, which requires a non-null
   * parent whenever attachToParent is true.
   */
  @NonNull
  public static ActivityTeamCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_team_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown after the root
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTeamCenterBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a failed lookup exits the block it still holds the ID of
    // the view that was not found.
    int id;
    // Each required view is looked up in turn, and the first null exits this labeled block,
    // skipping the constructor and falling through to the exception below. For example, if
    // btn_tutorial is absent, btn_dedicated_customer_service is found, id is then set to
    // R.id.btn_tutorial, that lookup returns null, and the break leaves id at that value.
    missingId: {
      id = R.id.btn_dedicated_customer_service;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself. The view type is inferred from the variable it is assigned to, so a
      // view with this ID but a different class fails here with ClassCastException.
      TextView btnDedicatedCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (btnDedicatedCustomerService == null) {
        break missingId;
      }

      id = R.id.btn_tutorial;
      TextView btnTutorial = ViewBindings.findChildViewById(rootView, id);
      if (btnTutorial == null) {
        break missingId;
      }

      id = R.id.constraint_top;
      ConstraintLayout constraintTop = ViewBindings.findChildViewById(rootView, id);
      if (constraintTop == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_link_copy;
      LinearLayout layoutLinkCopy = ViewBindings.findChildViewById(rootView, id);
      if (layoutLinkCopy == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.top_title_view;
      TopTitleView topTitleView = ViewBindings.findChildViewById(rootView, id);
      if (topTitleView == null) {
        break missingId;
      }

      id = R.id.tv_buy_bonus;
      TextView tvBuyBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyBonus == null) {
        break missingId;
      }

      id = R.id.tv_invitation_count;
      TextView tvInvitationCount = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitationCount == null) {
        break missingId;
      }

      id = R.id.tv_invitation_count_red_dot;
      ImageView tvInvitationCountRedDot = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitationCountRedDot == null) {
        break missingId;
      }

      id = R.id.tv_number_invitees_txt;
      TextView tvNumberInviteesTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberInviteesTxt == null) {
        break missingId;
      }

      id = R.id.tv_rebate_rewards_txt;
      TextView tvRebateRewardsTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvRebateRewardsTxt == null) {
        break missingId;
      }

      id = R.id.tv_sell_bonus;
      TextView tvSellBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvSellBonus == null) {
        break missingId;
      }

      id = R.id.tv_total_commission;
      TextView tvTotalCommission = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCommission == null) {
        break missingId;
      }

      id = R.id.tv_total_commission_red_dot;
      ImageView tvTotalCommissionRedDot = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCommissionRedDot == null) {
        break missingId;
      }

      id = R.id.tv_total_reward;
      TextView tvTotalReward = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalReward == null) {
        break missingId;
      }

      id = R.id.tv_uid;
      TextView tvUid = ViewBindings.findChildViewById(rootView, id);
      if (tvUid == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // even when all eighteen children were found.
      return new ActivityTeamCenterBinding((LinearLayout) rootView, btnDedicatedCustomerService,
          btnTutorial, constraintTop, layoutBottom, layoutLinkCopy, tabLayout, topTitleView,
          tvBuyBonus, tvInvitationCount, tvInvitationCountRedDot, tvNumberInviteesTxt,
          tvRebateRewardsTxt, tvSellBonus, tvTotalCommission, tvTotalCommissionRedDot, tvTotalReward,
          tvUid, viewPager);
    }
    // Reached only after a break. getResourceName turns the numeric id into its full name of the
    // form package:id/entry, so a missing tv_uid is reported with id/tv_uid in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as an exception rather than as a null field, so no caller can receive a
    // binding with an unset reference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
