/*
 * Gives typed access to the sell cancel-match dialog: a LinearLayout root holding btnBack,
 * btnCancel, tvAmount and tvTip TextViews and an ivClose ImageView. inflate builds the tree from
 * R.layout.dialog_sell_cancel_match_fragment and hands its root to bind. bind resolves the five
 * children in a fixed order and builds an instance whose fields are all final. A binding from bind
 * on an existing tree and one from inflate are the same kind of object; only the origin of the
 * tree differs.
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
 * View binding for the layout file 'dialog_sell_cancel_match_fragment.xml'.
 */
public final class DialogSellCancelMatchFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvTip;

  private DialogSellCancelMatchFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnBack, @NonNull TextView btnCancel, @NonNull ImageView ivClose,
      @NonNull TextView tvAmount, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCancel = btnCancel;
    this.ivClose = ivClose;
    this.tvAmount = tvAmount;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSellCancelMatchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate with no parent and no attaching. The root comes back detached and
    // without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSellCancelMatchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false in this call; the manual addView below is the only way the root
    // joins parent, which keeps a single return path through bind.
    View root = inflater.inflate(R.layout.dialog_sell_cancel_match_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSellCancelMatchFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Order matters for the error: btn_back, btn_cancel, iv_close, tv_amount, tv_tip. If only
      // tv_tip is absent, four lookups succeed and the exception still names tv_tip.
      id = R.id.btn_back;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Four of the five arguments are TextViews, so an argument in the wrong position would
      // compile yet put the wrong view in a field. The order must match the constructor's
      // parameter list.
      return new DialogSellCancelMatchFragmentBinding((LinearLayout) rootView, btnBack, btnCancel,
          ivClose, tvAmount, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
