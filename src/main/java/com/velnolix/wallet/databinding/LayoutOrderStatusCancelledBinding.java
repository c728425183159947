/*
 * Binds layout_order_status_cancelled, holding its LinearLayout root under two names along with
 * its tv_cancel_reason TextView. inflate builds the tree and calls bind. bind casts the root,
 * finds the TextView among the root's descendants and constructs the binding, or throws a
 * NullPointerException naming the id if the TextView is absent.
 */
package com.velnolix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnolix.wallet.R;

public final class LayoutOrderStatusCancelledBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutCancelled;

  @NonNull
  public final TextView tvCancelReason;

  private LayoutOrderStatusCancelledBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutCancelled, @NonNull TextView tvCancelReason) {
    this.rootView = rootView;
    this.layoutCancelled = layoutCancelled;
    this.tvCancelReason = tvCancelReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderStatusCancelledBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from one, and the caller must add
    // it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderStatusCancelledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_order_status_cancelled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderStatusCancelledBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // layoutCancelled is the root itself, so getRoot and this field return the same view.
      LinearLayout layoutCancelled = (LinearLayout) rootView;

      id = R.id.tv_cancel_reason;
      TextView tvCancelReason = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelReason == null) {
        break missingId;
      }

      return new LayoutOrderStatusCancelledBinding((LinearLayout) rootView, layoutCancelled,
          tvCancelReason);
    }
    // Only one id is looked up, so the message here always names tv_cancel_reason.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
