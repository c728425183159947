/*
 * Gives typed access to the buy-order list screen: a LinearLayout root holding status and time
 * filter rows (layoutStatus with tvStatus, layoutTime with tvTime), a RecyclerView inside a
 * SwipeRefreshLayout, and an included empty-state layout. inflate builds the tree from
 * R.layout.fragment_order_buy and hands its root to bind. bind resolves each child by id. For the
 * included layout it wraps the found view in its own LayoutEmptyViewBinding, so the empty-state
 * views are reached through that nested binding rather than as direct fields. The instance is
 * built only after every lookup, and the nested bind, has succeeded.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnolix.wallet.R;

/**
 * View binding for the layout file 'fragment_order_buy.xml'.
 */
public final class FragmentOrderBuyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a binding, not a View. Callers reach the empty-state root and its children through this
   * object's own fields and getRoot().
   */
  @NonNull
  public final LayoutEmptyViewBinding layoutEmpty;

  @NonNull
  public final LinearLayout layoutStatus;

  @NonNull
  public final LinearLayout layoutTime;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout srl;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  private FragmentOrderBuyBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutEmptyViewBinding layoutEmpty, @NonNull LinearLayout layoutStatus,
      @NonNull LinearLayout layoutTime, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout srl, @NonNull TextView tvStatus, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.layoutEmpty = layoutEmpty;
    this.layoutStatus = layoutStatus;
    this.layoutTime = layoutTime;
    this.recyclerView = recyclerView;
    this.srl = srl;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree, so the caller must attach getRoot(), for example as a fragment's
    // view, before it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_order_buy, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderBuyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.layout_empty;
      // Looked up as a plain View because it is only handed to LayoutEmptyViewBinding.bind. The
      // null check comes first, so a missing include is reported here by the id layout_empty.
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, and nothing here catches what it
      // throws. A failure inside it therefore surfaces before layout_status is even searched.
      LayoutEmptyViewBinding binding_layoutEmpty = LayoutEmptyViewBinding.bind(layoutEmpty);

      id = R.id.layout_status;
      LinearLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.layout_time;
      LinearLayout layoutTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutTime == null) {
        break missingId;
      }

      // The id name recyclerView is written exactly as declared in R.id, unlike the snake_case ids
      // around it.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.srl;
      // The generic lookup is cast to SwipeRefreshLayout on this assignment, so a view with id srl
      // of another type fails here with ClassCastException.
      SwipeRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The nested binding, not the raw layout_empty view, goes into the constructor. layoutStatus
      // and layoutTime are both LinearLayouts, and tvStatus and tvTime both TextViews, so swapped
      // arguments would compile yet wire the wrong rows.
      return new FragmentOrderBuyBinding((LinearLayout) rootView, binding_layoutEmpty, layoutStatus,
          layoutTime, recyclerView, srl, tvStatus, tvTime);
    }
    // id still holds whichever id failed, so a missing tv_time yields a message ending in
    // id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
