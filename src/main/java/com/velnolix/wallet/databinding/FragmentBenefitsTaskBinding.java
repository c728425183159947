/*
 * Keeps typed references to the views of the fragment_benefits_task layout, so a caller reaches
 * them through fields instead of its own id lookups. Both inflate overloads build the layout and
 * pass its root to bind. bind searches that root for fifteen child views by id and hands them,
 * with the root, to the private constructor. bind either returns an object with every field set or
 * throws, so no field of a returned binding is null. getRoot returns the RelativeLayout that was
 * searched.
 */
package com.velnolix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnolix.wallet.R;

/**
 * Implements ViewBinding, so code written against that interface can get the root through getRoot
 * without knowing the concrete layout.
 */
public final class FragmentBenefitsTaskBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, whose return type is narrowed from View to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so the view with this id may be of any class. The other fields need the
   * declared class or a subclass, because the lookup's generic result is cast when it is assigned.
   */
  @NonNull
  public final View blurBackground;

  @NonNull
  public final TextView btnVipArea;

  @NonNull
  public final TextView btnVipUnlock;

  @NonNull
  public final FrameLayout flVipTask;

  @NonNull
  public final LinearLayout layoutVipAllTaskComplete;

  @NonNull
  public final RelativeLayout layoutVipUnlock;

  @NonNull
  public final LinearLayout layoutWinnersContainer;

  @NonNull
  public final FrameLayout rlDaily;

  @NonNull
  public final RecyclerView rvDaily;

  @NonNull
  public final RecyclerView rvMember;

  @NonNull
  public final RecyclerView rvTask;

  @NonNull
  public final RecyclerView rvVipTask;

  @NonNull
  public final TextView tvTaskDaily;

  @NonNull
  public final TextView tvTaskNewTips;

  @NonNull
  public final TextView tvVipTask;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentBenefitsTaskBinding(@NonNull RelativeLayout rootView, @NonNull View blurBackground,
      @NonNull TextView btnVipArea, @NonNull TextView btnVipUnlock, @NonNull FrameLayout flVipTask,
      @NonNull LinearLayout layoutVipAllTaskComplete, @NonNull RelativeLayout layoutVipUnlock,
      @NonNull LinearLayout layoutWinnersContainer, @NonNull FrameLayout rlDaily,
      @NonNull RecyclerView rvDaily, @NonNull RecyclerView rvMember, @NonNull RecyclerView rvTask,
      @NonNull RecyclerView rvVipTask, @NonNull TextView tvTaskDaily,
      @NonNull TextView tvTaskNewTips, @NonNull TextView tvVipTask) {
    this.rootView = rootView;
    this.blurBackground = blurBackground;
    this.btnVipArea = btnVipArea;
    this.btnVipUnlock = btnVipUnlock;
    this.flVipTask = flVipTask;
    this.layoutVipAllTaskComplete = layoutVipAllTaskComplete;
    this.layoutVipUnlock = layoutVipUnlock;
    this.layoutWinnersContainer = layoutWinnersContainer;
    this.rlDaily = rlDaily;
    this.rvDaily = rvDaily;
    this.rvMember = rvMember;
    this.rvTask = rvTask;
    this.rvVipTask = rvVipTask;
    this.tvTaskDaily = tvTaskDaily;
    this.tvTaskNewTips = tvTaskNewTips;
    this.tvVipTask = tvVipTask;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static FragmentBenefitsTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBenefitsTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching: the parent only supplies layout params here, and attaching
    // is done afterwards by addView. When attachToParent is true, parent must be non-null, or
    // addView is called on null.
    View root = inflater.inflate(R.layout.fragment_benefits_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the ids up in field order and stops at the first one that is absent. If several views
   * are missing, only the earliest in this order is reported.
   */
  @NonNull
  public static FragmentBenefitsTaskBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Example: if blur_background through rl_daily are found but rv_daily is not, id still holds
    // R.id.rv_daily when the break runs, and the thrown message names that id.
    missingId: {
      id = R.id.blur_background;
      View blurBackground = ViewBindings.findChildViewById(rootView, id);
      if (blurBackground == null) {
        break missingId;
      }

      id = R.id.btn_vip_area;
      TextView btnVipArea = ViewBindings.findChildViewById(rootView, id);
      if (btnVipArea == null) {
        break missingId;
      }

      id = R.id.btn_vip_unlock;
      TextView btnVipUnlock = ViewBindings.findChildViewById(rootView, id);
      if (btnVipUnlock == null) {
        break missingId;
      }

      id = R.id.fl_vip_task;
      FrameLayout flVipTask = ViewBindings.findChildViewById(rootView, id);
      if (flVipTask == null) {
        break missingId;
      }

      id = R.id.layout_vip_all_task_complete;
      LinearLayout layoutVipAllTaskComplete = ViewBindings.findChildViewById(rootView, id);
      if (layoutVipAllTaskComplete == null) {
        break missingId;
      }

      id = R.id.layout_vip_unlock;
      RelativeLayout layoutVipUnlock = ViewBindings.findChildViewById(rootView, id);
      if (layoutVipUnlock == null) {
        break missingId;
      }

      id = R.id.layout_winners_container;
      LinearLayout layoutWinnersContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutWinnersContainer == null) {
        break missingId;
      }

      id = R.id.rl_daily;
      FrameLayout rlDaily = ViewBindings.findChildViewById(rootView, id);
      if (rlDaily == null) {
        break missingId;
      }

      id = R.id.rv_daily;
      RecyclerView rvDaily = ViewBindings.findChildViewById(rootView, id);
      if (rvDaily == null) {
        break missingId;
      }

      id = R.id.rv_member;
      RecyclerView rvMember = ViewBindings.findChildViewById(rootView, id);
      if (rvMember == null) {
        break missingId;
      }

      id = R.id.rv_task;
      RecyclerView rvTask = ViewBindings.findChildViewById(rootView, id);
      if (rvTask == null) {
        break missingId;
      }

      id = R.id.rv_vip_task;
      RecyclerView rvVipTask = ViewBindings.findChildViewById(rootView, id);
      if (rvVipTask == null) {
        break missingId;
      }

      id = R.id.tv_task_daily;
      TextView tvTaskDaily = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDaily == null) {
        break missingId;
      }

      id = R.id.tv_task_new_tips;
      TextView tvTaskNewTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskNewTips == null) {
        break missingId;
      }

      id = R.id.tv_vip_task;
      TextView tvVipTask = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTask == null) {
        break missingId;
      }

      // The cast assumes the searched view is itself a RelativeLayout. Any other root class throws
      // ClassCastException here, even after all lookups have succeeded.
      return new FragmentBenefitsTaskBinding((RelativeLayout) rootView, blurBackground, btnVipArea,
          btnVipUnlock, flVipTask, layoutVipAllTaskComplete, layoutVipUnlock,
          layoutWinnersContainer, rlDaily, rvDaily, rvMember, rvTask, rvVipTask, tvTaskDaily,
          tvTaskNewTips, tvVipTask);
    }
    // getResourceName gives the full package:type/entry name, so the message shows a readable id
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
