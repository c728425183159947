/*
 * Ties the views of the activity_set_pay_pwd layout to typed fields, so callers reach them without
 * their own id lookups. Either inflate overload builds the view tree and hands its root to bind.
 * bind looks up each required child by id in a fixed order and builds the holder once every lookup
 * has succeeded. The first id that is not found stops the lookups and becomes an exception naming
 * that resource, so no holder is ever made with an empty field.
 */
package com.velnolix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.otpview.OTPTextView;
import com.velnolix.wallet.R;
import com.velnolix.wallet.common.widget.TopTitleView;

/**
 * Instances come from bind alone, because the constructor is private, and every field is final and
 * set once.
 */
public final class ActivitySetPayPwdBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot with its ConstraintLayout type rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final EditText etPwd;

  /**
   * otpOld, otpNew and otpConform are three separate OTPTextView fields, each bound to the id of
   * matching name in bind.
   */
  @NonNull
  public final OTPTextView otpConform;

  @NonNull
  public final OTPTextView otpNew;

  @NonNull
  public final OTPTextView otpOld;

  @NonNull
  public final TopTitleView topTitleView;

  @NonNull
  public final TextView tvConform;

  @NonNull
  public final TextView tvFixPwd;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final TextView tvOld;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvSubmitNew;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTipsMore;

  /**
   * Does no checks of its own and relies on bind to pass the found views in this exact order.
   */
  private ActivitySetPayPwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bottomContainer, @NonNull EditText etPwd,
      @NonNull OTPTextView otpConform, @NonNull OTPTextView otpNew, @NonNull OTPTextView otpOld,
      @NonNull TopTitleView topTitleView, @NonNull TextView tvConform, @NonNull TextView tvFixPwd,
      @NonNull TextView tvNew, @NonNull TextView tvOld, @NonNull TextView tvSubmit,
      @NonNull TextView tvSubmitNew, @NonNull TextView tvTips, @NonNull TextView tvTipsMore) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.etPwd = etPwd;
    this.otpConform = otpConform;
    this.otpNew = otpNew;
    this.otpOld = otpOld;
    this.topTitleView = topTitleView;
    this.tvConform = tvConform;
    this.tvFixPwd = tvFixPwd;
    this.tvNew = tvNew;
    this.tvOld = tvOld;
    this.tvSubmit = tvSubmit;
    this.tvSubmitNew = tvSubmitNew;
    this.tvTips = tvTips;
    this.tvTipsMore = tvTipsMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has no parent from which to build layout params for the
   * root.
   */
  @NonNull
  public static ActivitySetPayPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPayPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when the caller asks to attach, so parent only
    // supplies layout params here; the addView below does the attaching, and parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.activity_set_pay_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view, but the lookups search under it, so it must be the root of this layout or an
   * ancestor of the same views.
   */
  @NonNull
  public static ActivitySetPayPwdBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id", so the error can name it.
    int id;
    missingId: {
      // The lookups run in a fixed order: if both et_pwd and otp_new are absent, the block breaks
      // at et_pwd and only that name reaches the error.
      id = R.id.bottom_container;
      FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.otp_conform;
      OTPTextView otpConform = ViewBindings.findChildViewById(rootView, id);
      if (otpConform == null) {
        break missingId;
      }

      id = R.id.otp_new;
      OTPTextView otpNew = ViewBindings.findChildViewById(rootView, id);
      if (otpNew == null) {
        break missingId;
      }

      id = R.id.otp_old;
      OTPTextView otpOld = ViewBindings.findChildViewById(rootView, id);
      if (otpOld == null) {
        break missingId;
      }

      id = R.id.top_title_view;
      TopTitleView topTitleView = ViewBindings.findChildViewById(rootView, id);
      if (topTitleView == null) {
        break missingId;
      }

      id = R.id.tv_conform;
      TextView tvConform = ViewBindings.findChildViewById(rootView, id);
      if (tvConform == null) {
        break missingId;
      }

      id = R.id.tv_fix_pwd;
      TextView tvFixPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvFixPwd == null) {
        break missingId;
      }

      id = R.id.tv_new;
      TextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tv_old;
      TextView tvOld = ViewBindings.findChildViewById(rootView, id);
      if (tvOld == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_submit_new;
      TextView tvSubmitNew = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitNew == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_tips_more;
      TextView tvTipsMore = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsMore == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ActivitySetPayPwdBinding((ConstraintLayout) rootView, bottomContainer, etPwd,
          otpConform, otpNew, otpOld, topTitleView, tvConform, tvFixPwd, tvNew, tvOld, tvSubmit,
          tvSubmitNew, tvTips, tvTipsMore);
    }
    // Reached only by a break, with id still holding the lookup that failed; getResourceName turns
    // it into the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
