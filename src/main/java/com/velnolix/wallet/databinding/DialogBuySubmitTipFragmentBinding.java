/*
 * Binds the dialog_buy_submit_tip_fragment layout, a LinearLayout root with btnChange, btnIKnow
 * and tvContent TextViews. bind resolves each id in turn and builds the object only once all three
 * are found, so a binding in hand always has every view; a failed lookup ends in an exception
 * naming the id instead.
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
 * View binding for the layout file 'dialog_buy_submit_tip_fragment.xml'.
 */
public final class DialogBuySubmitTipFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnChange;

  @NonNull
  public final TextView btnIKnow;

  @NonNull
  public final TextView tvContent;

  private DialogBuySubmitTipFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnChange, @NonNull TextView btnIKnow, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnChange = btnChange;
    this.btnIKnow = btnIKnow;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuySubmitTipFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's XML layout params are dropped and the returned view is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuySubmitTipFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_buy_submit_tip_fragment, parent, false);
    if (attachToParent) {
      // Attaching here instead of inside inflate matters because inflate with attach true would
      // return the parent, and bind below needs the root view itself.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuySubmitTipFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // If btn_i_know is missing, btn_change is still found first, id is left at R.id.btn_i_know,
    // and that name goes into the error.
    missingId: {
      id = R.id.btn_change;
      TextView btnChange = ViewBindings.findChildViewById(rootView, id);
      if (btnChange == null) {
        break missingId;
      }

      id = R.id.btn_i_know;
      TextView btnIKnow = ViewBindings.findChildViewById(rootView, id);
      if (btnIKnow == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new DialogBuySubmitTipFragmentBinding((LinearLayout) rootView, btnChange, btnIKnow,
          tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
