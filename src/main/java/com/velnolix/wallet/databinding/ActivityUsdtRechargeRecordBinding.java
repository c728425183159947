/*
 * Binds the activity_usdt_recharge_record layout, with a LinearLayout root, to three required
 * views. inflate creates the tree and hands its root to bind. bind looks up layout_back, rv and
 * top_title_view in order and returns a holder or throws naming the first one missing. Here
 * top_title_view is looked up and held as a plain RelativeLayout.
 */
package com.velnolix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnolix.wallet.R;

public final class ActivityUsdtRechargeRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutBack;

  @NonNull
  public final RecyclerView rv;

  /**
   * Typed as RelativeLayout, so only RelativeLayout and View methods are reachable through this
   * field.
   */
  @NonNull
  public final RelativeLayout topTitleView;

  /**
   * Private; only bind constructs an instance, once all three views have been found.
   */
  private ActivityUsdtRechargeRecordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutBack, @NonNull RecyclerView rv,
      @NonNull RelativeLayout topTitleView) {
    this.rootView = rootView;
    this.layoutBack = layoutBack;
    this.rv = rv;
    this.topTitleView = topTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUsdtRechargeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUsdtRechargeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root is returned; attachToParent true then needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_usdt_recharge_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUsdtRechargeRecordBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // If layout_back and rv are both absent, layout_back is reported because the checks stop at
      // the first null.
      id = R.id.layout_back;
      LinearLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.top_title_view;
      RelativeLayout topTitleView = ViewBindings.findChildViewById(rootView, id);
      if (topTitleView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityUsdtRechargeRecordBinding((LinearLayout) rootView, layoutBack, rv,
          topTitleView);
    }
    // The message uses the resource name of the failed id rather than its raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
