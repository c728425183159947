/*
 * Binds the slice PIN input views, which are inflated straight into a parent the caller supplies
 * rather than under a root of their own. inflate adds the layout's views to parent and then binds
 * parent. As a result, getRoot returns that parent, and the PIN EditText and the two tip TextViews
 * are looked up under it. There is no detached inflate overload.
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

public final class LayoutSlicePinInputViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText etSlicePin;

  @NonNull
  public final TextView tvSlicePinCorrectTips;

  @NonNull
  public final TextView tvSlicePinTips;

  private LayoutSlicePinInputViewBinding(@NonNull View rootView, @NonNull EditText etSlicePin,
      @NonNull TextView tvSlicePinCorrectTips, @NonNull TextView tvSlicePinTips) {
    this.rootView = rootView;
    this.etSlicePin = etSlicePin;
    this.tvSlicePinCorrectTips = tvSlicePinCorrectTips;
    this.tvSlicePinTips = tvSlicePinTips;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSlicePinInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Enforces the required parent at runtime, failing with NullPointerException("parent") before
    // any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, since parent is non-null here. bind therefore
    // has to search parent rather than the root of the inflated layout.
    inflater.inflate(R.layout.layout_slice_pin_input_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutSlicePinInputViewBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.et_slice_pin;
      EditText etSlicePin = ViewBindings.findChildViewById(rootView, id);
      if (etSlicePin == null) {
        break missingId;
      }

      id = R.id.tv_slice_pin_correct_tips;
      TextView tvSlicePinCorrectTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSlicePinCorrectTips == null) {
        break missingId;
      }

      id = R.id.tv_slice_pin_tips;
      TextView tvSlicePinTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSlicePinTips == null) {
        break missingId;
      }

      // rootView is kept as a plain View, so no cast happens and any parent type works.
      return new LayoutSlicePinInputViewBinding(rootView, etSlicePin, tvSlicePinCorrectTips,
          tvSlicePinTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
