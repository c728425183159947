/*
 * Gives typed, final references to the views of the activity_order_sell_matching layout. Either
 * inflate overload builds the view tree from that layout and hands its root to bind. bind looks up
 * twenty-one required child views by ID in a fixed order and passes them, with the root, to the
 * private constructor. If any required view is absent, bind throws instead of returning a partly
 * filled object, so a caller holding an instance can use every field without null checks.
 */
package com.velnolix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.velnolix.wallet.R;
import com.velnolix.wallet.common.widget.StepView;
import com.velnolix.wallet.common.widget.TopTitleView;

public final class ActivityOrderSellMatchingBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; its type is LinearLayout because bind casts the
   * root view to that class before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancelMatch;

  @NonNull
  public final RelativeLayout layoutAward;

  @NonNull
  public final LinearLayout layoutSell;

  @NonNull
  public final LinearLayout layoutSellSplitOrderInfo;

  @NonNull
  public final LinearLayout layoutSubOrders;

  /**
   * Declared as plain View, so the lookup in bind accepts any view class that the layout places
   * under radar_ring_1; the same holds for radarRing2.
   */
  @NonNull
  public final View radarRing1;

  @NonNull
  public final View radarRing2;

  @NonNull
  public final StepView stepView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TopTitleView topTitleView;

  @NonNull
  public final TextView tvAlreadyTxt;

  @NonNull
  public final TextView tvArbTxt;

  @NonNull
  public final TextView tvInProgressNumber;

  @NonNull
  public final TextView tvInProgressNumberTxt;

  @NonNull
  public final TextView tvMatchTime;

  @NonNull
  public final TextView tvSellAlreadyNumber;

  @NonNull
  public final TextView tvSellNumber;

  @NonNull
  public final TextView tvSellTime;

  @NonNull
  public final TextView tvSurplusNumber;

  @NonNull
  public final TextView tvSurplusNumberTxt;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind, which calls this after every lookup has returned a
   * non-null view; the arguments follow the same order as those lookups.
   */
  private ActivityOrderSellMatchingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCancelMatch, @NonNull RelativeLayout layoutAward,
      @NonNull LinearLayout layoutSell, @NonNull LinearLayout layoutSellSplitOrderInfo,
      @NonNull LinearLayout layoutSubOrders, @NonNull View radarRing1, @NonNull View radarRing2,
      @NonNull StepView stepView, @NonNull TabLayout tabLayout, @NonNull TopTitleView topTitleView,
      @NonNull TextView tvAlreadyTxt, @NonNull TextView tvArbTxt,
      @NonNull TextView tvInProgressNumber, @NonNull TextView tvInProgressNumberTxt,
      @NonNull TextView tvMatchTime, @NonNull TextView tvSellAlreadyNumber,
      @NonNull TextView tvSellNumber, @NonNull TextView tvSellTime,
      @NonNull TextView tvSurplusNumber, @NonNull TextView tvSurplusNumberTxt,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnCancelMatch = btnCancelMatch;
    this.layoutAward = layoutAward;
    this.layoutSell = layoutSell;
    this.layoutSellSplitOrderInfo = layoutSellSplitOrderInfo;
    this.layoutSubOrders = layoutSubOrders;
    this.radarRing1 = radarRing1;
    this.radarRing2 = radarRing2;
    this.stepView = stepView;
    this.tabLayout = tabLayout;
    this.topTitleView = topTitleView;
    this.tvAlreadyTxt = tvAlreadyTxt;
    this.tvArbTxt = tvArbTxt;
    this.tvInProgressNumber = tvInProgressNumber;
    this.tvInProgressNumberTxt = tvInProgressNumberTxt;
    this.tvMatchTime = tvMatchTime;
    this.tvSellAlreadyNumber = tvSellAlreadyNumber;
    this.tvSellNumber = tvSellNumber;
    this.tvSellTime = tvSellTime;
    this.tvSurplusNumber = tvSurplusNumber;
    this.tvSurplusNumberTxt = tvSurplusNumberTxt;
    this.viewPager = viewPager;
  }

  /**
   * Returns the same object that bind received, not a copy, so attaching or detaching it moves the
   * whole tree that the public fields point into.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderSellMatchingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes have no parent to build LayoutParams from
    // and the root is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderSellMatchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and attaches by hand below; a non-null parent still
    // supplies LayoutParams, so the root's layout_ attributes are honoured.
    View root = inflater.inflate(R.layout.activity_order_sell_matching, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, or the addView call
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true the root is already in parent at this point, so a missing view
    // makes bind throw while the root stays attached.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a LinearLayout holding all the required IDs, whether it
   * came from inflate or from elsewhere. The lookups stop at the first absent ID, so when several
   * views are missing the error names only the earliest one in this order.
   */
  @NonNull
  public static ActivityOrderSellMatchingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it still holds the ID that failed; breaking
    // out of this labelled block skips the return and lands on the throw below.
    missingId: {
      id = R.id.btn_cancel_match;
      // findChildViewById searches below rootView and returns null when no view has the ID; its
      // generic result is cast to the local's type, so a view of the wrong class throws
      // ClassCastException rather than giving null.
      TextView btnCancelMatch = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelMatch == null) {
        break missingId;
      }

      id = R.id.layout_award;
      RelativeLayout layoutAward = ViewBindings.findChildViewById(rootView, id);
      if (layoutAward == null) {
        break missingId;
      }

      id = R.id.layout_sell;
      LinearLayout layoutSell = ViewBindings.findChildViewById(rootView, id);
      if (layoutSell == null) {
        break missingId;
      }

      id = R.id.layout_sell_split_order_info;
      LinearLayout layoutSellSplitOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutSellSplitOrderInfo == null) {
        break missingId;
      }

      id = R.id.layout_sub_orders;
      LinearLayout layoutSubOrders = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubOrders == null) {
        break missingId;
      }

      id = R.id.radar_ring_1;
      View radarRing1 = ViewBindings.findChildViewById(rootView, id);
      if (radarRing1 == null) {
        break missingId;
      }

      id = R.id.radar_ring_2;
      View radarRing2 = ViewBindings.findChildViewById(rootView, id);
      if (radarRing2 == null) {
        break missingId;
      }

      id = R.id.step_view;
      StepView stepView = ViewBindings.findChildViewById(rootView, id);
      if (stepView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.top_title_view;
      TopTitleView topTitleView = ViewBindings.findChildViewById(rootView, id);
      if (topTitleView == null) {
        break missingId;
      }

      id = R.id.tv_already_txt;
      TextView tvAlreadyTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvAlreadyTxt == null) {
        break missingId;
      }

      id = R.id.tv_arb_txt;
      TextView tvArbTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvArbTxt == null) {
        break missingId;
      }

      id = R.id.tv_in_progress_number;
      TextView tvInProgressNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvInProgressNumber == null) {
        break missingId;
      }

      id = R.id.tv_in_progress_number_txt;
      TextView tvInProgressNumberTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvInProgressNumberTxt == null) {
        break missingId;
      }

      id = R.id.tv_match_time;
      TextView tvMatchTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchTime == null) {
        break missingId;
      }

      id = R.id.tv_sell_already_number;
      TextView tvSellAlreadyNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSellAlreadyNumber == null) {
        break missingId;
      }

      id = R.id.tv_sell_number;
      TextView tvSellNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSellNumber == null) {
        break missingId;
      }

      id = R.id.tv_sell_time;
      TextView tvSellTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSellTime == null) {
        break missingId;
      }

      id = R.id.tv_surplus_number;
      TextView tvSurplusNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSurplusNumber == null) {
        break missingId;
      }

      id = R.id.tv_surplus_number_txt;
      TextView tvSurplusNumberTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvSurplusNumberTxt == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root class throws
      // ClassCastException here, after all lookups have already succeeded.
      return new ActivityOrderSellMatchingBinding((LinearLayout) rootView, btnCancelMatch,
          layoutAward, layoutSell, layoutSellSplitOrderInfo, layoutSubOrders, radarRing1,
          radarRing2, stepView, tabLayout, topTitleView, tvAlreadyTxt, tvArbTxt,
          tvInProgressNumber, tvInProgressNumberTxt, tvMatchTime, tvSellAlreadyNumber,
          tvSellNumber, tvSellTime, tvSurplusNumber, tvSurplusNumberTxt, viewPager);
    }
    // Reached only through a break, so id names a view that was not found. For example, a missing
    // tv_match_time gives "Missing required view with ID: com.velnolix.wallet:id/tv_match_time".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull promise of bind: callers never receive null or an object with an
    // unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
