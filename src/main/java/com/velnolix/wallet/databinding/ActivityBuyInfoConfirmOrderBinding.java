/*
 * Creates typed references to the fourteen required views of the activity_buy_info_confirm_order
 * layout: two TextView buttons, two RelativeLayout rows, a TopTitleView and a set of amount
 * TextViews. inflate builds the layout and then calls bind on its root. bind resolves each id in a
 * fixed order, and the first lookup that returns null aborts with a NullPointerException carrying
 * that id's resource name. Only a full set of fourteen views reaches the private constructor, so
 * callers can use each public field without a null check.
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

import com.velnolix.wallet.R;
import com.velnolix.wallet.common.widget.TopTitleView;

public final class ActivityBuyInfoConfirmOrderBinding implements ViewBinding {
  /**
   * Top-level LinearLayout of the inflated layout, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBuy;

  @NonNull
  public final TextView btnReset;

  @NonNull
  public final RelativeLayout layoutAward;

  @NonNull
  public final RelativeLayout layoutGetRewards;

  @NonNull
  public final TopTitleView topTitleView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvArb;

  @NonNull
  public final TextView tvAwardAmount;

  @NonNull
  public final TextView tvAwardArb;

  @NonNull
  public final TextView tvGetRewardsAmount;

  @NonNull
  public final TextView tvGetRewardsAmountArb;

  @NonNull
  public final TextView tvIcon;

  @NonNull
  public final TextView tvMinLimitsAmount;

  @NonNull
  public final TextView tvMinLimitsAmountArb;

  /**
   * Called from bind alone, once every argument is known to be non-null.
   */
  private ActivityBuyInfoConfirmOrderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnBuy, @NonNull TextView btnReset, @NonNull RelativeLayout layoutAward,
      @NonNull RelativeLayout layoutGetRewards, @NonNull TopTitleView topTitleView,
      @NonNull TextView tvAmount, @NonNull TextView tvArb, @NonNull TextView tvAwardAmount,
      @NonNull TextView tvAwardArb, @NonNull TextView tvGetRewardsAmount,
      @NonNull TextView tvGetRewardsAmountArb, @NonNull TextView tvIcon,
      @NonNull TextView tvMinLimitsAmount, @NonNull TextView tvMinLimitsAmountArb) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.btnReset = btnReset;
    this.layoutAward = layoutAward;
    this.layoutGetRewards = layoutGetRewards;
    this.topTitleView = topTitleView;
    this.tvAmount = tvAmount;
    this.tvArb = tvArb;
    this.tvAwardAmount = tvAwardAmount;
    this.tvAwardArb = tvAwardArb;
    this.tvGetRewardsAmount = tvGetRewardsAmount;
    this.tvGetRewardsAmountArb = tvGetRewardsAmountArb;
    this.tvIcon = tvIcon;
    this.tvMinLimitsAmount = tvMinLimitsAmount;
    this.tvMinLimitsAmountArb = tvMinLimitsAmountArb;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyInfoConfirmOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a standalone root, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyInfoConfirmOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater hands back the layout root itself; the parent, when
    // given, still provides layout params.
    View root = inflater.inflate(R.layout.activity_buy_info_confirm_order, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent has to be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyInfoConfirmOrderBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out with its id to the exception below.
    int id;
    missingId: {
      // The order of lookups fixes which id is reported: if btn_buy and tv_icon were both missing,
      // only btn_buy would appear in the message.
      id = R.id.btn_buy;
      TextView btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      TextView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.layout_award;
      RelativeLayout layoutAward = ViewBindings.findChildViewById(rootView, id);
      if (layoutAward == null) {
        break missingId;
      }

      id = R.id.layout_get_rewards;
      RelativeLayout layoutGetRewards = ViewBindings.findChildViewById(rootView, id);
      if (layoutGetRewards == null) {
        break missingId;
      }

      // The id name top_title_view also appears in the other bindings; each search runs only
      // beneath this rootView.
      id = R.id.top_title_view;
      TopTitleView topTitleView = ViewBindings.findChildViewById(rootView, id);
      if (topTitleView == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_arb;
      TextView tvArb = ViewBindings.findChildViewById(rootView, id);
      if (tvArb == null) {
        break missingId;
      }

      id = R.id.tv_award_amount;
      TextView tvAwardAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAwardAmount == null) {
        break missingId;
      }

      id = R.id.tv_award_arb;
      TextView tvAwardArb = ViewBindings.findChildViewById(rootView, id);
      if (tvAwardArb == null) {
        break missingId;
      }

      id = R.id.tv_get_rewards_amount;
      TextView tvGetRewardsAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvGetRewardsAmount == null) {
        break missingId;
      }

      id = R.id.tv_get_rewards_amount_arb;
      TextView tvGetRewardsAmountArb = ViewBindings.findChildViewById(rootView, id);
      if (tvGetRewardsAmountArb == null) {
        break missingId;
      }

      id = R.id.tv_icon;
      TextView tvIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvIcon == null) {
        break missingId;
      }

      id = R.id.tv_min_limits_amount;
      TextView tvMinLimitsAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvMinLimitsAmount == null) {
        break missingId;
      }

      id = R.id.tv_min_limits_amount_arb;
      TextView tvMinLimitsAmountArb = ViewBindings.findChildViewById(rootView, id);
      if (tvMinLimitsAmountArb == null) {
        break missingId;
      }

      // All fourteen lookups succeeded to get here, and the cast then requires the root to be a
      // LinearLayout.
      return new ActivityBuyInfoConfirmOrderBinding((LinearLayout) rootView, btnBuy, btnReset,
          layoutAward, layoutGetRewards, topTitleView, tvAmount, tvArb, tvAwardAmount, tvAwardArb,
          tvGetRewardsAmount, tvGetRewardsAmountArb, tvIcon, tvMinLimitsAmount,
          tvMinLimitsAmountArb);
    }
    // id still holds the failed lookup, because each step assigns it before searching and breaks
    // out right after a null result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
