/*
 * Gives typed access to the status-selection dialog: a LinearLayout root holding btnCancel and
 * btnConfirm TextViews and an EasyPickerView. The tree comes either from inflate, which inflates
 * R.layout.dialog_order_select_status and then calls bind, or from a caller that passes an
 * existing root straight to bind. bind resolves the three children in a fixed order. It either
 * returns a fully populated instance or throws; it never returns a partly filled binding.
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
import com.velnolix.wallet.common.widget.EasyPickerView;

/**
 * View binding for the layout file 'dialog_order_select_status.xml'.
 */
public final class DialogOrderSelectStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final EasyPickerView pickerView;

  private DialogOrderSelectStatusBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnConfirm,
      @NonNull EasyPickerView pickerView) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.pickerView = pickerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderSelectStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderSelectStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent only to build layout params, then adding the root by hand, means inflate
    // returns the same kind of result whether or not the root is attached.
    View root = inflater.inflate(R.layout.dialog_order_select_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderSelectStatusBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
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

      id = R.id.picker_view;
      // findChildViewById is generic, so its result is cast to EasyPickerView on this assignment.
      // A view with id picker_view of another type fails here with ClassCastException instead of
      // breaking to the missing-id path.
      EasyPickerView pickerView = ViewBindings.findChildViewById(rootView, id);
      if (pickerView == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. btnCancel and btnConfirm are both
      // TextViews, so swapping them would still compile but would wire each button to the other's
      // field.
      return new DialogOrderSelectStatusBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          pickerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
