/*
 * Exposes the views of the dialog_confirm_receipt_amount_not_match layout: a LinearLayout root
 * with cancel and confirm TextViews and two tip TextViews, tvTips1 and tvTips2. Callers either
 * inflate the layout or bind an existing tree, and in both cases bind looks up the four ids one
 * after another and constructs the binding only if none is missing. A failed lookup throws a
 * NullPointerException carrying the id's resource name.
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
 * View binding for the layout file 'dialog_confirm_receipt_amount_not_match.xml'.
 */
public final class DialogConfirmReceiptAmountNotMatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView tvTips1;

  @NonNull
  public final TextView tvTips2;

  private DialogConfirmReceiptAmountNotMatchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnConfirm, @NonNull TextView tvTips1,
      @NonNull TextView tvTips2) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.tvTips1 = tvTips1;
    this.tvTips2 = tvTips2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmReceiptAmountNotMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and without its XML layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmReceiptAmountNotMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_confirm_receipt_amount_not_match, parent, false);
    // The addView happens after an inflate with attach false, so root stays the new view rather
    // than the parent and can go straight to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmReceiptAmountNotMatchBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // The order matters only for the error, which checks btn_cancel, btn_confirm, tv_tips1 and
    // tv_tips2 in turn and names the first one absent.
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

      id = R.id.tv_tips1;
      TextView tvTips1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips1 == null) {
        break missingId;
      }

      id = R.id.tv_tips2;
      TextView tvTips2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips2 == null) {
        break missingId;
      }

      // All four views are found at this point, so every public field is non-null.
      return new DialogConfirmReceiptAmountNotMatchBinding((LinearLayout) rootView, btnCancel,
          btnConfirm, tvTips1, tvTips2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
