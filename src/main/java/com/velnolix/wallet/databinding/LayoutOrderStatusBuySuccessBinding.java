/*
 * Binds layout_order_status_buy_success: its root LinearLayout and one TextView with id
 * tv_cancel_reason. bind requires that TextView to exist below the root and otherwise throws a
 * NullPointerException with its resource name. Both inflate forms go through bind.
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

public final class LayoutOrderStatusBuySuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutAmountError;

  @NonNull
  public final TextView tvCancelReason;

  private LayoutOrderStatusBuySuccessBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutAmountError, @NonNull TextView tvCancelReason) {
    this.rootView = rootView;
    this.layoutAmountError = layoutAmountError;
    this.tvCancelReason = tvCancelReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderStatusBuySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderStatusBuySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView, not by the inflater, so with attachToParent true a null parent
    // throws there.
    View root = inflater.inflate(R.layout.layout_order_status_buy_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderStatusBuySuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This field takes the root itself, cast to LinearLayout, under the name layoutAmountError,
      // so it is the same object getRoot returns.
      LinearLayout layoutAmountError = (LinearLayout) rootView;

      id = R.id.tv_cancel_reason;
      TextView tvCancelReason = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelReason == null) {
        break missingId;
      }

      return new LayoutOrderStatusBuySuccessBinding((LinearLayout) rootView, layoutAmountError,
          tvCancelReason);
    }
    // The only lookup is tv_cancel_reason, so id here always holds that value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
