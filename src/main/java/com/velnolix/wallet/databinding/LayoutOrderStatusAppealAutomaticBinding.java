/*
 * Binds layout_order_status_appeal_automatic and keeps references to four of its views: three
 * LinearLayouts and the tvCountdown TextView. inflate builds the tree and hands it to bind. bind
 * finds each child by id in the order layout_appeal, layout_customer_service,
 * layout_kyc_reconnect_otp, tv_countdown, and stops at the first one absent. The private
 * constructor runs only when all four are found, and the root must be a LinearLayout because bind
 * casts it.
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

public final class LayoutOrderStatusAppealAutomaticBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutAppeal;

  @NonNull
  public final LinearLayout layoutCustomerService;

  @NonNull
  public final LinearLayout layoutKycReconnectOtp;

  @NonNull
  public final TextView tvCountdown;

  private LayoutOrderStatusAppealAutomaticBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutAppeal, @NonNull LinearLayout layoutCustomerService,
      @NonNull LinearLayout layoutKycReconnectOtp, @NonNull TextView tvCountdown) {
    this.rootView = rootView;
    this.layoutAppeal = layoutAppeal;
    this.layoutCustomerService = layoutCustomerService;
    this.layoutKycReconnectOtp = layoutKycReconnectOtp;
    this.tvCountdown = tvCountdown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderStatusAppealAutomaticBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, so the caller adds the
    // returned root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderStatusAppealAutomaticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent but never attaches, which leaves attaching to the check below.
    View root = inflater.inflate(R.layout.layout_order_status_appeal_automatic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderStatusAppealAutomaticBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set just before each search, so a break leaves it naming the view that failed. For
    // example, it holds layout_customer_service's id if the first search succeeded and the second
    // returned null.
    missingId: {
      id = R.id.layout_appeal;
      LinearLayout layoutAppeal = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppeal == null) {
        break missingId;
      }

      id = R.id.layout_customer_service;
      LinearLayout layoutCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustomerService == null) {
        break missingId;
      }

      id = R.id.layout_kyc_reconnect_otp;
      LinearLayout layoutKycReconnectOtp = ViewBindings.findChildViewById(rootView, id);
      if (layoutKycReconnectOtp == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      // The root is stored only as rootView here, and none of the four named fields refers to it.
      return new LayoutOrderStatusAppealAutomaticBinding((LinearLayout) rootView, layoutAppeal,
          layoutCustomerService, layoutKycReconnectOtp, tvCountdown);
    }
    // getResourceName gives the package-qualified name, so the message shows which of the four ids
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
