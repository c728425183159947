/*
 * Binds the activity_reconnect_kyc layout, whose root is a RelativeLayout, to typed fields for two
 * text views, two text inputs, a LinearLayout container, one untyped view and the title bar.
 * inflate creates the tree and passes it to bind, which resolves the seven children in declaration
 * order. bind throws for the first missing ID, so a returned binding always has every field set.
 */
package com.velnolix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnolix.wallet.R;
import com.velnolix.wallet.common.widget.TopTitleView;

public final class ActivityReconnectKycBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final LinearLayout layoutCode;

  /**
   * Declared as plain View, so bind accepts any view class under layout_slice_pin; callers needing
   * a specific type must cast it themselves.
   */
  @NonNull
  public final View layoutSlicePin;

  @NonNull
  public final TopTitleView topTitleView;

  private ActivityReconnectKycBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnNext,
      @NonNull TextView btnSend, @NonNull EditText etAccount, @NonNull EditText etCode,
      @NonNull LinearLayout layoutCode, @NonNull View layoutSlicePin,
      @NonNull TopTitleView topTitleView) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnSend = btnSend;
    this.etAccount = etAccount;
    this.etCode = etCode;
    this.layoutCode = layoutCode;
    this.layoutSlicePin = layoutSlicePin;
    this.topTitleView = topTitleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root, narrowing the View return type declared by ViewBinding.
    return rootView;
  }

  @NonNull
  public static ActivityReconnectKycBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReconnectKycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent only when attachToParent is true, which
    // then requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_reconnect_kyc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReconnectKycBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    // Lookups follow field order, so when several IDs are absent the error reports the earliest,
    // e.g. btn_next before et_code.
    missingId: {
      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_send;
      TextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.et_account;
      EditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.layout_code;
      LinearLayout layoutCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutCode == null) {
        break missingId;
      }

      id = R.id.layout_slice_pin;
      View layoutSlicePin = ViewBindings.findChildViewById(rootView, id);
      if (layoutSlicePin == null) {
        break missingId;
      }

      id = R.id.top_title_view;
      TopTitleView topTitleView = ViewBindings.findChildViewById(rootView, id);
      if (topTitleView == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout; any other type throws
      // ClassCastException.
      return new ActivityReconnectKycBinding((RelativeLayout) rootView, btnNext, btnSend, etAccount,
          etCode, layoutCode, layoutSlicePin, topTitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
