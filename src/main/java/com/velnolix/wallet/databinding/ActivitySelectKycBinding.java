/*
 * Binds the KYC selection layout to typed fields. inflate builds the view tree, and bind finds a
 * RecyclerView, a title bar and a title TextView by ID under a LinearLayout root, throwing
 * NullPointerException with the name of the first one missing.
 */
package com.velnolix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnolix.wallet.R;
import com.velnolix.wallet.common.widget.TopTitleView;

public final class ActivitySelectKycBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvBanks;

  @NonNull
  public final TopTitleView topTitleView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so an instance exists only after bind has found all three views.
   */
  private ActivitySelectKycBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvBanks,
      @NonNull TopTitleView topTitleView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvBanks = rvBanks;
    this.topTitleView = topTitleView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectKycBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the XML root's layout attributes are not turned into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectKycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the root is added here instead when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_kyc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectKycBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    // A null lookup breaks out with id set to the ID just tried, so the order rv_banks,
    // top_title_view, tv_title decides which one is named when several are absent.
    missingId: {
      id = R.id.rv_banks;
      RecyclerView rvBanks = ViewBindings.findChildViewById(rootView, id);
      if (rvBanks == null) {
        break missingId;
      }

      id = R.id.top_title_view;
      TopTitleView topTitleView = ViewBindings.findChildViewById(rootView, id);
      if (topTitleView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivitySelectKycBinding((LinearLayout) rootView, rvBanks, topTitleView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
