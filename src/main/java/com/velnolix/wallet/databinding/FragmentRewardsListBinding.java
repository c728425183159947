/*
 * Binds the rewards-list fragment layout: a LinearLayout root holding an empty-state include, a
 * RecyclerView and a SmartRefreshLayout. Both inflate overloads end in bind, which finds the three
 * children by id in order and returns an instance only when all of them exist; otherwise it throws
 * a NullPointerException naming the first missing id.
 */
package com.velnolix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnolix.wallet.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * View binding for the layout file 'fragment_rewards_list.xml'.
 */
public final class FragmentRewardsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutEmptyViewBinding layoutEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * Reached only from bind, so every view it stores has already been found.
   */
  private FragmentRewardsListBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutEmptyViewBinding layoutEmpty, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout srl) {
    this.rootView = rootView;
    this.layoutEmpty = layoutEmpty;
    this.recyclerView = recyclerView;
    this.srl = srl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRewardsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRewardsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the parent, when given, only shapes the
    // layout params, and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_rewards_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRewardsListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.layout_empty;
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // The include is handed to LayoutEmptyViewBinding.bind as a plain View and comes back
      // wrapped in its own binding.
      LayoutEmptyViewBinding binding_layoutEmpty = LayoutEmptyViewBinding.bind(layoutEmpty);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.srl;
      // Here the srl id has to resolve to a SmartRefreshLayout, while the same id name is a
      // SwipeRefreshLayout in the sell-order layout, so its type depends on which layout is being
      // bound.
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      return new FragmentRewardsListBinding((LinearLayout) rootView, binding_layoutEmpty,
          recyclerView, srl);
    }
    // Only reached by a break, with id left at the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
