/*
 * Binds the layout_order_status_sell_amount_error_submitted tree and exposes its appeal buttons,
 * amount-error section, customer-service row, chat frame and unread-count text as final typed
 * fields. inflate creates the tree detached, optionally adds it to a parent, and passes it to
 * bind. bind resolves each required child by id in field order. It either constructs the binding
 * or throws with the first missing id, and the root must be a LinearLayout.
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

public final class LayoutOrderStatusSellAmountErrorSubmittedBinding implements ViewBinding {
  /**
   * Returned by getRoot with its LinearLayout type, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnAppealMaterials;

  @NonNull
  public final LinearLayout btnCancelAppeal;

  /**
   * Found by its own id in bind, so unlike the root-only bindings it is a separate view from
   * rootView.
   */
  @NonNull
  public final LinearLayout layoutAmountErrorSubmitted;

  @NonNull
  public final FrameLayout layoutChat;

  @NonNull
  public final LinearLayout layoutCustomerService;

  @NonNull
  public final TextView tvChatUnreadCount;

  /**
   * Called only by bind once all six lookups succeeded, so every field is non-null.
   */
  private LayoutOrderStatusSellAmountErrorSubmittedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnAppealMaterials, @NonNull LinearLayout btnCancelAppeal,
      @NonNull LinearLayout layoutAmountErrorSubmitted, @NonNull FrameLayout layoutChat,
      @NonNull LinearLayout layoutCustomerService, @NonNull TextView tvChatUnreadCount) {
    this.rootView = rootView;
    this.btnAppealMaterials = btnAppealMaterials;
    this.btnCancelAppeal = btnCancelAppeal;
    this.layoutAmountErrorSubmitted = layoutAmountErrorSubmitted;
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
  public static LayoutOrderStatusSellAmountErrorSubmittedBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent and no attach; the caller receives a detached view and must add it to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderStatusSellAmountErrorSubmittedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the new root, not parent; parent only
    // guides the layout params.
    View root = inflater.inflate(R.layout.layout_order_status_sell_amount_error_submitted, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderStatusSellAmountErrorSubmittedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups run in field order, so if layout_chat and tv_chat_unread_count are both absent, id
    // holds layout_chat at the break and that is the name reported.
    missingId: {
      id = R.id.btn_appeal_materials;
      LinearLayout btnAppealMaterials = ViewBindings.findChildViewById(rootView, id);
      if (btnAppealMaterials == null) {
        break missingId;
      }

      id = R.id.btn_cancel_appeal;
      LinearLayout btnCancelAppeal = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelAppeal == null) {
        break missingId;
      }

      id = R.id.layout_amount_error_submitted;
      LinearLayout layoutAmountErrorSubmitted = ViewBindings.findChildViewById(rootView, id);
      if (layoutAmountErrorSubmitted == null) {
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

      // The root is cast without a check, so a root of another type throws ClassCastException
      // here, after all lookups pass.
      return new LayoutOrderStatusSellAmountErrorSubmittedBinding((LinearLayout) rootView,
          btnAppealMaterials, btnCancelAppeal, layoutAmountErrorSubmitted, layoutChat,
          layoutCustomerService, tvChatUnreadCount);
    }
    // Turns the numeric id into its resource name, for example com.velnolix.wallet:id/layout_chat, so
    // the failure names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
