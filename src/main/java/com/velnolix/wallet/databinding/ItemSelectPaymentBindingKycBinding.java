/*
 * Binds the item_select_payment_binding_kyc layout to an object that holds its RelativeLayout
 * root, an icon and two text views, tvAccount and tvUpiId. Both inflate overloads inflate without
 * attaching, optionally add the root to parent, and then call bind. bind either returns the filled
 * binding or throws, naming the first missing id.
 */
package com.velnolix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnolix.wallet.R;

public final class ItemSelectPaymentBindingKycBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Aliases rootView, because bind assigns the cast root here.
   */
  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvUpiId;

  private ItemSelectPaymentBindingKycBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemLayout, @NonNull ImageView ivIcon, @NonNull TextView tvAccount,
      @NonNull TextView tvUpiId) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.ivIcon = ivIcon;
    this.tvAccount = tvAccount;
    this.tvUpiId = tvUpiId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectPaymentBindingKycBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectPaymentBindingKycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view on its own. With attachToParent true, parent must be
    // non-null for the addView that follows.
    View root = inflater.inflate(R.layout.item_select_payment_binding_kyc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectPaymentBindingKycBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup. If tv_account is missing, the checks stop there and
    // tv_upi_id is never searched.
    int id;
    missingId: {
      RelativeLayout itemLayout = (RelativeLayout) rootView;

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

      id = R.id.tv_upi_id;
      TextView tvUpiId = ViewBindings.findChildViewById(rootView, id);
      if (tvUpiId == null) {
        break missingId;
      }

      return new ItemSelectPaymentBindingKycBinding((RelativeLayout) rootView, itemLayout, ivIcon,
          tvAccount, tvUpiId);
    }
    // Reached only through a break, so id always holds the identifier of the lookup that returned
    // null, given as its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
