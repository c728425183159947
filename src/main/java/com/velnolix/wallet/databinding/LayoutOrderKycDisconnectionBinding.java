/*
 * Wraps the inflated layout_order_kyc_disconnection view tree and keeps direct references to ten
 * of its views, so callers can reach them without repeated id lookups. Both inflate forms build
 * the tree and hand it to bind. bind finds each required child by id, casts the root to
 * LinearLayout and passes everything to the private constructor. If a child is missing, bind
 * throws a NullPointerException that names its id, so a constructed instance holds no null view.
 * The fields are final and set once, and nothing here changes them afterwards.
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

public final class LayoutOrderKycDisconnectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnCancelOrder;

  @NonNull
  public final LinearLayout btnKycReconnect;

  @NonNull
  public final FrameLayout layoutChat;

  /**
   * This holds the same object as rootView, because bind stores the root, cast to LinearLayout, in
   * both fields.
   */
  @NonNull
  public final LinearLayout layoutKycDisconnection;

  @NonNull
  public final TextView tvChatUnreadCount;

  @NonNull
  public final TextView tvConfirming;

  @NonNull
  public final TextView tvConfirmingTips1;

  @NonNull
  public final TextView tvConfirmingTips2;

  @NonNull
  public final TextView tvKycReconnect;

  @NonNull
  public final TextView tvTime;

  /**
   * The constructor is private so that bind, after its null checks, is the only way to create an
   * instance.
   */
  private LayoutOrderKycDisconnectionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnCancelOrder, @NonNull LinearLayout btnKycReconnect,
      @NonNull FrameLayout layoutChat, @NonNull LinearLayout layoutKycDisconnection,
      @NonNull TextView tvChatUnreadCount, @NonNull TextView tvConfirming,
      @NonNull TextView tvConfirmingTips1, @NonNull TextView tvConfirmingTips2,
      @NonNull TextView tvKycReconnect, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnCancelOrder = btnCancelOrder;
    this.btnKycReconnect = btnKycReconnect;
    this.layoutChat = layoutChat;
    this.layoutKycDisconnection = layoutKycDisconnection;
    this.tvChatUnreadCount = tvChatUnreadCount;
    this.tvConfirming = tvConfirming;
    this.tvConfirmingTips1 = tvConfirmingTips1;
    this.tvConfirmingTips2 = tvConfirmingTips2;
    this.tvKycReconnect = tvKycReconnect;
    this.tvTime = tvTime;
  }

  /**
   * Returns the root that bind was given, which is the view to add to a hierarchy when it was
   * inflated without attaching.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent and
   * the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static LayoutOrderKycDisconnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderKycDisconnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed but attaching is always false, so the inflater can use parent for the
    // root's layout params while the step below does the attaching. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_order_kyc_disconnection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a failed lookup throws with the view already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static LayoutOrderKycDisconnectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id first, so a break out of this block leaves id holding the first
    // view not found, in the order checked below.
    missingId: {
      id = R.id.btn_cancel_order;
      LinearLayout btnCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelOrder == null) {
        break missingId;
      }

      id = R.id.btn_kyc_reconnect;
      LinearLayout btnKycReconnect = ViewBindings.findChildViewById(rootView, id);
      if (btnKycReconnect == null) {
        break missingId;
      }

      id = R.id.layout_chat;
      FrameLayout layoutChat = ViewBindings.findChildViewById(rootView, id);
      if (layoutChat == null) {
        break missingId;
      }

      // This view is not looked up: the root itself is used, and the cast throws
      // ClassCastException if the inflated root is not a LinearLayout.
      LinearLayout layoutKycDisconnection = (LinearLayout) rootView;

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

      id = R.id.tv_kyc_reconnect;
      TextView tvKycReconnect = ViewBindings.findChildViewById(rootView, id);
      if (tvKycReconnect == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new LayoutOrderKycDisconnectionBinding((LinearLayout) rootView, btnCancelOrder,
          btnKycReconnect, layoutChat, layoutKycDisconnection, tvChatUnreadCount, tvConfirming,
          tvConfirmingTips1, tvConfirmingTips2, tvKycReconnect, tvTime);
    }
    // Turns the id left by the failed lookup into its resource name for the message. For example,
    // if only tv_time were absent, the eight lookups before it succeed and the message names
    // tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
