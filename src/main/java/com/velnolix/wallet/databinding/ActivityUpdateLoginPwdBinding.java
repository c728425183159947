/*
 * Binds the activity_update_login_pwd layout, with a LinearLayout root, to two EditTexts, two
 * ImageViews, a TopTitleView and a TextView. inflate produces the tree and passes it to bind. bind
 * resolves the six ids one by one and fails fast on the first that cannot be found. Fields are
 * final and set once, so the holder is fixed to the tree it was bound from.
 */
package com.velnolix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnolix.wallet.R;
import com.velnolix.wallet.common.widget.TopTitleView;

public final class ActivityUpdateLoginPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etConfirmPwd;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final ImageView ivConfirmPwd;

  @NonNull
  public final ImageView ivPwd;

  @NonNull
  public final TopTitleView topTitleView;

  @NonNull
  public final TextView tvDone;

  /**
   * Private; bind calls it only after every lookup has succeeded, which keeps every field
   * non-null.
   */
  private ActivityUpdateLoginPwdBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etConfirmPwd, @NonNull EditText etPwd, @NonNull ImageView ivConfirmPwd,
      @NonNull ImageView ivPwd, @NonNull TopTitleView topTitleView, @NonNull TextView tvDone) {
    this.rootView = rootView;
    this.etConfirmPwd = etConfirmPwd;
    this.etPwd = etPwd;
    this.ivConfirmPwd = ivConfirmPwd;
    this.ivPwd = ivPwd;
    this.topTitleView = topTitleView;
    this.tvDone = tvDone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateLoginPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params from XML are not applied and the view is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateLoginPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value as the layout root; attaching afterwards
    // by hand lets the same root reach bind either way, but requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_update_login_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateLoginPwdBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Order matters only for the error. With both et_confirm_pwd and tv_done absent,
      // et_confirm_pwd is reported because its check runs first.
      id = R.id.et_confirm_pwd;
      EditText etConfirmPwd = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPwd == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.iv_confirm_pwd;
      ImageView ivConfirmPwd = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirmPwd == null) {
        break missingId;
      }

      id = R.id.iv_pwd;
      ImageView ivPwd = ViewBindings.findChildViewById(rootView, id);
      if (ivPwd == null) {
        break missingId;
      }

      id = R.id.top_title_view;
      TopTitleView topTitleView = ViewBindings.findChildViewById(rootView, id);
      if (topTitleView == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityUpdateLoginPwdBinding((LinearLayout) rootView, etConfirmPwd, etPwd,
          ivConfirmPwd, ivPwd, topTitleView, tvDone);
    }
    // Converts the id of the failed lookup into its resource name, such as package:id/et_pwd, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
