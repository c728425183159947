/*
 * Binds the item_self_service_buy layout, rooted at a LinearLayout, to an object that exposes ten
 * views: three btn fields (two TextViews and one LinearLayout), the root itself as layoutItem, and
 * six text views. Each inflate path ends in bind, which resolves the children in declaration
 * order. It builds the binding only when all of them are present, and otherwise throws, naming the
 * first missing id. The object keeps no state beyond these final references into one view tree.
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

public final class ItemSelfServiceBuyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnOrder;

  /**
   * A LinearLayout rather than a TextView, so callers must not treat it as text; the cast during
   * lookup in bind enforces the type.
   */
  @NonNull
  public final LinearLayout btnSubmitQuestion;

  @NonNull
  public final TextView btnUtr;

  /**
   * Same instance as rootView, assigned by casting the root in bind.
   */
  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final TextView tvMoneyValue;

  @NonNull
  public final TextView tvOrderValue;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTimeValue;

  @NonNull
  public final TextView tvUtrTitle;

  @NonNull
  public final TextView tvUtrValue;

  private ItemSelfServiceBuyBinding(@NonNull LinearLayout rootView, @NonNull TextView btnOrder,
      @NonNull LinearLayout btnSubmitQuestion, @NonNull TextView btnUtr,
      @NonNull LinearLayout layoutItem, @NonNull TextView tvMoneyValue,
      @NonNull TextView tvOrderValue, @NonNull TextView tvStatus, @NonNull TextView tvTimeValue,
      @NonNull TextView tvUtrTitle, @NonNull TextView tvUtrValue) {
    this.rootView = rootView;
    this.btnOrder = btnOrder;
    this.btnSubmitQuestion = btnSubmitQuestion;
    this.btnUtr = btnUtr;
    this.layoutItem = layoutItem;
    this.tvMoneyValue = tvMoneyValue;
    this.tvOrderValue = tvOrderValue;
    this.tvStatus = tvStatus;
    this.tvTimeValue = tvTimeValue;
    this.tvUtrTitle = tvUtrTitle;
    this.tvUtrValue = tvUtrValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelfServiceBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so layout_ attributes on the XML root are ignored, and a later
    // addView by the caller uses the container's default params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelfServiceBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. A true value instead leads to the addView
    // below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_self_service_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelfServiceBuyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_order;
      // A null result means no view under the root carries this id. The generic return is cast to
      // TextView, so a view of the wrong class throws a ClassCastException.
      TextView btnOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnOrder == null) {
        break missingId;
      }

      id = R.id.btn_submit_question;
      LinearLayout btnSubmitQuestion = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitQuestion == null) {
        break missingId;
      }

      id = R.id.btn_utr;
      TextView btnUtr = ViewBindings.findChildViewById(rootView, id);
      if (btnUtr == null) {
        break missingId;
      }

      // No lookup or id update happens here. If the root is not a LinearLayout, this cast throws a
      // ClassCastException, which can only happen after the three btn lookups have succeeded.
      LinearLayout layoutItem = (LinearLayout) rootView;

      id = R.id.tv_money_value;
      TextView tvMoneyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyValue == null) {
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

      id = R.id.tv_time_value;
      TextView tvTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeValue == null) {
        break missingId;
      }

      id = R.id.tv_utr_title;
      TextView tvUtrTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUtrTitle == null) {
        break missingId;
      }

      id = R.id.tv_utr_value;
      TextView tvUtrValue = ViewBindings.findChildViewById(rootView, id);
      if (tvUtrValue == null) {
        break missingId;
      }

      return new ItemSelfServiceBuyBinding((LinearLayout) rootView, btnOrder, btnSubmitQuestion,
          btnUtr, layoutItem, tvMoneyValue, tvOrderValue, tvStatus, tvTimeValue, tvUtrTitle,
          tvUtrValue);
    }
    // id still holds the identifier of the failed lookup, and getResourceName renders it as
    // package:type/entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
