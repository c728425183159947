/*
 * Binds the UPI id input views, which are inflated directly into a parent the caller supplies.
 * inflate adds the layout's views to parent and binds parent itself. getRoot is therefore that
 * parent, and the picture button, the UPI id EditText and the tips TextView are found beneath it.
 * Without a parent there is no way to inflate this layout through the binding.
 */
package com.velnolix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnolix.wallet.R;
import com.velnolix.wallet.common.widget.AspectRatioImageView;

public final class LayoutUpiIdInputViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * The lookup's inferred type is AspectRatioImageView, so a view of another class under
   * btn_picture throws ClassCastException at assignment.
   */
  @NonNull
  public final AspectRatioImageView btnPicture;

  @NonNull
  public final EditText etUpiId;

  @NonNull
  public final TextView tvAirtelTips;

  private LayoutUpiIdInputViewBinding(@NonNull View rootView,
      @NonNull AspectRatioImageView btnPicture, @NonNull EditText etUpiId,
      @NonNull TextView tvAirtelTips) {
    this.rootView = rootView;
    this.btnPicture = btnPicture;
    this.etUpiId = etUpiId;
    this.tvAirtelTips = tvAirtelTips;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUpiIdInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked at runtime as well as annotated, so a null parent fails before inflation with the
    // message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_upi_id_input_view, parent);
    // Inflating into parent returns parent itself, so bind must receive parent to find the new
    // children under it.
    return bind(parent);
  }

  @NonNull
  public static LayoutUpiIdInputViewBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.btn_picture;
      AspectRatioImageView btnPicture = ViewBindings.findChildViewById(rootView, id);
      if (btnPicture == null) {
        break missingId;
      }

      id = R.id.et_upi_id;
      EditText etUpiId = ViewBindings.findChildViewById(rootView, id);
      if (etUpiId == null) {
        break missingId;
      }

      // Checked last, so when btn_picture or et_upi_id is also missing, this id is never the one
      // reported.
      id = R.id.tv_airtel_tips;
      TextView tvAirtelTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAirtelTips == null) {
        break missingId;
      }

      return new LayoutUpiIdInputViewBinding(rootView, btnPicture, etUpiId, tvAirtelTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
