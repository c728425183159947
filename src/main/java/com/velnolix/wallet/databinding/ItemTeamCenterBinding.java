/*
 * Binds the item_team_center layout, rooted at a LinearLayout, to an ImageFilterView and five
 * TextViews found by id. inflate builds the view tree and hands the root to bind, which callers
 * may also use on a root they already have. bind searches iv_icon, tv_new, tv_online_status,
 * tv_subordinates_number, tv_total_rebate and tv_uid in order. It returns a binding only when all
 * six exist, so no field is ever null.
 */
package com.velnolix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnolix.wallet.R;

public final class ItemTeamCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ImageFilterView, so the view with id iv_icon must be of that class or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageFilterView ivIcon;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final TextView tvOnlineStatus;

  @NonNull
  public final TextView tvSubordinatesNumber;

  @NonNull
  public final TextView tvTotalRebate;

  @NonNull
  public final TextView tvUid;

  private ItemTeamCenterBinding(@NonNull LinearLayout rootView, @NonNull ImageFilterView ivIcon,
      @NonNull TextView tvNew, @NonNull TextView tvOnlineStatus,
      @NonNull TextView tvSubordinatesNumber, @NonNull TextView tvTotalRebate,
      @NonNull TextView tvUid) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvNew = tvNew;
    this.tvOnlineStatus = tvOnlineStatus;
    this.tvSubordinatesNumber = tvSubordinatesNumber;
    this.tvTotalRebate = tvTotalRebate;
    this.tvUid = tvUid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout parameters here; attachment is left to
    // the explicit addView, so it happens at most once.
    View root = inflater.inflate(R.layout.item_team_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamCenterBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block; id then names the view that was not found.
    int id;
    missingId: {
      id = R.id.iv_icon;
      // If rootView is not a ViewGroup, this lookup returns null and iv_icon is reported missing
      // even if the root itself carries that id.
      ImageFilterView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_new;
      TextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tv_online_status;
      TextView tvOnlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineStatus == null) {
        break missingId;
      }

      id = R.id.tv_subordinates_number;
      TextView tvSubordinatesNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSubordinatesNumber == null) {
        break missingId;
      }

      id = R.id.tv_total_rebate;
      TextView tvTotalRebate = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalRebate == null) {
        break missingId;
      }

      id = R.id.tv_uid;
      TextView tvUid = ViewBindings.findChildViewById(rootView, id);
      if (tvUid == null) {
        break missingId;
      }

      return new ItemTeamCenterBinding((LinearLayout) rootView, ivIcon, tvNew, tvOnlineStatus,
          tvSubordinatesNumber, tvTotalRebate, tvUid);
    }
    // Example: a layout lacking tv_uid passes the first five lookups, leaves id as R.id.tv_uid,
    // and produces a message ending with id/tv_uid.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
