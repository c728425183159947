/*
 * Gives typed access to the views of the fragment_buy_optional_item layout, whose root is a
 * LinearLayout. The views include a buy button, an avatar, two logos, a horizontal RecyclerView
 * and three texts. inflate builds the layout and passes its root to bind. bind finds the nine
 * children by id, in field order, before the private constructor stores them. If a view is
 * missing, bind throws rather than returning a partial binding.
 */
package com.velnolix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnolix.wallet.R;

public final class FragmentBuyOptionalItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBuy;

  /**
   * ImageFilterView comes from the ConstraintLayout utils package. The view with this id must be
   * of that class, or the assignment cast in bind fails.
   */
  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final ImageView ivPayLogo;

  @NonNull
  public final ImageView ivTypeLogo;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final RecyclerView rvHorizontal;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final TextView tvReward;

  /**
   * Private, so every instance comes through bind with all views already found.
   */
  private FragmentBuyOptionalItemBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBuy,
      @NonNull ImageFilterView ivAvatar, @NonNull ImageView ivPayLogo, @NonNull ImageView ivTypeLogo,
      @NonNull RelativeLayout layoutTop, @NonNull RecyclerView rvHorizontal,
      @NonNull TextView tvAmount, @NonNull TextView tvLimit, @NonNull TextView tvReward) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.ivAvatar = ivAvatar;
    this.ivPayLogo = ivPayLogo;
    this.ivTypeLogo = ivTypeLogo;
    this.layoutTop = layoutTop;
    this.rvHorizontal = rvHorizontal;
    this.tvAmount = tvAmount;
    this.tvLimit = tvLimit;
    this.tvReward = tvReward;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuyOptionalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuyOptionalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only lends layout params. addView follows only
    // when attachToParent is true, and then the parent must not be null.
    View root = inflater.inflate(R.layout.fragment_buy_optional_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, and the first failure stops the search.
   */
  @NonNull
  public static FragmentBuyOptionalItemBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.btn_buy;
      TextView btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageFilterView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_pay_logo;
      ImageView ivPayLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivPayLogo == null) {
        break missingId;
      }

      id = R.id.iv_type_logo;
      ImageView ivTypeLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeLogo == null) {
        break missingId;
      }

      id = R.id.layout_top;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.rvHorizontal;
      RecyclerView rvHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (rvHorizontal == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_limit;
      TextView tvLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLimit == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentBuyOptionalItemBinding((LinearLayout) rootView, btnBuy, ivAvatar, ivPayLogo,
          ivTypeLogo, layoutTop, rvHorizontal, tvAmount, tvLimit, tvReward);
    }
    // Example: if tv_limit is absent, id holds R.id.tv_limit here, and its full package:type/entry
    // name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
