/*
 * Binds the title bar: a RelativeLayout root holding a title TextView, four images and four
 * container layouts. The back, close and refresh entries each have both an ImageView and a
 * LinearLayout field; logo has only an image, and the right-side container has only a layout. The
 * inflate overloads create the bar from R.layout.layout_title. bind collects all nine children by
 * id and returns a binding only when every one exists; otherwise it throws with the first missing
 * id.
 */
package com.velnolix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnolix.wallet.R;

public final class LayoutTitleBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so bind's cast throws ClassCastException if the layout's root is any
   * other type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final LinearLayout layoutBack;

  @NonNull
  public final LinearLayout layoutClose;

  @NonNull
  public final LinearLayout layoutRefresh;

  /**
   * layoutRight is looked up by id like the others, not taken from the root, so it must carry its
   * own id in the layout.
   */
  @NonNull
  public final LinearLayout layoutRight;

  @NonNull
  public final TextView tvTitle;

  private LayoutTitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivClose, @NonNull ImageView ivLogo, @NonNull ImageView ivRefresh,
      @NonNull LinearLayout layoutBack, @NonNull LinearLayout layoutClose,
      @NonNull LinearLayout layoutRefresh, @NonNull LinearLayout layoutRight,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivLogo = ivLogo;
    this.ivRefresh = ivRefresh;
    this.layoutBack = layoutBack;
    this.layoutClose = layoutClose;
    this.layoutRefresh = layoutRefresh;
    this.layoutRight = layoutRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The add below runs when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Nine lookups run in order from iv_back to tv_title, each searching under rootView. A view
    // missing early means the later ones are never searched.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.layout_back;
      LinearLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.layout_close;
      LinearLayout layoutClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutClose == null) {
        break missingId;
      }

      id = R.id.layout_refresh;
      LinearLayout layoutRefresh = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefresh == null) {
        break missingId;
      }

      id = R.id.layout_right;
      LinearLayout layoutRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast happens only after all nine lookups succeed, so a missing view is reported before
      // a wrong root type.
      return new LayoutTitleBinding((RelativeLayout) rootView, ivBack, ivClose, ivLogo, ivRefresh,
          layoutBack, layoutClose, layoutRefresh, layoutRight, tvTitle);
    }
    // For example, if both iv_refresh and tv_title are missing, the message names only
    // "com.velnolix.wallet:id/iv_refresh".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
