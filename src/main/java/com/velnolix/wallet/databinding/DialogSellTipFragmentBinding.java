/*
 * Gives typed access to the sell tip dialog: a LinearLayout root holding btnCancel, btnConfirm,
 * tvContent and tvTitle TextViews and an ivClose ImageView. inflate builds the tree from
 * R.layout.dialog_sell_tip_fragment and hands its root to bind. bind finds the five children by id
 * and constructs an instance whose fields are all final. Callers use the public fields to set the
 * title and content text and to handle the button and close clicks.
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
 * References into dialog_sell_tip_fragment, the shared body of the sell tip dialogs.
 */
public final class DialogSellTipFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private DialogSellTipFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnConfirm, @NonNull ImageView ivClose,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.ivClose = ivClose;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSellTipFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root carries no layout params from a container, and the caller
    // decides where to put it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSellTipFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater build matching layout params.
    // The conditional addView below then attaches when requested.
    View root = inflater.inflate(R.layout.dialog_sell_tip_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSellTipFragmentBinding bind(@NonNull View rootView) {
    // Each step sets id before its lookup. When a view is missing, the break leaves id holding
    // that view's resource id, which the code after the block uses to name it.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // tv_title is checked last. If it alone is missing, four views have already been found, but
      // the block still exits and the message names tv_title.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Four arguments are TextViews, so their order must match the constructor's parameters
      // exactly. A swap would compile but show text or take clicks on the wrong view.
      return new DialogSellTipFragmentBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          ivClose, tvContent, tvTitle);
    }
    // getResourceName gives the full id name, for example one ending in id/iv_close, so the
    // exception shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
