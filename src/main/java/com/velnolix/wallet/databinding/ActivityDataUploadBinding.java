/*
 * Wraps the activity_data_upload layout in an object with typed fields for eight child views,
 * including a NestedScrollView, a TopTitleView and a PhoneInputView. Inflating expands the layout
 * and sends the root to bind. bind looks up the eight children in alphabetical order of ID and
 * builds the instance only when all are present. Otherwise it throws NullPointerException naming
 * the first absent ID. The root must be a LinearLayout for bind's cast to succeed.
 */
package com.velnolix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnolix.wallet.R;
import com.velnolix.wallet.common.widget.PhoneInputView;
import com.velnolix.wallet.common.widget.TopTitleView;

public final class ActivityDataUploadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final NestedScrollView contentScroll;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutPhone;

  @NonNull
  public final TopTitleView topTitleView;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final PhoneInputView viewPhone;

  /**
   * Only bind calls this, after every lookup has returned non-null, so no field can be null.
   */
  private ActivityDataUploadBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSubmit,
      @NonNull NestedScrollView contentScroll, @NonNull LinearLayout layoutContent,
      @NonNull LinearLayout layoutPhone, @NonNull TopTitleView topTitleView,
      @NonNull TextView tvPhone, @NonNull TextView tvTitle, @NonNull PhoneInputView viewPhone) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.contentScroll = contentScroll;
    this.layoutContent = layoutContent;
    this.layoutPhone = layoutPhone;
    this.topTitleView = topTitleView;
    this.tvPhone = tvPhone;
    this.tvTitle = tvTitle;
    this.viewPhone = viewPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDataUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDataUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value as the layout's own root. When
    // attachToParent is true, the root is added to parent right after, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.activity_data_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDataUploadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id holds the ID of the lookup in progress, so if a check breaks out, the code after the
      // block reports exactly that ID.
      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.content_scroll;
      NestedScrollView contentScroll = ViewBindings.findChildViewById(rootView, id);
      if (contentScroll == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_phone;
      LinearLayout layoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhone == null) {
        break missingId;
      }

      id = R.id.top_title_view;
      TopTitleView topTitleView = ViewBindings.findChildViewById(rootView, id);
      if (topTitleView == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_phone;
      // PhoneInputView and the other typed results are cast on assignment; a view of a different
      // class at the ID throws ClassCastException, not the missing-view error.
      PhoneInputView viewPhone = ViewBindings.findChildViewById(rootView, id);
      if (viewPhone == null) {
        break missingId;
      }

      return new ActivityDataUploadBinding((LinearLayout) rootView, btnSubmit, contentScroll,
          layoutContent, layoutPhone, topTitleView, tvPhone, tvTitle, viewPhone);
    }
    // For example, with view_phone absent, all seven earlier lookups succeed, the last check
    // breaks out with id still set to view_phone, and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
