/*
 * Gives typed access to the SMS-check dialog: a LinearLayout root holding the etCode EditText, the
 * ivClose ImageView, a SlicePinInputView and five TextViews (tvDone, tvMsg, tvNoCode, tvSend,
 * tvTitle). inflate builds the tree from R.layout.dialog_sms_check and hands its root to bind.
 * bind looks up all eight children in a fixed order and passes them, with the cast root, to the
 * private constructor. Every field is final and non-null, so code holding the binding never needs
 * its own null checks on these views.
 */
package com.velnolix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnolix.wallet.R;
import com.velnolix.wallet.common.widget.SlicePinInputView;

/**
 * View binding for the layout file 'dialog_sms_check.xml'.
 */
public final class DialogSmsCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final ImageView ivClose;

  /**
   * Declared as SlicePinInputView, so callers use that widget's own methods on it without casting.
   * The lookup that fills it performs the cast.
   */
  @NonNull
  public final SlicePinInputView layoutSlicePin;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvNoCode;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTitle;

  private DialogSmsCheckBinding(@NonNull LinearLayout rootView, @NonNull EditText etCode,
      @NonNull ImageView ivClose, @NonNull SlicePinInputView layoutSlicePin,
      @NonNull TextView tvDone, @NonNull TextView tvMsg, @NonNull TextView tvNoCode,
      @NonNull TextView tvSend, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.ivClose = ivClose;
    this.layoutSlicePin = layoutSlicePin;
    this.tvDone = tvDone;
    this.tvMsg = tvMsg;
    this.tvNoCode = tvNoCode;
    this.tvSend = tvSend;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSmsCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root. The caller is responsible for placing getRoot() in a dialog or
    // container before it can be seen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSmsCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_sms_check, parent, false);
    if (attachToParent) {
      // addView is called without a null check, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSmsCheckBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // The eight lookups run in the order below and stop at the first null, so only one missing id
    // is ever reported, even if several are absent.
    missingId: {
      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layout_slice_pin;
      // The generic result is cast to SlicePinInputView on this assignment. A view with id
      // layout_slice_pin of another type throws ClassCastException here instead of breaking out.
      SlicePinInputView layoutSlicePin = ViewBindings.findChildViewById(rootView, id);
      if (layoutSlicePin == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // For example, if tv_no_code and tv_send are both absent, five views have already been
      // found, the block exits here, and the message names tv_no_code.
      id = R.id.tv_no_code;
      TextView tvNoCode = ViewBindings.findChildViewById(rootView, id);
      if (tvNoCode == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // etCode, ivClose and layoutSlicePin have distinct types, but the five TextViews that follow
      // do not, so their order must match the constructor's parameters exactly.
      return new DialogSmsCheckBinding((LinearLayout) rootView, etCode, ivClose, layoutSlicePin,
          tvDone, tvMsg, tvNoCode, tvSend, tvTitle);
    }
    // id still holds the id that failed, and getResourceName turns it into a readable name ending
    // in id/ plus the entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
