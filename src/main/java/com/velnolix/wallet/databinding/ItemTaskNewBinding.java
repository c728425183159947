/*
 * Binds the item_task_new layout, rooted at a ConstraintLayout, to four TextViews and a divider
 * View, all found by id beneath the root. inflate builds the tree and forwards its root to bind,
 * and bind also serves callers that already hold a root. The binding is created only when
 * tv_action, tv_amount, tv_coin, tv_title and v_divider are all present, checked in that order.
 */
package com.velnolix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnolix.wallet.R;

public final class ItemTaskNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivider;

  private ItemTaskNewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvAction,
      @NonNull TextView tvAmount, @NonNull TextView tvCoin, @NonNull TextView tvTitle,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.tvAction = tvAction;
    this.tvAmount = tvAmount;
    this.tvCoin = tvCoin;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must not be null, or addView below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_task_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskNewBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block; id then names the view that was not found.
    int id;
    missingId: {
      id = R.id.tv_action;
      // findChildViewById returns the first match found while searching each child's subtree in
      // child order, so a duplicated id binds to the earliest one.
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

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

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // Because the cast comes after all lookups, a root of the wrong type yields
      // ClassCastException only once every child id has matched.
      return new ItemTaskNewBinding((ConstraintLayout) rootView, tvAction, tvAmount, tvCoin,
          tvTitle, vDivider);
    }
    // Example: with v_divider absent, the four earlier lookups pass, id is R.id.v_divider, and the
    // exception message ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
