/*
 * Gives typed access to the order-finish dialog: its LinearLayout root, the btnConfirm TextView
 * and the tvBonus TextView. inflate builds the tree from R.layout.dialog_order_finish and hands
 * the root to bind. bind looks up both views by id before building the instance, whose fields are
 * all final.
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

/**
 * View binding for the layout file 'dialog_order_finish.xml'.
 */
public final class DialogOrderFinishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView tvBonus;

  private DialogOrderFinishBinding(@NonNull LinearLayout rootView, @NonNull TextView btnConfirm,
      @NonNull TextView tvBonus) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.tvBonus = tvBonus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload returns a detached tree, so the caller must place getRoot() in a container or
    // window before it can be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_order_finish, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. The root is added as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderFinishBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.tv_bonus;
      TextView tvBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvBonus == null) {
        break missingId;
      }

      return new DialogOrderFinishBinding((LinearLayout) rootView, btnConfirm, tvBonus);
    }
    // getResourceName turns the int id into its full package:id/entry name. A missing tv_bonus
    // therefore produces a message ending in id/tv_bonus rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
