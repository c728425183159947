/*
 * Binds the activity_task_list layout: a LinearLayout root holding a RecyclerView, a
 * SmartRefreshLayout, a TopTitleView, two LinearLayouts and two TextViews, plus an included layout
 * exposed as its own LayoutEmptyViewBinding. inflate creates the tree and calls bind. bind looks
 * up the eight ids in order, builds the nested binding as soon as layout_empty is found, and
 * throws NullPointerException with the resource name of the first id it cannot find.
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

public final class ActivityTaskListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a binding object, not a view; the included layout's views are reached through it.
   */
  @NonNull
  public final LayoutEmptyViewBinding layoutEmpty;

  @NonNull
  public final LinearLayout llChooseTime;

  @NonNull
  public final LinearLayout llChooseType;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The view with id srl must be a SmartRefreshLayout, or the assignment in bind throws
   * ClassCastException.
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
   * Stores the nested binding and the found views without checks, in the order bind passes them.
   */
  private ActivityTaskListBinding(@NonNull LinearLayout rootView,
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
  public static ActivityTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false at inflation; attaching, when asked for, is the addView below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Like the other lookups, finds children under rootView, so it must be the inflated
   * activity_task_list root.
   */
  @NonNull
  public static ActivityTaskListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id", so the error can name it.
    int id;
    missingId: {
      id = R.id.layout_empty;
      // Fetched as a plain View so it can be handed to LayoutEmptyViewBinding.bind; that nested
      // bind runs before ll_choose_time is looked up.
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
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

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityTaskListBinding((LinearLayout) rootView, binding_layoutEmpty,
          llChooseTime, llChooseType, recyclerView, srl, topTitleView, tvTime, tvType);
    }
    // id still holds the lookup that broke out of the block, and getResourceName gives its full
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
