/*
 * Binds layout_order_status_sell_confirming and exposes its confirm-receipt button, chat frame,
 * unread count, status texts, tips and time text as final typed fields. The inflate overloads
 * create the tree detached, optionally add it to a parent, and hand it to bind. bind looks up the
 * children by id in a fixed order and throws naming the first one missing. The root must be a
 * LinearLayout, and layoutConfirming refers to that root itself.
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

public final class LayoutOrderStatusSellConfirmingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnConfirmReceipt;

  @NonNull
  public final FrameLayout layoutChat;

  /**
   * Holds the root object, the same instance as rootView, since bind takes it by casting the root
   * rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout layoutConfirming;

  @NonNull
  public final TextView tvChatUnreadCount;

  @NonNull
  public final TextView tvConfirming;

  @NonNull
  public final TextView tvConfirmingTips1;

  @NonNull
  public final TextView tvConfirmingTips2;

  @NonNull
  public final TextView tvTime;

  /**
   * Called only from bind after all lookups succeeded, so no argument is null.
   */
  private LayoutOrderStatusSellConfirmingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnConfirmReceipt, @NonNull FrameLayout layoutChat,
      @NonNull LinearLayout layoutConfirming, @NonNull TextView tvChatUnreadCount,
      @NonNull TextView tvConfirming, @NonNull TextView tvConfirmingTips1,
      @NonNull TextView tvConfirmingTips2, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnConfirmReceipt = btnConfirmReceipt;
    this.layoutChat = layoutChat;
    this.layoutConfirming = layoutConfirming;
    this.tvChatUnreadCount = tvChatUnreadCount;
    this.tvConfirming = tvConfirming;
    this.tvConfirmingTips1 = tvConfirmingTips1;
    this.tvConfirmingTips2 = tvConfirmingTips2;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderStatusSellConfirmingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach; the caller gets a detached view without parent layout
    // params and must add it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderStatusSellConfirmingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the result is the new root and not parent; parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.layout_order_status_sell_confirming, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderStatusSellConfirmingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each lookup stores its id first, so a break leaves the failing id behind. For example, with
    // tv_confirming and tv_time both absent, tv_confirming is reported because it is checked
    // earlier.
    missingId: {
      id = R.id.btn_confirm_receipt;
      LinearLayout btnConfirmReceipt = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmReceipt == null) {
        break missingId;
      }

      id = R.id.layout_chat;
      FrameLayout layoutChat = ViewBindings.findChildViewById(rootView, id);
      if (layoutChat == null) {
        break missingId;
      }

      // Cast from the root, not looked up; a root of another type throws ClassCastException here,
      // before the remaining children are checked.
      LinearLayout layoutConfirming = (LinearLayout) rootView;

      id = R.id.tv_chat_unread_count;
      TextView tvChatUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvChatUnreadCount == null) {
        break missingId;
      }

      id = R.id.tv_confirming;
      TextView tvConfirming = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirming == null) {
        break missingId;
      }

      id = R.id.tv_confirming_tips_1;
      TextView tvConfirmingTips1 = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmingTips1 == null) {
        break missingId;
      }

      id = R.id.tv_confirming_tips_2;
      TextView tvConfirmingTips2 = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmingTips2 == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when every child lookup above returned a view.
      return new LayoutOrderStatusSellConfirmingBinding((LinearLayout) rootView, btnConfirmReceipt,
          layoutChat, layoutConfirming, tvChatUnreadCount, tvConfirming, tvConfirmingTips1,
          tvConfirmingTips2, tvTime);
    }
    // getResourceName gives a readable name, such as com.velnolix.wallet:id/tv_time, for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException with the resolved name is the only failure path; bind never returns a
    // partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
