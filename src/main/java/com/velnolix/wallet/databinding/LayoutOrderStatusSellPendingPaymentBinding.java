/*
 * Binds the views of the layout_order_status_sell_pending_payment layout to typed final fields, so
 * callers don't look up ids themselves. Both inflate overloads end in bind, and bind can also be
 * called on a root that is already inflated. bind checks every required child before building the
 * object and throws one exception naming the first id it can't find, so a returned instance never
 * holds a null field.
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

public final class LayoutOrderStatusSellPendingPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout layoutChat;

  @NonNull
  public final LinearLayout layoutPendingPayment;

  @NonNull
  public final TextView tvChatUnreadCount;

  @NonNull
  public final TextView tvTime;

  private LayoutOrderStatusSellPendingPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout layoutChat, @NonNull LinearLayout layoutPendingPayment,
      @NonNull TextView tvChatUnreadCount, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.layoutChat = layoutChat;
    this.layoutPendingPayment = layoutPendingPayment;
    this.tvChatUnreadCount = tvChatUnreadCount;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderStatusSellPendingPaymentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderStatusSellPendingPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so it can supply layout parameters, but the inflater does not attach the
    // root; addView does that. A true attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.layout_order_status_sell_pending_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderStatusSellPendingPaymentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.layout_chat;
      FrameLayout layoutChat = ViewBindings.findChildViewById(rootView, id);
      if (layoutChat == null) {
        break missingId;
      }

      // This step neither looks up nor updates id. A root that is not a LinearLayout fails here
      // with ClassCastException, not with the missing-view exception.
      LinearLayout layoutPendingPayment = (LinearLayout) rootView;

      id = R.id.tv_chat_unread_count;
      TextView tvChatUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvChatUnreadCount == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new LayoutOrderStatusSellPendingPaymentBinding((LinearLayout) rootView, layoutChat,
          layoutPendingPayment, tvChatUnreadCount, tvTime);
    }
    // This line is reached only through a break, and id holds the last id tried. For example, if
    // tv_time is absent, the message ends with that id's name in getResourceName's
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
