/*
 * Binds the activity_web_common layout, whose LinearLayout root holds a RelativeLayout and a
 * TopTitleView. inflate builds the tree and calls bind. bind takes the root itself as
 * constraintRoot, finds the other two views by id and returns a binding, or throws a
 * NullPointerException that names the first missing id.
 */
package com.velnolix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnolix.wallet.R;
import com.velnolix.wallet.common.widget.TopTitleView;

public final class ActivityWebCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, so constraintRoot and getRoot() return one view even though they
   * are two fields.
   */
  @NonNull
  public final LinearLayout constraintRoot;

  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final TopTitleView topTitleView;

  /**
   * Private, so the root, the RelativeLayout and the title view always come from bind together.
   */
  private ActivityWebCommonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout constraintRoot, @NonNull RelativeLayout relative,
      @NonNull TopTitleView topTitleView) {
    this.rootView = rootView;
    this.constraintRoot = constraintRoot;
    this.relative = relative;
    this.topTitleView = topTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root, which it also stores as
    // constraintRoot; attaching, when requested, needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_web_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebCommonBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    missingId: {
      // No lookup here, because the root is the view itself; this cast throws ClassCastException
      // before any id is searched if the root is not a LinearLayout.
      LinearLayout constraintRoot = (LinearLayout) rootView;
      // The first id assignment comes before the first possible break, so the throw below always
      // has a defined id to name.
      id = R.id.relative;
      RelativeLayout relative = ViewBindings.findChildViewById(rootView, id);
      if (relative == null) {
        break missingId;
      }

      id = R.id.top_title_view;
      TopTitleView topTitleView = ViewBindings.findChildViewById(rootView, id);
      if (topTitleView == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as constraintRoot.
      return new ActivityWebCommonBinding((LinearLayout) rootView, constraintRoot, relative,
          topTitleView);
    }
    // getResourceName gives the package:type/entry name of relative or top_title_view, whichever
    // lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
