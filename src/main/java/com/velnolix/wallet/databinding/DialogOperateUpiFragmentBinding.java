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

/**A view binding class for the XML layout "dialog_operate_upi_fragment.xml".*/
public final class DialogOperateUpiFragmentBinding implements ViewBinding {
  /**
   * Once bind returns, the root and all three buttons are non-null.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnConnect;

  @NonNull
  public final TextView btnCustomerService;

  @NonNull
  public final TextView btnUnban;

  /**
   * Private so instances come only from bind, after the three buttons were found.
   */
  private DialogOperateUpiFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnConnect, @NonNull TextView btnCustomerService,
      @NonNull TextView btnUnban) {
    this.rootView = rootView;
    this.btnConnect = btnConnect;
    this.btnCustomerService = btnCustomerService;
    this.btnUnban = btnUnban;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout contained in the XML file "dialog_operate_upi_fragment.xml".
   * @param inflater LayoutInflater used to inflate the layout.
   * @return DialogOperateUpiFragmentBinding An instance of this class representing the layout.
   */
  @NonNull
  public static DialogOperateUpiFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root element's layout_* attributes give no layout params.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout contained in the XML file "dialog_operate_upi_fragment.xml" into the given parent view.
   *
   * @param inflater The LayoutInflater used to inflate the layout
   * @param parent The parent view to which the layout will be added
   * @param attachToParent Set to true to attach the inflated layout to the parent view, false otherwise
   * @return A DialogOperateUpiFragmentBinding object containing the bound views
   */
  @NonNull
  public static DialogOperateUpiFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while false stops the inflater attaching; addView does it
    // below, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_operate_upi_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * This method binds the views from the XML layout file "dialog_operate_upi_fragment.xml" to the provided root view.
   *
   * @param rootView The root view of the layout file
   * @return A new instance of the DialogOperateUpiFragmentBinding class with the bound elements
   * @throws NullPointerException if any of the required views are missing from the XML layout file
   */
  @NonNull
  public static DialogOperateUpiFragmentBinding bind(@NonNull View rootView) {
    // Set before each lookup so that after a break it still names the failing view.
    int id;
    // A break goes straight to the exception, so only the first missing button in this order is
    // reported.
    missingId: {
      id = R.id.btn_connect;
      // A view with this id that is not a TextView throws ClassCastException here instead of
      // returning null.
      TextView btnConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.btn_customer_service;
      TextView btnCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomerService == null) {
        break missingId;
      }

      id = R.id.btn_unban;
      TextView btnUnban = ViewBindings.findChildViewById(rootView, id);
      if (btnUnban == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast runs only after all three buttons are found.
      return new DialogOperateUpiFragmentBinding((LinearLayout) rootView, btnConnect,
          btnCustomerService, btnUnban);
    }
    // Gives the full name, such as com.velnolix.wallet:id/btn_unban, for the failure message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
