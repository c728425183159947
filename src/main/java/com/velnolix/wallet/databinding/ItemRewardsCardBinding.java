/*
 * Binds the item_rewards_card layout to a typed object that holds its ConstraintLayout root and
 * twelve public view fields, one of which is the root itself. Callers reach each view through a
 * final field instead of looking it up repeatedly. Both inflate overloads end in bind, which looks
 * up every required id in a fixed order. bind then either builds the binding or throws, naming the
 * first id it could not find. After that the object holds no other state: every field points into
 * the same view tree that getRoot returns.
 */
package com.velnolix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnolix.wallet.R;

public final class ItemRewardsCardBinding implements ViewBinding {
  /**
   * The inflated root. It is kept private and exposed through getRoot, so the ViewBinding contract
   * hands it back with its concrete ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout flIconContainer;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Refers to the same object as rootView, because bind casts the root itself into this field
   * rather than looking up a child view.
   */
  @NonNull
  public final ConstraintLayout layoutItem;

  @NonNull
  public final LinearLayout llAmount;

  @NonNull
  public final LinearLayout llTimes;

  @NonNull
  public final TextView tvActivationTips;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvToUse;

  @NonNull
  public final TextView tvValidTime;

  /**
   * Private, so the only way to get an instance is through bind, which passes each view here only
   * after checking that none is null.
   */
  private ItemRewardsCardBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull FrameLayout flIconContainer, @NonNull ImageView ivIcon,
      @NonNull ConstraintLayout layoutItem, @NonNull LinearLayout llAmount,
      @NonNull LinearLayout llTimes, @NonNull TextView tvActivationTips,
      @NonNull TextView tvAmount, @NonNull TextView tvCardName, @NonNull TextView tvCurrency,
      @NonNull TextView tvToUse, @NonNull TextView tvValidTime) {
    this.rootView = rootView;
    this.divider = divider;
    this.flIconContainer = flIconContainer;
    this.ivIcon = ivIcon;
    this.layoutItem = layoutItem;
    this.llAmount = llAmount;
    this.llTimes = llTimes;
    this.tvActivationTips = tvActivationTips;
    this.tvAmount = tvAmount;
    this.tvCardName = tvCardName;
    this.tvCurrency = tvCurrency;
    this.tvToUse = tvToUse;
    this.tvValidTime = tvValidTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the XML root are not turned into layout
   * params and the view stays detached; the caller must add getRoot() to a view tree itself.
   */
  @NonNull
  public static ItemRewardsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRewardsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params that suit
    // parent without adding the view. Attaching, if wanted, happens next, and with attachToParent
    // true parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_rewards_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must itself be a ConstraintLayout, or the casts in this method throw a
   * ClassCastException.
   */
  @NonNull
  public static ItemRewardsCardBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // missing.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, skipping the return.
    // If divider and tv_amount are both absent, only the divider id is reported, because it is
    // checked first.
    missingId: {
      id = R.id.divider;
      // findChildViewById searches the views under rootView. Its generic result is cast to the
      // declared variable type, so a view with this id but of another class fails with a
      // ClassCastException rather than returning null.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fl_icon_container;
      FrameLayout flIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (flIconContainer == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // No lookup happens here: the root serves as layoutItem, so id is not updated and no null
      // check is needed.
      ConstraintLayout layoutItem = (ConstraintLayout) rootView;

      id = R.id.ll_amount;
      LinearLayout llAmount = ViewBindings.findChildViewById(rootView, id);
      if (llAmount == null) {
        break missingId;
      }

      id = R.id.ll_times;
      LinearLayout llTimes = ViewBindings.findChildViewById(rootView, id);
      if (llTimes == null) {
        break missingId;
      }

      id = R.id.tv_activation_tips;
      TextView tvActivationTips = ViewBindings.findChildViewById(rootView, id);
      if (tvActivationTips == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_card_name;
      TextView tvCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_to_use;
      TextView tvToUse = ViewBindings.findChildViewById(rootView, id);
      if (tvToUse == null) {
        break missingId;
      }

      id = R.id.tv_valid_time;
      TextView tvValidTime = ViewBindings.findChildViewById(rootView, id);
      if (tvValidTime == null) {
        break missingId;
      }

      return new ItemRewardsCardBinding((ConstraintLayout) rootView, divider, flIconContainer,
          ivIcon, layoutItem, llAmount, llTimes, tvActivationTips, tvAmount, tvCardName,
          tvCurrency, tvToUse, tvValidTime);
    }
    // getResourceName turns the integer id into its package:type/entry form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
