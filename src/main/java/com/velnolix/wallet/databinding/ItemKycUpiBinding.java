/*
 * Binds the KYC UPI item layout, which shows an account with an icon, a tag, a UPI id, a status
 * dot and two TextViews used as buttons. bind resolves each child by id and throws a
 * NullPointerException naming the first one missing. itemLayout is the exception: it is the root
 * itself, not a looked-up child, so it can never be the missing id. As a result, the binding
 * exposes the same root view twice, through getRoot and through itemLayout.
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
 * View binding for the layout file 'item_kyc_upi.xml'.
 */
public final class ItemKycUpiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a TextView despite the btn prefix, so callers get TextView methods such as setText.
   */
  @NonNull
  public final TextView btnCs;

  @NonNull
  public final TextView btnOperate;

  /**
   * The same object as rootView, not a child view; see bind.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvUpiId;

  /**
   * Typed as a plain View, so only View methods such as visibility or background are available
   * without a cast.
   */
  @NonNull
  public final View vStatusDot;

  /**
   * Private; only bind calls it, passing the root twice, as rootView and as itemLayout.
   */
  private ItemKycUpiBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCs,
      @NonNull TextView btnOperate, @NonNull LinearLayout itemLayout, @NonNull ImageView ivIcon,
      @NonNull TextView tvAccount, @NonNull TextView tvTag, @NonNull TextView tvUpiId,
      @NonNull View vStatusDot) {
    this.rootView = rootView;
    this.btnCs = btnCs;
    this.btnOperate = btnOperate;
    this.itemLayout = itemLayout;
    this.ivIcon = ivIcon;
    this.tvAccount = tvAccount;
    this.tvTag = tvTag;
    this.tvUpiId = tvUpiId;
    this.vStatusDot = vStatusDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKycUpiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKycUpiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_kyc_upi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKycUpiBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.btn_cs;
      TextView btnCs = ViewBindings.findChildViewById(rootView, id);
      if (btnCs == null) {
        break missingId;
      }

      id = R.id.btn_operate;
      TextView btnOperate = ViewBindings.findChildViewById(rootView, id);
      if (btnOperate == null) {
        break missingId;
      }

      // Taken from the root instead of a lookup, so it needs no null check and never leads to the
      // error path; the cast requires the root to be a LinearLayout.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_upi_id;
      TextView tvUpiId = ViewBindings.findChildViewById(rootView, id);
      if (tvUpiId == null) {
        break missingId;
      }

      id = R.id.v_status_dot;
      // A View lookup accepts any widget type that carries this id.
      View vStatusDot = ViewBindings.findChildViewById(rootView, id);
      if (vStatusDot == null) {
        break missingId;
      }

      return new ItemKycUpiBinding((LinearLayout) rootView, btnCs, btnOperate, itemLayout, ivIcon,
          tvAccount, tvTag, tvUpiId, vStatusDot);
    }
    // Reached only through a break; id names the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
