/*
 * Gives typed access to the funds-use-restrictions dialog: its LinearLayout root, the
 * btnJumpToMerchantRecharge and tvAmount TextViews, and the ivClose ImageView. Either inflate
 * overload builds the view tree and passes its root to bind. bind finds each child by id and then
 * calls the private constructor. bind can also be called on its own with a tree inflated
 * elsewhere. All fields are final and set only in that constructor, so an instance always points
 * at one fixed tree.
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
 * View binding for the layout file 'dialog_funds_use_restrictions_fragment.xml'.
 */
public final class DialogFundsUseRestrictionsFragmentBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind casts the root to LinearLayout, so a layout whose top view has
   * another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnJumpToMerchantRecharge;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvAmount;

  private DialogFundsUseRestrictionsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnJumpToMerchantRecharge, @NonNull ImageView ivClose,
      @NonNull TextView tvAmount) {
    this.rootView = rootView;
    this.btnJumpToMerchantRecharge = btnJumpToMerchantRecharge;
    this.ivClose = ivClose;
    this.tvAmount = tvAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFundsUseRestrictionsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's own
    // layout_ attributes are not applied until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFundsUseRestrictionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left false here and done by hand below, so the same bind call serves both cases.
    View root = inflater.inflate(R.layout.dialog_funds_use_restrictions_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFundsUseRestrictionsFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null. For example, if iv_close and
      // tv_amount are both absent, the message names only iv_close, and tv_amount is never looked
      // up.
      id = R.id.btn_jump_to_merchant_recharge;
      TextView btnJumpToMerchantRecharge = ViewBindings.findChildViewById(rootView, id);
      if (btnJumpToMerchantRecharge == null) {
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

      return new DialogFundsUseRestrictionsFragmentBinding((LinearLayout) rootView,
          btnJumpToMerchantRecharge, ivClose, tvAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
