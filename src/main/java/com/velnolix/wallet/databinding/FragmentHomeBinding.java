/*
 * Maps the fragment_home layout onto typed, final fields so code can reach each widget directly
 * without repeated id lookups. Either inflate overload builds the view tree from
 * R.layout.fragment_home and hands its root to bind. bind searches that root for every required id
 * in a fixed order, then passes the found views to the private constructor in the same order.
 * Binding is all or nothing: the first id that cannot be found stops it with a
 * NullPointerException carrying the resource name, and no partial binding is ever returned. Once
 * built, a binding only exposes views; it keeps no other state and needs no further calls.
 */
package com.velnolix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnolix.wallet.R;
import com.velnolix.wallet.common.widget.TopTitleView;
import com.youth.banner.Banner;

/**
 * Only bind creates instances, so a caller holding one can rely on every field being non-null and
 * belonging to the tree returned by getRoot.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The inflated root. bind casts it to ConstraintLayout, so a layout whose top element is another
   * type fails here with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  /**
   * Typed as a plain View, so callers can use only generic View methods, such as visibility
   * changes, on it without a cast.
   */
  @NonNull
  public final View bannerSkeleton;

  /**
   * Held as a ConstraintLayout, as is sellBg, so child constraints inside these areas can be
   * adjusted through these fields.
   */
  @NonNull
  public final ConstraintLayout buyBg;

  @NonNull
  public final LinearLayout clInProgress;

  @NonNull
  public final LinearLayout clQa;

  @NonNull
  public final ImageView ivBell;

  @NonNull
  public final ImageView ivBuy;

  /**
   * Despite the iv prefix this is a LinearLayout, and the same holds for ivCustomer, ivSellRule
   * and ivUserNotice, so casting any of them to ImageView fails.
   */
  @NonNull
  public final LinearLayout ivBuyRule;

  @NonNull
  public final LinearLayout ivCustomer;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivSell;

  @NonNull
  public final LinearLayout ivSellRule;

  @NonNull
  public final LinearLayout ivUserNotice;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final LinearLayout layoutTab;

  @NonNull
  public final LinearLayout llTradeCards;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final RadioButton rbNew;

  /**
   * A RadioGroup, not a RadioButton. The buttons rbNew and rbTransaction are bound as their own
   * fields, so callers need not search this group for them.
   */
  @NonNull
  public final RadioGroup rbQa;

  @NonNull
  public final RadioButton rbTransaction;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvQa;

  @NonNull
  public final ConstraintLayout sellBg;

  /**
   * The app's own TopTitleView from its common widget package. bind only requires that the view
   * under top_title_view can be assigned to this type.
   */
  @NonNull
  public final TopTitleView topTitleView;

  @NonNull
  public final TextView tvAccountTips;

  @NonNull
  public final TextView tvBuyRule;

  @NonNull
  public final TextView tvBuyTips;

  @NonNull
  public final TextView tvBuyTitle;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvQaTips;

  @NonNull
  public final TextView tvSellRule;

  @NonNull
  public final TextView tvSellTips;

  @NonNull
  public final TextView tvSellTitle;

  @NonNull
  public final TextView tvTotalAssets;

  @NonNull
  public final TextView tvTotalAssetsUnit;

  @NonNull
  public final TextView tvTradeTips;

  @NonNull
  public final TextView tvUserNotice;

  /**
   * Banner comes from the com.youth.banner library. It is found under vp_banner and is the last
   * view bind looks up.
   */
  @NonNull
  public final Banner vpBanner;

  /**
   * Parameters follow field order. Many neighbours share a type, such as tvBuyRule, tvBuyTips and
   * tvBuyTitle, all TextView, so a reordered call would still compile but put views in the wrong
   * fields.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull View bannerSkeleton,
      @NonNull ConstraintLayout buyBg, @NonNull LinearLayout clInProgress,
      @NonNull LinearLayout clQa, @NonNull ImageView ivBell, @NonNull ImageView ivBuy,
      @NonNull LinearLayout ivBuyRule, @NonNull LinearLayout ivCustomer, @NonNull ImageView ivEye,
      @NonNull ImageView ivLogo, @NonNull ImageView ivSell, @NonNull LinearLayout ivSellRule,
      @NonNull LinearLayout ivUserNotice, @NonNull LinearLayout layoutEmpty,
      @NonNull LinearLayout layoutTab, @NonNull LinearLayout llTradeCards,
      @NonNull NestedScrollView nsv, @NonNull RadioButton rbNew, @NonNull RadioGroup rbQa,
      @NonNull RadioButton rbTransaction, @NonNull RecyclerView rv, @NonNull RecyclerView rvQa,
      @NonNull ConstraintLayout sellBg, @NonNull TopTitleView topTitleView,
      @NonNull TextView tvAccountTips, @NonNull TextView tvBuyRule, @NonNull TextView tvBuyTips,
      @NonNull TextView tvBuyTitle, @NonNull TextView tvCustomer, @NonNull TextView tvQaTips,
      @NonNull TextView tvSellRule, @NonNull TextView tvSellTips, @NonNull TextView tvSellTitle,
      @NonNull TextView tvTotalAssets, @NonNull TextView tvTotalAssetsUnit,
      @NonNull TextView tvTradeTips, @NonNull TextView tvUserNotice, @NonNull Banner vpBanner) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.bannerSkeleton = bannerSkeleton;
    this.buyBg = buyBg;
    this.clInProgress = clInProgress;
    this.clQa = clQa;
    this.ivBell = ivBell;
    this.ivBuy = ivBuy;
    this.ivBuyRule = ivBuyRule;
    this.ivCustomer = ivCustomer;
    this.ivEye = ivEye;
    this.ivLogo = ivLogo;
    this.ivSell = ivSell;
    this.ivSellRule = ivSellRule;
    this.ivUserNotice = ivUserNotice;
    this.layoutEmpty = layoutEmpty;
    this.layoutTab = layoutTab;
    this.llTradeCards = llTradeCards;
    this.nsv = nsv;
    this.rbNew = rbNew;
    this.rbQa = rbQa;
    this.rbTransaction = rbTransaction;
    this.rv = rv;
    this.rvQa = rvQa;
    this.sellBg = sellBg;
    this.topTitleView = topTitleView;
    this.tvAccountTips = tvAccountTips;
    this.tvBuyRule = tvBuyRule;
    this.tvBuyTips = tvBuyTips;
    this.tvBuyTitle = tvBuyTitle;
    this.tvCustomer = tvCustomer;
    this.tvQaTips = tvQaTips;
    this.tvSellRule = tvSellRule;
    this.tvSellTips = tvSellTips;
    this.tvSellTitle = tvSellTitle;
    this.tvTotalAssets = tvTotalAssets;
    this.tvTotalAssetsUnit = tvTotalAssetsUnit;
    this.tvTradeTips = tvTradeTips;
    this.tvUserNotice = tvUserNotice;
    this.vpBanner = vpBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container, and the caller
    // must attach getRoot() itself, for example by returning it from a fragment's view creation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets a non-null parent supply layout parameters while
    // attaching is left to the check below. Passing true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null. With both banner_container and rv
      // absent, for example, the error names only banner_container.
      id = R.id.banner_container;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.banner_skeleton;
      // Any view type is accepted here, so this id is checked only for presence, not for a widget
      // class.
      View bannerSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (bannerSkeleton == null) {
        break missingId;
      }

      id = R.id.buy_bg;
      ConstraintLayout buyBg = ViewBindings.findChildViewById(rootView, id);
      if (buyBg == null) {
        break missingId;
      }

      id = R.id.cl_in_progress;
      LinearLayout clInProgress = ViewBindings.findChildViewById(rootView, id);
      if (clInProgress == null) {
        break missingId;
      }

      id = R.id.cl_qa;
      LinearLayout clQa = ViewBindings.findChildViewById(rootView, id);
      if (clQa == null) {
        break missingId;
      }

      id = R.id.iv_bell;
      ImageView ivBell = ViewBindings.findChildViewById(rootView, id);
      if (ivBell == null) {
        break missingId;
      }

      id = R.id.iv_buy;
      ImageView ivBuy = ViewBindings.findChildViewById(rootView, id);
      if (ivBuy == null) {
        break missingId;
      }

      id = R.id.iv_buy_rule;
      LinearLayout ivBuyRule = ViewBindings.findChildViewById(rootView, id);
      if (ivBuyRule == null) {
        break missingId;
      }

      id = R.id.iv_customer;
      LinearLayout ivCustomer = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomer == null) {
        break missingId;
      }

      id = R.id.iv_eye;
      ImageView ivEye = ViewBindings.findChildViewById(rootView, id);
      if (ivEye == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_sell;
      ImageView ivSell = ViewBindings.findChildViewById(rootView, id);
      if (ivSell == null) {
        break missingId;
      }

      id = R.id.iv_sell_rule;
      LinearLayout ivSellRule = ViewBindings.findChildViewById(rootView, id);
      if (ivSellRule == null) {
        break missingId;
      }

      id = R.id.iv_user_notice;
      LinearLayout ivUserNotice = ViewBindings.findChildViewById(rootView, id);
      if (ivUserNotice == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.layout_tab;
      LinearLayout layoutTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutTab == null) {
        break missingId;
      }

      id = R.id.ll_trade_cards;
      LinearLayout llTradeCards = ViewBindings.findChildViewById(rootView, id);
      if (llTradeCards == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.rb_new;
      RadioButton rbNew = ViewBindings.findChildViewById(rootView, id);
      if (rbNew == null) {
        break missingId;
      }

      id = R.id.rb_qa;
      RadioGroup rbQa = ViewBindings.findChildViewById(rootView, id);
      if (rbQa == null) {
        break missingId;
      }

      id = R.id.rb_transaction;
      RadioButton rbTransaction = ViewBindings.findChildViewById(rootView, id);
      if (rbTransaction == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rv_qa;
      RecyclerView rvQa = ViewBindings.findChildViewById(rootView, id);
      if (rvQa == null) {
        break missingId;
      }

      id = R.id.sell_bg;
      ConstraintLayout sellBg = ViewBindings.findChildViewById(rootView, id);
      if (sellBg == null) {
        break missingId;
      }

      id = R.id.top_title_view;
      // findChildViewById is generic, so the target type comes from this assignment. A view of
      // another class under top_title_view fails with a ClassCastException rather than the
      // missing-view error.
      TopTitleView topTitleView = ViewBindings.findChildViewById(rootView, id);
      if (topTitleView == null) {
        break missingId;
      }

      id = R.id.tv_account_tips;
      TextView tvAccountTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountTips == null) {
        break missingId;
      }

      id = R.id.tv_buy_rule;
      TextView tvBuyRule = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyRule == null) {
        break missingId;
      }

      id = R.id.tv_buy_tips;
      TextView tvBuyTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyTips == null) {
        break missingId;
      }

      id = R.id.tv_buy_title;
      TextView tvBuyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyTitle == null) {
        break missingId;
      }

      id = R.id.tv_customer;
      TextView tvCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = R.id.tv_qa_tips;
      TextView tvQaTips = ViewBindings.findChildViewById(rootView, id);
      if (tvQaTips == null) {
        break missingId;
      }

      id = R.id.tv_sell_rule;
      TextView tvSellRule = ViewBindings.findChildViewById(rootView, id);
      if (tvSellRule == null) {
        break missingId;
      }

      id = R.id.tv_sell_tips;
      TextView tvSellTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSellTips == null) {
        break missingId;
      }

      id = R.id.tv_sell_title;
      TextView tvSellTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSellTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_assets;
      TextView tvTotalAssets = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAssets == null) {
        break missingId;
      }

      id = R.id.tv_total_assets_unit;
      TextView tvTotalAssetsUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAssetsUnit == null) {
        break missingId;
      }

      id = R.id.tv_trade_tips;
      TextView tvTradeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeTips == null) {
        break missingId;
      }

      id = R.id.tv_user_notice;
      TextView tvUserNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNotice == null) {
        break missingId;
      }

      id = R.id.vp_banner;
      Banner vpBanner = ViewBindings.findChildViewById(rootView, id);
      if (vpBanner == null) {
        break missingId;
      }

      // The argument order must mirror the constructor's parameters exactly, because several
      // adjacent arguments share a type and a swap would not be caught by the compiler.
      return new FragmentHomeBinding((ConstraintLayout) rootView, bannerContainer, bannerSkeleton,
          buyBg, clInProgress, clQa, ivBell, ivBuy, ivBuyRule, ivCustomer, ivEye, ivLogo, ivSell,
          ivSellRule, ivUserNotice, layoutEmpty, layoutTab, llTradeCards, nsv, rbNew, rbQa,
          rbTransaction, rv, rvQa, sellBg, topTitleView, tvAccountTips, tvBuyRule, tvBuyTips,
          tvBuyTitle, tvCustomer, tvQaTips, tvSellRule, tvSellTips, tvSellTitle, tvTotalAssets,
          tvTotalAssetsUnit, tvTradeTips, tvUserNotice, vpBanner);
    }
    // getResourceName turns the numeric id kept from the failed lookup into a name such as
    // com.velnolix.wallet:id/vp_banner, and concat builds the message from it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
