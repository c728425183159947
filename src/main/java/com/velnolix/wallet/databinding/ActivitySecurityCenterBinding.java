/*
 * Binds the security center layout to typed fields: a title bar, three FrameLayouts and six
 * TextViews under a LinearLayout root. The field names group these as an email row, a phone row
 * and a login-password row, each with a text view and a value text view. inflate builds the view
 * tree and hands its root to bind, which checks the ten views in a fixed order. bind then either
 * builds the object or throws NullPointerException for the first ID it cannot find. Callers reach
 * the views through the public final fields, which are set once in the constructor.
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
import com.velnolix.wallet.common.widget.TopTitleView;

public final class ActivitySecurityCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field here, this is non-null once bind has returned, since bind does not
   * build the object if any lookup fails.
   */
  @NonNull
  public final FrameLayout flCellEmailBinding;

  @NonNull
  public final FrameLayout flCellPhoneBinding;

  @NonNull
  public final FrameLayout flLoginPwdBinding;

  @NonNull
  public final TopTitleView topTitleView;

  @NonNull
  public final TextView tvCellEmailBinding;

  @NonNull
  public final TextView tvCellEmailBindingValue;

  @NonNull
  public final TextView tvCellPhoneBinding;

  @NonNull
  public final TextView tvCellPhoneBindingValue;

  @NonNull
  public final TextView tvLoginPwdBinding;

  @NonNull
  public final TextView tvLoginPwdBindingValue;

  /**
   * Private; the parameter order must match the bind call at the end of the lookup block, because
   * the ten views after the root share only three types and swapping two of the same type would
   * still compile.
   */
  private ActivitySecurityCenterBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flCellEmailBinding, @NonNull FrameLayout flCellPhoneBinding,
      @NonNull FrameLayout flLoginPwdBinding, @NonNull TopTitleView topTitleView,
      @NonNull TextView tvCellEmailBinding, @NonNull TextView tvCellEmailBindingValue,
      @NonNull TextView tvCellPhoneBinding, @NonNull TextView tvCellPhoneBindingValue,
      @NonNull TextView tvLoginPwdBinding, @NonNull TextView tvLoginPwdBindingValue) {
    this.rootView = rootView;
    this.flCellEmailBinding = flCellEmailBinding;
    this.flCellPhoneBinding = flCellPhoneBinding;
    this.flLoginPwdBinding = flLoginPwdBinding;
    this.topTitleView = topTitleView;
    this.tvCellEmailBinding = tvCellEmailBinding;
    this.tvCellEmailBindingValue = tvCellEmailBindingValue;
    this.tvCellPhoneBinding = tvCellPhoneBinding;
    this.tvCellPhoneBindingValue = tvCellPhoneBindingValue;
    this.tvLoginPwdBinding = tvLoginPwdBinding;
    this.tvLoginPwdBindingValue = tvLoginPwdBindingValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecurityCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes from the XML have no parent to build layout
    // parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecurityCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root; when attachToParent is
    // true the root is added here, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_security_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecurityCenterBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    // Each null lookup breaks out with id still holding the ID just tried; if
    // tv_cell_phone_binding_value and tv_login_pwd_binding are both absent, the message names
    // tv_cell_phone_binding_value because it is checked earlier.
    missingId: {
      id = R.id.fl_cell_email_binding;
      FrameLayout flCellEmailBinding = ViewBindings.findChildViewById(rootView, id);
      if (flCellEmailBinding == null) {
        break missingId;
      }

      id = R.id.fl_cell_phone_binding;
      FrameLayout flCellPhoneBinding = ViewBindings.findChildViewById(rootView, id);
      if (flCellPhoneBinding == null) {
        break missingId;
      }

      id = R.id.fl_login_pwd_binding;
      FrameLayout flLoginPwdBinding = ViewBindings.findChildViewById(rootView, id);
      if (flLoginPwdBinding == null) {
        break missingId;
      }

      id = R.id.top_title_view;
      TopTitleView topTitleView = ViewBindings.findChildViewById(rootView, id);
      if (topTitleView == null) {
        break missingId;
      }

      id = R.id.tv_cell_email_binding;
      TextView tvCellEmailBinding = ViewBindings.findChildViewById(rootView, id);
      if (tvCellEmailBinding == null) {
        break missingId;
      }

      id = R.id.tv_cell_email_binding_value;
      TextView tvCellEmailBindingValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCellEmailBindingValue == null) {
        break missingId;
      }

      id = R.id.tv_cell_phone_binding;
      TextView tvCellPhoneBinding = ViewBindings.findChildViewById(rootView, id);
      if (tvCellPhoneBinding == null) {
        break missingId;
      }

      id = R.id.tv_cell_phone_binding_value;
      TextView tvCellPhoneBindingValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCellPhoneBindingValue == null) {
        break missingId;
      }

      id = R.id.tv_login_pwd_binding;
      TextView tvLoginPwdBinding = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginPwdBinding == null) {
        break missingId;
      }

      id = R.id.tv_login_pwd_binding_value;
      TextView tvLoginPwdBindingValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginPwdBindingValue == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivitySecurityCenterBinding((LinearLayout) rootView, flCellEmailBinding,
          flCellPhoneBinding, flLoginPwdBinding, topTitleView, tvCellEmailBinding,
          tvCellEmailBindingValue, tvCellPhoneBinding, tvCellPhoneBindingValue, tvLoginPwdBinding,
          tvLoginPwdBindingValue);
    }
    // The resource name in package:type/entry form lets the message identify which layout ID was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
