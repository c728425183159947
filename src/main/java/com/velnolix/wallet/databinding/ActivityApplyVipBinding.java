/*
 * Binds the views of the activity_apply_vip layout to typed fields so callers can reach them
 * without their own lookups. An instance comes either from inflate, which builds the layout and
 * passes its root to bind, or from bind called directly on a root that is already inflated. bind
 * looks up each of the eight required views in a fixed order and stops at the first one that is
 * absent. The private constructor runs only when all eight are found, so every public field is set
 * once and is never null afterwards.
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

public final class ActivityApplyVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnApplyVip;

  @NonNull
  public final FrameLayout flApplyVip;

  @NonNull
  public final LinearLayout layoutApplyVip;

  @NonNull
  public final TopTitleView topTitleView;

  @NonNull
  public final TextView tvApplyVipSuccessTips;

  @NonNull
  public final TextView tvApplyVipTips;

  @NonNull
  public final TextView tvCompletedRealName;

  @NonNull
  public final TextView tvToRealName;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument reaches it as
   * null.
   */
  private ActivityApplyVipBinding(@NonNull LinearLayout rootView, @NonNull TextView btnApplyVip,
      @NonNull FrameLayout flApplyVip, @NonNull LinearLayout layoutApplyVip,
      @NonNull TopTitleView topTitleView, @NonNull TextView tvApplyVipSuccessTips,
      @NonNull TextView tvApplyVipTips, @NonNull TextView tvCompletedRealName,
      @NonNull TextView tvToRealName) {
    this.rootView = rootView;
    this.btnApplyVip = btnApplyVip;
    this.flApplyVip = flApplyVip;
    this.layoutApplyVip = layoutApplyVip;
    this.topTitleView = topTitleView;
    this.tvApplyVipSuccessTips = tvApplyVipSuccessTips;
    this.tvApplyVipTips = tvApplyVipTips;
    this.tvCompletedRealName = tvCompletedRealName;
    this.tvToRealName = tvToRealName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyVipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root rather than the
    // parent. The parent still supplies layout params, and attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_apply_vip, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyVipBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out with its id to the exception below.
    int id;
    missingId: {
      // For example, if btn_apply_vip and fl_apply_vip are found but layout_apply_vip is not, id
      // is left holding layout_apply_vip and the remaining five lookups never run.
      id = R.id.btn_apply_vip;
      TextView btnApplyVip = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyVip == null) {
        break missingId;
      }

      id = R.id.fl_apply_vip;
      FrameLayout flApplyVip = ViewBindings.findChildViewById(rootView, id);
      if (flApplyVip == null) {
        break missingId;
      }

      id = R.id.layout_apply_vip;
      LinearLayout layoutApplyVip = ViewBindings.findChildViewById(rootView, id);
      if (layoutApplyVip == null) {
        break missingId;
      }

      id = R.id.top_title_view;
      TopTitleView topTitleView = ViewBindings.findChildViewById(rootView, id);
      if (topTitleView == null) {
        break missingId;
      }

      id = R.id.tv_apply_vip_success_tips;
      TextView tvApplyVipSuccessTips = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyVipSuccessTips == null) {
        break missingId;
      }

      id = R.id.tv_apply_vip_tips;
      TextView tvApplyVipTips = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyVipTips == null) {
        break missingId;
      }

      id = R.id.tv_completed_real_name;
      TextView tvCompletedRealName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletedRealName == null) {
        break missingId;
      }

      id = R.id.tv_to_real_name;
      TextView tvToRealName = ViewBindings.findChildViewById(rootView, id);
      if (tvToRealName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, and it is reached only after all
      // eight lookups succeed.
      return new ActivityApplyVipBinding((LinearLayout) rootView, btnApplyVip, flApplyVip,
          layoutApplyVip, topTitleView, tvApplyVipSuccessTips, tvApplyVipTips, tvCompletedRealName,
          tvToRealName);
    }
    // Reached only through a break, while id still holds the failed lookup; getResourceName turns
    // that number into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
