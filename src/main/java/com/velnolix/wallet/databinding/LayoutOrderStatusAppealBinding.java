/*
 * Binds layout_order_status_appeal, giving callers direct references to seven views under its
 * root: five LinearLayouts, the layoutChat FrameLayout and the tvChatUnreadCount TextView. Both
 * inflate forms end in bind, which searches for each child by id. bind throws a
 * NullPointerException naming the first child not found; otherwise it casts the root to
 * LinearLayout and calls the private constructor. The layout's view types must match these fields,
 * since a view of another type fails with ClassCastException at run time.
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

/**
 * Instances come only from bind, so every field here refers to a view that was found under the
 * root.
 */
public final class LayoutOrderStatusAppealBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutAppeal;

  @NonNull
  public final LinearLayout layoutAppealDetail;

  @NonNull
  public final LinearLayout layoutAppealMaterials;

  @NonNull
  public final LinearLayout layoutCancelOrder;

  @NonNull
  public final FrameLayout layoutChat;

  @NonNull
  public final LinearLayout layoutCustomerService;

  @NonNull
  public final TextView tvChatUnreadCount;

  private LayoutOrderStatusAppealBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutAppeal, @NonNull LinearLayout layoutAppealDetail,
      @NonNull LinearLayout layoutAppealMaterials, @NonNull LinearLayout layoutCancelOrder,
      @NonNull FrameLayout layoutChat, @NonNull LinearLayout layoutCustomerService,
      @NonNull TextView tvChatUnreadCount) {
    this.rootView = rootView;
    this.layoutAppeal = layoutAppeal;
    this.layoutAppealDetail = layoutAppealDetail;
    this.layoutAppealMaterials = layoutAppealMaterials;
    this.layoutCancelOrder = layoutCancelOrder;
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
  public static LayoutOrderStatusAppealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderStatusAppealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false whatever attachToParent says. Passing parent still lets the
    // inflater take the root's layout params from it, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.layout_order_status_appeal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true, a missing child is reported only after the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static LayoutOrderStatusAppealBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and each assigns id first, so after a break id names the first
    // missing view.
    missingId: {
      id = R.id.layout_appeal;
      LinearLayout layoutAppeal = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppeal == null) {
        break missingId;
      }

      id = R.id.layout_appeal_detail;
      LinearLayout layoutAppealDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppealDetail == null) {
        break missingId;
      }

      id = R.id.layout_appeal_materials;
      LinearLayout layoutAppealMaterials = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppealMaterials == null) {
        break missingId;
      }

      id = R.id.layout_cancel_order;
      LinearLayout layoutCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (layoutCancelOrder == null) {
        break missingId;
      }

      // layoutChat is a FrameLayout; if the view with this id is of another type, the assignment
      // throws ClassCastException instead of reporting it missing.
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

      // The root goes in only as rootView, and none of the seven named fields is the root itself.
      return new LayoutOrderStatusAppealBinding((LinearLayout) rootView, layoutAppeal,
          layoutAppealDetail, layoutAppealMaterials, layoutCancelOrder, layoutChat,
          layoutCustomerService, tvChatUnreadCount);
    }
    // For example, if layout_cancel_order is absent, the first three lookups succeed, id holds
    // layout_cancel_order's value, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
