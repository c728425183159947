/*
 * Binds the activity_view_transaction_history layout, whose LinearLayout root holds a list with
 * pull-to-refresh, two selector rows with their labels, a title bar and an included empty-state
 * layout. inflate builds the tree and calls bind, which finds eight children in field order. The
 * included layout is not stored as a view: its root is wrapped right away by
 * LayoutEmptyViewBinding.bind, and the field holds that nested binding. If any id is not found,
 * bind throws a NullPointerException that names it.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityViewTransactionHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a view, created from the included layout's root while this class
   * is being bound.
   */
  @NonNull
  public final LayoutEmptyViewBinding layoutEmpty;

  @NonNull
  public final LinearLayout llChooseTime;

  @NonNull
  public final LinearLayout llChooseType;

  /**
   * Declared as a RecyclerView, so the view under R.id.recyclerView must be one or the cast in
   * bind fails.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A SmartRefreshLayout from the com.scwang refresh library; it is found and cast in the same way
   * as the Android views.
   */
  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TopTitleView topTitleView;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so the nested binding and the seven views are always supplied together by bind.
   */
  private ActivityViewTransactionHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutEmptyViewBinding layoutEmpty, @NonNull LinearLayout llChooseTime,
      @NonNull LinearLayout llChooseType, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout srl, @NonNull TopTitleView topTitleView, @NonNull TextView tvTime,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.layoutEmpty = layoutEmpty;
    this.llChooseTime = llChooseTime;
    this.llChooseType = llChooseType;
    this.recyclerView = recyclerView;
    this.srl = srl;
    this.topTitleView = topTitleView;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root rather than parent; attaching, when
    // requested, needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_view_transaction_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewTransactionHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.layout_empty;
      // Kept as a plain View because only the binding built from it is stored.
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // Runs before the remaining ids are searched, so anything this call throws surfaces before
      // the checks below.
      LayoutEmptyViewBinding binding_layoutEmpty = LayoutEmptyViewBinding.bind(layoutEmpty);

      id = R.id.ll_choose_time;
      LinearLayout llChooseTime = ViewBindings.findChildViewById(rootView, id);
      if (llChooseTime == null) {
        break missingId;
      }

      id = R.id.ll_choose_type;
      LinearLayout llChooseType = ViewBindings.findChildViewById(rootView, id);
      if (llChooseType == null) {
        break missingId;
      }

      // The constant is R.id.recyclerView in camelCase, unlike the snake_case ids around it, and
      // must match the id in the layout exactly.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.top_title_view;
      TopTitleView topTitleView = ViewBindings.findChildViewById(rootView, id);
      if (topTitleView == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded and the nested binding was built; the root must
      // be a LinearLayout.
      return new ActivityViewTransactionHistoryBinding((LinearLayout) rootView, binding_layoutEmpty,
          llChooseTime, llChooseType, recyclerView, srl, topTitleView, tvTime, tvType);
    }
    // getResourceName turns the id left by the failing step into its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
