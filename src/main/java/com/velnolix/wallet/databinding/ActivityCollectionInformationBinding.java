/*
 * Turns the activity_collection_information layout into one object with a typed field for each
 * required child view. Either inflate overload expands the layout and hands its root to bind. bind
 * looks up all fourteen children by ID and builds an instance only when every one is found. A
 * missing child stops the lookups and raises NullPointerException naming that ID. A root that is
 * not a LinearLayout fails the cast in bind.
 */
package com.velnolix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnolix.wallet.R;
import com.velnolix.wallet.common.widget.TopTitleView;

public final class ActivityCollectionInformationBinding implements ViewBinding {
  /**
   * The top of the inflated tree, returned by getRoot; bind casts the view it is given to
   * LinearLayout, so the layout's root element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCustomerService;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutOther;

  @NonNull
  public final LinearLayout layoutRecommend;

  @NonNull
  public final LinearLayout layoutTab;

  @NonNull
  public final LinearLayout layoutUsdt;

  @NonNull
  public final TopTitleView topTitleView;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvUsdt;

  @NonNull
  public final View viewOtherLine;

  @NonNull
  public final View viewRecommendLine;

  @NonNull
  public final View viewUsdtLine;

  /**
   * Private, so bind is the only way to create an instance, and every field receives a view that
   * passed its null check.
   */
  private ActivityCollectionInformationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCustomerService, @NonNull FrameLayout fragmentContainer,
      @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutOther,
      @NonNull LinearLayout layoutRecommend, @NonNull LinearLayout layoutTab,
      @NonNull LinearLayout layoutUsdt, @NonNull TopTitleView topTitleView,
      @NonNull TextView tvOther, @NonNull TextView tvRecommend, @NonNull TextView tvUsdt,
      @NonNull View viewOtherLine, @NonNull View viewRecommendLine, @NonNull View viewUsdtLine) {
    this.rootView = rootView;
    this.btnCustomerService = btnCustomerService;
    this.fragmentContainer = fragmentContainer;
    this.layoutBottom = layoutBottom;
    this.layoutOther = layoutOther;
    this.layoutRecommend = layoutRecommend;
    this.layoutTab = layoutTab;
    this.layoutUsdt = layoutUsdt;
    this.topTitleView = topTitleView;
    this.tvOther = tvOther;
    this.tvRecommend = tvRecommend;
    this.tvUsdt = tvUsdt;
    this.viewOtherLine = viewOtherLine;
    this.viewRecommendLine = viewRecommendLine;
    this.viewUsdtLine = viewUsdtLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectionInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectionInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, because the inflater would then
    // return the parent instead of the layout's root, and bind needs the root. The parent is only
    // used to build the root's layout parameters; attaching is done by the addView below.
    View root = inflater.inflate(R.layout.activity_collection_information, parent, false);
    // Callers asking to attach must pass a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectionInformationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below; only a run
    // where every check passes reaches the return inside it. id is set before each lookup so that
    // after a break it still holds the ID that failed.
    missingId: {
      id = R.id.btn_customer_service;
      // The generic lookup's result is cast to the declared type on assignment, so a view of
      // another class at this ID throws ClassCastException rather than being treated as missing.
      TextView btnCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomerService == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_other;
      LinearLayout layoutOther = ViewBindings.findChildViewById(rootView, id);
      if (layoutOther == null) {
        break missingId;
      }

      id = R.id.layout_recommend;
      LinearLayout layoutRecommend = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecommend == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of ID name, and only the first missing one is reported.
      // For example, if both layout_tab and tv_usdt were absent, the break here ends the search
      // and tv_usdt is never checked.
      id = R.id.layout_tab;
      LinearLayout layoutTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutTab == null) {
        break missingId;
      }

      id = R.id.layout_usdt;
      LinearLayout layoutUsdt = ViewBindings.findChildViewById(rootView, id);
      if (layoutUsdt == null) {
        break missingId;
      }

      id = R.id.top_title_view;
      TopTitleView topTitleView = ViewBindings.findChildViewById(rootView, id);
      if (topTitleView == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.tv_usdt;
      TextView tvUsdt = ViewBindings.findChildViewById(rootView, id);
      if (tvUsdt == null) {
        break missingId;
      }

      id = R.id.view_other_line;
      View viewOtherLine = ViewBindings.findChildViewById(rootView, id);
      if (viewOtherLine == null) {
        break missingId;
      }

      id = R.id.view_recommend_line;
      View viewRecommendLine = ViewBindings.findChildViewById(rootView, id);
      if (viewRecommendLine == null) {
        break missingId;
      }

      id = R.id.view_usdt_line;
      View viewUsdtLine = ViewBindings.findChildViewById(rootView, id);
      if (viewUsdtLine == null) {
        break missingId;
      }

      return new ActivityCollectionInformationBinding((LinearLayout) rootView, btnCustomerService,
          fragmentContainer, layoutBottom, layoutOther, layoutRecommend, layoutTab, layoutUsdt,
          topTitleView, tvOther, tvRecommend, tvUsdt, viewOtherLine, viewRecommendLine,
          viewUsdtLine);
    }
    // Converts the failing int ID back to its resource name, so the message says which view is
    // missing instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
