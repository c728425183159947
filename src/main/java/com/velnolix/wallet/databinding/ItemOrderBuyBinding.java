/*
 * Binds the views of the buy-order list item layout to typed fields, so callers reach them without
 * looking them up by id. Either inflate overload builds the item_order_buy layout and passes its
 * root to bind. A caller that already holds an inflated view can call bind directly. bind looks up
 * fifteen child views in a fixed order and builds the holder only when every one is present. The
 * root LinearLayout is exposed both through getRoot and as layoutItem. A missing child makes bind
 * throw rather than return a partly filled holder.
 */
package com.velnolix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnolix.wallet.R;

public final class ItemOrderBuyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnAppeal;

  @NonNull
  public final LinearLayout btnCustomerService;

  @NonNull
  public final TextView btnOrder;

  @NonNull
  public final TextView btnUtr;

  /**
   * Not found by id: bind assigns the root view itself here.
   */
  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final LinearLayout layoutOperateButtons;

  @NonNull
  public final LinearLayout layoutRemark;

  @NonNull
  public final LinearLayout layoutStatusBadge;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAppeal;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvRemarkReason;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUtrLabel;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewStatusDot;

  /**
   * Private, so instances come only from bind, after it has checked every argument for null.
   */
  private ItemOrderBuyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnAppeal,
      @NonNull LinearLayout btnCustomerService, @NonNull TextView btnOrder, @NonNull TextView btnUtr,
      @NonNull LinearLayout layoutItem, @NonNull LinearLayout layoutOperateButtons,
      @NonNull LinearLayout layoutRemark, @NonNull LinearLayout layoutStatusBadge,
      @NonNull TextView tvAmount, @NonNull TextView tvAppeal, @NonNull TextView tvRemark,
      @NonNull TextView tvRemarkReason, @NonNull TextView tvStatus, @NonNull TextView tvTime,
      @NonNull TextView tvUtrLabel, @NonNull View viewStatusDot) {
    this.rootView = rootView;
    this.btnAppeal = btnAppeal;
    this.btnCustomerService = btnCustomerService;
    this.btnOrder = btnOrder;
    this.btnUtr = btnUtr;
    this.layoutItem = layoutItem;
    this.layoutOperateButtons = layoutOperateButtons;
    this.layoutRemark = layoutRemark;
    this.layoutStatusBadge = layoutStatusBadge;
    this.tvAmount = tvAmount;
    this.tvAppeal = tvAppeal;
    this.tvRemark = tvRemark;
    this.tvRemarkReason = tvRemarkReason;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvUtrLabel = tvUtrLabel;
    this.viewStatusDot = viewStatusDot;
  }

  /**
   * Returns the root LinearLayout, the view to attach to a parent container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout parameters are not resolved against any
   * container and the view stays detached.
   */
  @NonNull
  public static ItemOrderBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Here parent supplies the layout parameters for the root even when attachToParent is false.
   */
  @NonNull
  public static ItemOrderBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand below keeps the inflated root as the returned
    // view, because attaching during inflate would make inflate return parent instead.
    View root = inflater.inflate(R.layout.item_order_buy, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches below rootView for each child and stops at the first absent one. rootView must be a
   * LinearLayout, or the casts throw ClassCastException.
   */
  @NonNull
  public static ItemOrderBuyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Each step sets id before its lookup, so after a break id still holds the view that was not
      // found. For example, if btn_order is missing, id equals R.id.btn_order and btn_utr and the
      // later ids are never tried.
      id = R.id.btn_appeal;
      LinearLayout btnAppeal = ViewBindings.findChildViewById(rootView, id);
      if (btnAppeal == null) {
        break missingId;
      }

      id = R.id.btn_customer_service;
      LinearLayout btnCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomerService == null) {
        break missingId;
      }

      id = R.id.btn_order;
      TextView btnOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnOrder == null) {
        break missingId;
      }

      id = R.id.btn_utr;
      TextView btnUtr = ViewBindings.findChildViewById(rootView, id);
      if (btnUtr == null) {
        break missingId;
      }

      // The root itself serves as layoutItem, so it needs no lookup or null check.
      // findChildViewById searches only below the root and would not return it.
      LinearLayout layoutItem = (LinearLayout) rootView;

      id = R.id.layout_operate_buttons;
      LinearLayout layoutOperateButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutOperateButtons == null) {
        break missingId;
      }

      id = R.id.layout_remark;
      LinearLayout layoutRemark = ViewBindings.findChildViewById(rootView, id);
      if (layoutRemark == null) {
        break missingId;
      }

      id = R.id.layout_status_badge;
      LinearLayout layoutStatusBadge = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusBadge == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_appeal;
      TextView tvAppeal = ViewBindings.findChildViewById(rootView, id);
      if (tvAppeal == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_remark_reason;
      TextView tvRemarkReason = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkReason == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_utr_label;
      TextView tvUtrLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvUtrLabel == null) {
        break missingId;
      }

      id = R.id.view_status_dot;
      View viewStatusDot = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusDot == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, so all constructor arguments meet their
      // @NonNull contract.
      return new ItemOrderBuyBinding((LinearLayout) rootView, btnAppeal, btnCustomerService,
          btnOrder, btnUtr, layoutItem, layoutOperateButtons, layoutRemark, layoutStatusBadge,
          tvAmount, tvAppeal, tvRemark, tvRemarkReason, tvStatus, tvTime, tvUtrLabel,
          viewStatusDot);
    }
    // The full resource name, for example "com.velnolix.wallet:id/tv_amount", tells which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
