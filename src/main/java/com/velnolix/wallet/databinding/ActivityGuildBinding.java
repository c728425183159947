/*
 * Wraps the activity_guild layout, whose root is a ConstraintLayout, in an object with typed
 * fields for nine children. They are four TextViews, two ImageViews, a LinearLayout, a
 * TopTitleView and a ViewPager. inflate expands the layout and passes the root to bind, which
 * resolves the nine children by ID and creates the instance only if none is missing. A missing one
 * makes bind throw NullPointerException with the resource name. getRoot returns the root typed as
 * ConstraintLayout.
 */
package com.velnolix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.velnolix.wallet.R;
import com.velnolix.wallet.common.widget.TopTitleView;

public final class ActivityGuildBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout to match the cast in bind; binding a root of any other view class
   * fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final TextView btnPrev;

  @NonNull
  public final ImageView ivArrowLeft;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final LinearLayout layoutGuideControls;

  @NonNull
  public final TopTitleView topTitleView;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvPageIndicator;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private: instances come only from bind, which passes views already checked for null.
   */
  private ActivityGuildBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnNext,
      @NonNull TextView btnPrev, @NonNull ImageView ivArrowLeft, @NonNull ImageView ivArrowRight,
      @NonNull LinearLayout layoutGuideControls, @NonNull TopTitleView topTitleView,
      @NonNull TextView tvComplete, @NonNull TextView tvPageIndicator,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPrev = btnPrev;
    this.ivArrowLeft = ivArrowLeft;
    this.ivArrowRight = ivArrowRight;
    this.layoutGuideControls = layoutGuideControls;
    this.topTitleView = topTitleView;
    this.tvComplete = tvComplete;
    this.tvPageIndicator = tvPageIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the return value as the layout root even when attaching; parent still
    // shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_guild, parent, false);
    // Requires a non-null parent; a null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuildBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: any break skips the return and drops to the error lines after it, with id
    // still holding the ID last tried.
    missingId: {
      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_prev;
      TextView btnPrev = ViewBindings.findChildViewById(rootView, id);
      if (btnPrev == null) {
        break missingId;
      }

      id = R.id.iv_arrow_left;
      ImageView ivArrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowLeft == null) {
        break missingId;
      }

      id = R.id.iv_arrow_right;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.layout_guide_controls;
      LinearLayout layoutGuideControls = ViewBindings.findChildViewById(rootView, id);
      if (layoutGuideControls == null) {
        break missingId;
      }

      id = R.id.top_title_view;
      TopTitleView topTitleView = ViewBindings.findChildViewById(rootView, id);
      if (topTitleView == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_page_indicator;
      TextView tvPageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvPageIndicator == null) {
        break missingId;
      }

      // The last lookup: if only viewPager is absent, the eight earlier views are found and then
      // discarded, and the exception names the viewPager ID.
      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityGuildBinding((ConstraintLayout) rootView, btnNext, btnPrev, ivArrowLeft,
          ivArrowRight, layoutGuideControls, topTitleView, tvComplete, tvPageIndicator, viewPager);
    }
    // getResourceName uses rootView's resources to turn the int ID into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
