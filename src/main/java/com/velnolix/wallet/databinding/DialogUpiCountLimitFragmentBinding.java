/*
 * Wraps the dialog_upi_count_limit_fragment layout, keeping its LinearLayout root and four
 * required children: one ImageView and three TextViews. Both inflate overloads end in bind, so
 * both paths share the same id checks and the same exception when a child is missing.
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

public final class DialogUpiCountLimitFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvReason;

  private DialogUpiCountLimitFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnOk, @NonNull ImageView ivClose, @NonNull TextView tvHour,
      @NonNull TextView tvReason) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.ivClose = ivClose;
    this.tvHour = tvHour;
    this.tvReason = tvReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpiCountLimitFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent: the view is neither given parent layout parameters nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpiCountLimitFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false and attachment is done by hand afterwards, so the returned
    // binding always wraps the inflated layout root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_upi_count_limit_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpiCountLimitFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to that view's id and skips the later lookups;
    // getResourceName then turns the id into a readable name for the NullPointerException message.
    missingId: {
      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_hour;
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      // The cast requires the bound tree's root to be a LinearLayout.
      return new DialogUpiCountLimitFragmentBinding((LinearLayout) rootView, btnOk, ivClose, tvHour,
          tvReason);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
