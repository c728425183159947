/*
 * Wraps the dialog_choose_time layout: a LinearLayout root with a platform DatePicker, a Material
 * TabLayout, and three TextViews for cancel, confirm and title. inflate creates the tree and
 * passes it to bind, which finds the five views by id in order and builds the binding only when
 * all are present; otherwise it throws and names the first absent id. The fields are final, so a
 * binding always points at the views of the tree it was made from.
 */
package com.velnolix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnolix.wallet.R;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding for the layout file 'dialog_choose_time.xml'.
 */
public final class DialogChooseTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * findChildViewById is generic, so if the view with id date_picker is not a DatePicker, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private DialogChooseTimeBinding(@NonNull LinearLayout rootView, @NonNull DatePicker datePicker,
      @NonNull TabLayout tabLayout, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.datePicker = datePicker;
    this.tabLayout = tabLayout;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_choose_time, parent, false);
    // Because attach was false, inflate returned the new root rather than the parent, and adding
    // it here keeps bind working on that root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseTimeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // tab_layout is looked up second, so a tree missing both it and tv_title reports tab_layout.
    missingId: {
      id = R.id.date_picker;
      DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout root element.
      return new DialogChooseTimeBinding((LinearLayout) rootView, datePicker, tabLayout, tvCancel,
          tvConfirm, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
