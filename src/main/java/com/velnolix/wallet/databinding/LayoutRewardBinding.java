/*
 * Binds the reward layout, whose LinearLayout root holds an icon, a title TextView and a
 * RecyclerView. inflate creates the tree from R.layout.layout_reward and passes the new root to
 * bind. bind fetches the three children by id in the order icon, list, title, and fails on the
 * first one that is absent. The root is exposed twice, as getRoot and as rewardRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnolix.wallet.R;

public final class LayoutRewardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRewardIcon;

  @NonNull
  public final LinearLayout rewardRoot;

  /**
   * Holds only the RecyclerView reference; bind sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvReward;

  @NonNull
  public final TextView tvRewardTitle;

  private LayoutRewardBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRewardIcon,
      @NonNull LinearLayout rewardRoot, @NonNull RecyclerView rvReward,
      @NonNull TextView tvRewardTitle) {
    this.rootView = rootView;
    this.ivRewardIcon = ivRewardIcon;
    this.rewardRoot = rewardRoot;
    this.rvReward = rvReward;
    this.tvRewardTitle = tvRewardTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, the caller must add the returned root itself. With true, parent
   * must be non-null, since addView is called on it.
   */
  @NonNull
  public static LayoutRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRewardBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.iv_reward_icon;
      ImageView ivRewardIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRewardIcon == null) {
        break missingId;
      }

      // The cast comes before the rv_reward and tv_reward_title lookups. A root of another type
      // therefore fails with ClassCastException, even when those views are missing.
      LinearLayout rewardRoot = (LinearLayout) rootView;

      id = R.id.rv_reward;
      RecyclerView rvReward = ViewBindings.findChildViewById(rootView, id);
      if (rvReward == null) {
        break missingId;
      }

      id = R.id.tv_reward_title;
      TextView tvRewardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardTitle == null) {
        break missingId;
      }

      return new LayoutRewardBinding((LinearLayout) rootView, ivRewardIcon, rewardRoot, rvReward,
          tvRewardTitle);
    }
    // Only the first missing id in lookup order is named, for example
    // "com.velnolix.wallet:id/iv_reward_icon", even when later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
