/*
 * Binds the item_self_service_sell_sub_order layout to an object whose fields hold its
 * LinearLayout root and nine views under it: btnOrder, btnSubmitQuestion, btnUtr, and six
 * TextViews for money, order, status, time and the two tvUtr fields. The inflate overloads feed
 * bind, which checks each child id in a fixed order. It returns the binding when every one is
 * found, and otherwise throws a NullPointerException carrying the resource name of the first
 * missing id.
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

public final class ItemSelfServiceSellSubOrderBinding implements ViewBinding {
  /**
   * Private root, returned through getRoot with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnOrder;

  @NonNull
  public final LinearLayout btnSubmitQuestion;

  @NonNull
  public final TextView btnUtr;

  /**
   * Aliases rootView; no child with a matching id is looked up for it.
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

  /**
   * Callable only from bind, after every argument has passed a null check.
   */
  private ItemSelfServiceSellSubOrderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnOrder, @NonNull LinearLayout btnSubmitQuestion,
      @NonNull TextView btnUtr, @NonNull LinearLayout layoutItem,
      @NonNull TextView tvMoneyValue, @NonNull TextView tvOrderValue,
      @NonNull TextView tvStatus, @NonNull TextView tvTimeValue, @NonNull TextView tvUtrTitle,
      @NonNull TextView tvUtrValue) {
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
  public static ItemSelfServiceSellSubOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate: no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelfServiceSellSubOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, with parent used only for layout params, so
    // attaching happens in one place below. attachToParent true with a null parent fails in
    // addView with a NullPointerException.
    View root = inflater.inflate(R.layout.item_self_service_sell_sub_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelfServiceSellSubOrderBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any null lookup breaks to the throw after it, and the return inside is
    // reached only when every lookup has succeeded.
    missingId: {
      id = R.id.btn_order;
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

      // When the root is not a LinearLayout, casting it here fails with a ClassCastException
      // rather than the missing-view exception.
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

      return new ItemSelfServiceSellSubOrderBinding((LinearLayout) rootView, btnOrder,
          btnSubmitQuestion, btnUtr, layoutItem, tvMoneyValue, tvOrderValue, tvStatus, tvTimeValue,
          tvUtrTitle, tvUtrValue);
    }
    // Example: if tv_status is absent, the lookups for btn_order through tv_order_value succeed,
    // id is left at R.id.tv_status, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
