/*
 * Binds the help center screen's layout to typed fields. inflate turns the activity_help_center
 * layout into a view tree and hands its root to bind. bind looks up thirteen child views by id, in
 * a fixed order, and builds the binding only when every one is found. Callers either inflate a
 * fresh tree or bind an existing one, then reach the views through the public fields and getRoot.
 * The first id that is not found stops binding with a NullPointerException naming that id.
 */
package com.velnolix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnolix.wallet.R;
import com.velnolix.wallet.common.widget.TopTitleView;

public final class ActivityHelpCenterBinding implements ViewBinding {
  /**
   * Outermost view of the layout. bind casts whatever root it receives to LinearLayout, so a
   * layout whose top element is another type fails with ClassCastException before any field is
   * set.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bannerCustomerService;

  @NonNull
  public final FrameLayout bannerSubmitTicket;

  @NonNull
  public final TextView btnVerifyToView;

  @NonNull
  public final LinearLayout layoutHistoryEmpty;

  @NonNull
  public final LinearLayout layoutNotVerified;

  @NonNull
  public final ProgressBar pbHistory;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final TopTitleView topTitleView;

  @NonNull
  public final TextView tvStatCompleted;

  @NonNull
  public final TextView tvStatPending;

  @NonNull
  public final TextView tvStatProcessing;

  @NonNull
  public final TextView tvStatTotal;

  @NonNull
  public final TextView tvViewAll;

  /**
   * Private, so instances only come from bind, which reaches this call only after each of the
   * thirteen lookups returned a non-null view.
   */
  private ActivityHelpCenterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bannerCustomerService, @NonNull FrameLayout bannerSubmitTicket,
      @NonNull TextView btnVerifyToView, @NonNull LinearLayout layoutHistoryEmpty,
      @NonNull LinearLayout layoutNotVerified, @NonNull ProgressBar pbHistory,
      @NonNull RecyclerView rvHistory, @NonNull TopTitleView topTitleView,
      @NonNull TextView tvStatCompleted, @NonNull TextView tvStatPending,
      @NonNull TextView tvStatProcessing, @NonNull TextView tvStatTotal,
      @NonNull TextView tvViewAll) {
    this.rootView = rootView;
    this.bannerCustomerService = bannerCustomerService;
    this.bannerSubmitTicket = bannerSubmitTicket;
    this.btnVerifyToView = btnVerifyToView;
    this.layoutHistoryEmpty = layoutHistoryEmpty;
    this.layoutNotVerified = layoutNotVerified;
    this.pbHistory = pbHistory;
    this.rvHistory = rvHistory;
    this.topTitleView = topTitleView;
    this.tvStatCompleted = tvStatCompleted;
    this.tvStatPending = tvStatPending;
    this.tvStatProcessing = tvStatProcessing;
    this.tvStatTotal = tvStatTotal;
    this.tvViewAll = tvViewAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is not attached anywhere and gets no layout params from a container;
    // the caller must place getRoot into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent is used only to build layout params for the
    // root. Attaching is done separately below so that bind receives the layout's own root rather
    // than parent.
    View root = inflater.inflate(R.layout.activity_help_center, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpCenterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each successful lookup falls through to the next, and any null jumps past the return with id
    // still holding the failed lookup's id. For example, if pb_history is absent, the first five
    // checks pass, the sixth breaks out, and the message names pb_history.
    missingId: {
      id = R.id.banner_customer_service;
      LinearLayout bannerCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (bannerCustomerService == null) {
        break missingId;
      }

      id = R.id.banner_submit_ticket;
      FrameLayout bannerSubmitTicket = ViewBindings.findChildViewById(rootView, id);
      if (bannerSubmitTicket == null) {
        break missingId;
      }

      id = R.id.btn_verify_to_view;
      TextView btnVerifyToView = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyToView == null) {
        break missingId;
      }

      id = R.id.layout_history_empty;
      LinearLayout layoutHistoryEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutHistoryEmpty == null) {
        break missingId;
      }

      id = R.id.layout_not_verified;
      LinearLayout layoutNotVerified = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotVerified == null) {
        break missingId;
      }

      id = R.id.pb_history;
      ProgressBar pbHistory = ViewBindings.findChildViewById(rootView, id);
      if (pbHistory == null) {
        break missingId;
      }

      id = R.id.rv_history;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.top_title_view;
      TopTitleView topTitleView = ViewBindings.findChildViewById(rootView, id);
      if (topTitleView == null) {
        break missingId;
      }

      id = R.id.tv_stat_completed;
      TextView tvStatCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tvStatCompleted == null) {
        break missingId;
      }

      id = R.id.tv_stat_pending;
      TextView tvStatPending = ViewBindings.findChildViewById(rootView, id);
      if (tvStatPending == null) {
        break missingId;
      }

      id = R.id.tv_stat_processing;
      TextView tvStatProcessing = ViewBindings.findChildViewById(rootView, id);
      if (tvStatProcessing == null) {
        break missingId;
      }

      id = R.id.tv_stat_total;
      TextView tvStatTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvStatTotal == null) {
        break missingId;
      }

      id = R.id.tv_view_all;
      TextView tvViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAll == null) {
        break missingId;
      }

      // Only reached when all thirteen lookups found a view.
      return new ActivityHelpCenterBinding((LinearLayout) rootView, bannerCustomerService,
          bannerSubmitTicket, btnVerifyToView, layoutHistoryEmpty, layoutNotVerified, pbHistory,
          rvHistory, topTitleView, tvStatCompleted, tvStatPending, tvStatProcessing, tvStatTotal,
          tvViewAll);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception says
    // which view is absent instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
