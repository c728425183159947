/*
 * Gives typed field access to the views of the activity_usdt_recharge_status layout, whose root is
 * a LinearLayout. Both inflate overloads build the view tree and pass its root to bind. bind looks
 * up eighteen child views by id, in the same order as the fields, and builds an instance only when
 * every one is found. The first id that cannot be found ends the search, and bind throws a
 * NullPointerException that names that id. Every reference is final, so each field keeps the view
 * found during bind for the life of the instance.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnolix.wallet.R;

/**
 * Implementing ViewBinding lets generic code get the screen's root through getRoot without knowing
 * this concrete class.
 */
public final class ActivityUsdtRechargeStatusBinding implements ViewBinding {
  /**
   * The view that bind received, after the cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCustomerService;

  @NonNull
  public final TextView btnOrder;

  @NonNull
  public final NestedScrollView contentScroll;

  @NonNull
  public final LinearLayout layoutBack;

  @NonNull
  public final RelativeLayout layoutBonus;

  @NonNull
  public final LinearLayout layoutOrderStatus;

  @NonNull
  public final RelativeLayout topTitleView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvArb;

  @NonNull
  public final TextView tvBonusValue;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvOrderStatusHint;

  @NonNull
  public final TextView tvOrderTimeValue;

  @NonNull
  public final TextView tvPaymentTimeValue;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUsdt;

  @NonNull
  public final TextView tvUsdtAmount;

  @NonNull
  public final TextView tvUsdtType;

  /**
   * Private, so an instance can only come from bind after all eighteen lookups have succeeded; the
   * arguments are stored without further checks.
   */
  private ActivityUsdtRechargeStatusBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCustomerService, @NonNull TextView btnOrder,
      @NonNull NestedScrollView contentScroll, @NonNull LinearLayout layoutBack,
      @NonNull RelativeLayout layoutBonus, @NonNull LinearLayout layoutOrderStatus,
      @NonNull RelativeLayout topTitleView, @NonNull TextView tvAmount, @NonNull TextView tvArb,
      @NonNull TextView tvBonusValue, @NonNull TextView tvOrderStatus,
      @NonNull TextView tvOrderStatusHint, @NonNull TextView tvOrderTimeValue,
      @NonNull TextView tvPaymentTimeValue, @NonNull TextView tvTitle, @NonNull TextView tvUsdt,
      @NonNull TextView tvUsdtAmount, @NonNull TextView tvUsdtType) {
    this.rootView = rootView;
    this.btnCustomerService = btnCustomerService;
    this.btnOrder = btnOrder;
    this.contentScroll = contentScroll;
    this.layoutBack = layoutBack;
    this.layoutBonus = layoutBonus;
    this.layoutOrderStatus = layoutOrderStatus;
    this.topTitleView = topTitleView;
    this.tvAmount = tvAmount;
    this.tvArb = tvArb;
    this.tvBonusValue = tvBonusValue;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderStatusHint = tvOrderStatusHint;
    this.tvOrderTimeValue = tvOrderTimeValue;
    this.tvPaymentTimeValue = tvPaymentTimeValue;
    this.tvTitle = tvTitle;
    this.tvUsdt = tvUsdt;
    this.tvUsdtAmount = tvUsdtAmount;
    this.tvUsdtType = tvUsdtType;
  }

  /**
   * Returns the same object on every call; this is the view a caller puts on screen, and all the
   * public fields are its descendants.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached to anything.
   */
  @NonNull
  public static ActivityUsdtRechargeStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only to create layout params and, when attachToParent is true, as the target of
   * addView; in that case parent must be non-null or addView throws.
   */
  @NonNull
  public static ActivityUsdtRechargeStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root; with true it would
    // return parent, and bind would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.activity_usdt_recharge_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated root goes through the same lookups as any view passed to bind directly.
    return bind(root);
  }

  /**
   * Accepts any view tree already inflated from this layout; if a required id is missing it throws
   * rather than returning a partial binding.
   */
  @NonNull
  public static ActivityUsdtRechargeStatusBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it naming exactly the view that failed; if
      // btn_customer_service is found but btn_order is not, id still holds R.id.btn_order when
      // control reaches the throw.
      id = R.id.btn_customer_service;
      // findChildViewById searches the descendants of rootView and returns null when nothing
      // matches; the assignment to TextView casts the result, so a view with this id of another
      // class throws ClassCastException.
      TextView btnCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomerService == null) {
        break missingId;
      }

      id = R.id.btn_order;
      TextView btnOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnOrder == null) {
        break missingId;
      }

      id = R.id.content_scroll;
      NestedScrollView contentScroll = ViewBindings.findChildViewById(rootView, id);
      if (contentScroll == null) {
        break missingId;
      }

      id = R.id.layout_back;
      LinearLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.layout_bonus;
      RelativeLayout layoutBonus = ViewBindings.findChildViewById(rootView, id);
      if (layoutBonus == null) {
        break missingId;
      }

      id = R.id.layout_order_status;
      LinearLayout layoutOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderStatus == null) {
        break missingId;
      }

      id = R.id.top_title_view;
      RelativeLayout topTitleView = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_bonus_value;
      TextView tvBonusValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusValue == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_order_status_hint;
      TextView tvOrderStatusHint = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatusHint == null) {
        break missingId;
      }

      id = R.id.tv_order_time_value;
      TextView tvOrderTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTimeValue == null) {
        break missingId;
      }

      id = R.id.tv_payment_time_value;
      TextView tvPaymentTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentTimeValue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_usdt;
      TextView tvUsdt = ViewBindings.findChildViewById(rootView, id);
      if (tvUsdt == null) {
        break missingId;
      }

      id = R.id.tv_usdt_amount;
      TextView tvUsdtAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvUsdtAmount == null) {
        break missingId;
      }

      id = R.id.tv_usdt_type;
      TextView tvUsdtType = ViewBindings.findChildViewById(rootView, id);
      if (tvUsdtType == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned a view; the cast requires the layout root
      // to be a LinearLayout.
      return new ActivityUsdtRechargeStatusBinding((LinearLayout) rootView, btnCustomerService,
          btnOrder, contentScroll, layoutBack, layoutBonus, layoutOrderStatus, topTitleView,
          tvAmount, tvArb, tvBonusValue, tvOrderStatus, tvOrderStatusHint, tvOrderTimeValue,
          tvPaymentTimeValue, tvTitle, tvUsdt, tvUsdtAmount, tvUsdtType);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a missing
    // btn_order gives a message that ends in :id/btn_order.
    String missingId = rootView.getResources().getResourceName(id);
    // Control reaches this point only through a break, so this is the single failure exit of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
