/*
 * Binds the views of the fragment_buy_fast layout: an input field with hint and tip texts, two
 * symbol groups, and a CustomKeyboard. inflate creates the layout and hands its root to bind. bind
 * looks up the ten views by id, in field order, and passes them to the private constructor. If any
 * one is missing, bind throws, so a returned binding always has every field set.
 */
package com.velnolix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnolix.wallet.R;
import com.velnolix.wallet.common.widget.CustomKeyboard;

public final class FragmentBuyFastBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * CustomKeyboard is an app widget class. The view with this id must be that class or a subclass,
   * or the cast on assignment in bind fails.
   */
  @NonNull
  public final CustomKeyboard customKeyboard;

  @NonNull
  public final EditText etInput;

  /**
   * Typed as LinearLayout, so the view with id iv_arb_symbol must be a LinearLayout. The same
   * holds for ivInrSymbol.
   */
  @NonNull
  public final LinearLayout ivArbSymbol;

  @NonNull
  public final LinearLayout ivInrSymbol;

  @NonNull
  public final TextView tvArbSymbol;

  @NonNull
  public final TextView tvEnhanceBuyNumber;

  @NonNull
  public final TextView tvInput;

  @NonNull
  public final TextView tvInputHint;

  @NonNull
  public final TextView tvInputTips;

  @NonNull
  public final TextView tvInrSymbol;

  /**
   * Private, so instances are created only by bind.
   */
  private FragmentBuyFastBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomKeyboard customKeyboard, @NonNull EditText etInput,
      @NonNull LinearLayout ivArbSymbol, @NonNull LinearLayout ivInrSymbol,
      @NonNull TextView tvArbSymbol, @NonNull TextView tvEnhanceBuyNumber,
      @NonNull TextView tvInput, @NonNull TextView tvInputHint, @NonNull TextView tvInputTips,
      @NonNull TextView tvInrSymbol) {
    this.rootView = rootView;
    this.customKeyboard = customKeyboard;
    this.etInput = etInput;
    this.ivArbSymbol = ivArbSymbol;
    this.ivInrSymbol = ivInrSymbol;
    this.tvArbSymbol = tvArbSymbol;
    this.tvEnhanceBuyNumber = tvEnhanceBuyNumber;
    this.tvInput = tvInput;
    this.tvInputHint = tvInputHint;
    this.tvInputTips = tvInputTips;
    this.tvInrSymbol = tvInrSymbol;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuyFastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuyFastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attaching is done by addView just
    // after. attachToParent set to true with a null parent calls addView on null.
    View root = inflater.inflate(R.layout.fragment_buy_fast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in declaration order, so if several are missing the message names only the
   * earliest.
   */
  @NonNull
  public static FragmentBuyFastBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.customKeyboard;
      CustomKeyboard customKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (customKeyboard == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_arb_symbol;
      LinearLayout ivArbSymbol = ViewBindings.findChildViewById(rootView, id);
      if (ivArbSymbol == null) {
        break missingId;
      }

      id = R.id.iv_inr_symbol;
      LinearLayout ivInrSymbol = ViewBindings.findChildViewById(rootView, id);
      if (ivInrSymbol == null) {
        break missingId;
      }

      id = R.id.tv_arb_symbol;
      TextView tvArbSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvArbSymbol == null) {
        break missingId;
      }

      id = R.id.tv_enhance_buy_number;
      TextView tvEnhanceBuyNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvEnhanceBuyNumber == null) {
        break missingId;
      }

      id = R.id.tv_input;
      TextView tvInput = ViewBindings.findChildViewById(rootView, id);
      if (tvInput == null) {
        break missingId;
      }

      id = R.id.tv_input_hint;
      TextView tvInputHint = ViewBindings.findChildViewById(rootView, id);
      if (tvInputHint == null) {
        break missingId;
      }

      id = R.id.tv_input_tips;
      TextView tvInputTips = ViewBindings.findChildViewById(rootView, id);
      if (tvInputTips == null) {
        break missingId;
      }

      id = R.id.tv_inr_symbol;
      TextView tvInrSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvInrSymbol == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast throws ClassCastException after all
      // lookups succeed.
      return new FragmentBuyFastBinding((RelativeLayout) rootView, customKeyboard, etInput,
          ivArbSymbol, ivInrSymbol, tvArbSymbol, tvEnhanceBuyNumber, tvInput, tvInputHint,
          tvInputTips, tvInrSymbol);
    }
    // id still holds the last id tried, which is the missing one. Example: a layout without
    // tv_input_tips fails there and reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
