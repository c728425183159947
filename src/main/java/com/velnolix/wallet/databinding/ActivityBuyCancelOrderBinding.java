/*
 * Wraps the activity_buy_cancel_order layout in a binding whose thirteen public fields point at
 * its required child views: copy buttons, an EditText, two RelativeLayout rows, a RecyclerView, a
 * TopTitleView and several TextViews. inflate creates the view tree and forwards its root to bind.
 * bind searches the tree for each id in turn, and the first one that is absent ends the search
 * with a NullPointerException naming that id. When all thirteen are present, the private
 * constructor stores them with the root, and getRoot later returns that root.
 */
package com.velnolix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnolix.wallet.R;
import com.velnolix.wallet.common.widget.TopTitleView;

public final class ActivityBuyCancelOrderBinding implements ViewBinding {
  /**
   * Root LinearLayout of the layout; callers get it only through getRoot, typically to hand to
   * setContentView.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBankCardCopy;

  @NonNull
  public final TextView btnBuy;

  @NonNull
  public final ImageView btnUpiIdCopy;

  /**
   * The only editable view in this binding; the class exposes it but never reads its text.
   */
  @NonNull
  public final EditText etCancelReason;

  @NonNull
  public final RelativeLayout layoutBankCard;

  @NonNull
  public final RelativeLayout layoutUpiId;

  /**
   * Found by the id recyclerView, which is spelled in camel case unlike most ids here and must
   * match the layout exactly.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TopTitleView topTitleView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBankCard;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvPlatformOrder;

  @NonNull
  public final TextView tvUpiId;

  /**
   * Private so that instances come only from bind, which checks every view first.
   */
  private ActivityBuyCancelOrderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnBankCardCopy, @NonNull TextView btnBuy, @NonNull ImageView btnUpiIdCopy,
      @NonNull EditText etCancelReason, @NonNull RelativeLayout layoutBankCard,
      @NonNull RelativeLayout layoutUpiId, @NonNull RecyclerView recyclerView,
      @NonNull TopTitleView topTitleView, @NonNull TextView tvAmount, @NonNull TextView tvBankCard,
      @NonNull TextView tvCreateTime, @NonNull TextView tvPlatformOrder,
      @NonNull TextView tvUpiId) {
    this.rootView = rootView;
    this.btnBankCardCopy = btnBankCardCopy;
    this.btnBuy = btnBuy;
    this.btnUpiIdCopy = btnUpiIdCopy;
    this.etCancelReason = etCancelReason;
    this.layoutBankCard = layoutBankCard;
    this.layoutUpiId = layoutUpiId;
    this.recyclerView = recyclerView;
    this.topTitleView = topTitleView;
    this.tvAmount = tvAmount;
    this.tvBankCard = tvBankCard;
    this.tvCreateTime = tvCreateTime;
    this.tvPlatformOrder = tvPlatformOrder;
    this.tvUpiId = tvUpiId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyCancelOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyCancelOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so the result is the layout's root and not the
    // parent; that root is what bind casts and searches.
    View root = inflater.inflate(R.layout.activity_buy_cancel_order, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since addView is called on it without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyCancelOrderBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out with its id to the exception below.
    int id;
    missingId: {
      // Lookups go in this fixed order; with btn_bank_card_copy present but btn_buy missing, the
      // exception names btn_buy and the eleven later views are not searched.
      id = R.id.btn_bank_card_copy;
      ImageView btnBankCardCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnBankCardCopy == null) {
        break missingId;
      }

      id = R.id.btn_buy;
      TextView btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btn_upi_id_copy;
      ImageView btnUpiIdCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnUpiIdCopy == null) {
        break missingId;
      }

      id = R.id.et_cancel_reason;
      EditText etCancelReason = ViewBindings.findChildViewById(rootView, id);
      if (etCancelReason == null) {
        break missingId;
      }

      id = R.id.layout_bank_card;
      RelativeLayout layoutBankCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutBankCard == null) {
        break missingId;
      }

      id = R.id.layout_upi_id;
      RelativeLayout layoutUpiId = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpiId == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.top_title_view;
      TopTitleView topTitleView = ViewBindings.findChildViewById(rootView, id);
      if (topTitleView == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_bank_card;
      TextView tvBankCard = ViewBindings.findChildViewById(rootView, id);
      if (tvBankCard == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_platform_order;
      TextView tvPlatformOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatformOrder == null) {
        break missingId;
      }

      id = R.id.tv_upi_id;
      TextView tvUpiId = ViewBindings.findChildViewById(rootView, id);
      if (tvUpiId == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view; the cast then requires the root to be
      // a LinearLayout.
      return new ActivityBuyCancelOrderBinding((LinearLayout) rootView, btnBankCardCopy, btnBuy,
          btnUpiIdCopy, etCancelReason, layoutBankCard, layoutUpiId, recyclerView, topTitleView,
          tvAmount, tvBankCard, tvCreateTime, tvPlatformOrder, tvUpiId);
    }
    // Only the first missing id is reported, even when several views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
