/*
 * Gives typed, null-checked access to the views of the activity_order_input_pwd layout: a confirm
 * TextView, an OTPTextView, a title bar and a hint TextView. Both inflate overloads inflate that
 * layout and pass its root to bind, which also takes a root inflated elsewhere. bind looks up the
 * four children in order and throws naming the first one missing; otherwise it builds the instance
 * through the private constructor.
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

import com.otpview.OTPTextView;
import com.velnolix.wallet.R;
import com.velnolix.wallet.common.widget.TopTitleView;

public final class ActivityOrderInputPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  /**
   * The OTPTextView from the com.otpview library, found under R.id.otp_view; nothing here
   * configures it.
   */
  @NonNull
  public final OTPTextView otpView;

  @NonNull
  public final TopTitleView topTitleView;

  @NonNull
  public final TextView tvPwdHint;

  private ActivityOrderInputPwdBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnConfirm, @NonNull OTPTextView otpView,
      @NonNull TopTitleView topTitleView, @NonNull TextView tvPwdHint) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.otpView = otpView;
    this.topTitleView = topTitleView;
    this.tvPwdHint = tvPwdHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderInputPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderInputPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the layout root is returned rather than parent; attaching is
    // left to the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_order_input_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderInputPwdBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // id is set before each lookup, so if btn_confirm exists but otp_view does not, the message
      // names otp_view.
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.otp_view;
      OTPTextView otpView = ViewBindings.findChildViewById(rootView, id);
      if (otpView == null) {
        break missingId;
      }

      id = R.id.top_title_view;
      TopTitleView topTitleView = ViewBindings.findChildViewById(rootView, id);
      if (topTitleView == null) {
        break missingId;
      }

      id = R.id.tv_pwd_hint;
      TextView tvPwdHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdHint == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout.
      return new ActivityOrderInputPwdBinding((LinearLayout) rootView, btnConfirm, otpView,
          topTitleView, tvPwdHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
