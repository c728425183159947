/*
 * Maps an inflated activity_sell_cancel_order view tree onto typed fields, one per required child
 * view, with a LinearLayout as its root. Inflation, the optional add to a parent, the ordered id
 * lookups in bind and the named exception on the first missing view follow the same path as the
 * sell-screen binding.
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

/**
 * Generated binding for {@code activity_sell_cancel_order.xml}.
 */
@SuppressWarnings("all")
public final class ActivitySellCancelOrderBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the received root to that class; any other root type
   * fails there with ClassCastException.
   */
  @NonNull private final LinearLayout rootView;
  @NonNull public final TextView btnCancelOrder;
  @NonNull public final ImageView btnUpiIdCopy;
  @NonNull public final EditText etCancelReason;
  @NonNull public final RelativeLayout layoutUpiId;
  @NonNull public final RecyclerView recyclerView;
  @NonNull public final TopTitleView topTitleView;
  @NonNull public final TextView tvArbTxt;
  @NonNull public final TextView tvBonus;
  @NonNull public final TextView tvCreateTime;
  @NonNull public final TextView tvPlatformOrder;
  @NonNull public final TextView tvSellAmount;
  @NonNull public final TextView tvSellNumber;
  @NonNull public final TextView tvUpiId;

  /**
   * Only bind calls this, after null-checking each argument; the order of the many TextView
   * parameters must match the call in bind or fields would point at the wrong views without a
   * compile error.
   */
  private ActivitySellCancelOrderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCancelOrder, @NonNull ImageView btnUpiIdCopy,
      @NonNull EditText etCancelReason, @NonNull RelativeLayout layoutUpiId,
      @NonNull RecyclerView recyclerView, @NonNull TopTitleView topTitleView,
      @NonNull TextView tvArbTxt, @NonNull TextView tvBonus, @NonNull TextView tvCreateTime,
      @NonNull TextView tvPlatformOrder, @NonNull TextView tvSellAmount,
      @NonNull TextView tvSellNumber, @NonNull TextView tvUpiId) {
    this.rootView = rootView;
    this.btnCancelOrder = btnCancelOrder;
    this.btnUpiIdCopy = btnUpiIdCopy;
    this.etCancelReason = etCancelReason;
    this.layoutUpiId = layoutUpiId;
    this.recyclerView = recyclerView;
    this.topTitleView = topTitleView;
    this.tvArbTxt = tvArbTxt;
    this.tvBonus = tvBonus;
    this.tvCreateTime = tvCreateTime;
    this.tvPlatformOrder = tvPlatformOrder;
    this.tvSellAmount = tvSellAmount;
    this.tvSellNumber = tvSellNumber;
    this.tvUpiId = tvUpiId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySellCancelOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySellCancelOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout's own root comes back rather than parent; parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sell_cancel_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySellCancelOrderBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing view for the error message.
    int id;
    // A failed lookup breaks out past the return to the throw at the end, leaving id set to the
    // missing view's id.
    missingId: {
      id = R.id.btn_cancel_order;
      TextView btnCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelOrder == null) {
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

      id = R.id.layout_upi_id;
      RelativeLayout layoutUpiId = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpiId == null) {
        break missingId;
      }

      // R.id.recyclerView, top_title_view, tv_arb_txt and tv_sell_amount are the same ids the sell
      // screen uses; lookups stay inside this root, so the two layouts do not interfere.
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

      id = R.id.tv_arb_txt;
      TextView tvArbTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvArbTxt == null) {
        break missingId;
      }

      id = R.id.tv_bonus;
      TextView tvBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvBonus == null) {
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

      id = R.id.tv_sell_amount;
      TextView tvSellAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSellAmount == null) {
        break missingId;
      }

      id = R.id.tv_sell_number;
      TextView tvSellNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSellNumber == null) {
        break missingId;
      }

      id = R.id.tv_upi_id;
      TextView tvUpiId = ViewBindings.findChildViewById(rootView, id);
      if (tvUpiId == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded, so no field of the returned binding is null.
      return new ActivitySellCancelOrderBinding((LinearLayout) rootView, btnCancelOrder,
          btnUpiIdCopy, etCancelReason, layoutUpiId, recyclerView, topTitleView, tvArbTxt, tvBonus,
          tvCreateTime, tvPlatformOrder, tvSellAmount, tvSellNumber, tvUpiId);
    }
    // If, say, btn_upi_id_copy is the first missing view, the message ends with id/btn_upi_id_copy
    // in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
