/*
 * Binds the item_buy_list_bank layout, whose root is itself a single ImageView. bind does no child
 * lookups: the same view object becomes both the root and ivBankIcon.
 */
package com.velnolix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnolix.wallet.R;

public final class ItemBuyListBankBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivBankIcon;

  /**
   * Both parameters receive the same object from bind, so getRoot() and ivBankIcon refer to one
   * view.
   */
  private ItemBuyListBankBinding(@NonNull ImageView rootView, @NonNull ImageView ivBankIcon) {
    this.rootView = rootView;
    this.ivBankIcon = ivBankIcon;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBuyListBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuyListBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the ImageView root is returned, and attached afterwards only if
    // asked.
    View root = inflater.inflate(R.layout.item_buy_list_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuyListBankBinding bind(@NonNull View rootView) {
    // A null root is reported as a NullPointerException with the message rootView, before any
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView fails this cast with ClassCastException.
    return new ItemBuyListBankBinding((ImageView) rootView, (ImageView) rootView);
  }
}
