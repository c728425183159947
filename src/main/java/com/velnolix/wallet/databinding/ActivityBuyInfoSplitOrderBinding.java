/*
 * Connects the activity_buy_info_split_order layout to typed fields so that screen code can reach
 * its views without searching for them by id. inflate builds the view tree and then passes it to
 * bind. bind looks up each required child by id and passes every one to the private constructor.
 * That makes inflate and bind the only ways to get an instance. getRoot returns the outer
 * LinearLayout, which is the view an activity sets as its content. If the layout lacks any of the
 * ids that bind looks up, bind throws rather than returning a partly filled binding.
 */
package com.velnolix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnolix.wallet.R;

public final class ActivityBuyInfoSplitOrderBinding implements ViewBinding {
  /**
   * This is the top view of the layout. bind casts whatever root it is given to LinearLayout, so
   * the layout must begin with one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAll;

  @NonNull
  public final TextView btnBuy;

  @NonNull
  public final TextView btnMinLimits;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layoutBack;

  /**
   * This field is a nested binding for the included reward layout, not a single view. bind builds
   * it from the view found under layout_reward.
   */
  @NonNull
  public final LayoutRewardBinding layoutReward;

  @NonNull
  public final RelativeLayout topTitleView;

  @NonNull
  public final TextView tvAmountHint;

  @NonNull
  public final TextView tvIcon;

  @NonNull
  public final TextView tvPayAmount;

  private ActivityBuyInfoSplitOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAll,
      @NonNull TextView btnBuy, @NonNull TextView btnMinLimits, @NonNull EditText etAmount,
      @NonNull ImageView ivBack, @NonNull LinearLayout layoutBack,
      @NonNull LayoutRewardBinding layoutReward, @NonNull RelativeLayout topTitleView,
      @NonNull TextView tvAmountHint, @NonNull TextView tvIcon, @NonNull TextView tvPayAmount) {
    this.rootView = rootView;
    this.btnAll = btnAll;
    this.btnBuy = btnBuy;
    this.btnMinLimits = btnMinLimits;
    this.etAmount = etAmount;
    this.ivBack = ivBack;
    this.layoutBack = layoutBack;
    this.layoutReward = layoutReward;
    this.topTitleView = topTitleView;
    this.tvAmountHint = tvAmountHint;
    this.tvIcon = tvIcon;
    this.tvPayAmount = tvPayAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyInfoSplitOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyInfoSplitOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Passing parent still lets the inflater build layout
    // params for root. Attaching by hand below keeps root as the layout's own top view instead of
    // the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.activity_buy_info_split_order, parent, false);
    // If attachToParent is true, parent must be non-null, because it is used directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyInfoSplitOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id into id before searching. When a break leaves this block, id still
    // names the first view that was not found. The lookups run in a fixed order and stop at the
    // first failure. For example, if btn_buy is absent, btn_min_limits and every later id are
    // never searched.
    missingId: {
      id = R.id.btn_all;
      // The search covers views below rootView, not rootView itself, so these views may sit at any
      // depth inside the layout.
      TextView btnAll = ViewBindings.findChildViewById(rootView, id);
      if (btnAll == null) {
        break missingId;
      }

      id = R.id.btn_buy;
      TextView btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btn_min_limits;
      TextView btnMinLimits = ViewBindings.findChildViewById(rootView, id);
      if (btnMinLimits == null) {
        break missingId;
      }

      id = R.id.et_amount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_back;
      LinearLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.layout_reward;
      View layoutReward = ViewBindings.findChildViewById(rootView, id);
      if (layoutReward == null) {
        break missingId;
      }
      // The view that was found becomes the root of the nested reward binding stored in
      // layoutReward.
      LayoutRewardBinding binding_layoutReward = LayoutRewardBinding.bind(layoutReward);

      id = R.id.top_title_view;
      RelativeLayout topTitleView = ViewBindings.findChildViewById(rootView, id);
      if (topTitleView == null) {
        break missingId;
      }

      id = R.id.tv_amount_hint;
      TextView tvAmountHint = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountHint == null) {
        break missingId;
      }

      id = R.id.tv_icon;
      TextView tvIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvIcon == null) {
        break missingId;
      }

      id = R.id.tv_pay_amount;
      TextView tvPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAmount == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded. A root that is not a LinearLayout
      // fails here with ClassCastException.
      return new ActivityBuyInfoSplitOrderBinding((LinearLayout) rootView, btnAll, btnBuy,
          btnMinLimits, etAmount, ivBack, layoutBack, binding_layoutReward, topTitleView,
          tvAmountHint, tvIcon, tvPayAmount);
    }
    // Only reached through a break. The message carries the full resource name, e.g.
    // com.velnolix.wallet:id/btn_buy.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, keeps the @NonNull promise on bind's result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
