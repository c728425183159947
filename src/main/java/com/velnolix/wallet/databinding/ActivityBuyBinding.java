/*
 * Gives typed access to the five required views of the activity_buy layout: a TabLayout, a
 * ViewPager2, a TopTitleView and two TextViews under a LinearLayout root. inflate builds the
 * layout and hands its root to bind. bind finds each view in turn and builds the binding only when
 * none is missing, so every public field is non-null once an instance exists.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.velnolix.wallet.R;
import com.velnolix.wallet.common.widget.TopTitleView;

public final class ActivityBuyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tabUsdtExchangeRate;

  @NonNull
  public final TopTitleView topTitleView;

  @NonNull
  public final TextView tvExchangeRate;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Reached only from bind, after all five views have been found.
   */
  private ActivityBuyBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout,
      @NonNull TextView tabUsdtExchangeRate, @NonNull TopTitleView topTitleView,
      @NonNull TextView tvExchangeRate, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.tabUsdtExchangeRate = tabUsdtExchangeRate;
    this.topTitleView = topTitleView;
    this.tvExchangeRate = tvExchangeRate;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToRoot stays false so the returned view
    // is the layout's root, which bind needs.
    View root = inflater.inflate(R.layout.activity_buy, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out with its id to the exception below.
    int id;
    missingId: {
      // Lookups run in this order, so if both tabLayout and view_pager were absent, the error
      // would name tabLayout.
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_usdt_exchange_rate;
      TextView tabUsdtExchangeRate = ViewBindings.findChildViewById(rootView, id);
      if (tabUsdtExchangeRate == null) {
        break missingId;
      }

      id = R.id.top_title_view;
      TopTitleView topTitleView = ViewBindings.findChildViewById(rootView, id);
      if (topTitleView == null) {
        break missingId;
      }

      id = R.id.tv_exchange_rate;
      TextView tvExchangeRate = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeRate == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout's top-level view is a LinearLayout.
      return new ActivityBuyBinding((LinearLayout) rootView, tabLayout, tabUsdtExchangeRate,
          topTitleView, tvExchangeRate, viewPager);
    }
    // id is the one lookup that came back null; its resource name goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
