/*
 * Binds the views of the layout_order_status_sell_timeout layout to nine public typed fields plus
 * the private root. inflate creates the root detached, adds it to parent if asked, then passes it
 * to bind. bind looks up each required child in field-name order, stops at the first one that is
 * absent and throws an exception naming its id. A returned instance therefore has every field set,
 * and layoutTimeOut is the root itself rather than a child.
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

public final class LayoutOrderStatusSellTimeoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutAppeal;

  @NonNull
  public final FrameLayout layoutChat;

  @NonNull
  public final LinearLayout layoutConfirmReceipt;

  /**
   * This is the same object as rootView and getRoot(). It comes from casting the root, not from a
   * child lookup.
   */
  @NonNull
  public final LinearLayout layoutTimeOut;

  @NonNull
  public final LinearLayout layoutTimeoutBtn;

  @NonNull
  public final TextView tvChatUnreadCount;

  @NonNull
  public final TextView tvTimeoutTips1;

  @NonNull
  public final TextView tvTimeoutTips2;

  @NonNull
  public final TextView tvTimeoutTips3;

  private LayoutOrderStatusSellTimeoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutAppeal, @NonNull FrameLayout layoutChat,
      @NonNull LinearLayout layoutConfirmReceipt, @NonNull LinearLayout layoutTimeOut,
      @NonNull LinearLayout layoutTimeoutBtn, @NonNull TextView tvChatUnreadCount,
      @NonNull TextView tvTimeoutTips1, @NonNull TextView tvTimeoutTips2,
      @NonNull TextView tvTimeoutTips3) {
    this.rootView = rootView;
    this.layoutAppeal = layoutAppeal;
    this.layoutChat = layoutChat;
    this.layoutConfirmReceipt = layoutConfirmReceipt;
    this.layoutTimeOut = layoutTimeOut;
    this.layoutTimeoutBtn = layoutTimeoutBtn;
    this.tvChatUnreadCount = tvChatUnreadCount;
    this.tvTimeoutTips1 = tvTimeoutTips1;
    this.tvTimeoutTips2 = tvTimeoutTips2;
    this.tvTimeoutTips3 = tvTimeoutTips3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderStatusSellTimeoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated with no parent layout parameters and
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderStatusSellTimeoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. Attaching happens through addView below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_order_status_sell_timeout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderStatusSellTimeoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labeled block straight to the throw below and skips the
    // constructor. So a partly found set of views never produces an instance.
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

      id = R.id.layout_confirm_receipt;
      LinearLayout layoutConfirmReceipt = ViewBindings.findChildViewById(rootView, id);
      if (layoutConfirmReceipt == null) {
        break missingId;
      }

      // This step does not update id. A root of another type throws ClassCastException here while
      // id still names layout_confirm_receipt, which was already found.
      LinearLayout layoutTimeOut = (LinearLayout) rootView;

      id = R.id.layout_timeout_btn;
      LinearLayout layoutTimeoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeoutBtn == null) {
        break missingId;
      }

      id = R.id.tv_chat_unread_count;
      TextView tvChatUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvChatUnreadCount == null) {
        break missingId;
      }

      id = R.id.tv_timeout_tips_1;
      TextView tvTimeoutTips1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeoutTips1 == null) {
        break missingId;
      }

      id = R.id.tv_timeout_tips_2;
      TextView tvTimeoutTips2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeoutTips2 == null) {
        break missingId;
      }

      id = R.id.tv_timeout_tips_3;
      TextView tvTimeoutTips3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeoutTips3 == null) {
        break missingId;
      }

      return new LayoutOrderStatusSellTimeoutBinding((LinearLayout) rootView, layoutAppeal,
          layoutChat, layoutConfirmReceipt, layoutTimeOut, layoutTimeoutBtn, tvChatUnreadCount,
          tvTimeoutTips1, tvTimeoutTips2, tvTimeoutTips3);
    }
    // id is the last value set before the break. For example, if tv_timeout_tips_2 is missing
    // after the six lookups before it succeed, the message names that id's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
