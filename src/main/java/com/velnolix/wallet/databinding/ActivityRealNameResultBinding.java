/*
 * Binds the activity_real_name_result layout, with a LinearLayout root, to typed fields for two
 * image views, two nested LinearLayouts, the title bar and seven text views. inflate builds the
 * hierarchy and delegates to bind, which resolves the twelve children in declaration order. bind
 * either returns a binding with every field set or throws for the first one missing. The binding
 * holds only final view references, so one instance stays tied to the view tree it was bound to.
 */
package com.velnolix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnolix.wallet.R;
import com.velnolix.wallet.common.widget.TopTitleView;

public final class ActivityRealNameResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ImageFilterView while ivVerification below is a plain ImageView; the lookup result is
   * cast to the declared field type, so a view class in the layout that does not match throws
   * ClassCastException in bind.
   */
  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final ImageView ivVerification;

  /**
   * llTips and llVerification are nested LinearLayouts, distinct from the LinearLayout root that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout llTips;

  @NonNull
  public final LinearLayout llVerification;

  @NonNull
  public final TopTitleView topTitleView;

  @NonNull
  public final TextView tvCustomerService;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTipsMsg;

  @NonNull
  public final TextView tvTipsTitle;

  @NonNull
  public final TextView tvUid;

  @NonNull
  public final TextView tvVerification;

  private ActivityRealNameResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageFilterView ivAvatar, @NonNull ImageView ivVerification,
      @NonNull LinearLayout llTips, @NonNull LinearLayout llVerification,
      @NonNull TopTitleView topTitleView, @NonNull TextView tvCustomerService,
      @NonNull TextView tvName, @NonNull TextView tvTime, @NonNull TextView tvTipsMsg,
      @NonNull TextView tvTipsTitle, @NonNull TextView tvUid, @NonNull TextView tvVerification) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivVerification = ivVerification;
    this.llTips = llTips;
    this.llVerification = llVerification;
    this.topTitleView = topTitleView;
    this.tvCustomerService = tvCustomerService;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvTipsMsg = tvTipsMsg;
    this.tvTipsTitle = tvTipsTitle;
    this.tvUid = tvUid;
    this.tvVerification = tvVerification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealNameResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attach, so the root's own layout
    // params are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealNameResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the value passed to bind the inflated root; the flag is honoured
    // afterwards by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_real_name_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealNameResultBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    // id is reassigned before every lookup, so it names the step that failed; e.g. if tv_time is
    // absent, the first seven lookups pass and the error reports tv_time.
    missingId: {
      id = R.id.iv_avatar;
      ImageFilterView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_verification;
      ImageView ivVerification = ViewBindings.findChildViewById(rootView, id);
      if (ivVerification == null) {
        break missingId;
      }

      id = R.id.ll_tips;
      LinearLayout llTips = ViewBindings.findChildViewById(rootView, id);
      if (llTips == null) {
        break missingId;
      }

      id = R.id.ll_verification;
      LinearLayout llVerification = ViewBindings.findChildViewById(rootView, id);
      if (llVerification == null) {
        break missingId;
      }

      id = R.id.top_title_view;
      TopTitleView topTitleView = ViewBindings.findChildViewById(rootView, id);
      if (topTitleView == null) {
        break missingId;
      }

      id = R.id.tv_customer_service;
      TextView tvCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerService == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_tips_msg;
      TextView tvTipsMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsMsg == null) {
        break missingId;
      }

      id = R.id.tv_tips_title;
      TextView tvTipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsTitle == null) {
        break missingId;
      }

      id = R.id.tv_uid;
      TextView tvUid = ViewBindings.findChildViewById(rootView, id);
      if (tvUid == null) {
        break missingId;
      }

      id = R.id.tv_verification;
      TextView tvVerification = ViewBindings.findChildViewById(rootView, id);
      if (tvVerification == null) {
        break missingId;
      }

      return new ActivityRealNameResultBinding((LinearLayout) rootView, ivAvatar, ivVerification,
          llTips, llVerification, topTitleView, tvCustomerService, tvName, tvTime, tvTipsMsg,
          tvTipsTitle, tvUid, tvVerification);
    }
    // Reached only through a break; getResourceName turns the int ID into a readable
    // package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
