/*
 * Binds the views of the layout_order_status_timeout layout to ten public typed fields and the
 * private root. Both inflate overloads end in bind. bind checks the nine child ids in order, from
 * layout_appeal to tv_timeout_tips_2, and throws on the first one missing, so no instance is built
 * with a null field. layoutTimeOut is filled from the root itself, which must be a LinearLayout.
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

public final class LayoutOrderStatusTimeoutBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, returned by getRoot. bind stores the same object in
   * layoutTimeOut.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutAppeal;

  @NonNull
  public final LinearLayout layoutCancelOrder;

  @NonNull
  public final FrameLayout layoutChat;

  @NonNull
  public final LinearLayout layoutTimeOut;

  @NonNull
  public final LinearLayout layoutTimeoutBtn;

  @NonNull
  public final TextView tvChatUnreadCount;

  @NonNull
  public final TextView tvConfirmTimeout;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvTimeoutTips1;

  @NonNull
  public final TextView tvTimeoutTips2;

  /**
   * Private, so instances come only from bind, after every view has been checked.
   */
  private LayoutOrderStatusTimeoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutAppeal, @NonNull LinearLayout layoutCancelOrder,
      @NonNull FrameLayout layoutChat, @NonNull LinearLayout layoutTimeOut,
      @NonNull LinearLayout layoutTimeoutBtn, @NonNull TextView tvChatUnreadCount,
      @NonNull TextView tvConfirmTimeout, @NonNull TextView tvCountdown,
      @NonNull TextView tvTimeoutTips1, @NonNull TextView tvTimeoutTips2) {
    this.rootView = rootView;
    this.layoutAppeal = layoutAppeal;
    this.layoutCancelOrder = layoutCancelOrder;
    this.layoutChat = layoutChat;
    this.layoutTimeOut = layoutTimeOut;
    this.layoutTimeoutBtn = layoutTimeoutBtn;
    this.tvChatUnreadCount = tvChatUnreadCount;
    this.tvConfirmTimeout = tvConfirmTimeout;
    this.tvCountdown = tvCountdown;
    this.tvTimeoutTips1 = tvTimeoutTips1;
    this.tvTimeoutTips2 = tvTimeoutTips2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderStatusTimeoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderStatusTimeoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToParent fixed to false and is added by addView only when
    // asked. If the flag is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.layout_order_status_timeout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderStatusTimeoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field-name order. Changing the order changes which id is reported when
    // several views are absent at once.
    missingId: {
      id = R.id.layout_appeal;
      LinearLayout layoutAppeal = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppeal == null) {
        break missingId;
      }

      id = R.id.layout_cancel_order;
      LinearLayout layoutCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (layoutCancelOrder == null) {
        break missingId;
      }

      id = R.id.layout_chat;
      FrameLayout layoutChat = ViewBindings.findChildViewById(rootView, id);
      if (layoutChat == null) {
        break missingId;
      }

      // Taken from the root with no lookup and no change to id. A root that is not a LinearLayout
      // throws ClassCastException here instead of the missing-view exception.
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

      id = R.id.tv_confirm_timeout;
      TextView tvConfirmTimeout = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmTimeout == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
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

      // Reached only when all nine lookups returned views. The root is cast again for the private
      // rootView field.
      return new LayoutOrderStatusTimeoutBinding((LinearLayout) rootView, layoutAppeal,
          layoutCancelOrder, layoutChat, layoutTimeOut, layoutTimeoutBtn, tvChatUnreadCount,
          tvConfirmTimeout, tvCountdown, tvTimeoutTips1, tvTimeoutTips2);
    }
    // For example, if tv_countdown is absent, the break leaves id at R.id.tv_countdown. The
    // message then ends with that id in getResourceName's package:type/entry form, and the views
    // already found are dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
