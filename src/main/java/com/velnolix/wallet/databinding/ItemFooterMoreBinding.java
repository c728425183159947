/*
 * Binds the item_footer_more layout, a LinearLayout root holding an image and a text. bind checks
 * both children by id and returns the binding, or throws with the missing id's name.
 * ItemEmptyViewBinding calls bind on its nested section, so these ids must also exist in that
 * section.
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

public final class ItemFooterMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivListMore;

  /**
   * Refers to the same LinearLayout that getRoot returns, not to a separate child.
   */
  @NonNull
  public final LinearLayout llListMore;

  @NonNull
  public final TextView tvListMore;

  private ItemFooterMoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivListMore,
      @NonNull LinearLayout llListMore, @NonNull TextView tvListMore) {
    this.rootView = rootView;
    this.ivListMore = ivListMore;
    this.llListMore = llListMore;
    this.tvListMore = tvListMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFooterMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFooterMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_footer_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFooterMoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_list_more;
      ImageView ivListMore = ViewBindings.findChildViewById(rootView, id);
      if (ivListMore == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout throws
      // ClassCastException here even though iv_list_more was found.
      LinearLayout llListMore = (LinearLayout) rootView;

      id = R.id.tv_list_more;
      TextView tvListMore = ViewBindings.findChildViewById(rootView, id);
      if (tvListMore == null) {
        break missingId;
      }

      return new ItemFooterMoreBinding((LinearLayout) rootView, ivListMore, llListMore, tvListMore);
    }
    // id still holds the id that came back null, for example R.id.tv_list_more when only the image
    // was found, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
