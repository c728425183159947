/*
 * Binds the item_sell_split_order layout, whose root must be a LinearLayout, to typed fields for
 * an icon, a nested LinearLayout and four TextViews. inflate builds the view tree from the layout
 * and passes its root to bind, and bind can also be called on a root the caller already holds.
 * bind resolves each child id in a fixed order and builds the binding only when every one is
 * found, so a returned instance never has a null field.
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

public final class ItemSellSplitOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTitleIcon;

  /**
   * Refers to the same object as the root, not to a child; bind assigns it by casting rootView.
   */
  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final TextView tvRevenue;

  @NonNull
  public final TextView tvSellingTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTransactionsReceivedNumber;

  private ItemSellSplitOrderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTitleIcon,
      @NonNull LinearLayout layoutItem, @NonNull LinearLayout layoutTop,
      @NonNull TextView tvRevenue, @NonNull TextView tvSellingTime, @NonNull TextView tvTitle,
      @NonNull TextView tvTransactionsReceivedNumber) {
    this.rootView = rootView;
    this.ivTitleIcon = ivTitleIcon;
    this.layoutItem = layoutItem;
    this.layoutTop = layoutTop;
    this.tvRevenue = tvRevenue;
    this.tvSellingTime = tvSellingTime;
    this.tvTitle = tvTitle;
    this.tvTransactionsReceivedNumber = tvTransactionsReceivedNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSellSplitOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSellSplitOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sell_split_order, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null; a null parent would throw
      // NullPointerException on addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSellSplitOrderBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block; id then names the view that was not found.
    int id;
    missingId: {
      id = R.id.iv_title_icon;
      // findChildViewById searches the subtree of each of the root's children and returns null
      // when rootView is not a ViewGroup, so the root itself can never be found this way.
      ImageView ivTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleIcon == null) {
        break missingId;
      }

      // The root is cast rather than looked up because the search skips the root; a root that is
      // not a LinearLayout throws ClassCastException here, before the remaining ids are checked.
      LinearLayout layoutItem = (LinearLayout) rootView;

      id = R.id.layout_top;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.tv_revenue;
      TextView tvRevenue = ViewBindings.findChildViewById(rootView, id);
      if (tvRevenue == null) {
        break missingId;
      }

      id = R.id.tv_selling_time;
      TextView tvSellingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSellingTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_transactions_received_number;
      TextView tvTransactionsReceivedNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionsReceivedNumber == null) {
        break missingId;
      }

      return new ItemSellSplitOrderBinding((LinearLayout) rootView, ivTitleIcon, layoutItem,
          layoutTop, tvRevenue, tvSellingTime, tvTitle, tvTransactionsReceivedNumber);
    }
    // Example: if iv_title_icon and layout_top are present but tv_revenue is not, id still holds
    // R.id.tv_revenue and the message names that entry in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
