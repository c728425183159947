/*
 * Binds the item_task_vip layout to its LinearLayout root, which is exposed a second time as
 * layoutItem, and to three TextViews found by id. inflate creates the tree and delegates to bind,
 * which can also be called on an existing root. bind checks tv_coin, tv_title and tv_type in order
 * and throws NullPointerException naming the first one that is absent.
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

public final class ItemTaskVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  private ItemTaskVipBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutItem,
      @NonNull TextView tvCoin, @NonNull TextView tvTitle, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.layoutItem = layoutItem;
    this.tvCoin = tvCoin;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_task_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskVipBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block; id then names the view that was not found.
    int id;
    missingId: {
      // This cast is the first step, so a root that is not a LinearLayout throws
      // ClassCastException before any child is searched and before id is assigned; the root is
      // cast because the child search cannot return it.
      LinearLayout layoutItem = (LinearLayout) rootView;

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new ItemTaskVipBinding((LinearLayout) rootView, layoutItem, tvCoin, tvTitle, tvType);
    }
    // Example: if tv_title is missing, tv_coin has already matched, id holds R.id.tv_title, and
    // getResourceName supplies its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
