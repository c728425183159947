/*
 * Binds layout_order_status_sell_appeal_automatic and holds typed references to its appeal
 * section, chat frame, customer-service row and unread-count text alongside the root. The inflate
 * overloads build the tree and pass it to bind. bind must find each of the four children by id
 * before the private constructor runs; otherwise it throws, naming the first absent one.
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

public final class LayoutOrderStatusSellAppealAutomaticBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutAppeal;

  @NonNull
  public final FrameLayout layoutChat;

  @NonNull
  public final LinearLayout layoutCustomerService;

  @NonNull
  public final TextView tvChatUnreadCount;

  /**
   * Receives only non-null views, since bind leaves the block before this call on any failed
   * lookup.
   */
  private LayoutOrderStatusSellAppealAutomaticBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutAppeal, @NonNull FrameLayout layoutChat,
      @NonNull LinearLayout layoutCustomerService, @NonNull TextView tvChatUnreadCount) {
    this.rootView = rootView;
    this.layoutAppeal = layoutAppeal;
    this.layoutChat = layoutChat;
    this.layoutCustomerService = layoutCustomerService;
    this.tvChatUnreadCount = tvChatUnreadCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderStatusSellAppealAutomaticBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's parent-dependent layout attributes are not applied
    // and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderStatusSellAppealAutomaticBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches separately, so the result is the new root view in both
    // cases; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_order_status_sell_appeal_automatic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderStatusSellAppealAutomaticBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Checks layout_appeal, layout_chat, layout_customer_service and tv_chat_unread_count in that
    // order, so the earliest missing one is the one reported.
    missingId: {
      id = R.id.layout_appeal;
      LinearLayout layoutAppeal = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppeal == null) {
        break missingId;
      }

      id = R.id.layout_chat;
      FrameLayout layoutChat = ViewBindings.findChildViewById(rootView, id);
      if (layoutChat == null) {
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

      // Casts the root; a root of another type throws ClassCastException.
      return new LayoutOrderStatusSellAppealAutomaticBinding((LinearLayout) rootView, layoutAppeal,
          layoutChat, layoutCustomerService, tvChatUnreadCount);
    }
    // Resolves the int id to its package:type/name form, e.g.
    // com.velnolix.wallet:id/layout_appeal, so the exception names the view and not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
