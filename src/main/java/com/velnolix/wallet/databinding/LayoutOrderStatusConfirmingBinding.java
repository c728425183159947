/*
 * Inflates or adopts the layout_order_status_confirming view tree and exposes its views as final
 * typed fields, so callers reach the buttons, texts and chat frame without their own lookups. Both
 * inflate overloads lead into bind, which finds each required child by id in a fixed order. It
 * then either builds the object through the private constructor or throws, naming the first absent
 * id. The root must be a LinearLayout, and the layoutConfirming field is that same root object
 * rather than a separate child.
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

public final class LayoutOrderStatusConfirmingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnCancelOrder;

  @NonNull
  public final LinearLayout btnChangeKyc;

  @NonNull
  public final LinearLayout btnConfirmingKyc;

  @NonNull
  public final FrameLayout layoutChat;

  /**
   * Points at the same object as rootView, because bind fills it by casting the root instead of
   * searching for an id.
   */
  @NonNull
  public final LinearLayout layoutConfirming;

  @NonNull
  public final TextView tvChatUnreadCount;

  @NonNull
  public final TextView tvConfirming;

  @NonNull
  public final TextView tvConfirmingKyc;

  @NonNull
  public final TextView tvConfirmingTips1;

  @NonNull
  public final TextView tvConfirmingTips2;

  @NonNull
  public final TextView tvTime;

  /**
   * Reached only from bind after every lookup succeeded, so none of the arguments is null here.
   */
  private LayoutOrderStatusConfirmingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnCancelOrder, @NonNull LinearLayout btnChangeKyc,
      @NonNull LinearLayout btnConfirmingKyc, @NonNull FrameLayout layoutChat,
      @NonNull LinearLayout layoutConfirming, @NonNull TextView tvChatUnreadCount,
      @NonNull TextView tvConfirming, @NonNull TextView tvConfirmingKyc,
      @NonNull TextView tvConfirmingTips1, @NonNull TextView tvConfirmingTips2,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnCancelOrder = btnCancelOrder;
    this.btnChangeKyc = btnChangeKyc;
    this.btnConfirmingKyc = btnConfirmingKyc;
    this.layoutChat = layoutChat;
    this.layoutConfirming = layoutConfirming;
    this.tvChatUnreadCount = tvChatUnreadCount;
    this.tvConfirming = tvConfirming;
    this.tvConfirmingKyc = tvConfirmingKyc;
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
  public static LayoutOrderStatusConfirmingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root's parent-dependent layout attributes are not
    // applied and the view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderStatusConfirmingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the call returns the new root itself and not
    // parent; parent only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.layout_order_status_confirming, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since parent is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderStatusConfirmingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each step stores the id before its lookup, so a break leaves id on the view that failed. For
    // example, with btn_change_kyc and tv_time both absent, the message names btn_change_kyc
    // because it is checked first.
    missingId: {
      id = R.id.btn_cancel_order;
      LinearLayout btnCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelOrder == null) {
        break missingId;
      }

      id = R.id.btn_change_kyc;
      LinearLayout btnChangeKyc = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeKyc == null) {
        break missingId;
      }

      id = R.id.btn_confirming_kyc;
      LinearLayout btnConfirmingKyc = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmingKyc == null) {
        break missingId;
      }

      id = R.id.layout_chat;
      FrameLayout layoutChat = ViewBindings.findChildViewById(rootView, id);
      if (layoutChat == null) {
        break missingId;
      }

      // Taken from the root by a cast, not by a lookup; a root that is not a LinearLayout throws
      // ClassCastException here, before the later children are checked.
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

      id = R.id.tv_confirming_kyc;
      TextView tvConfirmingKyc = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmingKyc == null) {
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

      // Reached only when every lookup above returned a view, so bind never returns a partly
      // filled binding.
      return new LayoutOrderStatusConfirmingBinding((LinearLayout) rootView, btnCancelOrder,
          btnChangeKyc, btnConfirmingKyc, layoutChat, layoutConfirming, tvChatUnreadCount,
          tvConfirming, tvConfirmingKyc, tvConfirmingTips1, tvConfirmingTips2, tvTime);
    }
    // Turns the numeric id into a full name such as com.velnolix.wallet:id/tv_time, so the message
    // names the view to restore in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
