/*
 * Binds the activity_web layout, whose LinearLayout root holds a ConstraintLayout and a
 * TopTitleView. inflate builds the tree and calls bind. bind finds both children by id and returns
 * a binding, or throws a NullPointerException that names whichever id it could not find first.
 */
package com.velnolix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnolix.wallet.R;
import com.velnolix.wallet.common.widget.TopTitleView;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child ConstraintLayout found by id, unlike the binding for activity_web_common, where the
   * same field name points at the root itself.
   */
  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final TopTitleView topTitleView;

  /**
   * Private, so instances come only from bind after both views are found.
   */
  private ActivityWebBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintRoot, @NonNull TopTitleView topTitleView) {
    this.rootView = rootView;
    this.constraintRoot = constraintRoot;
    this.topTitleView = topTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; the addView below requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    missingId: {
      // constraint_root is searched first; if it is missing, top_title_view is never checked.
      id = R.id.constraint_root;
      ConstraintLayout constraintRoot = ViewBindings.findChildViewById(rootView, id);
      if (constraintRoot == null) {
        break missingId;
      }

      id = R.id.top_title_view;
      TopTitleView topTitleView = ViewBindings.findChildViewById(rootView, id);
      if (topTitleView == null) {
        break missingId;
      }

      // Both lookups succeeded; the cast requires the layout root to be a LinearLayout.
      return new ActivityWebBinding((LinearLayout) rootView, constraintRoot, topTitleView);
    }
    // Reached only through a break; the id it names is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
