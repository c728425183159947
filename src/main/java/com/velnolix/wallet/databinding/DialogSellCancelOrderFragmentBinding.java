/*
 * Gives typed access to the sell cancel-order dialog: a LinearLayout root with the btnClose and
 * btnConfirmCancel TextViews and an ivClose ImageView. inflate builds the tree from
 * R.layout.dialog_sell_cancel_order_fragment and passes it to bind. bind looks up the three
 * children by id and returns an instance, or throws naming the first id it could not find.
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

/**
 * View binding for the layout file 'dialog_sell_cancel_order_fragment.xml'.
 */
public final class DialogSellCancelOrderFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnClose (a TextView, id btn_close) and ivClose (an ImageView, id iv_close) are different
   * views, each found by its own id.
   */
  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnConfirmCancel;

  @NonNull
  public final ImageView ivClose;

  private DialogSellCancelOrderFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnClose, @NonNull TextView btnConfirmCancel, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnConfirmCancel = btnConfirmCancel;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSellCancelOrderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent. Its layout_ attributes take effect only once the caller adds
    // it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSellCancelOrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_sell_cancel_order_fragment, parent, false);
    if (attachToParent) {
      // This branch needs a non-null parent, because addView is called on it directly. The root
      // goes in as the parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSellCancelOrderFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.btn_close;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_confirm_cancel;
      TextView btnConfirmCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmCancel == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      return new DialogSellCancelOrderFragmentBinding((LinearLayout) rootView, btnClose,
          btnConfirmCancel, ivClose);
    }
    // The first id that failed is still in id here, so a missing btn_confirm_cancel produces a
    // message ending in id/btn_confirm_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
