/*
 * Binds the activity_settings layout to typed fields: fourteen child views under a LinearLayout
 * root. inflate builds the view tree and passes its root to bind. bind resolves each id in
 * declaration order, and the private constructor stores what it found, so every field of a
 * finished holder refers to a real view. A lookup that finds nothing ends bind with a
 * NullPointerException naming the resource, and no holder is made.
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
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnolix.wallet.R;
import com.velnolix.wallet.common.widget.TopTitleView;

/**
 * Holds references into one inflated tree; two bind calls on the same root give two holders that
 * share the same view objects.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so getRoot can narrow the View type declared by ViewBinding.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four FrameLayout fields are the first lookups in bind, ahead of ivAvatar and the text
   * views.
   */
  @NonNull
  public final FrameLayout flSettingAvatar;

  @NonNull
  public final FrameLayout flSettingNick;

  @NonNull
  public final FrameLayout flSettingUid;

  @NonNull
  public final FrameLayout flVersion;

  /**
   * The view with id iv_avatar must be an ImageFilterView or a subclass; otherwise the assignment
   * from the generic lookup in bind throws ClassCastException.
   */
  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final TopTitleView topTitleView;

  @NonNull
  public final TextView tvSettingAvatar;

  @NonNull
  public final TextView tvSettingNick;

  /**
   * The value fields are TextViews kept apart from their label fields, bound to the ids that carry
   * a _value suffix.
   */
  @NonNull
  public final TextView tvSettingNickValue;

  @NonNull
  public final TextView tvSettingUid;

  @NonNull
  public final TextView tvSettingUidValue;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvVersionValue;

  /**
   * Stores the found views without checking them; bind is its one caller and passes them in this
   * order.
   */
  private ActivitySettingsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flSettingAvatar, @NonNull FrameLayout flSettingNick,
      @NonNull FrameLayout flSettingUid, @NonNull FrameLayout flVersion,
      @NonNull ImageFilterView ivAvatar, @NonNull TopTitleView topTitleView,
      @NonNull TextView tvSettingAvatar, @NonNull TextView tvSettingNick,
      @NonNull TextView tvSettingNickValue, @NonNull TextView tvSettingUid,
      @NonNull TextView tvSettingUidValue, @NonNull TextView tvTips, @NonNull TextView tvVersion,
      @NonNull TextView tvVersionValue) {
    this.rootView = rootView;
    this.flSettingAvatar = flSettingAvatar;
    this.flSettingNick = flSettingNick;
    this.flSettingUid = flSettingUid;
    this.flVersion = flVersion;
    this.ivAvatar = ivAvatar;
    this.topTitleView = topTitleView;
    this.tvSettingAvatar = tvSettingAvatar;
    this.tvSettingNick = tvSettingNick;
    this.tvSettingNickValue = tvSettingNickValue;
    this.tvSettingUid = tvSettingUid;
    this.tvSettingUidValue = tvSettingUidValue;
    this.tvTips = tvTips;
    this.tvVersion = tvVersion;
    this.tvVersionValue = tvVersionValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, and is the usual call when the result becomes an
   * activity's content.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here whatever the caller passed; when attachToParent is true, the explicit
    // addView below attaches the root, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the views under rootView for each id, so rootView must be the inflated root of
   * activity_settings or hold the same children.
   */
  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id", so the error can name it.
    int id;
    missingId: {
      // Order decides which failure is reported: if both fl_version and tv_tips are missing, the
      // break happens at fl_version, so the message names that id.
      id = R.id.fl_setting_avatar;
      FrameLayout flSettingAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flSettingAvatar == null) {
        break missingId;
      }

      id = R.id.fl_setting_nick;
      FrameLayout flSettingNick = ViewBindings.findChildViewById(rootView, id);
      if (flSettingNick == null) {
        break missingId;
      }

      id = R.id.fl_setting_uid;
      FrameLayout flSettingUid = ViewBindings.findChildViewById(rootView, id);
      if (flSettingUid == null) {
        break missingId;
      }

      id = R.id.fl_version;
      FrameLayout flVersion = ViewBindings.findChildViewById(rootView, id);
      if (flVersion == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageFilterView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.top_title_view;
      TopTitleView topTitleView = ViewBindings.findChildViewById(rootView, id);
      if (topTitleView == null) {
        break missingId;
      }

      id = R.id.tv_setting_avatar;
      TextView tvSettingAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingAvatar == null) {
        break missingId;
      }

      id = R.id.tv_setting_nick;
      TextView tvSettingNick = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingNick == null) {
        break missingId;
      }

      id = R.id.tv_setting_nick_value;
      TextView tvSettingNickValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingNickValue == null) {
        break missingId;
      }

      id = R.id.tv_setting_uid;
      TextView tvSettingUid = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingUid == null) {
        break missingId;
      }

      id = R.id.tv_setting_uid_value;
      TextView tvSettingUidValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingUidValue == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_version_value;
      TextView tvVersionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionValue == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivitySettingsBinding((LinearLayout) rootView, flSettingAvatar, flSettingNick,
          flSettingUid, flVersion, ivAvatar, topTitleView, tvSettingAvatar, tvSettingNick,
          tvSettingNickValue, tvSettingUid, tvSettingUidValue, tvTips, tvVersion, tvVersionValue);
    }
    // Reached only by a break from the block; getResourceName expands the failed id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
