/*
 * Holds typed references to the views of the dialog_appeal layout: a LinearLayout root with a
 * cancel TextView, a title, and two further TextViews, tvAppealAmountError and
 * tvAppealNotReceived. Either inflate overload ends in bind, which resolves all four ids or throws
 * before any binding is constructed, so a returned instance never has a null field.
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
 * View binding for the layout file 'dialog_appeal.xml'.
 */
public final class DialogAppealBinding implements ViewBinding {
  /**
   * getRoot returns this field, which is the same object as the view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView tvAppealAmountError;

  @NonNull
  public final TextView tvAppealNotReceived;

  @NonNull
  public final TextView tvTitle;

  private DialogAppealBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCancel,
      @NonNull TextView tvAppealAmountError,
      @NonNull TextView tvAppealNotReceived,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.tvAppealAmountError = tvAppealAmountError;
    this.tvAppealNotReceived = tvAppealNotReceived;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppealBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater drops the root's layout_ attributes from the XML, and the
    // returned view is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_appeal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppealBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // For example, if tv_appeal_amount_error is absent, the btn_cancel lookup succeeds, id then
    // holds R.id.tv_appeal_amount_error, and the break carries that id to the exception below.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.tv_appeal_amount_error;
      TextView tvAppealAmountError = ViewBindings.findChildViewById(rootView, id);
      if (tvAppealAmountError == null) {
        break missingId;
      }

      id = R.id.tv_appeal_not_received;
      TextView tvAppealNotReceived = ViewBindings.findChildViewById(rootView, id);
      if (tvAppealNotReceived == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogAppealBinding((LinearLayout) rootView, btnCancel, tvAppealAmountError, tvAppealNotReceived, tvTitle);
    }
    // getResourceName yields the full package:type/entry name, so the message identifies the exact
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
