/*
 * Binds a layout rooted in a LinearLayout that contains an ImageView, a nested LinearLayout and a
 * TextView. inflate inflates the layout without attaching it, adds it to parent only on request,
 * and hands the root to bind. bind finds the three children by id in the order iv_icon,
 * layout_user_level, tv_user_level. It returns a binding or throws on the first one that is
 * missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnolix.wallet.R;

public final class LayoutNoSilverUserViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout layoutUserLevel;

  @NonNull
  public final TextView tvUserLevel;

  private LayoutNoSilverUserViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull LinearLayout layoutUserLevel, @NonNull TextView tvUserLevel) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.layoutUserLevel = layoutUserLevel;
    this.tvUserLevel = tvUserLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoSilverUserViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoSilverUserViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns this layout's root, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.layout_no_silver_user_view, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoSilverUserViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_icon;
      // The search covers only the root's descendants. A view found with this id but of another
      // class throws ClassCastException on this assignment.
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.layout_user_level;
      LinearLayout layoutUserLevel = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserLevel == null) {
        break missingId;
      }

      id = R.id.tv_user_level;
      TextView tvUserLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvUserLevel == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so a root of another type throws
      // ClassCastException.
      return new LayoutNoSilverUserViewBinding((LinearLayout) rootView, ivIcon, layoutUserLevel,
          tvUserLevel);
    }
    // For example, if iv_icon and layout_user_level are found but tv_user_level is not, id holds
    // R.id.tv_user_level. The message then ends with that resource's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
