/*
 * Binds a sub-order tab: a LinearLayout root that doubles as the tab container, with a name
 * TextView and a count TextView inside. inflate builds it from R.layout.layout_sub_order_tab and
 * passes it to bind. bind returns a binding once both text views are found.
 */
package com.velnolix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnolix.wallet.R;

public final class LayoutSubOrderTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root: bind assigns rootView itself rather than looking it up by id.
   */
  @NonNull
  public final LinearLayout llTabContainer;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  private LayoutSubOrderTabBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTabContainer, @NonNull TextView tvCount, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.llTabContainer = llTabContainer;
    this.tvCount = tvCount;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSubOrderTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSubOrderTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because the root is added to it below.
    View root = inflater.inflate(R.layout.layout_sub_order_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSubOrderTabBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // The cast runs before id is first assigned. A root that is not a LinearLayout fails with
      // ClassCastException, never with the missing-view message.
      LinearLayout llTabContainer = (LinearLayout) rootView;

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new LayoutSubOrderTabBinding((LinearLayout) rootView, llTabContainer, tvCount, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
