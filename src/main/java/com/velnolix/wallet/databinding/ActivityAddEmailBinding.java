/*
 * Holds typed references to the views of the activity_add_email layout. inflate() creates the
 * tree, optionally adds it to a parent, and passes the root to bind(). bind() finds seven required
 * children by ID (two edit fields, a content container, the title bar and three text views) and
 * passes them with the root to the private constructor. If any lookup fails, no binding is built;
 * a NullPointerException names the missing ID.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnolix.wallet.R;
import com.velnolix.wallet.common.widget.TopTitleView;

public final class ActivityAddEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every view field here, set once in the constructor and never null after a successful
   * bind().
   */
  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final TopTitleView topTitleView;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSend;

  private ActivityAddEmailBinding(@NonNull LinearLayout rootView, @NonNull EditText etCode,
      @NonNull EditText etPhone, @NonNull ConstraintLayout layoutContent,
      @NonNull TopTitleView topTitleView, @NonNull TextView tvDone, @NonNull TextView tvPhone,
      @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.layoutContent = layoutContent;
    this.topTitleView = topTitleView;
    this.tvDone = tvDone;
    this.tvPhone = tvPhone;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root has no container layout params and is not attached; the caller
    // adds getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only supplies layout params; with attachToParent true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_add_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddEmailBinding bind(@NonNull View rootView) {
    // id tracks the ID most recently tried, so after any break it still names the view that was
    // not found.
    int id;
    missingId: {
      // Lookups run in alphabetical order of field name and stop at the first failure. If et_phone
      // and tv_send are both missing, the message names only et_phone.
      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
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

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type throws ClassCastException here,
      // after every child was already found.
      return new ActivityAddEmailBinding((LinearLayout) rootView, etCode, etPhone, layoutContent,
          topTitleView, tvDone, tvPhone, tvSend);
    }
    // Only breaks out of the labeled block lead here. The ID becomes its full resource name, and
    // getResourceName throws Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
