/*
 * Gives typed access to the sell-instruction dialog: a LinearLayout root holding the btnConfirm
 * TextView, the cb CheckBox and the tvNo1 and tvNo2 TextViews. inflate creates the tree from
 * R.layout.dialog_sell_instruction_fragment and passes the root to bind. bind resolves the four
 * children in order and constructs the instance, whose fields are all final and non-null.
 */
package com.velnolix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnolix.wallet.R;

/**
 * View binding for the layout file 'dialog_sell_instruction_fragment.xml'.
 */
public final class DialogSellInstructionFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  /**
   * Typed as CheckBox, so callers can read or watch its checked state without a cast.
   */
  @NonNull
  public final CheckBox cb;

  @NonNull
  public final TextView tvNo1;

  @NonNull
  public final TextView tvNo2;

  private DialogSellInstructionFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnConfirm, @NonNull CheckBox cb, @NonNull TextView tvNo1,
      @NonNull TextView tvNo2) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cb = cb;
    this.tvNo1 = tvNo1;
    this.tvNo2 = tvNo2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSellInstructionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSellInstructionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_sell_instruction_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root found by bind is the same object inflated above, so after attaching, getRoot() is a
    // child of parent.
    return bind(root);
  }

  @NonNull
  public static DialogSellInstructionFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cb;
      // The generic lookup is cast to CheckBox on this assignment. A view with id cb of another
      // type fails here with ClassCastException, not through the missing-id path.
      CheckBox cb = ViewBindings.findChildViewById(rootView, id);
      if (cb == null) {
        break missingId;
      }

      id = R.id.tv_no1;
      TextView tvNo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNo1 == null) {
        break missingId;
      }

      id = R.id.tv_no2;
      TextView tvNo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNo2 == null) {
        break missingId;
      }

      return new DialogSellInstructionFragmentBinding((LinearLayout) rootView, btnConfirm, cb,
          tvNo1, tvNo2);
    }
    // The message uses the entry name of the id that failed, for example one ending in id/tv_no2
    // when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
