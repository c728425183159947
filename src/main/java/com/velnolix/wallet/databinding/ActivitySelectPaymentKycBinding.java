/*
 * Binds the payment KYC selection layout to typed fields. inflate builds the view tree, and bind
 * locates two RecyclerViews, a title bar and a title TextView under a LinearLayout root. bind
 * builds the object only when all four are found, and otherwise throws NullPointerException naming
 * the first ID missing.
 */
package com.velnolix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnolix.wallet.R;
import com.velnolix.wallet.common.widget.TopTitleView;

public final class ActivitySelectPaymentKycBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvAllBanks;

  @NonNull
  public final RecyclerView rvBindingBanks;

  @NonNull
  public final TopTitleView topTitleView;

  @NonNull
  public final TextView tvSelectReceivingBankTitle;

  /**
   * Private; the two RecyclerView parameters share a type, so swapping rvAllBanks and
   * rvBindingBanks in the bind call would still compile and attach each field to the other list.
   */
  private ActivitySelectPaymentKycBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvAllBanks, @NonNull RecyclerView rvBindingBanks,
      @NonNull TopTitleView topTitleView, @NonNull TextView tvSelectReceivingBankTitle) {
    this.rootView = rootView;
    this.rvAllBanks = rvAllBanks;
    this.rvBindingBanks = rvBindingBanks;
    this.topTitleView = topTitleView;
    this.tvSelectReceivingBankTitle = tvSelectReceivingBankTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectPaymentKycBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the XML root's layout attributes are not turned into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectPaymentKycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the root is added here, so parent
    // must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_select_payment_kyc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectPaymentKycBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out with id holding the ID just tried; if rv_binding_banks and
    // tv_select_receiving_bank_title are both absent, rv_binding_banks is reported because it is
    // checked second and the title last.
    missingId: {
      id = R.id.rv_all_banks;
      RecyclerView rvAllBanks = ViewBindings.findChildViewById(rootView, id);
      if (rvAllBanks == null) {
        break missingId;
      }

      id = R.id.rv_binding_banks;
      RecyclerView rvBindingBanks = ViewBindings.findChildViewById(rootView, id);
      if (rvBindingBanks == null) {
        break missingId;
      }

      id = R.id.top_title_view;
      TopTitleView topTitleView = ViewBindings.findChildViewById(rootView, id);
      if (topTitleView == null) {
        break missingId;
      }

      id = R.id.tv_select_receiving_bank_title;
      TextView tvSelectReceivingBankTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectReceivingBankTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivitySelectPaymentKycBinding((LinearLayout) rootView, rvAllBanks, rvBindingBanks,
          topTitleView, tvSelectReceivingBankTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
