/*
 * Binds layout_order_status_amount_error. inflate builds the view tree, and bind checks for the
 * one required child, btn_customer_service, before the private constructor stores it with the
 * root. The root serves as both rootView and layoutAmountError, so both fields refer to the same
 * LinearLayout. If the child is missing, bind throws a NullPointerException naming its id.
 */
package com.velnolix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnolix.wallet.R;

public final class LayoutOrderStatusAmountErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnCustomerService;

  @NonNull
  public final LinearLayout layoutAmountError;

  private LayoutOrderStatusAmountErrorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnCustomerService, @NonNull LinearLayout layoutAmountError) {
    this.rootView = rootView;
    this.btnCustomerService = btnCustomerService;
    this.layoutAmountError = layoutAmountError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderStatusAmountErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderStatusAmountErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and parent null, the addView below throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_order_status_amount_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderStatusAmountErrorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_customer_service;
      LinearLayout btnCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomerService == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of any other type throws
      // ClassCastException.
      LinearLayout layoutAmountError = (LinearLayout) rootView;

      return new LayoutOrderStatusAmountErrorBinding((LinearLayout) rootView, btnCustomerService,
          layoutAmountError);
    }
    // Only one id is checked, so a failure here always names btn_customer_service.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
