/*
 * Gives typed access to the views of the fragment_mine layout, so callers can reach each view
 * through a final field instead of looking it up again. Callers either use an inflate overload,
 * which inflates the layout and passes its root to bind(), or call bind() on a tree that is
 * already inflated. bind() searches for each child id in a fixed order and builds the binding only
 * when every one is found. The first id that is not found ends the search and is reported by its
 * resource name in a NullPointerException. A built binding has no other state: each field keeps
 * the view it was given for the life of the object.
 */
package com.velnolix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnolix.wallet.R;
import com.velnolix.wallet.common.widget.TopTitleView;

/**
 * The constructor is private, so every instance comes from bind() after all lookups have
 * succeeded, and each field is non-null.
 */
public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardUserMsg;

  @NonNull
  public final ConstraintLayout clServicesCard;

  @NonNull
  public final LinearLayout flActivities;

  @NonNull
  public final LinearLayout flCustomerService;

  @NonNull
  public final LinearLayout flPlatformAnnouncement;

  @NonNull
  public final LinearLayout flSecurityCenterBinding;

  @NonNull
  public final LinearLayout flSwitchLanguage;

  @NonNull
  public final FrameLayout flTeamCenter;

  @NonNull
  public final TextView flUpiKycPartner;

  /**
   * This field is not found by id: bind() casts the root itself into it, because the child search
   * used for the other fields never examines the root view.
   */
  @NonNull
  public final ConstraintLayout fragmentMineRoot;

  @NonNull
  public final LinearLayout itemBuyTutorial;

  @NonNull
  public final LinearLayout itemCollectionInformation;

  @NonNull
  public final LinearLayout itemInformationForUsers;

  @NonNull
  public final LinearLayout itemMyComplaint;

  @NonNull
  public final LinearLayout itemPaymentPassword;

  @NonNull
  public final LinearLayout itemRealNameVerification;

  @NonNull
  public final LinearLayout itemSellTutorial;

  @NonNull
  public final TextView itemSettings;

  @NonNull
  public final LinearLayout itemTransactionRecords;

  /**
   * The lookup in bind() assigns to this declared type, so the layout must hold an ImageFilterView
   * or a subclass under iv_icon, or bind() throws ClassCastException.
   */
  @NonNull
  public final ImageFilterView ivIcon;

  @NonNull
  public final ImageView ivLabel;

  /**
   * Bound as a TextView, so the layout must declare a TextView or a subclass under iv_level, and
   * callers update it through TextView methods.
   */
  @NonNull
  public final TextView ivLevel;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivWalletCopyBtn;

  @NonNull
  public final LinearLayout llRewardsCard;

  /**
   * A custom widget class; bind() requires it under top_title_view like every other field, so
   * removing it from the layout makes bind() throw.
   */
  @NonNull
  public final TopTitleView topTitleView;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvDealings;

  @NonNull
  public final TextView tvDealingsTips;

  @NonNull
  public final TextView tvFreeze;

  @NonNull
  public final TextView tvFreezeTips;

  /**
   * Bound as a LinearLayout, matching the type that bind() requests for tv_logout.
   */
  @NonNull
  public final LinearLayout tvLogout;

  @NonNull
  public final TextView tvRealName;

  @NonNull
  public final TextView tvRealNameTips;

  @NonNull
  public final TextView tvRedDot;

  @NonNull
  public final TextView tvServicesTitle;

  @NonNull
  public final TextView tvToRealName;

  @NonNull
  public final TextView tvTotalAssets;

  @NonNull
  public final TextView tvTotalAssetsTips;

  @NonNull
  public final TextView tvTotalAssetsUnit;

  @NonNull
  public final TextView tvUid;

  @NonNull
  public final TextView tvWalletAddress;

  @NonNull
  public final TextView tvWalletAddressLabel;

  /**
   * Typed as plain View, so any view class under this id satisfies the lookup; only its absence
   * makes bind() fail.
   */
  @NonNull
  public final View vAssetDivider;

  @NonNull
  public final View vCenterGuide;

  @NonNull
  public final View viewProfileClickArea;

  /**
   * Only bind() calls this. Many parameters share a type, such as LinearLayout or TextView, so
   * swapping two arguments in that call would still compile but would put the wrong view in a
   * field. The argument order there must therefore match this list exactly.
   */
  private FragmentMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardUserMsg, @NonNull ConstraintLayout clServicesCard,
      @NonNull LinearLayout flActivities, @NonNull LinearLayout flCustomerService,
      @NonNull LinearLayout flPlatformAnnouncement,
      @NonNull LinearLayout flSecurityCenterBinding, @NonNull LinearLayout flSwitchLanguage,
      @NonNull FrameLayout flTeamCenter, @NonNull TextView flUpiKycPartner,
      @NonNull ConstraintLayout fragmentMineRoot, @NonNull LinearLayout itemBuyTutorial,
      @NonNull LinearLayout itemCollectionInformation,
      @NonNull LinearLayout itemInformationForUsers, @NonNull LinearLayout itemMyComplaint,
      @NonNull LinearLayout itemPaymentPassword, @NonNull LinearLayout itemRealNameVerification,
      @NonNull LinearLayout itemSellTutorial, @NonNull TextView itemSettings,
      @NonNull LinearLayout itemTransactionRecords, @NonNull ImageFilterView ivIcon,
      @NonNull ImageView ivLabel, @NonNull TextView ivLevel, @NonNull ImageView ivRight,
      @NonNull ImageView ivWalletCopyBtn, @NonNull LinearLayout llRewardsCard,
      @NonNull TopTitleView topTitleView, @NonNull TextView tvAccount, @NonNull TextView tvDealings,
      @NonNull TextView tvDealingsTips, @NonNull TextView tvFreeze, @NonNull TextView tvFreezeTips,
      @NonNull LinearLayout tvLogout, @NonNull TextView tvRealName, @NonNull TextView tvRealNameTips,
      @NonNull TextView tvRedDot, @NonNull TextView tvServicesTitle,
      @NonNull TextView tvToRealName, @NonNull TextView tvTotalAssets,
      @NonNull TextView tvTotalAssetsTips, @NonNull TextView tvTotalAssetsUnit,
      @NonNull TextView tvUid, @NonNull TextView tvWalletAddress,
      @NonNull TextView tvWalletAddressLabel, @NonNull View vAssetDivider,
      @NonNull View vCenterGuide, @NonNull View viewProfileClickArea) {
    this.rootView = rootView;
    this.cardUserMsg = cardUserMsg;
    this.clServicesCard = clServicesCard;
    this.flActivities = flActivities;
    this.flCustomerService = flCustomerService;
    this.flPlatformAnnouncement = flPlatformAnnouncement;
    this.flSecurityCenterBinding = flSecurityCenterBinding;
    this.flSwitchLanguage = flSwitchLanguage;
    this.flTeamCenter = flTeamCenter;
    this.flUpiKycPartner = flUpiKycPartner;
    this.fragmentMineRoot = fragmentMineRoot;
    this.itemBuyTutorial = itemBuyTutorial;
    this.itemCollectionInformation = itemCollectionInformation;
    this.itemInformationForUsers = itemInformationForUsers;
    this.itemMyComplaint = itemMyComplaint;
    this.itemPaymentPassword = itemPaymentPassword;
    this.itemRealNameVerification = itemRealNameVerification;
    this.itemSellTutorial = itemSellTutorial;
    this.itemSettings = itemSettings;
    this.itemTransactionRecords = itemTransactionRecords;
    this.ivIcon = ivIcon;
    this.ivLabel = ivLabel;
    this.ivLevel = ivLevel;
    this.ivRight = ivRight;
    this.ivWalletCopyBtn = ivWalletCopyBtn;
    this.llRewardsCard = llRewardsCard;
    this.topTitleView = topTitleView;
    this.tvAccount = tvAccount;
    this.tvDealings = tvDealings;
    this.tvDealingsTips = tvDealingsTips;
    this.tvFreeze = tvFreeze;
    this.tvFreezeTips = tvFreezeTips;
    this.tvLogout = tvLogout;
    this.tvRealName = tvRealName;
    this.tvRealNameTips = tvRealNameTips;
    this.tvRedDot = tvRedDot;
    this.tvServicesTitle = tvServicesTitle;
    this.tvToRealName = tvToRealName;
    this.tvTotalAssets = tvTotalAssets;
    this.tvTotalAssetsTips = tvTotalAssetsTips;
    this.tvTotalAssetsUnit = tvTotalAssetsUnit;
    this.tvUid = tvUid;
    this.tvWalletAddress = tvWalletAddress;
    this.tvWalletAddressLabel = tvWalletAddressLabel;
    this.vAssetDivider = vAssetDivider;
    this.vCenterGuide = vCenterGuide;
    this.viewProfileClickArea = viewProfileClickArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from its
    // layout_ attributes. Attaching is left to the branch below, so the inflated view is always
    // the layout root and not the parent.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // A true attachToParent needs a non-null parent; with null, parent.addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind() runs after addView, so if a view is missing, the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The only way out of this block other than the return at its end is a break, so the code
    // after it runs only when a lookup has failed.
    missingId: {
      id = R.id.card_user_msg;
      // findChildViewById searches the subtrees of rootView's children, not rootView itself. The
      // generic result is cast on assignment, so a view of another class under this id throws
      // ClassCastException rather than ending the block.
      ConstraintLayout cardUserMsg = ViewBindings.findChildViewById(rootView, id);
      if (cardUserMsg == null) {
        break missingId;
      }

      id = R.id.cl_services_card;
      ConstraintLayout clServicesCard = ViewBindings.findChildViewById(rootView, id);
      if (clServicesCard == null) {
        break missingId;
      }

      id = R.id.fl_activities;
      LinearLayout flActivities = ViewBindings.findChildViewById(rootView, id);
      if (flActivities == null) {
        break missingId;
      }

      id = R.id.fl_customer_service;
      LinearLayout flCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (flCustomerService == null) {
        break missingId;
      }

      id = R.id.fl_platform_announcement;
      LinearLayout flPlatformAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (flPlatformAnnouncement == null) {
        break missingId;
      }

      id = R.id.fl_security_center_binding;
      LinearLayout flSecurityCenterBinding = ViewBindings.findChildViewById(rootView, id);
      if (flSecurityCenterBinding == null) {
        break missingId;
      }

      id = R.id.fl_switch_language;
      LinearLayout flSwitchLanguage = ViewBindings.findChildViewById(rootView, id);
      if (flSwitchLanguage == null) {
        break missingId;
      }

      // Example: if the layout lacked fl_team_center, the eight lookups above would succeed and
      // this one would return null. The break would leave id set to R.id.fl_team_center, and the
      // exception message would end with that entry's resource name.
      id = R.id.fl_team_center;
      FrameLayout flTeamCenter = ViewBindings.findChildViewById(rootView, id);
      if (flTeamCenter == null) {
        break missingId;
      }

      id = R.id.fl_upi_kyc_partner;
      TextView flUpiKycPartner = ViewBindings.findChildViewById(rootView, id);
      if (flUpiKycPartner == null) {
        break missingId;
      }

      // Cast here rather than looked up, because the child search cannot return the root. If
      // rootView is not a ConstraintLayout, this line throws ClassCastException, which does not go
      // through the missing-id message. That happens only if the nine lookups above have all
      // succeeded.
      ConstraintLayout fragmentMineRoot = (ConstraintLayout) rootView;

      id = R.id.item_buy_tutorial;
      LinearLayout itemBuyTutorial = ViewBindings.findChildViewById(rootView, id);
      if (itemBuyTutorial == null) {
        break missingId;
      }

      id = R.id.item_collection_information;
      LinearLayout itemCollectionInformation = ViewBindings.findChildViewById(rootView, id);
      if (itemCollectionInformation == null) {
        break missingId;
      }

      id = R.id.item_information_for_users;
      LinearLayout itemInformationForUsers = ViewBindings.findChildViewById(rootView, id);
      if (itemInformationForUsers == null) {
        break missingId;
      }

      id = R.id.item_my_complaint;
      LinearLayout itemMyComplaint = ViewBindings.findChildViewById(rootView, id);
      if (itemMyComplaint == null) {
        break missingId;
      }

      id = R.id.item_payment_password;
      LinearLayout itemPaymentPassword = ViewBindings.findChildViewById(rootView, id);
      if (itemPaymentPassword == null) {
        break missingId;
      }

      id = R.id.item_real_name_verification;
      LinearLayout itemRealNameVerification = ViewBindings.findChildViewById(rootView, id);
      if (itemRealNameVerification == null) {
        break missingId;
      }

      id = R.id.item_sell_tutorial;
      LinearLayout itemSellTutorial = ViewBindings.findChildViewById(rootView, id);
      if (itemSellTutorial == null) {
        break missingId;
      }

      id = R.id.item_settings;
      TextView itemSettings = ViewBindings.findChildViewById(rootView, id);
      if (itemSettings == null) {
        break missingId;
      }

      id = R.id.item_transaction_records;
      LinearLayout itemTransactionRecords = ViewBindings.findChildViewById(rootView, id);
      if (itemTransactionRecords == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageFilterView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_label;
      ImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.iv_level;
      TextView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_wallet_copy_btn;
      ImageView ivWalletCopyBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivWalletCopyBtn == null) {
        break missingId;
      }

      id = R.id.ll_rewards_card;
      LinearLayout llRewardsCard = ViewBindings.findChildViewById(rootView, id);
      if (llRewardsCard == null) {
        break missingId;
      }

      id = R.id.top_title_view;
      // TopTitleView lookups follow the same rule as the framework types: if the id is absent, the
      // block ends; if the id holds another class, ClassCastException is thrown.
      TopTitleView topTitleView = ViewBindings.findChildViewById(rootView, id);
      if (topTitleView == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_dealings;
      TextView tvDealings = ViewBindings.findChildViewById(rootView, id);
      if (tvDealings == null) {
        break missingId;
      }

      id = R.id.tv_dealings_tips;
      TextView tvDealingsTips = ViewBindings.findChildViewById(rootView, id);
      if (tvDealingsTips == null) {
        break missingId;
      }

      id = R.id.tv_freeze;
      TextView tvFreeze = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeze == null) {
        break missingId;
      }

      id = R.id.tv_freeze_tips;
      TextView tvFreezeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvFreezeTips == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      // Requested as a LinearLayout, so the layout must hold a LinearLayout or a subclass under
      // tv_logout.
      LinearLayout tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_real_name;
      TextView tvRealName = ViewBindings.findChildViewById(rootView, id);
      if (tvRealName == null) {
        break missingId;
      }

      id = R.id.tv_real_name_tips;
      TextView tvRealNameTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRealNameTips == null) {
        break missingId;
      }

      id = R.id.tv_red_dot;
      TextView tvRedDot = ViewBindings.findChildViewById(rootView, id);
      if (tvRedDot == null) {
        break missingId;
      }

      id = R.id.tv_services_title;
      TextView tvServicesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvServicesTitle == null) {
        break missingId;
      }

      id = R.id.tv_to_real_name;
      TextView tvToRealName = ViewBindings.findChildViewById(rootView, id);
      if (tvToRealName == null) {
        break missingId;
      }

      id = R.id.tv_total_assets;
      TextView tvTotalAssets = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAssets == null) {
        break missingId;
      }

      id = R.id.tv_total_assets_tips;
      TextView tvTotalAssetsTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAssetsTips == null) {
        break missingId;
      }

      id = R.id.tv_total_assets_unit;
      TextView tvTotalAssetsUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAssetsUnit == null) {
        break missingId;
      }

      id = R.id.tv_uid;
      TextView tvUid = ViewBindings.findChildViewById(rootView, id);
      if (tvUid == null) {
        break missingId;
      }

      id = R.id.tv_wallet_address;
      TextView tvWalletAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletAddress == null) {
        break missingId;
      }

      id = R.id.tv_wallet_address_label;
      TextView tvWalletAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletAddressLabel == null) {
        break missingId;
      }

      id = R.id.v_asset_divider;
      // Requested as plain View, so this lookup and the two after it cannot fail by type, only by
      // absence.
      View vAssetDivider = ViewBindings.findChildViewById(rootView, id);
      if (vAssetDivider == null) {
        break missingId;
      }

      id = R.id.v_center_guide;
      View vCenterGuide = ViewBindings.findChildViewById(rootView, id);
      if (vCenterGuide == null) {
        break missingId;
      }

      id = R.id.view_profile_click_area;
      View viewProfileClickArea = ViewBindings.findChildViewById(rootView, id);
      if (viewProfileClickArea == null) {
        break missingId;
      }

      // Reached only when every lookup above has returned non-null. The first argument and
      // fragmentMineRoot are the same cast root.
      return new FragmentMineBinding((ConstraintLayout) rootView, cardUserMsg, clServicesCard,
          flActivities, flCustomerService, flPlatformAnnouncement, flSecurityCenterBinding,
          flSwitchLanguage, flTeamCenter, flUpiKycPartner, fragmentMineRoot, itemBuyTutorial,
          itemCollectionInformation, itemInformationForUsers, itemMyComplaint, itemPaymentPassword,
          itemRealNameVerification, itemSellTutorial, itemSettings, itemTransactionRecords, ivIcon,
          ivLabel, ivLevel, ivRight, ivWalletCopyBtn, llRewardsCard, topTitleView, tvAccount,
          tvDealings, tvDealingsTips, tvFreeze, tvFreezeTips, tvLogout, tvRealName, tvRealNameTips,
          tvRedDot, tvServicesTitle, tvToRealName, tvTotalAssets, tvTotalAssetsTips,
          tvTotalAssetsUnit, tvUid, tvWalletAddress, tvWalletAddressLabel, vAssetDivider,
          vCenterGuide, viewProfileClickArea);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never gets a partly filled binding: either every field is set,
    // or no object is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
