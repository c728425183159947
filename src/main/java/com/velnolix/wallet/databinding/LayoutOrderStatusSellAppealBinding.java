/*
 * Binds layout_order_status_sell_appeal, exposing the appeal section and its button row, appeal
 * materials, confirm-receipt row, customer-service row, chat frame and unread-count text as final
 * fields. Callers obtain an instance only through the inflate overloads or bind, since the
 * constructor is private. bind looks up every required child by id in a fixed order, stops at the
 * first one that is absent and throws naming it. It constructs the binding only when all are
 * present and the root is a LinearLayout.
 */
package com.velnolix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnolix.wallet.R;

public final class LayoutOrderStatusSellAppealBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutAppeal;

  @NonNull
  public final LinearLayout layoutAppealBtn;

  @NonNull
  public final LinearLayout layoutAppealMaterials;

  @NonNull
  public final FrameLayout layoutChat;

  @NonNull
  public final LinearLayout layoutConfirmReceipt;

  @NonNull
  public final LinearLayout layoutCustomerService;

  @NonNull
  public final TextView tvChatUnreadCount;

  /**
   * Runs only after bind found all seven children, so every field it sets is non-null.
   */
  private LayoutOrderStatusSellAppealBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutAppeal, @NonNull LinearLayout layoutAppealBtn,
      @NonNull LinearLayout layoutAppealMaterials, @NonNull FrameLayout layoutChat,
      @NonNull LinearLayout layoutConfirmReceipt, @NonNull LinearLayout layoutCustomerService,
      @NonNull TextView tvChatUnreadCount) {
    this.rootView = rootView;
    this.layoutAppeal = layoutAppeal;
    this.layoutAppealBtn = layoutAppealBtn;
    this.layoutAppealMaterials = layoutAppealMaterials;
    this.layoutChat = layoutChat;
    this.layoutConfirmReceipt = layoutConfirmReceipt;
    this.layoutCustomerService = layoutCustomerService;
    this.tvChatUnreadCount = tvChatUnreadCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderStatusSellAppealBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the view detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderStatusSellAppealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the inflated root itself; attaching, when
    // asked, happens on the next lines.
    View root = inflater.inflate(R.layout.layout_order_status_sell_appeal, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here, so callers pairing true with a parent
      // must pass a real one.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderStatusSellAppealBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is set before each lookup and read after the block; e.g. with layout_confirm_receipt and
    // layout_customer_service both absent, the break occurs at layout_confirm_receipt and only
    // that name reaches the message.
    missingId: {
      id = R.id.layout_appeal;
      LinearLayout layoutAppeal = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppeal == null) {
        break missingId;
      }

      id = R.id.layout_appeal_btn;
      LinearLayout layoutAppealBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppealBtn == null) {
        break missingId;
      }

      id = R.id.layout_appeal_materials;
      LinearLayout layoutAppealMaterials = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppealMaterials == null) {
        break missingId;
      }

      id = R.id.layout_chat;
      FrameLayout layoutChat = ViewBindings.findChildViewById(rootView, id);
      if (layoutChat == null) {
        break missingId;
      }

      id = R.id.layout_confirm_receipt;
      LinearLayout layoutConfirmReceipt = ViewBindings.findChildViewById(rootView, id);
      if (layoutConfirmReceipt == null) {
        break missingId;
      }

      id = R.id.layout_customer_service;
      LinearLayout layoutCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustomerService == null) {
        break missingId;
      }

      id = R.id.tv_chat_unread_count;
      TextView tvChatUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvChatUnreadCount == null) {
        break missingId;
      }

      // The unchecked cast means a root that is not a LinearLayout throws ClassCastException even
      // though every child was found.
      return new LayoutOrderStatusSellAppealBinding((LinearLayout) rootView, layoutAppeal,
          layoutAppealBtn, layoutAppealMaterials, layoutChat, layoutConfirmReceipt,
          layoutCustomerService, tvChatUnreadCount);
    }
    // Resolves the id to a name like com.velnolix.wallet:id/layout_confirm_receipt for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported only by this exception; no binding object is returned in that case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
