/*
 * Binds the item_empty_view layout: an icon, a tips text and a nested section whose own views are
 * bound through ItemFooterMoreBinding. bind looks up the children of the ConstraintLayout root in
 * order, wraps the nested section in its own binding and builds the instance only when every piece
 * was found. The inflate methods create the tree and delegate to bind.
 */
package com.velnolix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnolix.wallet.R;

public final class ItemEmptyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ConstraintLayout layoutEmpty;

  /**
   * Created by ItemFooterMoreBinding.bind, so the nested views are reached through this binding's
   * fields rather than directly.
   */
  @NonNull
  public final ItemFooterMoreBinding layoutEmptyMore;

  @NonNull
  public final TextView tvEmptyTips;

  private ItemEmptyViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ConstraintLayout layoutEmpty, @NonNull ItemFooterMoreBinding layoutEmptyMore,
      @NonNull TextView tvEmptyTips) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.layoutEmpty = layoutEmpty;
    this.layoutEmptyMore = layoutEmptyMore;
    this.tvEmptyTips = tvEmptyTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it after inflating.
    View root = inflater.inflate(R.layout.item_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The root itself rather than a looked-up child, so layoutEmpty and getRoot() return the
      // same object.
      ConstraintLayout layoutEmpty = (ConstraintLayout) rootView;

      id = R.id.layout_empty_more;
      View layoutEmptyMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyMore == null) {
        break missingId;
      }
      // The nested bind checks its own children and casts the nested root to LinearLayout. It
      // throws its own missing-view error before tv_empty_tips is even looked up.
      ItemFooterMoreBinding binding_layoutEmptyMore = ItemFooterMoreBinding.bind(layoutEmptyMore);

      id = R.id.tv_empty_tips;
      TextView tvEmptyTips = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTips == null) {
        break missingId;
      }

      return new ItemEmptyViewBinding((ConstraintLayout) rootView, ivIcon, layoutEmpty,
          binding_layoutEmptyMore, tvEmptyTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
