/*
 * Binds the phone-input layout: a LinearLayout root that holds a phone EditText, a flag ImageView
 * and a code TextView. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up each child by id in a fixed order, then either returns a binding that holds all of them
 * or throws, naming the first id it could not find. The fields are final, so a binding keeps the
 * same views for its whole life.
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

public final class LayoutPhoneInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivFlag;

  /**
   * Not looked up by id: bind assigns the root LinearLayout itself, so this field and getRoot
   * return the same object.
   */
  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final TextView tvCode;

  private LayoutPhoneInputBinding(@NonNull LinearLayout rootView, @NonNull EditText etPhone,
      @NonNull ImageView ivFlag, @NonNull LinearLayout layoutItem, @NonNull TextView tvCode) {
    this.rootView = rootView;
    this.etPhone = etPhone;
    this.ivFlag = ivFlag;
    this.layoutItem = layoutItem;
    this.tvCode = tvCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static LayoutPhoneInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhoneInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use its layout params without attaching. The
    // root is added below only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.layout_phone_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPhoneInputBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_flag;
      ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException instead of the
      // missing-view message, even when later views are missing.
      LinearLayout layoutItem = (LinearLayout) rootView;

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      return new LayoutPhoneInputBinding((LinearLayout) rootView, etPhone, ivFlag, layoutItem,
          tvCode);
    }
    // An example message is "Missing required view with ID: com.velnolix.wallet:id/et_phone". Only
    // the first missing view in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
