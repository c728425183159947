/*
 * Builds a holder for the dialog_upgrade_vip_fragment layout that exposes its LinearLayout root
 * plus two required children, a TextView and an ImageView. inflate creates the tree and hands it
 * to bind; bind can also be used on an existing tree and throws if either child is absent.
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

public final class DialogUpgradeVipFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnGo;

  @NonNull
  public final ImageView ivClose;

  private DialogUpgradeVipFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView btnGo,
      @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.btnGo = btnGo;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpgradeVipFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpgradeVipFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so parent can still provide layout parameters; it is added
    // to parent only when attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_upgrade_vip_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpgradeVipFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btn_go then iv_close; if both are missing, the exception names btn_go, because
    // the first failing lookup ends the block.
    missingId: {
      id = R.id.btn_go;
      TextView btnGo = ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      return new DialogUpgradeVipFragmentBinding((LinearLayout) rootView, btnGo, ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
