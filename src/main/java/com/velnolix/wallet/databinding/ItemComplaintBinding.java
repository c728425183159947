/*
 * Holds typed references to the fourteen child views of the item_complaint layout, whose root is a
 * ConstraintLayout. The inflate methods build the view tree from that layout and pass its root to
 * bind, and bind can also be called on a tree that already exists. bind looks each child up by id
 * in a fixed order and calls the private constructor only when all were found, so every instance
 * holds non-null views.
 */
package com.velnolix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnolix.wallet.R;

public final class ItemComplaintBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind casts the view it receives to ConstraintLayout, so
   * a root of another type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View row1Spacer;

  @NonNull
  public final View titleBg;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyValue;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvOrderValue;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeValue;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvUtr;

  @NonNull
  public final TextView tvUtrValue;

  private ItemComplaintBinding(@NonNull ConstraintLayout rootView, @NonNull View divider1,
      @NonNull View divider2, @NonNull View row1Spacer, @NonNull View titleBg,
      @NonNull TextView tvMoney, @NonNull TextView tvMoneyValue, @NonNull TextView tvOrder,
      @NonNull TextView tvOrderValue, @NonNull TextView tvStatus, @NonNull TextView tvTime,
      @NonNull TextView tvTimeValue, @NonNull TextView tvType, @NonNull TextView tvUtr,
      @NonNull TextView tvUtrValue) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.row1Spacer = row1Spacer;
    this.titleBg = titleBg;
    this.tvMoney = tvMoney;
    this.tvMoneyValue = tvMoneyValue;
    this.tvOrder = tvOrder;
    this.tvOrderValue = tvOrderValue;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTimeValue = tvTimeValue;
    this.tvType = tvType;
    this.tvUtr = tvUtr;
    this.tvUtrValue = tvUtrValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller must add the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout parameters that suit it.
    // attachToRoot stays false because with true the inflater would return the parent, and bind
    // needs the inflated root.
    View root = inflater.inflate(R.layout.item_complaint, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComplaintBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the id last looked up, so after a break the code below the block knows which view
    // was missing.
    missingId: {
      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.row1_spacer;
      View row1Spacer = ViewBindings.findChildViewById(rootView, id);
      if (row1Spacer == null) {
        break missingId;
      }

      id = R.id.title_bg;
      View titleBg = ViewBindings.findChildViewById(rootView, id);
      if (titleBg == null) {
        break missingId;
      }

      id = R.id.tv_money;
      // Looked up as TextView: a view with this id of another type makes the assignment throw
      // ClassCastException instead of reaching the null check.
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_money_value;
      TextView tvMoneyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyValue == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tv_order_value;
      TextView tvOrderValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderValue == null) {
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

      id = R.id.tv_time_value;
      TextView tvTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeValue == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_utr;
      TextView tvUtr = ViewBindings.findChildViewById(rootView, id);
      if (tvUtr == null) {
        break missingId;
      }

      id = R.id.tv_utr_value;
      TextView tvUtrValue = ViewBindings.findChildViewById(rootView, id);
      if (tvUtrValue == null) {
        break missingId;
      }

      return new ItemComplaintBinding((ConstraintLayout) rootView, divider1, divider2, row1Spacer,
          titleBg, tvMoney, tvMoneyValue, tvOrder, tvOrderValue, tvStatus, tvTime, tvTimeValue,
          tvType, tvUtr, tvUtrValue);
    }
    // Example: if divider1 through title_bg are found but tv_money is not, id equals R.id.tv_money
    // and the message ends with its resource name, of the form package:id/tv_money. Only the first
    // missing view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
