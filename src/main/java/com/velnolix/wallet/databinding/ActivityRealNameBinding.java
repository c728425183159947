/*
 * Binds the activity_real_name layout, a LinearLayout root, to typed fields for a scroll
 * container, two text inputs, a ConstraintLayout Group, an image view, the title bar and eight
 * text views. The inflate overloads create the view hierarchy and hand it to bind, the single
 * place where fields are resolved. bind checks the fourteen children one by one in declaration
 * order and stops at the first one absent. Because the constructor is private, every instance
 * comes from bind with all fields non-null.
 */
package com.velnolix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnolix.wallet.R;
import com.velnolix.wallet.common.widget.TopTitleView;

public final class ActivityRealNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedScrollView contentScroll;

  @NonNull
  public final EditText etId;

  @NonNull
  public final EditText etRealName;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility applies to the views it
   * references in the layout.
   */
  @NonNull
  public final Group groupStart;

  @NonNull
  public final ImageFilterView ivRealNameImage;

  @NonNull
  public final TopTitleView topTitleView;

  @NonNull
  public final TextView tvIdTips;

  @NonNull
  public final TextView tvRealName;

  @NonNull
  public final TextView tvRealNameDes;

  @NonNull
  public final TextView tvRealNameSubmit;

  @NonNull
  public final TextView tvRealNameTips;

  @NonNull
  public final TextView tvUploadImage;

  @NonNull
  public final TextView tvWarmReminder;

  @NonNull
  public final TextView tvWarmReminderTips;

  /**
   * Private, so bind is the only way to obtain an instance; the views arrive in the same order as
   * the fields are declared.
   */
  private ActivityRealNameBinding(@NonNull LinearLayout rootView,
      @NonNull NestedScrollView contentScroll, @NonNull EditText etId, @NonNull EditText etRealName,
      @NonNull Group groupStart, @NonNull ImageFilterView ivRealNameImage,
      @NonNull TopTitleView topTitleView, @NonNull TextView tvIdTips, @NonNull TextView tvRealName,
      @NonNull TextView tvRealNameDes, @NonNull TextView tvRealNameSubmit,
      @NonNull TextView tvRealNameTips, @NonNull TextView tvUploadImage,
      @NonNull TextView tvWarmReminder, @NonNull TextView tvWarmReminderTips) {
    this.rootView = rootView;
    this.contentScroll = contentScroll;
    this.etId = etId;
    this.etRealName = etRealName;
    this.groupStart = groupStart;
    this.ivRealNameImage = ivRealNameImage;
    this.topTitleView = topTitleView;
    this.tvIdTips = tvIdTips;
    this.tvRealName = tvRealName;
    this.tvRealNameDes = tvRealNameDes;
    this.tvRealNameSubmit = tvRealNameSubmit;
    this.tvRealNameTips = tvRealNameTips;
    this.tvUploadImage = tvUploadImage;
    this.tvWarmReminder = tvWarmReminder;
    this.tvWarmReminderTips = tvWarmReminderTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealNameBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_* attributes have no parent to build layout params
    // from, and the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation rather than passed to inflate, so bind
    // always receives the inflated root itself; a true flag with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_real_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealNameBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    // Each step assigns id before its lookup, so a break leaves id on the missing view; the check
    // order therefore decides which ID is reported when several are absent.
    missingId: {
      id = R.id.content_scroll;
      NestedScrollView contentScroll = ViewBindings.findChildViewById(rootView, id);
      if (contentScroll == null) {
        break missingId;
      }

      id = R.id.et_id;
      EditText etId = ViewBindings.findChildViewById(rootView, id);
      if (etId == null) {
        break missingId;
      }

      id = R.id.et_real_name;
      EditText etRealName = ViewBindings.findChildViewById(rootView, id);
      if (etRealName == null) {
        break missingId;
      }

      id = R.id.group_start;
      Group groupStart = ViewBindings.findChildViewById(rootView, id);
      if (groupStart == null) {
        break missingId;
      }

      id = R.id.iv_real_name_image;
      ImageFilterView ivRealNameImage = ViewBindings.findChildViewById(rootView, id);
      if (ivRealNameImage == null) {
        break missingId;
      }

      id = R.id.top_title_view;
      TopTitleView topTitleView = ViewBindings.findChildViewById(rootView, id);
      if (topTitleView == null) {
        break missingId;
      }

      id = R.id.tv_id_tips;
      TextView tvIdTips = ViewBindings.findChildViewById(rootView, id);
      if (tvIdTips == null) {
        break missingId;
      }

      id = R.id.tv_real_name;
      TextView tvRealName = ViewBindings.findChildViewById(rootView, id);
      if (tvRealName == null) {
        break missingId;
      }

      id = R.id.tv_real_name_des;
      TextView tvRealNameDes = ViewBindings.findChildViewById(rootView, id);
      if (tvRealNameDes == null) {
        break missingId;
      }

      id = R.id.tv_real_name_submit;
      TextView tvRealNameSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvRealNameSubmit == null) {
        break missingId;
      }

      id = R.id.tv_real_name_tips;
      TextView tvRealNameTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRealNameTips == null) {
        break missingId;
      }

      id = R.id.tv_upload_image;
      TextView tvUploadImage = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadImage == null) {
        break missingId;
      }

      id = R.id.tv_warm_reminder;
      TextView tvWarmReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvWarmReminder == null) {
        break missingId;
      }

      id = R.id.tv_warm_reminder_tips;
      TextView tvWarmReminderTips = ViewBindings.findChildViewById(rootView, id);
      if (tvWarmReminderTips == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the layout root to be a
      // LinearLayout, otherwise ClassCastException is thrown.
      return new ActivityRealNameBinding((LinearLayout) rootView, contentScroll, etId, etRealName,
          groupStart, ivRealNameImage, topTitleView, tvIdTips, tvRealName, tvRealNameDes,
          tvRealNameSubmit, tvRealNameTips, tvUploadImage, tvWarmReminder, tvWarmReminderTips);
    }
    // getResourceName turns the numeric ID into a package:type/entry string, e.g. one ending in
    // id/et_real_name, so the message names the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
