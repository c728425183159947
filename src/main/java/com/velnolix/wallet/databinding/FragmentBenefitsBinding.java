/*
 * Binds the fragment_benefits layout, a LinearLayout root holding fourteen required children, one
 * of which is itself wrapped in a nested LayoutMemberLevelBinding. inflate builds the tree and
 * passes it to bind. bind walks the ids in a fixed order, stops at the first one it cannot find
 * and throws with that id's resource name. A successful bind gathers every reference into final
 * fields, so callers reach the nested layout's views through layoutMemberLevel rather than by
 * looking them up again.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnolix.wallet.R;
import com.velnolix.wallet.common.widget.TopTitleView;

public final class FragmentBenefitsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivBenefitsBg;

  @NonNull
  public final LinearLayout layoutInvite;

  /**
   * Holds a binding for the included member-level layout instead of a raw view; bind creates it
   * from the view found under layout_member_level.
   */
  @NonNull
  public final LayoutMemberLevelBinding layoutMemberLevel;

  @NonNull
  public final LinearLayout layoutRewardsObtained;

  @NonNull
  public final LinearLayout layoutTab;

  @NonNull
  public final LinearLayout layoutTask;

  /**
   * Custom title widget from the app's common widget package; the view with this id must be of
   * that type for bind to succeed.
   */
  @NonNull
  public final TopTitleView topTitleView;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvTask;

  @NonNull
  public final TextView tvTaskRules;

  @NonNull
  public final TextView tvTotalAssets;

  /**
   * Plain View references; bind only checks that these ids exist, not their concrete type.
   */
  @NonNull
  public final View viewInvite;

  @NonNull
  public final View viewTask;

  private FragmentBenefitsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull ImageView ivBenefitsBg,
      @NonNull LinearLayout layoutInvite, @NonNull LayoutMemberLevelBinding layoutMemberLevel,
      @NonNull LinearLayout layoutRewardsObtained, @NonNull LinearLayout layoutTab,
      @NonNull LinearLayout layoutTask, @NonNull TopTitleView topTitleView,
      @NonNull TextView tvInvite, @NonNull TextView tvTask, @NonNull TextView tvTaskRules,
      @NonNull TextView tvTotalAssets, @NonNull View viewInvite, @NonNull View viewTask) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.ivBenefitsBg = ivBenefitsBg;
    this.layoutInvite = layoutInvite;
    this.layoutMemberLevel = layoutMemberLevel;
    this.layoutRewardsObtained = layoutRewardsObtained;
    this.layoutTab = layoutTab;
    this.layoutTask = layoutTask;
    this.topTitleView = topTitleView;
    this.tvInvite = tvInvite;
    this.tvTask = tvTask;
    this.tvTaskRules = tvTaskRules;
    this.tvTotalAssets = tvTotalAssets;
    this.viewInvite = viewInvite;
    this.viewTask = viewTask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so parent can supply layout parameters; attachment happens
    // only through the addView call below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_benefits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fourteen lookups run in declaration order; with, say, both tv_task and view_task missing, the
   * message names tv_task because it is checked first.
   */
  @NonNull
  public static FragmentBenefitsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.iv_benefits_bg;
      ImageView ivBenefitsBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBenefitsBg == null) {
        break missingId;
      }

      id = R.id.layout_invite;
      LinearLayout layoutInvite = ViewBindings.findChildViewById(rootView, id);
      if (layoutInvite == null) {
        break missingId;
      }

      id = R.id.layout_member_level;
      // Found as a plain View because it is handed to LayoutMemberLevelBinding.bind, which does
      // the lookups inside the included layout.
      View layoutMemberLevel = ViewBindings.findChildViewById(rootView, id);
      if (layoutMemberLevel == null) {
        break missingId;
      }
      // The nested bind runs before the remaining ids are checked, so it is called even if a later
      // sibling turns out to be missing; its own failure handling belongs to
      // LayoutMemberLevelBinding.
      LayoutMemberLevelBinding binding_layoutMemberLevel = LayoutMemberLevelBinding.bind(layoutMemberLevel);

      id = R.id.layout_rewards_obtained;
      LinearLayout layoutRewardsObtained = ViewBindings.findChildViewById(rootView, id);
      if (layoutRewardsObtained == null) {
        break missingId;
      }

      id = R.id.layout_tab;
      LinearLayout layoutTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutTab == null) {
        break missingId;
      }

      id = R.id.layout_task;
      LinearLayout layoutTask = ViewBindings.findChildViewById(rootView, id);
      if (layoutTask == null) {
        break missingId;
      }

      id = R.id.top_title_view;
      TopTitleView topTitleView = ViewBindings.findChildViewById(rootView, id);
      if (topTitleView == null) {
        break missingId;
      }

      id = R.id.tv_invite;
      TextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tv_task;
      TextView tvTask = ViewBindings.findChildViewById(rootView, id);
      if (tvTask == null) {
        break missingId;
      }

      id = R.id.tv_task_rules;
      TextView tvTaskRules = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskRules == null) {
        break missingId;
      }

      id = R.id.tv_total_assets;
      TextView tvTotalAssets = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAssets == null) {
        break missingId;
      }

      id = R.id.view_invite;
      View viewInvite = ViewBindings.findChildViewById(rootView, id);
      if (viewInvite == null) {
        break missingId;
      }

      id = R.id.view_task;
      View viewTask = ViewBindings.findChildViewById(rootView, id);
      if (viewTask == null) {
        break missingId;
      }

      // Stores the nested binding, not the raw included view, and casts the root to LinearLayout,
      // which fails if the layout's root is another type.
      return new FragmentBenefitsBinding((LinearLayout) rootView, frameLayout, ivBenefitsBg,
          layoutInvite, binding_layoutMemberLevel, layoutRewardsObtained, layoutTab, layoutTask,
          topTitleView, tvInvite, tvTask, tvTaskRules, tvTotalAssets, viewInvite, viewTask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
