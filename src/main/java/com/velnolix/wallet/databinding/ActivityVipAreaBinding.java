/*
 * Binds the activity_vip_area layout, whose LinearLayout root holds a TextView, a RecyclerView, a
 * TopTitleView and an ImageView. inflate builds the tree and passes its root to bind. bind
 * searches for the four children in field order and builds the binding only when all are present.
 * Otherwise it throws a NullPointerException that carries the resource name of the first missing
 * id.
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
import com.velnolix.wallet.common.widget.TopTitleView;

public final class ActivityVipAreaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a TextView; the binding stores only the view and attaches no click handling itself.
   */
  @NonNull
  public final TextView btnEnterTeamCenter;

  @NonNull
  public final RecyclerView rvVipTask;

  @NonNull
  public final TopTitleView topTitleView;

  /**
   * Despite the tv prefix this is an ImageView, and bind casts the view with id
   * tv_enter_team_center_red_dot to ImageView.
   */
  @NonNull
  public final ImageView tvEnterTeamCenterRedDot;

  /**
   * Private, so every instance holds four views that bind found under the same root.
   */
  private ActivityVipAreaBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnEnterTeamCenter, @NonNull RecyclerView rvVipTask,
      @NonNull TopTitleView topTitleView, @NonNull ImageView tvEnterTeamCenterRedDot) {
    this.rootView = rootView;
    this.btnEnterTeamCenter = btnEnterTeamCenter;
    this.rvVipTask = rvVipTask;
    this.topTitleView = topTitleView;
    this.tvEnterTeamCenterRedDot = tvEnterTeamCenterRedDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; attaching, when asked, needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_vip_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipAreaBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    missingId: {
      // id is set before each lookup; if btn_enter_team_center is missing, the break leaves id at
      // that value and the other three ids are never searched.
      id = R.id.btn_enter_team_center;
      TextView btnEnterTeamCenter = ViewBindings.findChildViewById(rootView, id);
      if (btnEnterTeamCenter == null) {
        break missingId;
      }

      id = R.id.rv_vip_task;
      RecyclerView rvVipTask = ViewBindings.findChildViewById(rootView, id);
      if (rvVipTask == null) {
        break missingId;
      }

      id = R.id.top_title_view;
      TopTitleView topTitleView = ViewBindings.findChildViewById(rootView, id);
      if (topTitleView == null) {
        break missingId;
      }

      id = R.id.tv_enter_team_center_red_dot;
      // The assignment casts the result to ImageView, so a TextView with this id would throw
      // ClassCastException here instead of returning null.
      ImageView tvEnterTeamCenterRedDot = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterTeamCenterRedDot == null) {
        break missingId;
      }

      // All four lookups succeeded; the root is cast to LinearLayout only at this point.
      return new ActivityVipAreaBinding((LinearLayout) rootView, btnEnterTeamCenter, rvVipTask,
          topTitleView, tvEnterTeamCenterRedDot);
    }
    // getResourceName turns the failing id into its package:type/entry name, which is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
